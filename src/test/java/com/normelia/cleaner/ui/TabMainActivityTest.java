package com.normelia.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.normelia.cleaner.AppApplication;
import com.normelia.module.battery.BatterySaverActivity;
import com.normelia.module.boost.PhoneBoostActivity;
import com.normelia.module.cpucooler.CpuCoolerActivity;
import com.normelia.module.result.NativeDoneActivity;
import com.pithy.clean.expert.hw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import ease.app.AppContext;
import ease.prefs.Prefs;
import ease.timing.FeatureTimer;

@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

    @Test
    public void threeTabsAndBackShowsDailyExitDialogOnHomeAndLeavesFromOtherTab() {
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        TabMainActivity activity = main.get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, nav.getMenu().size());

        // Back on Home: the day's exit dialog (storage not granted, so boost comes first); its button opens it.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        String title = ((TextView) exit.findViewById(R.id.tvTitle)).getText().toString();
        assertTrue(title, title.matches("Memory usage is [5-9]\\d%"));
        exit.findViewById(R.id.btnConfirm).performClick();
        Intent boost = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals("from_dialog", boost.getStringExtra("from_source"));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tabToolkit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(nav.getMenu().getItem(1).isChecked());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterABoostTodayBackOffersTheCoolerThenTheBatterySaver() {
        ShadowEnvironment.addExternalDir("sdcard");
        FeatureTimer.markUsed(FeatureTimer.PHONE_BOOST_DONE);
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(CpuCoolerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The next day's offer is the battery saver, still not used.
        Prefs.putLong("last_back_exit_pop_time", System.currentTimeMillis() - 86_400_000L);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(BatterySaverActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backFromTheDonePageRunsTheDynamicGuideOnce() {
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        AppApplication app = (AppApplication) AppContext.get();
        main.pause();
        app.getOpenedActivities().add(NativeDoneActivity.class);
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The guide's round (one wallpaper step) ran: it is recorded, and the list was cleared.
        assertTrue(Prefs.getLong("dynamic_guide_last_round_show_time") > 0);
        assertTrue(app.getOpenedActivities().isEmpty());
    }
}
