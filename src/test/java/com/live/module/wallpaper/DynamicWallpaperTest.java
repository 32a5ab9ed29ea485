package com.live.module.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.DisplayInfo;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.normelia.cleaner.AppApplication;
import com.normelia.module.boost.PhoneBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import ease.util.BarUtil;
import ease.util.ScreenUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DynamicWallpaperTest {

    /** The system side of the wallpaper: binds the service, attaches an engine and keeps it. */
    private static final class Host extends IWallpaperConnection.Stub {
        IWallpaperEngine engine;

        @Override public void attachEngine(IWallpaperEngine engine, int displayId) { this.engine = engine; }
        @Override public void engineShown(IWallpaperEngine engine) { }
        @Override public ParcelFileDescriptor setWallpaper(String name) { return null; }
        @Override public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) { }
        @Override public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) { }
    }

    @Test
    public void engineDrawsTheIconAndATapOnItOpensPhoneBoost() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Host host = attach(false);
        assertNotNull(host.engine);

        // The icon sticks out past the right edge, 60% down the screen above the navigation bar.
        float x = ScreenUtil.getScreenWidth() - 1;
        float y = (ScreenUtil.getScreenHeight() - BarUtil.getNavBarHeight()) * 0.6f;
        long t = SystemClock.uptimeMillis();
        host.engine.dispatchPointer(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        host.engine.dispatchPointer(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent boost = shadowOf(app).getNextStartedActivity();
        assertNotNull(boost);
        assertEquals(PhoneBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals("from_wallpaper", boost.getStringExtra("from_source"));

        // The frames went to the wallpaper's surface: the wallpaper, then the three icon layers.
        SurfaceHolder holder = ((DynamicWallpaper.WallpaperEngine) engineOf(host.engine)).getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        holder.unlockCanvasAndPost(canvas);
        String drawn = ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDescription();
        for (String name : new String[]{"default_wallpaper", "icon_base", "icon_rotating", "icon_scaling"}) {
            assertTrue(name, drawn.contains("drawable/" + name));
        }
    }

    @Test
    public void previewPlaysItsAnimationWhileShown() throws Exception {
        // A device's screen is on; the host's display reports no committed state, so no engine
        // would ever count as visible.
        Object displays = ReflectionHelpers.getField(Shadow.extract(DisplayManagerGlobal.getInstance()), "mDm");
        ((Map<Integer, DisplayInfo>) ReflectionHelpers.getField(displays, "displayInfos"))
                .get(Display.DEFAULT_DISPLAY).committedState = Display.STATE_ON;
        // Frames come with the clock alone, so the endless animation can't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        Host host = attach(true);
        host.engine.setVisibility(true);

        WallpaperOverlay overlay = ReflectionHelpers.getField(engineOf(host.engine), "overlay");
        LottieAnimationView lottie = ReflectionHelpers.getField(overlay, "lottieView");
        // The animation file loads on Lottie's own thread.
        for (int i = 0; i < 500 && lottie.getComposition() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(lottie.isAnimating());
    }

    /** Binds the wallpaper service as the system does and attaches an engine, a preview or not. */
    private static Host attach(boolean preview) throws RemoteException {
        DynamicWallpaper service = Robolectric.setupService(DynamicWallpaper.class);
        IBinder binder = service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE));
        Host host = new Host();
        IWallpaperService.Stub.asInterface(binder).attach(host, new Binder(),
                WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 1080, 2400, new Rect(),
                Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static Object engineOf(IWallpaperEngine wrapper) throws ReflectiveOperationException {
        java.lang.reflect.Field field = wrapper.getClass().getDeclaredField("mEngine");
        field.setAccessible(true);
        return field.get(wrapper);
    }
}
