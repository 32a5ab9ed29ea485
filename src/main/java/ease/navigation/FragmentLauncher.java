package ease.navigation;

import androidx.fragment.app.Fragment;

import ease.router.RouteCenter;

/**
 * Opens the chat-app junk screen for one app type from a fragment.
 */
public final class FragmentLauncher {
    private FragmentLauncher() {
    }

    /**
     * The type reaches WxJunkCleanActivity.scanType through its "KEY_TYPE" extra.
     */
    public static void launch(Fragment fragment, int type) {
        RouteCenter.getInstance().build("/JunkUI/Activity/AppJunkClean")
                .withInt("KEY_TYPE", type)
                .navigation(fragment.getActivity());
    }
}
