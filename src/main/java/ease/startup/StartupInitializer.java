package ease.startup;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import ease.app.AppContext;

/**
 * Starts the components the app's startup needs before it schedules work: WorkManager, through its
 * androidx.startup initializer. A component the startup provider has already started is left as
 * it is.
 */
public class StartupInitializer {

    public static void init() {
        AppInitializer.getInstance(AppContext.get()).initializeComponent(WorkManagerInitializer.class);
    }
}
