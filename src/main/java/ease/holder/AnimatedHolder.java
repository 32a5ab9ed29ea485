/*
 * Holder that shows a one-shot Lottie animation with a caption in its inflated layout. bindView
 * makes the view visible, plays the animation once and sets the fixed caption string.
 */
package ease.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;

public class AnimatedHolder extends BaseHolder {
    /**
     * Assigned on each bind and null until bindView has run at least once.
     */
    public LottieAnimationView animationView;

    public AnimatedHolder(Context context) {
        super(context);
    }

    /**
     * The holder's root view, ready to be added to a container before bind.
     */
    public View animationView() {
        return getItemView();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.b0;
    }

    @Override
    protected void bindView(View view, Object data, boolean isExpand) {
        view.setVisibility(View.VISIBLE);
        animationView = view.findViewById(ViewIds.q1);
        // A repeat count of 0 plays the animation a single time.
        animationView.setRepeatCount(0);
        animationView.playAnimation();
        TextView text = view.findViewById(ViewIds.A2);
        text.setVisibility(View.VISIBLE);
        text.setText(StringRes2.t0);

    }
}
