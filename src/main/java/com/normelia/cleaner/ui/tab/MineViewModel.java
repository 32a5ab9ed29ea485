/*
 * Builds the fixed three-item Mine list: a header, the policy entry and the setting entry. Each
 * item is tagged with a type from the ToolkitTypeDelegate companion.
 */
package com.normelia.cleaner.ui.tab;

import androidx.lifecycle.ViewModel;

import com.pithy.clean.expert.hw.R;

import ease.model.ToolkitItem;
import ease.common.ResourceStrings;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MineViewModel extends ViewModel {
    private final List<ToolkitItem> items;

    public final List<ToolkitItem> getItems() {
        return this.items;
    }

    public MineViewModel() {
        ToolkitCardAdapter.ToolkitTypeDelegate.Companion c =
                ToolkitCardAdapter.ToolkitTypeDelegate.Companion;
        ToolkitItem[] toolkitItemArray =   new ToolkitItem[3];
        // The header has no title and a zero icon resource. Positions here line up with
        // MineFragment's click switch: 0 does nothing, 1 opens the policy and 2 opens settings.
        toolkitItemArray[0] = new ToolkitItem(c.getHeaderType(), null, 0, false, 14, null);
        String t = ResourceStrings.getString(R.string.policy);
        toolkitItemArray[1] = new ToolkitItem(c.getContentType(), t, R.drawable.ic_mine_item_icon_privacy, false, 8, null);
        String settingTitle = ResourceStrings.getString(R.string.setting);
        toolkitItemArray[2] = new ToolkitItem(c.getBottomContentType(), settingTitle, R.drawable.ic_mine_item_icon_setting, false, 8, null);

        items = CollectionsKt.listOf(toolkitItemArray);
    }
}
