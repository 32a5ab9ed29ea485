package ease.app;

import com.d.database.db.ExpressDatabase;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import ease.router.RouteCenter;
import ease.scan4.DeviceStorage;

/**
 * Robolectric runs every test with a new Application but keeps the app's static fields for the
 * whole run. Before each test this gives the app what a newly started process on the same device
 * would have:
 * <ul>
 * <li>no database yet: the one made for an earlier test's Application keeps that test's rows and
 * the live queries left subscribed to it, such as the start-up package scan that deletes the rows
 * of apps not installed;</li>
 * <li>no router providers yet: they keep the Application they were initialised with, so a widget
 * refresh broadcast went to an earlier test's;</li>
 * <li>the device storage at its one root, empty: classes that keep the storage root in a static
 * field (CacheScanner, FileBrowserController) keep the root of the test that loaded them.</li>
 * </ul>
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ExpressDatabase database = ReflectionHelpers.getStaticField(ExpressDatabase.class, "instance");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(ExpressDatabase.class, "instance", null);
        }
        Map<?, ?> providers = ReflectionHelpers.getField(RouteCenter.getInstance(), "providers");
        synchronized (RouteCenter.getInstance()) {
            providers.clear();
        }
        DeviceStorage.empty();
    }
}
