/*
 * A Dialog base that keeps the Activity it was built with in a field for subclasses, alongside a
 * rootView that is not set here.
 */
package ease.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

public class BaseActivityDialog extends Dialog {

    protected View rootView;
    protected Activity activity;

    public BaseActivityDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }
}
