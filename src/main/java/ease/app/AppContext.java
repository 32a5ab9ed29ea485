package ease.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The running Application, for code that has no context of its own.
 */
public class AppContext {

    public static Application get() {
        return Utils.getApp();
    }

    public static Application getContext() {
        return get();
    }
}
