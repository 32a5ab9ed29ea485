package ease.feeds;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.module.result.feeds.FeedsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the done page's list with the cards of FeedsAdapter: the ad slot, then one card per other
 * feature; the feature just done has none.
 */
public class FeedsLoader {

    /** FeedsAdapter's card types in the order shown: ad, junk, boost, CPU, battery, virus, notifications, apps. */
    private static final int[] CARDS = {1, 5, 3, 8, 10, 13, 11, 9};

    public void loadFeeds(Activity activity, RecyclerView recyclerView, int typeId, long size, String jumpFrom) {
        int current = cardOf(typeId);
        List<Integer> cards = new ArrayList<>();
        for (int card : CARDS) {
            if (card != current) {
                cards.add(card);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new FeedsAdapter(activity, cards, size, jumpFrom));
    }

    /**
     * The card of a done-page type (the ids of NativeDoneActivity's CleanType); 0 for a type with
     * no card.
     */
    private static int cardOf(int typeId) {
        switch (typeId) {
            case 1:
                return 3;
            case 2:
                return 5;
            case 3:
                return 10;
            case 4:
                return 8;
            case 6:
                return 11;
            case 10:
                return 13;
            default:
                return 0;
        }
    }
}
