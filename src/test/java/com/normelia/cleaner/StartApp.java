package com.normelia.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app as a user would under its host: the manifest's launcher intent with the manifest's
 * application, then taps the views named in -Dtaps (id names, comma separated) in order, granting the
 * permissions the app asks for, and prints after each step what the screen shows.
 * Run: mvn -q -B test -Dtest=StartApp -Dtaps=startButton,btnAgreement
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Object answered;

    @Test
    public void run() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        open(launch);
        print("start");
        String taps = System.getProperty("taps", "");
        for (String name : taps.split(",")) {
            if (name.isBlank()) continue;
            View view = find(name.trim());
            if (view == null) {
                System.out.println("== no visible view with id " + name);
                break;
            }
            view.performClick();
            settle();
            print("tap " + name);
        }
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Idles the main looper, grants asked permissions and follows started or finished activities. */
    private void settle() throws Exception {
        for (int round = 0, quiet = 0; round < 30 && quiet < 4 && !screens.isEmpty(); round++, quiet++) {
            Thread.sleep(300); // lets the app's background threads run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Activity top = screens.peek().get();
            var asked = shadowOf(top).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                quiet = -1;
                continue;
            }
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screens.peek().pause().stop();
                open(next);
                quiet = -1;
                continue;
            }
            if (top.isFinishing()) {
                screens.pop().destroy();
                if (!screens.isEmpty()) screens.peek().restart().start().resume();
                quiet = -1;
            }
        }
    }

    private View find(String idName) {
        if (screens.isEmpty()) return null;
        Activity top = screens.peek().get();
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View v = dialog.getWindow().getDecorView().findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        View v = top.getWindow().getDecorView().findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    private void print(String step) {
        if (screens.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            return;
        }
        Activity top = screens.peek().get();
        System.out.println("== " + step + ": " + top.getClass().getName());
        dump(top.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("  dialog " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        boolean hasText = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (!id.isEmpty() || hasText) {
            System.out.println(indent + view.getClass().getSimpleName() + id
                    + (hasText ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }
}
