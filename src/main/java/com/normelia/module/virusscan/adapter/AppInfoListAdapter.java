/*
 * Adapts a flat list of ListItem rows into a RecyclerView for virus scan results, creating one
 * holder per view type and later pruning rows after the host deletes or uninstalls an app. Group
 * header rows (TitleItem) keep their own children list, so a removal edits both the flat list and
 * the matching header's children, then notifies the RecyclerView. The action listener is handed to
 * each VirusDetailHolder when that holder is created, so setOnItemActionListener must be called
 * before the adapter is attached.
 */
package com.normelia.module.virusscan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.module.virusscan.viewholder.BaseItemViewHolder;
import com.normelia.module.virusscan.viewholder.TitleHolder;
import com.normelia.module.virusscan.viewholder.VirusDetailHolder;
import com.normelia.module.virusscan.viewholder.VirusSafeHolder;

import ease.list.ListItem;
import ease.entity.AppInfoEntity;
import ease.model.TitleItem;
import ease.model.VirusDetailItem;
import ease.res.LayoutIds;
import ease.util.AppUtils;

import java.util.Iterator;
import java.util.List;

public class AppInfoListAdapter extends RecyclerView.Adapter<BaseItemViewHolder<?>> {

    /**
     * The caller's list is held by reference, so removals here change that list too; null is
     * tolerated only by getItemCount.
     */
    private List<ListItem> items;
    private Context context;
    private OnItemActionListener onItemActionListener;

    public interface OnItemActionListener {
        void onItemAction(int i, AppInfoEntity appInfoEntity);
    }

    public AppInfoListAdapter(Context context, List<ListItem> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * Removes the first child whose package name equals str, then refreshes the header at position
     * i so it can rebind. Every child is cast to VirusDetailItem, so a header's children must hold
     * only that type. A header with no children is left alone and not refreshed, and an
     * out-of-range i skips only the refresh.
     */
    private void removeFromTitle(int i, TitleItem titleItem, String str) {
        if (titleItem != null && titleItem.children.size() > 0) {
            Iterator<ListItem> it = titleItem.children.iterator();
            while (it.hasNext()) {
                if (((VirusDetailItem) it.next()).appInfo.packageName.equals(str)) {
                    it.remove();
                    break;
                }
            }
            if (i >= 0 && i < this.items.size()) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Gives true once no VirusDetailItem row remains, even if header or safe rows are left; an
     * empty list also gives true.
     */
    public boolean hasNoThreats() {
        for (ListItem obj : this.items) {
            if (obj instanceof VirusDetailItem) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull BaseItemViewHolder baseItemViewHolder, int i) {
        baseItemViewHolder.bindItem(baseItemViewHolder, this.items.get(i), i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public BaseItemViewHolder<?> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 inflates a header holder, 1 a detail holder carrying the current listener, and 2
        // a safe-summary holder; any other type gets a holder on the header layout whose bindItem
        // does nothing.
        if (i == 0) {
            return new TitleHolder(LayoutInflater.from(this.context).inflate(LayoutIds.itemTitle, viewGroup, false));
        } else if (i != 1) {
            return i != 2 ? new BaseItemViewHolder<Object>(LayoutInflater.from(this.context).inflate(LayoutIds.itemTitle, viewGroup, false)) {
                @Override // com.normelia.module.virusscan.viewholder.BaseItemViewHolder
                public void bindItem(@NonNull BaseItemViewHolder<Object> baseItemViewHolder, Object obj, int i2) {
                }
            } : new VirusSafeHolder(LayoutInflater.from(this.context).inflate(LayoutIds.itemVirusSafe, viewGroup, false));
        } else {
            return new VirusDetailHolder(LayoutInflater.from(this.context).inflate(LayoutIds.itemVirusDetail, viewGroup, false), this.onItemActionListener);
        }
    }

    public void removeItem(int i) {
        // Out-of-range positions are ignored.
        if (i >= 0 && i < this.items.size()) {
            this.items.remove(i);
            notifyItemRemoved(i);
        }
    }

    /**
     * Handles at most one uninstalled app and at most one emptied header per call. The first pass
     * remembers the latest header above each row, and stops at the first non-APK row whose package
     * is no longer installed, taking it out of that header's children. Example: rows [Title, A, B,
     * Title, C] with B gone give header 0, B removed at 2, leaving [Title, A, Title, C].
     */
    public void removeUninstalledApps() {
        TitleItem titleItem = null;
        int i = -1;
        int i2 = -1;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            ListItem itemViewObj = this.items.get(i3);
            if (itemViewObj instanceof TitleItem) {
                titleItem = (TitleItem) itemViewObj;
                i2 = i3;
            } else if (itemViewObj instanceof VirusDetailItem) {
                AppInfoEntity appInfoEntity = ((VirusDetailItem) itemViewObj).appInfo;
                if (!appInfoEntity.isApk && !AppUtils.isAppInstalled(this.context, appInfoEntity.packageName)) {
                    removeFromTitle(i2, titleItem, appInfoEntity.packageName);
                    i = i3;
                    break;
                }
            }
        }
        // The header refresh above runs before this removal, so the header position i2 is still
        // valid then.
        if (i > -1) {
            this.items.remove(i);
            notifyItemRemoved(i);
        }
        // Second pass removes only the first header whose children list is now empty, so a group
        // that lost its last row disappears.
        int i4 = 0;
        while (i4 < this.items.size()) {
            ListItem itemViewObj2 = this.items.get(i4);
            if (!(itemViewObj2 instanceof TitleItem) || !((TitleItem) itemViewObj2).children.isEmpty()) {
                i4++;
            } else {
                this.items.remove(i4);
                notifyItemRemoved(i4);
                return;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<ListItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // The row's own type picks the holder built in onCreateViewHolder.
        return this.items.get(i).getItemType();
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }
}
