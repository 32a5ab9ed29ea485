package com.normelia.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.pithy.clean.expert.hw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import ease.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class NotificationCoreServicesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        NotifyHost.start(app);
        // set when the user first starts the app
        Prefs.putBoolean("k_i_o_n_t", true);
    }

    @Test
    public void showsToolsWhoseButtonsOpenTheirScreensAndSetsJunkState() {
        ServiceController<NotificationCoreServices> service = Robolectric.buildService(NotificationCoreServices.class,
                new Intent(app, NotificationCoreServices.class).putExtra("des_type", 1)).create().startCommand(0, 1);

        View bar = NotifyHost.show(app, NotifyHost.posted(app, 100));
        int[] buttons = {R.id.homeButton, R.id.phoneBoostButton, R.id.junkButton, R.id.cpuCoolerButton, R.id.batterySaverButton};
        String[] screens = {"com.normelia.cleaner.ui.TabMainActivity", "com.normelia.module.boost.PhoneBoostActivity",
                "com.normelia.module.junkui.JunkCleanActivity", "com.normelia.module.cpucooler.CpuCoolerActivity",
                "com.normelia.module.battery.BatterySaverActivity"};
        for (int i = 0; i < buttons.length; i++) {
            bar.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i], opened.getComponent().getClassName());
            assertEquals("from_notify", opened.getStringExtra("from_source"));
            if (i > 0) {
                // the main screen opens under the feature
                assertEquals(screens[0], shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            }
        }

        service.withIntent(new Intent(app, NotificationCoreServices.class).putExtra("des_type", 4).putExtra("type_mode", 1))
                .startCommand(0, 2);
        ImageView junkState = NotifyHost.show(app, NotifyHost.posted(app, 100)).findViewById(R.id.junkStateIcon);
        assertEquals(R.drawable.junk_state_active, shadowOf(junkState.getDrawable()).getCreatedFromResId());
    }
}
