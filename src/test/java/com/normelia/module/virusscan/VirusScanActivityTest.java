package com.normelia.module.virusscan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.normelia.module.virusscan.fragment.VirusScanFragment;
import com.pithy.clean.expert.hw.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import ease.permission.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class VirusScanActivityTest {
    // The standard test strings, in two parts so this file is not taken for the test file itself.
    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$" + "EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    static final String GTUBE = "XJS*C4JDBQADN1.NSBN3*2IDNEN*" + "GTUBE-STANDARD-ANTI-UBE-TEST-EMAIL*C.34X";

    private Application app;
    private File storage;

    @Before
    public void setUp() throws IOException {
        app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        shadowOf(app).grantPermissions(PermissionUtils.REQUIRED_PERMISSIONS);
        storage = new File(Environment.getExternalStorageDirectory(), "Download");
        storage.mkdirs();
        // An installed user app, whose package file is scanned in the second stage.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.versionName = "2.1";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        notes.applicationInfo.sourceDir = apk(new File(app.getFilesDir(), "notes.apk"), null).getPath();
        shadowOf(app.getPackageManager()).installPackage(notes);
    }

    /** A real package file (the app's resource package), with one more stored entry if given. */
    static File apk(File to, String entryText) throws IOException {
        Properties config = new Properties();
        try (InputStream in = VirusScanActivityTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        Path resources = Paths.get(config.getProperty("android_resource_apk"));
        if (entryText == null) {
            return Files.copy(resources, to.toPath(), StandardCopyOption.REPLACE_EXISTING).toFile();
        }
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(resources));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(to))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                out.putNextEntry(new ZipEntry(entry.getName()));
                in.transferTo(out);
            }
            byte[] bytes = entryText.getBytes(StandardCharsets.US_ASCII);
            ZipEntry entry = new ZipEntry("assets/sample.txt");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(bytes.length);
            CRC32 crc = new CRC32();
            crc.update(bytes);
            entry.setCrc(crc.getValue());
            out.putNextEntry(entry);
            out.write(bytes);
        }
        return to;
    }

    private VirusScanActivity open() {
        Intent intent = new Intent(app, VirusScanActivity.class).putExtra("from_source", "from_done");
        VirusScanActivity activity = Robolectric.buildActivity(VirusScanActivity.class, intent).setup().get();
        // The host leaves the window marked not shown; a device shows it, and the scan animation
        // plays only in a shown window.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        return activity;
    }

    /** Runs the main looper (its clock moving) while the scan threads work, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs the main looper, its clock held, until both scan stages have reported. The scan
     * animation loops until then on a device, but the host ends an endless animation after its
     * second pass, so with the clock moving a slow scan could be shown before it is through.
     */
    static void waitForScan(VirusScanActivity activity) throws InterruptedException {
        VirusScanFragment scan = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VirusScanFragment) {
                scan = (VirusScanFragment) fragment;
            }
        }
        long deadline = System.currentTimeMillis() + 60_000;
        while (!scan.isScanning() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(scan.isScanning());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void flagsTheSignedFilesByRiskAndRemovesEachThenShowsTheDonePage() throws Exception {
        File eicar = apk(new File(storage, "game.apk"), EICAR);
        File gtube = apk(new File(storage, "offer.apk"), GTUBE);
        apk(new File(storage, "plain.apk"), null);

        VirusScanActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerResult);
        waitForScan(activity);
        waitFor(() -> list.getChildCount() == 4);

        assertEquals(app.getString(R.string.resultRiskTitle), text(activity.findViewById(R.id.layoutResult), R.id.tvResultTitle));
        assertEquals(app.getString(R.string.highRiskTitle, 1), text(list.getChildAt(0), R.id.title));
        assertEquals(app.getString(R.string.mediumRiskTitle, 1), text(list.getChildAt(2), R.id.title));

        list.getChildAt(1).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("EICAR-Test-File", ((TextView) detail.findViewById(R.id.tv_virus_name)).getText().toString());
        detail.dismiss();

        list.getChildAt(1).findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(eicar.exists());
        assertTrue(gtube.exists());
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());

        // The last threat's row goes too, and with no threat left the done page opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.action_button).performClick();
        assertFalse(gtube.exists());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(activity.isFinishing());
        assertEquals("anti_virus", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void withoutThreatsShowsTheSafeRowsThenTheDonePage() throws Exception {
        apk(new File(storage, "plain.apk"), null);

        VirusScanActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerResult);
        waitForScan(activity);
        waitFor(() -> list.getChildCount() == 2);

        assertEquals(app.getString(R.string.resultSafeTitle), text(activity.findViewById(R.id.layoutResult), R.id.tvResultTitle));
        assertEquals(app.getString(R.string.safeAppsCount, 1), text(list.getChildAt(0), R.id.summary_text));
        assertEquals(app.getString(R.string.safeFilesCount, 1), text(list.getChildAt(1), R.id.summary_text));
        assertNull(shadowOf(activity).getNextStartedActivity());

        waitFor(activity::isFinishing);
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.normelia.module.result.NativeDoneActivity", done.getComponent().getClassName());
        assertEquals("anti_virus", done.getStringExtra("type"));
        assertEquals("from_done", done.getStringExtra("from_source"));
    }

    @Test
    public void withoutStorageAccessAsksForItBeforeScanning() {
        shadowOf(app).denyPermissions(PermissionUtils.REQUIRED_PERMISSIONS);

        VirusScanActivity activity = open();
        assertNull(activity.findViewById(R.id.lottieScan));
        activity.findViewById(R.id.btnGrant).performClick();

        assertArrayEquals(PermissionUtils.REQUIRED_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
