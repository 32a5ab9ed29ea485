package ease.w3;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int fl_container = R.id.fl_container;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_pointer = R.id.iv_pointer;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_hint = R.id.tv_hint;
    public static final int tv_title = R.id.tv_title;
    public static final int view_track = R.id.view_track;
}
