package ease.apkres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int deleteButton = R.id.deleteButton;
    public static final int emptyContainer = R.id.emptyContainer;
    public static final int emptyLayout = R.id.emptyLayout;
    public static final int emptyView = R.id.emptyView;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int selectAllCheckBox = R.id.selectAllCheckBox;
    public static final int selectedCountText = R.id.selectedCountText;
    public static final int sizeText = R.id.sizeText;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int viewPager = R.id.viewPager;
}
