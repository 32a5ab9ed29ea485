package ease.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of the given width between grid items: each item gets half of it on every side.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    private SpaceItemDecoration(int space) {
        this.space = space;
    }

    public static SpaceItemDecoration create(int px) {
        return new SpaceItemDecoration(px);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
