package ease.photo;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class IdRes2 {
    private IdRes2() {
    }

    public static final int btnDelete = R.id.btnDelete;
    public static final int checkBox = R.id.checkBox;
    public static final int flToolbar = R.id.flToolbar;
    public static final int flTop = R.id.flTop;
    public static final int itemCheckBox = R.id.itemCheckBox;
    public static final int ivPic = R.id.ivPic;
    public static final int pbLoading = R.id.pbLoading;
    public static final int photoView = R.id.photoView;
    public static final int rlCover = R.id.rlCover;
    public static final int rlSelectCbx = R.id.rlSelectCbx;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarContainer = R.id.toolbarContainer;
    public static final int tvMsg = R.id.tvMsg;
    public static final int tvName = R.id.tvName;
    public static final int tvNum = R.id.tvNum;
    public static final int tvTitle = R.id.tvTitle;
    public static final int typeList = R.id.typeList;
}
