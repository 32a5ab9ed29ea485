/*
 * Hosts the junk clean flow as fragments inside a FragmentSwitcher built in initData. On each
 * resume, checkStoragePermission picks what to show from the storage access state: the permission
 * fragment, a folder access request, or the cleaning fragment. fragmentLoading and
 * folderPermRequested keep repeated resumes in check. The cleaning fragment is built once, and the
 * folder request is made once; a later resume without access closes the activity. Folder results
 * come back through onActivityResult, and runtime permission results go through EasyPermissions.
 * Back presses use a once-only exit confirmation flag.
 */
package com.normelia.module.junkui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.normelia.lib.arch.controller.old.PreBaseActivity;
import com.normelia.module.junkui.fragment.JunkCleanFragment;
import com.normelia.module.junkui.fragment.PermissionFragment;
import com.normelia.notification.NotificationCoreServices;

import ease.apkscan.ActivityResultHelper;
import ease.app.AppContext;
import ease.dialog.ConfirmDialog;
import ease.fragments.FragmentSwitcher;
import ease.permission.PermissionUtils;
import ease.router.RouteLauncher;
import ease.notify.NotificationHelper;
import ease.prefs.Prefs;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.analytics.AnalyticsEvent;
import ease.stats.StatisticsManager;
import kotlin.Unit;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/JunkUI/Activity/JunkClean")
public class JunkCleanActivity extends PreBaseActivity implements FragmentSwitcher.FragmentCallback<Integer>, EasyPermissions.PermissionCallbacks {

    /**
     * Set true when showJunkCleanFragment starts. checkStoragePermission clears it right before
     * each call, so on those paths the getFragment check is what stops a second cleaning fragment.
     */
    private boolean fragmentLoading;
    private JunkCleanFragment cleanFragment;
    private FragmentSwitcher<Integer> fragmentSwitcher;
    /**
     * Set after the first folder request. If folder access is still missing on a later resume, the
     * activity finishes instead of asking again.
     */
    private boolean folderPermRequested;
    private ConfirmDialog exitDialog;

    private void checkStoragePermission() {
        // The folder branch runs when ActivityResultHelper.needsAllFilesAccess() is true and the
        // app already holds all-files access. Otherwise the runtime permission branch decides.
        if (ActivityResultHelper.needsAllFilesAccess() &&
                Environment.isExternalStorageManager()) {
            if (!ActivityResultHelper.hasFolderPermission(AppContext.get())) {
                if (folderPermRequested) {
                    finish();
                } else {
                    folderPermRequested = true;
                    // Request code 110011 is matched in onActivityResult. The FolderPerm route is
                    // also opened, with an empty bundle.
                    ActivityResultHelper.requestFolderPermission(JunkCleanActivity.this, 110011);
                    RouteLauncher.launch(AppContext.get(), "/JunkUI/Activity/FolderPerm", new Bundle());
                }
            } else {
                fragmentLoading = false;
                showJunkCleanFragment(null);
            }
        } else {
            // A true "startClean" extra skips the permission check and goes straight to cleaning.
            if (!getIntent().getBooleanExtra("startClean", false) &&
                    !PermissionUtils.hasAllPermissions(this)) {
                showPermissionFragment(null);
            } else {
                fragmentLoading = false;
                showJunkCleanFragment(null);
            }
        }
    }

    /**
     * Used by initData's tracking lambda. It names the event "junk", adds from_source only when
     * non-empty and returns null as its Unit result.
     */
    private static Unit addTrackingParams(String fromSource, AnalyticsEvent event) {
        event.put("name", "junk");
        if (!TextUtils.isEmpty(fromSource)) {
            event.put("from_source", fromSource);
        }
        return null;
    }

    private void showPermissionFragment(Bundle params) {
        // Any earlier permission fragment is removed first, so each call puts in a fresh one with
        // the given arguments (null from the only caller).
        fragmentSwitcher.removeFragment(PermissionFragment.class.getName());
        fragmentSwitcher.prepare(102);
        fragmentSwitcher.addTarget(102,
                new FragmentSwitcher.FragmentTarget<>(PermissionFragment.class, 102));
        PermissionFragment permFrag = (PermissionFragment) Fragment.instantiate(this,
                PermissionFragment.class.getName(),
                params);
        fragmentSwitcher.addFragment(PermissionFragment.class.getName(), permFrag);
        fragmentSwitcher.showFragment(102);
    }

    private void showJunkCleanFragment(Bundle params) {
        if (fragmentLoading) {
            return;
        }
        fragmentLoading = true;
        JunkCleanFragment frag = (JunkCleanFragment) fragmentSwitcher.getFragment(JunkCleanFragment.class.getName());
        // An existing fragment, finished or still scanning, is kept, not replaced with a new one.
        if (frag != null) return;
        fragmentSwitcher.removeFragment(JunkCleanFragment.class.getName());
        fragmentSwitcher.prepare(101);
        fragmentSwitcher.addTarget(101,
                new FragmentSwitcher.FragmentTarget<>(JunkCleanFragment.class, 101));
        cleanFragment = (JunkCleanFragment) Fragment.instantiate(this,
                JunkCleanFragment.class.getName(),
                params);
        // Sets the arguments again after instantiate; both callers pass null.
        cleanFragment.setArguments(params);
        fragmentSwitcher.addFragment(JunkCleanFragment.class.getName(),
                cleanFragment);
        fragmentSwitcher.showFragment(101);
    }

    private void showExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        exitDialog = new ConfirmDialog(this)
                .withTitle(getString(StringRes2.junkExitTitle))
                .withMessage(getString(StringRes2.junkExitMessage))
                .withCancelAction(() -> {
                    finish();
                    return null;
                });
        exitDialog.show();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.junkLayout;
    }

    @Override
    protected void initData() {
        // The switcher places fragments in the fragment container, with this activity as its
        // switch callback.
        fragmentSwitcher = new FragmentSwitcher<>(this,
                ViewIds.fragmentContainer,
                getSupportFragmentManager(),
                this);
        // Records in preferences that junk clean has been used, then tracks the "junk" event.
        Prefs.putBoolean("mmkvJunkCleanUsed", true);

        String fromSource = getIntent().getStringExtra("from_source");
        StatisticsManager.track(event -> addTrackingParams(fromSource, event));
    }

    @Override
    public void onFragmentSwitched(FragmentSwitcher.FragmentTarget<Integer> target, FragmentSwitcher.FragmentTarget<Integer> last) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only shows a long toast; nothing is requested again.
        Toast.makeText(this, getString(StringRes2.junkToast), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data return before the request code is checked, so a folder request
        // closed with no intent is ignored.
        if (data == null) return;
        switch (requestCode) {
            case 110011:
                ActivityResultHelper.handleFolderResult(data, AppContext.get());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ConfirmDialog.Companion exitDialogShown = ConfirmDialog.Companion;
        // The exit confirmation is offered only once
        if (!exitDialogShown.isJunkDialogShown()) {
            showExitDialog();
            exitDialogShown.setJunkDialogShown(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (fragmentSwitcher != null) {
            fragmentSwitcher.destroy();
            // Nulling the field after destroy makes a repeated call skip the switcher.
            fragmentSwitcher = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the folder permission screen, so the
        // choice of screen is made again each time. It then sets the junk clean state to 1 and
        // cancels the "junk" notification.
        checkStoragePermission();

        NotificationCoreServices.Companion.setJunkCleanState(1);
        NotificationHelper.INSTANCE.cancelNotification("junk");
    }
}
