/*
 * Hosts the APK manager. It checks storage permission, has ApkPresenter load APKs, and once
 * onApksLoaded delivers the lists it builds two ApkListFragment tabs, all and unused, over a
 * ViewPager. The activity keeps both lists, which the fragments read through getApks, and a count
 * per tab that fragments write through setTabCount and read back through hasNoSelectionCounts.
 * APKs passed in the intent are marked selected by path before the tabs are built. The first back
 * press or toolbar tap, tracked by a flag shared through ConfirmDialog, shows an exit dialog;
 * after that, each one finishes the activity, first starting the home action when it was opened
 * from the unused-APK popup.
 */
package com.normelia.module.apkmanager;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.normelia.module.apkmanager.adapter.CommonViewPagerAdapter;
import com.normelia.module.appjunkclean.permission.PermissionActivity;
import com.google.android.material.tabs.TabLayout;

import ease.apk.ApkItem;
import ease.apkres.LayoutIds;
import ease.apkres.StringRes2;
import ease.apkres.ViewIds;
import ease.contract.ApkView;
import ease.dialog.ConfirmDialog;
import kotlin.jvm.functions.Function0;
import ease.permission.PermissionUtils;
import ease.presenter.ApkPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/JunkUI/Activity/ApkManager")
public class ApkManagerActivity extends PreBaseMVPActivity<ApkPresenter> implements ApkView {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar progressBar;

    private ConfirmDialog exitDialog;
    private boolean deleteDirect;
    /**
     * Both lists are cleared and refilled rather than replaced, so the list objects given to
     * fragments through getApks stay the same.
     */
    private final List<ApkItem> apks = new ArrayList<>();
    private final List<ApkItem> unusedApks = new ArrayList<>();
    /**
     * Index 0 holds the all-APKs tab count and index 1 the unused tab count, as written by
     * setTabCount.
     */
    private final int[] counts = new int[2];

    private List<ApkItem> selectedApks;
    private boolean fromUnusedPopup;

    /**
     * Any dialog still showing is dismissed before a new one is built; the dialog's cancel action
     * finishes the activity.
     */
    private void showExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        exitDialog = new ConfirmDialog(this)
                .withTitle(getString(StringRes2.exitDialogTitle))
                .withMessage(getString(StringRes2.exitDialogMessage))
                .withCancelAction(new Function0() {
                    @Override
                    public Object invoke() {
                        finish();
                        return null;
                    }
                });
        exitDialog.show();
    }

    @Override
    public void showEmpty() {
        progressBar.setVisibility(View.GONE);
        findViewById(ViewIds.emptyContainer).setVisibility(View.VISIBLE);
    }


    @Override
    protected void initView() {
        toolbar = findViewById(ViewIds.toolbar);
        tabLayout = findViewById(ViewIds.tabLayout);
        viewPager = findViewById(ViewIds.viewPager);
        progressBar = findViewById(ViewIds.progressBar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 首次返回时先弹出确认框
                if (!ConfirmDialog.flags.hasShownExitDialog()) {
                    showExitDialog();
                    ConfirmDialog.flags.setShownExitDialog(true);
                } else {
                    if (fromUnusedPopup) {
                        Intent intent = new Intent("home_activity_action");
                        startActivity(intent);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityApkManager;
    }

    @Override
    protected void parseIntent() {
        // These intent keys carry the preselected APKs and the two flags that are passed on to
        // both fragments.
        selectedApks = getIntent().getParcelableArrayListExtra("apkList");
        fromUnusedPopup = getIntent().getBooleanExtra("fromUnUsedApksPopup", false);
        deleteDirect = getIntent().getBooleanExtra("deleteApkDirect", false);
    }

    @Override
    public void onApksLoaded(List<ApkItem> list, List<ApkItem> unUsedApks) {
        if (list != null) {
            apks.clear();
            apks.addAll(list);

            // Marks each loaded item whose path equals that of a preselected APK, so an APK that
            // appears in both lists gets marked in both.
            if (selectedApks != null) {
                for (int m = 0; m < selectedApks.size(); m++) {
                    ApkItem temp = selectedApks.get(m);
                    for (int n = 0; n < apks.size(); n++) {
                        ApkItem temp1 = apks.get(n);
                        if (temp.getPath().equals(temp1.getPath())) {
                            temp1.setSelected(true);
                        }
                    }
                }
            }
        }

        if (unUsedApks != null) {
            unusedApks.clear();
            unusedApks.addAll(unUsedApks);
            if (selectedApks != null) {
                for (int m = 0; m < selectedApks.size(); m++) {
                    ApkItem temp = selectedApks.get(m);
                    for (int n = 0; n < unusedApks.size(); n++) {
                        ApkItem temp1 = unusedApks.get(n);
                        if (temp.getPath().equals(temp1.getPath())) {
                            temp1.setSelected(true);
                        }
                    }
                }
            }
        }

        List<String> tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Module types 1 and 2 match the branches of getApks and the tab indexes 0 and 1 used by
        // the fragments.
        ApkListFragment allApkFragment = ApkListFragment.newInstance(1, deleteDirect, fromUnusedPopup);
        ApkListFragment unusedApkFragment = ApkListFragment.newInstance(2, deleteDirect, fromUnusedPopup);
        tabTitles.add(getString(StringRes2.allApksTab));
        fragments.add(allApkFragment);
        tabTitles.add(getString(StringRes2.unusedApksTab));
        fragments.add(unusedApkFragment);

        CommonViewPagerAdapter viewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles, 1);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager has created the tabs, since setTabCount only
        // renames tabs that exist.
        if (unUsedApks != null) {
            setTabCount(getString(StringRes2.unusedApksTab),  1, unUsedApks.size());
        }
        if (list != null) {
            setTabCount(getString(StringRes2.allApksTab), 0, list.size());
        }
        // When the full list is empty, the unused tab opens first.
        if (list == null || list.size() == 0) {
            viewPager.setCurrentItem(1);
        }
        progressBar.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();
        // Without storage permission, the permission screen opens with request code 7201; loading
        // then waits for onActivityResult.
        if (!PermissionUtils.hasStoragePermission(this)) {
            Intent intent = new Intent(ApkManagerActivity.this, PermissionActivity.class);
            intent.putExtra("jumpFrom", 2);
            startActivityForResult(intent, 7201);
        } else {
            presenter.loadApks();
        }
    }

    @Override
    protected ApkPresenter createPresenter() {
        return new ApkPresenter();
    }

    public List<ApkItem> getApks(int moduleType) {
        // Type 1 returns the full list, and any other value returns the unused list.
        return moduleType == 1 ? apks : unusedApks;
    }

    /**
     * True only when both tab counts recorded through setTabCount are zero.
     */
    public boolean hasNoSelectionCounts() {
        return (counts[0] == 0) && (counts[1] == 0);
    }

    public void setTabCount(String title, int index, int count) {
        // The count is stored even when the tab layout or the tab does not exist yet.
        counts[index] = count;
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.setText(title);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code alone: 3 loads the APKs, 4 closes the activity, and any
        // other code does nothing.
        if (3 == resultCode) {
            presenter.loadApks();
        } else if (4 == resultCode) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // 首次返回时先弹出确认框
        if (!ConfirmDialog.flags.hasShownExitDialog()) {
            showExitDialog();
            ConfirmDialog.flags.setShownExitDialog(true);
        } else {
            if (fromUnusedPopup) {
                Intent intent = new Intent("home_activity_action");
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
    }




}
