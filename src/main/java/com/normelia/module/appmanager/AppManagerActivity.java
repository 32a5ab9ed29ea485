/*
 * Lists installed apps, re-sorts them by tab and uninstalls the apps the user ticks.
 * AppManagerPresenter loads the data and reports back through the AppManagerView callbacks.
 * AppMgrAdapter reports ticks to onSelectionChanged, which stores selectedApps and sets the
 * selected state of the button that onClick reads. After the uninstall requests return,
 * onActivityResult removes packages that are gone from both the adapter list and the database. The
 * back key and toolbar navigation show an exit dialog first, gated by ConfirmDialog.flags.
 */
package com.normelia.module.appmanager;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.d.database.db.ExpressDatabase;
import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.normelia.module.apkmanager.KnifeLightButton;
import com.normelia.module.appmanager.list.AppMgrAdapter;
import com.google.android.material.tabs.TabLayout;

import ease.contract.AppManagerView;
import ease.dialog.ConfirmDialog;
import ease.entity.AppInfo;
import ease.eventbus.EventBusHelper;
import ease.eventbus.EventMessage;
import ease.util.FileSizeFormatter;
import kotlin.jvm.functions.Function0;
import ease.listener.AppSelectionListener;
import ease.presenter.AppManagerPresenter;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.util.AppUtils;
import ease.permission.PermissionUtils;

import java.util.Iterator;
import java.util.List;

@Route(path="/JunkUI/Activity/AppManager")
public class AppManagerActivity
  extends PreBaseMVPActivity<AppManagerPresenter>
  implements View.OnClickListener, AppManagerView, AppSelectionListener
{
  private RecyclerView appList;
  /**
   * Size of the last list from onAppsLoaded; 0 selects the empty state.
   */
  private int appCount;
  private AppMgrAdapter adapter;
  private KnifeLightButton cleanButton;
  /**
   * Null until the first onSelectionChanged; onClick reads it only when the button is selected,
   * and that same callback sets both values.
   */
  private List<AppInfo> selectedApps;
  private RelativeLayout emptyView;
  private TextView emptyText;
  private ObjectAnimator loadingAnimator;
  /**
   * Tab index, 0 at start; it is passed to loadApps and also picks the scanning text in
   * onScanStart.
   */
  private int filterType;
  private FrameLayout contentView;
  private RelativeLayout loadingView;
  private ConfirmDialog dialog;
  
  @Override
  public int getLayoutId()
  {
    return LayoutIds.activity_app_manager;
  }
  
  @Override
  protected void initViews()
  {
    FrameLayout bannerWrapper = findViewById(ViewIds.layout_banner);
    appList = ((RecyclerView)findViewById(ViewIds.rv_apps));
    cleanButton = ((KnifeLightButton)findViewById(ViewIds.btn_clean));
    TabLayout tabLayout = findViewById(ViewIds.tab_layout);
    Button btnRefreshList = findViewById(ViewIds.btn_action);
    loadingView = ((RelativeLayout)findViewById(ViewIds.layout_loading));
    contentView = ((FrameLayout)findViewById(ViewIds.layout_content));
    // The scanning state is shown in the loading layout, which onAppsLoaded hides again.
    emptyView = loadingView;
    emptyText = loadingView.findViewById(ViewIds.tv_message);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
    {
      public void onTabSelected(TabLayout.Tab tab) {
        // Each tab is one list order (AppManagerPresenter.SORT_BY_*).
        filterType = tab.getPosition();
        // Every tab change reloads the list from the presenter rather than re-sorting the adapter
        // in place.
        presenter.loadApps(filterType);
      }

      public void onTabUnselected(TabLayout.Tab tab) {}

      public void onTabReselected(TabLayout.Tab tab) {}
    });
    cleanButton.setOnClickListener(this);
  }
  
  @Override
  protected void setupViews()
  {
    Toolbar toolbar = findViewById(ViewIds.toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        // The flag lives on ConfirmDialog.flags rather than on this activity, so once set it also
        // skips the dialog in onBackPressed.
        if (ConfirmDialog.flags.getFlagN()) {
          finish();
        }
        else {
          showExitDialog();
          ConfirmDialog.flags.setFlagN(true);
        }
      }
      
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    // The adapter needs appList, so this relies on initViews having found the RecyclerView before
    // setupViews runs.
    adapter = new AppMgrAdapter(this, appList);
    adapter.setSelectionListener(this);
    appList.setLayoutManager(layoutManager);
    appList.setAdapter(adapter);
  }
  
  protected void onDestroy() {
    // The event is posted before the presenter is detached and the activity is torn down.
    EventBusHelper.post(new EventMessage<>(507));
    presenter.detach();
    super.onDestroy();
  }
  
  protected void onStart() {
    super.onStart();
  }
  
  protected void onRestart() {
    super.onRestart();
  }
  
  @Override
  protected void loadData() {
    super.loadData();
    // With usage-stats permission the list is loaded by usage, and filterType is ignored for this
    // first load.
    if (PermissionUtils.hasUsageStatsPermission(this)) {
      presenter.loadAppsByUsage();
    } else {
      presenter.loadApps(filterType);
    }
  }
  protected void onResume() {
    super.onResume();
  }
  
  @Override
  protected AppManagerPresenter createPresenter()
  {
    return new AppManagerPresenter(this);
  }
  
  public void onClick(View v) {
    if (v.getId() == ViewIds.btn_clean) {
      if (cleanButton.isSelected()) {
        // Each selected app gets its own uninstall request with code 1, and each return passes
        // through onActivityResult.
        for (AppInfo app : selectedApps) {
          AppUtils.uninstall(this, app.getPackageName(), 1);
        }
      } else {
        Toast.makeText(this, getString(StringRes2.select_app_first), 0).show();
      }
    }
  }
  
  @Override
  public void onScanStart()
  {
    appList.setVisibility(View.GONE);
    // Tab 2 gets the alternate scanning text; all other tabs share one.
    if (filterType == 2) {
      emptyText.setText(StringRes2.scanning_text_alt);
    } else {
      emptyText.setText(StringRes2.scanning_text);
    }
    emptyView.setVisibility(View.VISIBLE);
    if (loadingAnimator != null) {
      loadingAnimator.start();
    }
  }
  
  @Override
  public void onAppsLoaded(List<AppInfo> data)
  {
    appCount = data.size();
    loadingView.setVisibility(View.GONE);
    // An empty list goes to showEmptyState; the loading view has already been hidden either way.
    if (appCount == 0) {
      showEmptyState();
    } else {
      findViewById(ViewIds.layout_empty).setVisibility(View.GONE);
      contentView.setVisibility(View.VISIBLE);
      adapter.setApps(data);
      adapter.notifyDataSetChanged();
      // updateSelection runs after the new data is set so the selection callback refreshes the
      // button for this list.
      adapter.updateSelection();
      appList.setVisibility(View.VISIBLE);
      if (loadingAnimator != null) {
        loadingAnimator.cancel();
      }
    }
  }
  
  @Override
  public void onLoadEnd() {}
  
  @Override
  public void onLoadStart() {
    loadingView.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onSelectionChanged(List<AppInfo> selected, long selectedSize) {
    selectedApps = selected;
    cleanButton.setSelected(selected.size() > 0);
    // Labels: nothing selected gives plain uninstall text; a size of 0 or less shows the count
    // (for example "3"); otherwise the formatted total size is shown.
    if (selected.size() <= 0) {
      cleanButton.setText(StringRes2.uninstall);
    } else if (selectedSize <= 0L) {
      cleanButton.setText(getString(StringRes2.uninstall_count, new Object[] { Integer.valueOf(selected.size()) }));
    }
    else {
      cleanButton.setText(getString(StringRes2.uninstall_size, new Object[] { FileSizeFormatter.format(this, selectedSize) }));
    }
  }
  
  private void showEmptyState()
  {
    findViewById(ViewIds.layout_empty).setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Runs after the uninstall requests (code 1) return RESULT_OK. Packages no longer
    // installed are dropped from the adapter list and from the database.
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        // This is the adapter's whole list, so every app in it is checked, not only the ones that
        // were ticked.
        List<AppInfo> selected = adapter.getApps();
        if (selected == null) {
          return;
        }
        // Drop the apps that are gone after the uninstall.
        Iterator<AppInfo> it = selected.iterator();
        while (it.hasNext()) {
          AppInfo app = it.next();
          if (!AppUtils.isInstalled(this, app.getPackageName())) {
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the list.
            it.remove();
            ExpressDatabase.getInstance(this).appDao().deleteByPackageName(app.getPackageName());
          }
        }
        adapter.notifyDataSetChanged();
        adapter.updateSelection();
      }
    }
    else if ((requestCode == 777) && 
      (!PermissionUtils.hasUsageStatsPermission(this))) {
      presenter.loadApps(filterType);
    }
  }
  
  public void onBackPressed()
  {
    if (ConfirmDialog.flags.getFlagN()) {
      super.onBackPressed();
    }
    else {
      showExitDialog();
      ConfirmDialog.flags.setFlagN(true);
    }
  }
  
  private void showExitDialog() {
    // Any dialog that is already showing is dismissed so at most one exit dialog is open.
    if ((dialog != null) && (dialog.isShowing())) {
      dialog.dismiss();
    }
    // The cancel action finishes the activity.
    dialog = new ConfirmDialog(this).withTitle(getString(StringRes2.exit_dialog_title)).withMessage(getString(StringRes2.exit_dialog_message)).withCancelAction(new Function0()
    {
      public Object invoke()
      {
        finish();
        return null;
      }
    });
    dialog.show();
  }
}
