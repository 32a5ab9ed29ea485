package ease.common;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import ease.util.ScreenUtil;

/**
 * Sizes and places a dialog fragment's window. Call from onViewCreated or later.
 */
public class DialogLayoutHelper {

    private static Window window(DialogFragment dialog) {
        if (dialog.getDialog() == null) {
            return null;
        }
        Window window = dialog.getDialog().getWindow();
        if (window != null) {
            // Builds the decor first, so the theme's own layout does not replace what is set here.
            window.getDecorView();
        }
        return window;
    }

    /**
     * Takes the window background from the style (android:windowBackground), so the layout's own
     * drawing shows at its edges.
     */
    public static void applyLayout(DialogFragment dialog, int styleRes) {
        Window window = window(dialog);
        if (window == null) {
            return;
        }
        TypedArray a = dialog.requireContext().obtainStyledAttributes(styleRes, new int[]{android.R.attr.windowBackground});
        window.setBackgroundDrawable(a.getDrawable(0));
        a.recycle();
    }

    /**
     * Centred, 80% of the screen wide, as tall as its content, on a transparent background; the
     * same as the privacy dialog.
     */
    public static void setup(DialogFragment dialog) {
        Window window = window(dialog);
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (ScreenUtil.getScreenWidth() * 0.8D), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public static void setWidth(DialogFragment dialog, int width) {
        Window window = window(dialog);
        if (window == null) {
            return;
        }
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void setGravity(DialogFragment dialog, int gravity) {
        Window window = window(dialog);
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
