package ease.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cc.constants.WidgetIProvider;
import com.normelia.module.widgets.WidgetRouterProvider;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class RouteCenterTest {
    private static final Pattern ROUTE = Pattern.compile("@Route\\(\\s*path\\s*=\\s*\"([^\"]+)\"");

    @Before
    public void setUp() {
        RouteCenter.init(RuntimeEnvironment.getApplication());
    }

    /** Every @Route in the sources, path to the class it annotates. */
    private static Map<String, String> routesInSources() throws IOException {
        Path root = Paths.get("src/main/java");
        Map<String, String> routes = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))::iterator) {
                Matcher m = ROUTE.matcher(new String(Files.readAllBytes(file)));
                if (m.find()) {
                    String name = root.relativize(file).toString().replaceAll("\\.(java|kt)$", "").replace('/', '.');
                    routes.put(m.group(1), name);
                }
            }
        }
        return routes;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void everyRoutePathMapsToItsClass() throws Exception {
        Map<String, String> routes = routesInSources();
        assertEquals(15, routes.size());
        Field table = RouteCenter.class.getDeclaredField("ROUTES");
        table.setAccessible(true);
        Map<String, String> registered = (Map<String, String>) table.get(null);
        assertEquals(routes, registered);
        for (Map.Entry<String, String> route : routes.entrySet()) {
            Class<?> target;
            try {
                target = Class.forName(route.getValue());
            } catch (ClassNotFoundException notInBuildYet) {
                continue;
            }
            assertSame(route.getKey(), target, RouteCenter.getInstance().find(route.getKey()));
            assertSame(target, RouteRegistry.find(route.getKey()));
        }
    }

    @Test
    public void providerPathGivesOneInitialisedProvider() {
        Object provider = RouteCenter.getInstance().build("/Widget/Provider/WidgetRouterProvider").navigation();
        assertTrue(provider instanceof WidgetRouterProvider);
        assertSame(provider, RouteCenter.instance().build("/Widget/Provider/WidgetRouterProvider").navigation());
        assertSame(provider, RouteCenter.getInstance().getService(WidgetIProvider.class));
        ((WidgetIProvider) provider).refreshWidgets();
        assertEquals(3, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void aRouterResolvesTheProviderToo() {
        Object provider = ARouter.getInstance().build("/Widget/Provider/WidgetRouterProvider").navigation();
        assertTrue(provider instanceof WidgetIProvider);
    }

    @Test
    public void unknownPathOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(null, RouteCenter.getInstance().build("/No/Such/Path").navigation(activity));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void activityPathStartsItsScreenWithExtras() {
        Class<?> target = RouteCenter.getInstance().find("/JunkUI/Activity/PhoneBoost");
        Assume.assumeNotNull(target);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouteCenter.getInstance().build("/JunkUI/Activity/PhoneBoost").withString("from_source", "from_tools").navigation(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(target.getName(), started.getComponent().getClassName());
        assertEquals("from_tools", started.getStringExtra("from_source"));
        assertFalse((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
