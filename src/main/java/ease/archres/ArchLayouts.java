package ease.archres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class ArchLayouts {
    private ArchLayouts() {
    }

    public static final int archActivityWebView = R.layout.arch_activity_web_view;
    public static final int archCommonDailog = R.layout.arch_common_dailog;
    public static final int archLayoutViewbindingTest = R.layout.arch_layout_viewbinding_test;
}
