package ease.virusres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int action_button = R.id.action_button;
    public static final int app_icon = R.id.app_icon;
    public static final int date_text = R.id.date_text;
    public static final int name_text = R.id.name_text;
    public static final int safe_button = R.id.safe_button;
    public static final int size_text = R.id.size_text;
    public static final int status_icon = R.id.status_icon;
    public static final int summary_text = R.id.summary_text;
    public static final int title = R.id.title;
}
