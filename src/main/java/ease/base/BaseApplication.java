package ease.base;

import android.app.Application;

/**
 * Base of the app's Application class. AppApplication does all of its own setup in onCreate.
 */
public class BaseApplication extends Application {
}
