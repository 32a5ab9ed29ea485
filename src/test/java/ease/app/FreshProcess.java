package ease.app;

import com.d.database.db.ExpressDatabase;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import ease.router.RouteCenter;

/**
 * Robolectric runs every test with a new Application but keeps the app's static fields for the
 * whole run. The app holds two things made for the Application of the test that first used them,
 * which a later test must not get: the database (its file, and the live queries earlier tests
 * left subscribed to it, such as the start-up package scan that deletes the rows of apps not
 * installed) and the router's providers (initialised with that Application, so a widget refresh
 * broadcast went to it). Before each test both are dropped, as a new process would start without
 * them. Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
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
    }
}
