/*
 * Holder that writes a summary line into a category card and fades the card in. The type given at
 * construction decides how bindView formats data: as a string with a suffix, as a formatted byte
 * size from a boxed Long, or as a fixed string. When data is null, a placeholder is chosen per
 * type. Each bind starts a new fade, shows the view when the fade begins and notifies the optional
 * end listener when it finishes.
 */
package ease.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ease.common.ResourceStrings;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.util.FileSizeFormatter;

public class CategoryHolder extends BaseHolder {

    private final Context context;
    /**
     * Selects the text format in bindView. Types 2, 7, 9, 15 and 16 require data to be a boxed
     * Long.
     */
    private final int type;

    public CategoryHolder(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.k0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindView(View view, Object data, boolean isExpand) {
        RelativeLayout root = view.findViewById(ViewIds.E3);
        TextView content = view.findViewById(ViewIds.u0);
        if (data != null) {
            if (type == 6) {
                content.setText(data + "  " + context.getResources().getString(StringRes2.s0));
            } else if (type == 2) {
                // The cast unboxes a Long, so an Integer passed here throws ClassCastException.
                long size = (long) data;
                content.setText(FileSizeFormatter.format(context, size)
                        + " "
                        + context.getString(StringRes2.V));
            } else if (type == 7 || type == 9 || type == 16 || type == 15) {
                long size = (long) data;
                String sizeString = FileSizeFormatter.format(context, size);
                // A zero or negative size shows the placeholder string instead of a formatted
                // size, so 0 gives the placeholder followed by the suffix.
                if (size <= 0) {
                    sizeString = ResourceStrings.getString(StringRes2.t0);
                }
                content.setText(sizeString + context.getString(StringRes2.H));
            } else if (type == 10) {
                content.setText(context.getString(StringRes2.K0));
            } else {
                // Every type not listed above appends the string form of data and a separate
                // suffix resource.
                content.setText(data + "  " + context.getResources().getString(StringRes2.u));
            }
        } else {
            // With no data, only the listed types get a placeholder. Other types keep whatever
            // text the layout or an earlier bind left.
            if (type == 1) {
                // Passing an int to setText resolves the string resource directly.
                content.setText(StringRes2.S);
            } else if (type == 2) {
                content.setText(StringRes2.J);
            } else if (type == 3) {
                content.setText(StringRes2.R);
            } else if (type == 4) {
                content.setText(StringRes2.T);
            } else if (type == 7) {
                content.setText(StringRes2.J);
            } else if (type == 10) {
                content.setText(context.getString(StringRes2.K0));
            } else if (type == 11) {
                content.setText(StringRes2.a);
            }
        }


        // Fades root from fully transparent to opaque over the animator's default duration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(root, "alpha", 0F, 1F);


        animator.setTarget(root);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd2();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The whole item view becomes visible only when the fade starts, so a view hidden
                // before bind stays hidden until then.
                view.setVisibility(View.VISIBLE);
            }
        });

        // Each bind starts a fresh set and does not cancel a fade that is still running.
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.start();
    }

    /**
     * Optional. When it is null, the end of the fade notifies nobody.
     */
    private AnimationEndListener listener;

    public interface AnimationEndListener {
        void onAnimationEnd2();
    }
}
