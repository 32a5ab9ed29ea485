package ease.router;

/**
 * The screen class behind a route path, for intents built by hand (shortcuts).
 */
public final class RouteRegistry {
    private RouteRegistry() {
    }

    public static Class<?> find(String path) {
        return RouteCenter.getInstance().find(path);
    }
}
