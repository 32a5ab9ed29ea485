package com.normelia.module.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.normelia.module.cpucooler.CpuCoolerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ease.helper.JunkResultHelper;
import ease.res.ViewIds;
import ease.source.RunningApps;

@RunWith(RobolectricTestRunner.class)
public class NativeDoneActivityTest {
    @Rule
    public final RunningApps runningApps = new RunningApps();

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void showsTheResultThenTheOtherFeaturesCardsAndATapOpensOne() {
        Activity boost = Robolectric.buildActivity(Activity.class).setup().get();
        JunkResultHelper.launchResult(boost, 2, "from_home", "phone_boost");
        Intent intent = shadowOf(boost).getNextStartedActivity();
        NativeDoneActivity done = Robolectric.buildActivity(NativeDoneActivity.class, intent).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        TextView result = done.findViewById(ViewIds.CATEGORY_HEADER).findViewById(ViewIds.u0);
        assertTrue(result.getText().toString().startsWith("2 "));
        RecyclerView feeds = done.findViewById(ViewIds.FEEDS_LIST);
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < feeds.getAdapter().getItemCount(); i++) {
            cards.add(feeds.getAdapter().getItemViewType(i));
        }
        // Every feature's card but the boost just done (3), after the ad slot (1).
        assertEquals(List.of(1, 5, 8, 10, 13, 11, 9), cards);

        feeds.findViewHolderForAdapterPosition(cards.indexOf(8)).itemView.performClick();

        Intent cooler = shadowOf(done).getNextStartedActivity();
        assertEquals(CpuCoolerActivity.class.getName(), cooler.getComponent().getClassName());
        assertEquals("from_done", cooler.getStringExtra("from_source"));
        assertTrue(done.isFinishing());
    }

    @Test
    public void chatCleanHeaderShowsTheSizeCleaned() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        JunkResultHelper.openResultPage(chat, 3_900L, "from_home", "wechat");
        NativeDoneActivity done = Robolectric.buildActivity(NativeDoneActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        TextView result = done.findViewById(ViewIds.CATEGORY_HEADER).findViewById(ViewIds.u0);
        assertEquals("3.90 kB cleaned", result.getText().toString());
    }
}
