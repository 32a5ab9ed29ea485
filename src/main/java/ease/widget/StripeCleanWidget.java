/*
 * Cleaning stripe widget: plugs the clean provider, clean icon and clean progress-image value into
 * RemoteWidget's shared fill and update steps.
 */
package ease.widget;

import com.normelia.module.widgets.widgets.list.StripeCleanProvider;

import ease.widgetres.ColorRes2;
import ease.widgetres.IntRes;
import ease.widgetutil.WidgetType;

/**
 * 清理条带小部件。
 */
public final class StripeCleanWidget extends RemoteWidget {
    public StripeCleanWidget() {
        // STRIPE_CLEAN is handed to bindClickRoute whenever item views are filled.
        super(WidgetType.STRIPE_CLEAN);
    }

    @Override
    public Class<StripeCleanProvider> getProviderClass() {
        return StripeCleanProvider.class;
    }

    @Override
    public int getIconResId() {
        return IntRes.ic_stripe_clean;
    }

    @Override
    public int getImageSize() {
        return ColorRes2.stripe_clean_progress;
    }
}
