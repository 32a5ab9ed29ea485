package ease.resources;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int bg_action_disabled = R.drawable.bg_action_disabled;
    public static final int bg_action_enabled = R.drawable.bg_action_enabled;
    public static final int float_icon_1 = R.drawable.float_icon_1;
    public static final int float_icon_2 = R.drawable.float_icon_2;
    public static final int float_icon_3 = R.drawable.float_icon_3;
    public static final int float_icon_4 = R.drawable.float_icon_4;
    public static final int float_icon_5 = R.drawable.float_icon_5;
    public static final int float_icon_random = R.drawable.float_icon_random;
    public static final int ic_chat = R.drawable.ic_chat;
    public static final int ic_document = R.drawable.ic_document;
    public static final int ic_video = R.drawable.ic_video;
    public static final int ic_voice = R.drawable.ic_voice;
    public static final int photo_thumb_foreground = R.drawable.photo_thumb_foreground;
}
