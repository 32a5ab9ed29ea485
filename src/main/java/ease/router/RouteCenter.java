package ease.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's router: the path of every @Route screen and provider, mapped to its class. ARouter
 * finds its route table by scanning the installed dex files; this table is kept here instead, so
 * routing works wherever the app runs. build(path) opens a screen with the extras put on it, or
 * returns the provider registered under the path.
 */
public final class RouteCenter {
    private static final String TAG = "RouteCenter";

    /** Path to class name. Names, not class literals, so a screen is loaded only when opened. */
    private static final Map<String, String> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("/App/Activity/AboutUs", "com.normelia.cleaner.ui.AboutUsActivity");
        ROUTES.put("/App/Activity/TabMain", "com.normelia.cleaner.ui.TabMainActivity");
        ROUTES.put("/JunkUI/Activity/ApkManager", "com.normelia.module.apkmanager.ApkManagerActivity");
        ROUTES.put("/JunkUI/Activity/AppJunkClean", "com.normelia.module.appjunkclean.WxJunkCleanActivity");
        ROUTES.put("/JunkUI/Activity/AppManager", "com.normelia.module.appmanager.AppManagerActivity");
        ROUTES.put("/JunkUI/Activity/BatterySaver", "com.normelia.module.battery.BatterySaverActivity");
        ROUTES.put("/JunkUI/Activity/CUPCooler", "com.normelia.module.cpucooler.CpuCoolerActivity");
        ROUTES.put("/JunkUI/Activity/FolderPerm", "com.normelia.module.junkui.permission.DocumentPermissionGuideActivity");
        ROUTES.put("/JunkUI/Activity/JunkClean", "com.normelia.module.junkui.JunkCleanActivity");
        ROUTES.put("/JunkUI/Activity/NotificationCleaner", "com.normelia.module.notifyorg.NotifyOriActivity");
        ROUTES.put("/JunkUI/Activity/PhoneBoost", "com.normelia.module.boost.PhoneBoostActivity");
        ROUTES.put("/JunkUI/Activity/RecentFiles", "com.normelia.module.recent.RecentFileActivity");
        ROUTES.put("/JunkUI/Activity/ToastPerm", "com.normelia.module.junkui.permission.ManagerPermissionGuideActivity");
        ROUTES.put("/JunkUI/Activity/VirusScan", "com.normelia.module.virusscan.VirusScanActivity");
        ROUTES.put("/Widget/Provider/WidgetRouterProvider", "com.normelia.module.widgets.WidgetRouterProvider");
    }

    private static final RouteCenter INSTANCE = new RouteCenter();

    private static Context appContext;

    /** One instance per provider class, created and initialised on first use. */
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private RouteCenter() {
    }

    /**
     * ARouter, which some screens call directly, finds routes by scanning the installed dex files
     * and so finds none of these; it is given this table's providers before it starts.
     */
    public static void init(Application application) {
        appContext = application;
        for (String path : ROUTES.keySet()) {
            Class<?> target = INSTANCE.find(path);
            if (target != null && IProvider.class.isAssignableFrom(target)) {
                String group = path.substring(1, path.indexOf('/', 1));
                try {
                    LogisticsCenter.addRouteGroupDynamic(group, atlas -> atlas.put(path,
                            RouteMeta.build(RouteType.PROVIDER, target, path, group, -1, Integer.MIN_VALUE)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot register " + path, e);
                }
            }
        }
        ARouter.init(application);
    }

    public static RouteCenter getInstance() {
        return INSTANCE;
    }

    public static RouteCenter instance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * The class registered under the path, or null when there is none or it is not in the app.
     */
    public Class<?> find(String path) {
        String name = ROUTES.get(path);
        if (name == null) {
            return null;
        }
        try {
            return Class.forName(name, false, RouteCenter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The registered provider that implements the service type, or null when none does.
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<? extends T> service) {
        for (String path : ROUTES.keySet()) {
            Class<?> target = find(path);
            if (target != null && IProvider.class.isAssignableFrom(target) && service.isAssignableFrom(target)) {
                return (T) provider(target);
            }
        }
        return null;
    }

    /**
     * Fills the target's @Autowired fields through its generated injector, if it has one.
     */
    public void inject(Object target) {
        Class<?> syringe;
        try {
            syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ISyringe) syringe.getConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inject " + target.getClass().getName(), e);
        }
    }

    private synchronized IProvider provider(Class<?> target) {
        IProvider provider = providers.get(target);
        if (provider == null) {
            try {
                provider = (IProvider) target.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create provider " + target.getName(), e);
            }
            provider.init(appContext);
            providers.put(target, provider);
        }
        return provider;
    }

    /**
     * One navigation request: the path and the extras the opened screen gets.
     */
    public final class Postcard {
        private final String path;
        private final Bundle extras = new Bundle();

        private Postcard(String path) {
            this.path = path;
        }

        public Postcard withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Postcard withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Postcard with(Bundle bundle) {
            if (bundle != null) {
                extras.putAll(bundle);
            }
            return this;
        }

        public Object navigation() {
            return navigation(null);
        }

        /**
         * Opens the screen from the context (from the application when null, in a new task), or
         * returns the provider. An unknown path opens nothing and gives null.
         */
        public Object navigation(Context context) {
            Class<?> target = find(path);
            if (target == null) {
                Log.w(TAG, "No route for " + path);
                return null;
            }
            if (IProvider.class.isAssignableFrom(target)) {
                return provider(target);
            }
            Context from = context == null ? appContext : context;
            Intent intent = new Intent(from, target).putExtras(extras);
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
            return null;
        }

        /**
         * Opens the screen for a result delivered to the activity under requestCode.
         */
        public void navigation(Activity activity, int requestCode) {
            Class<?> target = find(path);
            if (target == null) {
                Log.w(TAG, "No route for " + path);
                return;
            }
            activity.startActivityForResult(new Intent(activity, target).putExtras(extras), requestCode);
        }
    }
}
