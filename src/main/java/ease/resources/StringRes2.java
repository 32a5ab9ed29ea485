package ease.resources;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int action_clean = R.string.action_clean;
    public static final int action_view = R.string.action_view;
    public static final int clean_done = R.string.clean_done;
    public static final int cleaning = R.string.cleaning;
    public static final int exit_dialog_message = R.string.exit_dialog_message;
    public static final int exit_dialog_title = R.string.exit_dialog_title;
    public static final int fifth_subtitle = R.string.fifth_subtitle;
    public static final int header_subtitle = R.string.header_subtitle;
    public static final int label_chat = R.string.label_chat;
    public static final int label_document = R.string.label_document;
    public static final int label_video = R.string.label_video;
    public static final int label_voice = R.string.label_voice;
    public static final int scan_finished = R.string.scan_finished;
    public static final int summary_found = R.string.summary_found;
    public static final int summary_scanning = R.string.summary_scanning;
    public static final int title_format = R.string.title_format;
}
