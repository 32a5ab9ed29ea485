package com.normelia.module.appjunkclean.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ease.res.ViewIds;
import ease.scan4.DeviceStorage;
import ease.router.RouteCenter;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // As the app's start-up does: utilcode's start-up provider and the application's stores.
        Utils.init(app);
        MMKV.initialize(app);
        RouteCenter.init(app);
        DeviceStorage.reset();
        DeviceStorage.setAllFilesAccess(app, false);
    }

    /** The screen last opened for a result under the request code. */
    public static Intent request(Activity activity, int requestCode) {
        Intent found = null;
        for (ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult(); next != null;
                next = shadowOf(activity).getNextStartedActivityForResult()) {
            if (next.requestCode == requestCode) {
                found = next.intent;
            }
        }
        return found;
    }

    @Test
    public void theApkManagerGetsResult3OnceAllFilesAndFolderAccessAreGranted() {
        // As ApkManagerActivity opens it without storage access.
        Intent intent = new Intent(app, PermissionActivity.class).putExtra("jumpFrom", 2);
        ActivityController<PermissionActivity> permission = Robolectric.buildActivity(PermissionActivity.class, intent).setup();

        permission.get().findViewById(ViewIds.btn_action).performClick();
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, request(permission.get(), 110010).getAction());

        DeviceStorage.setAllFilesAccess(app, true);
        permission.pause().resume();
        Intent folder = request(permission.get(), 110011);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, folder.getAction());

        Uri dataTree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data");
        shadowOf(permission.get()).receiveResult(folder, Activity.RESULT_OK, new Intent().setData(dataTree));
        permission.pause().resume();

        assertTrue(permission.get().isFinishing());
        assertEquals(3, shadowOf(permission.get()).getResultCode());
    }
}
