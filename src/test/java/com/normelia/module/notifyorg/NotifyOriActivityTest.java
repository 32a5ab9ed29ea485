package com.normelia.module.notifyorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.d.database.db.ExpressDatabase;
import com.nm.notification_manager.MyNotificationListenerService;
import com.normelia.module.junkui.permission.ManagerPermissionGuideActivity;
import com.zalroren.resources.view.GuideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ease.prefs.Prefs;
import ease.resource.ViewIds;
import ease.router.RouteCenter;

@RunWith(RobolectricTestRunner.class)
public class NotifyOriActivityTest {
    private Application app;
    private ExpressDatabase db;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        db = NotifyOrgHost.start(app, "com.example.chat");
    }

    @After
    public void tearDown() {
        NotifyOrgHost.stop();
    }

    /** As the Toolkit item opens it. */
    private ActivityController<NotifyOriActivity> open() {
        RouteCenter.getInstance().build("/JunkUI/Activity/NotificationCleaner").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<NotifyOriActivity> screen = Robolectric.buildActivity(NotifyOriActivity.class, intent).setup();
        idle(100);
        return screen;
    }

    /** With access granted, the organizer on and two notifications collected: Anna's, then Ben's. */
    private NotifyOriActivity openWithAnnaAndBen() {
        NotifyOrgHost.grantListenerAccess(app);
        NotifyOrgSettings.INSTANCE.setNotifyEnabled(true);
        MyNotificationListenerService service = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        NotifyOrgHost.post(service, "com.example.chat", "Anna");
        NotifyOrgHost.post(service, "com.example.chat", "Ben");
        return open().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void withoutAccessTheGuideAsksForItAndTurnsTheOrganizerOn() {
        ActivityController<NotifyOriActivity> screen = open();
        NotifyOriActivity activity = screen.get();

        View guide = activity.findViewById(ViewIds.ll_guide);
        guide.findViewById(ViewIds.btn_action).performClick();

        // The ToastPerm guide opens over the system's listener settings.
        assertEquals(ManagerPermissionGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        assertEquals(888, settings.requestCode);
        assertTrue(Prefs.getBoolean("notificationOrg"));

        // The user allows access and comes back: the list replaces the guide, and the white-list
        // guide points at its button once.
        NotifyOrgHost.grantListenerAccess(app);
        screen.pause().resume();
        idle(100);
        assertFalse(guide.isShown());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(popup instanceof GuideView);
        popup.performClick();
        assertEquals(null, popup.getParent());
    }

    @Test
    public void listsTheCollectedNotificationsAndCleaningEmptiesItAndOpensTheDonePage() {
        NotifyOriActivity activity = openWithAnnaAndBen();

        RecyclerView list = activity.findViewById(ViewIds.rv_notify);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView firstTitle = list.getChildAt(0).findViewById(ViewIds.tv_title);
        assertEquals("Ben", firstTitle.getText().toString());

        activity.findViewById(ViewIds.cb_select_all).performClick();
        assertEquals("2 selected", ((TextView) activity.findViewById(ViewIds.tv_selected_count)).getText().toString());
        activity.findViewById(ViewIds.btn_action).performClick();
        idle(600);

        assertEquals(0, db.notificationDao().queryAll().size());
        assertEquals(0, list.getAdapter().getItemCount());
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals("com.normelia.module.result.NativeDoneActivity", done.getComponent().getClassName());
        assertEquals("notification_cleaner", done.getStringExtra("type"));
        assertEquals(2, done.getSerializableExtra("result_int"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowLeftAfterCleaningTheOneAboveStillAnswersATap() {
        NotifyOriActivity activity = openWithAnnaAndBen();
        RecyclerView list = activity.findViewById(ViewIds.rv_notify);

        list.getChildAt(0).findViewById(ViewIds.cb_notify).performClick();
        idle(100);
        activity.findViewById(ViewIds.btn_action).performClick();
        idle(300);

        assertEquals(1, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("Anna".contentEquals(((TextView) row.findViewById(ViewIds.tv_title)).getText())) {
                row.performClick();
            }
        }
    }

    @Test
    public void aChangedRowIsShownOnceAndItsHolderCanBeRecycled() {
        NotifyOriActivity activity = openWithAnnaAndBen();
        RecyclerView list = activity.findViewById(ViewIds.rv_notify);
        list.getAdapter().notifyItemChanged(0);
        idle(100);

        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildViewHolder(list.getChildAt(i)).isRecyclable());
        }
    }

    @Test
    public void aCleanThatTheDatabaseRefusesSaysSoAndKeepsTheRows() {
        NotifyOriActivity activity = openWithAnnaAndBen();
        activity.findViewById(ViewIds.cb_select_all).performClick();
        db.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE noti_record"); // the delete fails
        activity.findViewById(ViewIds.btn_action).performClick();
        idle(600);

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Delete failed", toast.getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(ViewIds.rv_notify)).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }
}
