package com.normelia.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Drives the app as a user does under its host: starts the manifest's launcher intent, touches views where they
 * lie on the screen, follows started and finished activities, grants the permissions the app asks for, and tells
 * what the screen shows (each visible view's class, id name, text, place and size; -Dshots=folder saves pictures).
 */
public class ScreenWalker {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Object answered;
    private int shots;

    public void start() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        open(launch);
    }

    public Activity top() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    /** The dialog in front of the top activity, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getWindow() != null ? dialog : null;
    }

    /** The window a touch lands in: the open dialog's, else the top activity's. */
    public View window() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The shown view with that id name in the front window, or null. */
    public View find(String idName) {
        if (screens.isEmpty()) return null;
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        Dialog dialog = dialog();
        if (dialog != null) {
            View v = dialog.getWindow().getDecorView().findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        View v = top().getWindow().getDecorView().findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    /** The shown controls (clickable views) inside the view, in the order they are drawn. */
    public List<View> controls(View within) {
        List<View> controls = new ArrayList<>();
        if (within.isShown() && within.getGlobalVisibleRect(new Rect())) {
            if (within.isClickable()) controls.add(within);
            if (within instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) within;
                for (int i = 0; i < group.getChildCount(); i++) controls.addAll(controls(group.getChildAt(i)));
            }
        }
        return controls;
    }

    /** Scrolls the view into sight and touches its middle where it lies on the screen, as a finger does, then lets the app settle. */
    public void touch(View view) throws Exception {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true); // scrolls it in sight
        shadowOf(Looper.getMainLooper()).idle();
        finger(view, MotionEvent.ACTION_UP);
        settle();
    }

    /** Goes back as the back key does: closes the open dialog, else the top activity. */
    public void back() throws Exception {
        Dialog dialog = dialog();
        if (dialog != null) dialog.cancel();
        else top().onBackPressed();
        settle();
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
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                quiet = -1;
                continue;
            }
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(top.getPackageName())) {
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

    /**
     * What is wrong with the front window for a phone user: each shown control (a clickable view) or each text or
     * picture of the app's own that is 0 px, lies off the screen outside any scrolling list, or that a touch at its
     * middle does not reach.
     */
    public List<String> faults() {
        List<String> faults = new ArrayList<>();
        View root = window();
        check(root, new Rect(0, 0, root.getWidth(), root.getHeight()), false, faults);
        return faults;
    }

    /** Checks the view and its children; what lies outside a scrolling view's shown part is reached by scrolling. */
    private void check(View view, Rect visible, boolean scrolled, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        Rect bounds = bounds(view);
        boolean seen = visible.contains(bounds.centerX(), bounds.centerY());
        boolean used = view.isClickable() || name(view) != null && (view instanceof TextView
                ? ((TextView) view).getText().length() > 0 : view instanceof ImageView && ((ImageView) view).getDrawable() != null);
        if (used && (seen || !scrolled)) {
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(describe(view) + " is 0 px");
            else if (!seen) faults.add(describe(view) + " is off the screen");
            else if (view.isClickable() && view.isEnabled() && !finger(view, MotionEvent.ACTION_CANCEL)) faults.add(describe(view) + " is covered");
        }
        if (!(view instanceof ViewGroup)) return;
        boolean scrolls = view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof ViewPager || view instanceof ViewPager2;
        Rect inside = new Rect(visible);
        if (scrolls && !inside.intersect(bounds)) inside.setEmpty();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) check(group.getChildAt(i), inside, scrolled || scrolls, faults);
    }

    /** Where the view lies in its window. */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Puts a finger down at the view's middle, holds it past the tap timeout, then lifts it (ACTION_UP) or slides
     * it away (ACTION_CANCEL); tells whether it pressed that view (or a control in it), not one above it.
     */
    private static boolean finger(View view, int end) {
        Rect bounds = bounds(view);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        boolean pressed = pressed(view);
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, end, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return pressed;
    }

    /** Whether the view or a control inside it is pressed. */
    private static boolean pressed(View view) {
        if (view.isPressed()) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (pressed(group.getChildAt(i))) return true;
        }
        return false;
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null; // an id made at run time has no name
        }
    }

    private static String describe(View view) {
        String name = name(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
        return view.getClass().getSimpleName() + (name != null ? " #" + name : "")
                + (text.length() > 0 ? " \"" + text + "\"" : "");
    }

    /** Prints what the top activity and its dialog show; with -Dshots=folder also saves their pictures. */
    public void print(String step) throws IOException {
        if (screens.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            return;
        }
        System.out.println("== " + step + ": " + top().getClass().getName());
        dump(top().getWindow().getDecorView(), "  ");
        shoot(top().getWindow().getDecorView(), step);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  dialog " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "    ");
            shoot(dialog.getWindow().getDecorView(), step + " dialog");
        }
    }

    private void shoot(View root, String step) throws IOException {
        String folder = System.getProperty("shots", "");
        if (folder.isEmpty() || root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File(folder, (++shots) + " " + step.replace('/', '_') + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = name(view);
        boolean hasText = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (name != null || hasText) {
            Rect at = bounds(view);
            System.out.println(indent + describe(view) + " [" + at.left + "," + at.top + " " + at.width() + "x" + at.height() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }
}
