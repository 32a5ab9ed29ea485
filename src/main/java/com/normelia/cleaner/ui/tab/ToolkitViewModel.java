/*
 * Builds the fixed list of toolkit rows once per view model. The storage group has a header and
 * three tool cards, and the shortcut group has a header and three more cards; each group ends with
 * a bottom-content row.
 */
package com.normelia.cleaner.ui.tab;

import androidx.lifecycle.ViewModel;

import com.pithy.clean.expert.hw.R;

import ease.app.AppContext;
import ease.model.ToolkitItem;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ToolkitViewModel extends ViewModel {
    /**
     * Titles are read from the application context when the view model is constructed, so they
     * stay in that moment's language for its lifetime. Headers use icon 0 because the fragment
     * tells rows apart by icon, so each content icon must stay unique and match a case in
     * onItemClick.
     */
    private final List<ToolkitItem> items = CollectionsKt.listOf(new ToolkitItem(ToolkitCardAdapter.ToolkitTypeDelegate.Companion.getHeaderType(), AppContext.get().getString(R.string.save_storage_space), 0, false, 12, null), new ToolkitItem(ToolkitCardAdapter.ToolkitTypeDelegate.Companion.getContentType(), AppContext.get().getString(R.string.app_apk_manager), R.drawable.ic_toolkit_item_icon_apk, false, 8, null), new ToolkitItem(ToolkitCardAdapter.ToolkitTypeDelegate.Companion.getContentType(), AppContext.get().getString(R.string.recent_files), R.drawable.ic_toolkit_item_icon_recent_file, false, 8, null), new ToolkitItem(ToolkitCardAdapter.ToolkitTypeDelegate.Companion.getBottomContentType(), AppContext.get().getString(R.string.app_app_manager), R.drawable.ic_toolkit_item_icon_app, false, 8, null), new ToolkitItem(ToolkitCardAdapter.ToolkitTypeDelegate.Companion.getHeaderType(), AppContext.get().getString(R.string.useful_shortcut), 0, false, 12, null), new ToolkitItem(ToolkitCardAdapter.ToolkitTypeDelegate.Companion.getContentType(), AppContext.get().getString(R.string.tiktok_clean), R.drawable.ic_toolkit_item_icon_tiktok, false, 8, null), new ToolkitItem(ToolkitCardAdapter.ToolkitTypeDelegate.Companion.getContentType(), AppContext.get().getString(R.string.wechat_clean), R.drawable.ic_toolkit_item_icon_wechat, false, 8, null), new ToolkitItem(ToolkitCardAdapter.ToolkitTypeDelegate.Companion.getBottomContentType(), AppContext.get().getString(R.string.notification_cleaner), R.drawable.ic_toolkit_item_icon_notification, false, 8, null));

    public final List<ToolkitItem> getItems() {
        return this.items;
    }
}
