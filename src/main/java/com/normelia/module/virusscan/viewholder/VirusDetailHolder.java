/*
 * Binds one scan-result row for an app or package archive: it loads the archive's icon, falling
 * back to the system default icon, and shows the name, version, size, score and a file or install
 * time. Tapping the row opens a detail dialog built from the item. Confirming that dialog
 * dismisses it and starts an activity for result with the item's package name. Tapping the action
 * button hands the row's current adapter position and app entity to the listener supplied by the
 * adapter.
 */
package com.normelia.module.virusscan.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.normelia.module.virusscan.adapter.AppInfoListAdapter;

import ease.util.DateFormatter;
import ease.util.FileUtils;
import ease.activityresult.ActivityResultHelper;
import ease.entity.AppInfoEntity;
import ease.model.VirusDetailItem;
import ease.virusdialog.VirusDialogBuilder;
import ease.app.AppContext;
import ease.virusres.StringRes2;
import ease.virusres.ViewIds;

import java.io.File;

public class VirusDetailHolder extends BaseItemViewHolder<VirusDetailItem> {
  private ImageView iconView;
  private TextView nameView;
  private TextView sizeView;
  private TextView countView;
  private TextView dateView;
  private Button actionButton;

  /**
   * May be null; onActionClick then ignores button taps.
   */
  private AppInfoListAdapter.OnItemActionListener listener;

  /**
   * Taken from the application context once per holder, so every bind reuses it.
   */
  private PackageManager packageManager = AppContext.get().getPackageManager();

  public VirusDetailHolder(final @NonNull View itemView, AppInfoListAdapter.OnItemActionListener listener) {
    super(itemView);
    iconView = itemView.findViewById(ViewIds.app_icon);
    sizeView = itemView.findViewById(ViewIds.size_text);
    countView = itemView.findViewById(ViewIds.summary_text);
    dateView = itemView.findViewById(ViewIds.date_text);
    actionButton = itemView.findViewById(ViewIds.action_button);
    nameView = itemView.findViewById(ViewIds.name_text);

    this.listener = listener;
  }

  private void onItemClick(VirusDetailItem itemData, View view) {
    showDialog(itemData);
  }

  /**
   * The index comes from getBindingAdapterPosition at tap time, so it can be
   * RecyclerView.NO_POSITION while the row is being removed.
   */
  private void onActionClick(int index, AppInfoEntity appInfoEntity, View view) {
    if (listener != null) {
      listener.onItemAction(index, appInfoEntity);
    }
  }

  /**
   * The dialog is dismissed before the activity is started. The cast requires the row's context to
   * be an Activity; any other context throws ClassCastException. 101 is the request code that the
   * result will come back with.
   */
  private void onDialogConfirm(VirusDetailItem itemData, Dialog dialog) {
    dialog.dismiss();

    ActivityResultHelper.startForResult((Activity) itemView.getContext(), itemData.appInfo.packageName, 101);
  }

  /**
   * Built fresh on each row tap, so the dialog always shows the item from the latest bind.
   */
  private void showDialog(VirusDetailItem itemData) {
    new VirusDialogBuilder.Builder(itemView.getContext())
        .setItem(itemData)
        .setOnConfirmListener(dialog -> onDialogConfirm(itemData, dialog))
        .create()
        .show();
  }

  /**
   * Both click listeners are set again on every bind because they capture this item, and a
   * recycled holder must not keep the previous row's data.
   */
  @Override
  public void bindItem(@NonNull BaseItemViewHolder<VirusDetailItem> viewHolder,
                       VirusDetailItem item,
                       int index) {
    //点击事件
    itemView.setOnClickListener(v -> onItemClick(item, v));

    //设置应用信息
    final AppInfoEntity itemData = item.appInfo;

    // This runs for every item, including ones where isApk is false. A path that does not name a
    // package archive that parses leaves the icon null.
    PackageInfo apkInfo = packageManager.getPackageArchiveInfo(itemData.apkPath, PackageManager.GET_ACTIVITIES);
    Drawable icon = null;
    if (apkInfo != null && apkInfo.applicationInfo != null) {
      ApplicationInfo appInfo = apkInfo.applicationInfo;
      //设置路径
      appInfo.publicSourceDir = appInfo.sourceDir = itemData.apkPath;
      icon = appInfo.loadIcon(packageManager);
    }
    // The default icon is written to item.icon as well, so item.icon is replaced on every bind,
    // whether or not the archive gave an icon.
    if (icon == null) {
      iconView.setImageResource(android.R.mipmap.sym_def_app_icon);
      item.icon = itemView.getContext().getDrawable(android.R.mipmap.sym_def_app_icon);
    } else {
      iconView.setImageDrawable(icon);
      item.icon = icon;
    }
    // Renders, for example, appName "Foo" with versionName "1.2" as "Foo(1.2)".
    nameView.setText(itemData.appName + "(" + itemData.versionName + ")");
    // The raw byte count is passed straight to the format string.
    sizeView.setText(itemView.getContext().getString(StringRes2.detail_size, itemData.sizeInBytes));

    countView.setText(itemView.getContext().getString(StringRes2.detail_count, itemData.score));


    // Archives show the archive file's modification time; other entries show the time that
    // FileUtils reports for the package name, under the install-time label.
    if (itemData.isApk) {
      dateView.setText(itemView.getContext().getString(StringRes2.detail_file_time, DateFormatter.format(new File(itemData.apkPath).lastModified())));
    } else {
      dateView.setText(itemView.getContext().getString(StringRes2.detail_install_time, DateFormatter.format(FileUtils.getLastModified(itemData.packageName))));
    }

    // The position is read at click time, so rows that moved up after a removal report their own.
    actionButton.setOnClickListener(v -> onActionClick(viewHolder.getBindingAdapterPosition(), itemData, v));
  }
}
