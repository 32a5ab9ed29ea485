package com.normelia.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.live.module.wallpaper.DynamicWallpaper;
import com.normelia.cleaner.AppApplication;
import com.pithy.clean.expert.hw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import ease.prefs.Prefs;
import ease.scan4.DeviceStorage;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WallPaperPermissionHelperTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void homeWallpaperIconWithPermissionHeldOpensTheChooserAndToastsWhenSet() throws Exception {
        DeviceStorage.reset(); // Home shows the device storage
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        main.get().findViewById(R.id.toolbarWallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName live = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(app, DynamicWallpaper.class), live);

        // The user sets it in the system screen, then comes back.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(live);
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.wall_paper_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returningUserWhoCancelsTheGuideReachesTheMainScreen() throws Exception {
        Prefs.putBoolean("k_i_n_i_l", true);
        ActivityController<SplashActivity> splash = openSplashUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog guide = ShadowDialog.getLatestDialog();
        assertNotNull(guide);
        guide.findViewById(R.id.cancelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void returningUserHoldingThePermissionGetsTheMainScreenAndTheChooser() throws Exception {
        Prefs.putBoolean("k_i_n_i_l", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SplashActivity> splash = openSplashUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        // Newest first: the chooser, started after the main screen.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(TabMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    /** Starts a returning user's splash. Its progress counts on a background thread in real time (about 0.8 s). */
    private static ActivityController<SplashActivity> openSplashUntil(BooleanSupplier done) throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }
}
