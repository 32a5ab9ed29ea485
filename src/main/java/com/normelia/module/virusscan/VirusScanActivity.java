/*
 * Hosts the virus-scan screen and switches a single container between a permission fragment and
 * the scan fragment through FragmentSwitcher. Each resume checks the required permissions again,
 * so coming back after granting them moves on to the scan fragment. Permission results go to
 * EasyPermissions, which calls back into this activity and shows a toast on denial. Results for
 * request 110011 that carry data go to ActivityResultHelper. initData creates the switcher, and
 * every fragment change uses it.
 */
package com.normelia.module.virusscan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.normelia.lib.arch.controller.old.PreBaseActivity;
import com.normelia.module.virusscan.fragment.PermissionFragment;
import com.normelia.module.virusscan.fragment.VirusScanFragment;

import ease.apkscan.ActivityResultHelper;
import ease.app.AppContext;
import ease.fragment.FragmentSwitcher;
import ease.permission.PermissionUtils;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/JunkUI/Activity/VirusScan")
public class VirusScanActivity extends PreBaseActivity implements FragmentSwitcher.FragmentCallback<Integer>, EasyPermissions.PermissionCallbacks {

    private FragmentSwitcher<Integer> fragmentSwitcher;
    /**
     * Set true once showVirusScanFragment passes its guard. checkPermissions clears it just before
     * calling that method, so a repeat resume still reaches the existing-fragment check.
     */
    private boolean loading;
    /**
     * Comes from the "from_source" intent extra and is null when the extra is absent.
     */
    public String fromSource;

    private void checkPermissions() {
        // When any permission is missing, the permission fragment is shown and loading is left
        // unchanged.
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.REQUIRED_PERMISSIONS)) {
            showPermissionFragment(null);
            return;
        }

        loading = false;
        showVirusScanFragment(null);
    }

    private void showPermissionFragment(Bundle data) {
        // The previous PermissionFragment entry and target 102 are removed first, so each call
        // registers a fresh instance under the same key and target.
        fragmentSwitcher.removeFragment(PermissionFragment.class.getName());
        fragmentSwitcher.removeTarget(102);
        fragmentSwitcher.addTarget(102,
                new FragmentSwitcher.FragmentTarget<>(
                        PermissionFragment.class, 102));

        PermissionFragment fragment = (PermissionFragment) Fragment.instantiate(
                this, PermissionFragment.class.getName(), data);
        fragmentSwitcher.addFragment(
                PermissionFragment.class.getName(), fragment);

        fragmentSwitcher.switchTo(102);
    }

    private void showVirusScanFragment(Bundle data) {
        if (loading) {
            return;
        }

        loading = true;
        // Looked up by class name, the same key that addFragment uses below.
        VirusScanFragment fragment = (VirusScanFragment) fragmentSwitcher.findFragment(VirusScanFragment.class.getName());
        // An existing scan fragment, running or finished, is kept instead of being replaced, so a
        // resume neither restarts the scan nor loses its results.
        if (fragment != null) {
            return;
        }

        // Target 101 and its fragment key are cleared before a new scan fragment is registered,
        // just as 102 is for the permission fragment.
        fragmentSwitcher.removeFragment(VirusScanFragment.class.getName());
        fragmentSwitcher.removeTarget(101);
        fragmentSwitcher.addTarget(101,
                new FragmentSwitcher.FragmentTarget<>(
                        VirusScanFragment.class, 101));

        fragment = (VirusScanFragment) Fragment.instantiate(
                this, VirusScanFragment.class.getName(), data);
        fragment.setArguments(data);
        fragmentSwitcher.addFragment(
                VirusScanFragment.class.getName(), fragment);

        fragmentSwitcher.switchTo(101);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_virus_scan;
    }

    @Override
    protected void initData() {
        // Read here because the switcher and the intent data must be ready before onResume starts
        // showing fragments.
        fromSource = getIntent().getStringExtra("from_source");

        fragmentSwitcher = new FragmentSwitcher<>(
                this, ViewIds.fragment_container, getSupportFragmentManager(), this);
    }

    @Override
    public void onFragmentChanged(FragmentSwitcher.FragmentTarget<Integer> target, FragmentSwitcher.FragmentTarget<Integer> old) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for every denial reported by EasyPermissions, whatever the request code.
        Toast.makeText(VirusScanActivity.this, getString(StringRes2.permission_denied_tip), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that carry no data are ignored, even for request 110011.
        if (data == null) {
            return;
        }

        if (requestCode == 110011) {
            ActivityResultHelper.handleResult(data, AppContext.get());
        }
    }

    @Override
    protected void onDestroy() {
        // The switcher is released and its reference cleared, and the null check keeps a second
        // release from running.
        if (fragmentSwitcher != null) {
            fragmentSwitcher.release();
            fragmentSwitcher = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so permissions granted elsewhere, such as in system settings, take
        // effect as soon as the user returns.
        checkPermissions();
    }
}
