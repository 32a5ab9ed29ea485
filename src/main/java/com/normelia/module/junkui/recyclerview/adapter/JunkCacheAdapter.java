/*
 * Backs a RecyclerView with one flat list of rows: a header, group titles, app cache rows and
 * cache detail rows, each typed by its item's getItemType. setItems rebuilds the list so it holds
 * only the header, the titles and the children of expanded titles. Clicks on titles and expandable
 * app rows then splice children into or out of that same list, and the matching range
 * notifications are sent. Check boxes push their state down to app and detail items.
 * updateTotalSize then sums the titles' selected sizes, reports the sum to the SizeListener and
 * stores it on the header.
 */
package com.normelia.module.junkui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.normelia.module.base.BaseViewHolder;
import com.normelia.module.base.BaseWithAdAdapter;
import com.normelia.module.junkui.recyclerview.viewholder.AppCacheViewHolder;
import com.normelia.module.junkui.recyclerview.viewholder.BaseJunkViewHolder;
import com.normelia.module.junkui.recyclerview.viewholder.CacheDetailViewHolder;
import com.normelia.module.junkui.recyclerview.viewholder.JunkHeaderViewHolder;
import com.normelia.module.junkui.recyclerview.viewholder.JunkTitleViewHolder;

import ease.model.AppCacheItem;
import ease.model.CacheDetailItem;
import ease.model.ExpandableAppCacheItem;
import ease.model.JunkHeaderItem;
import ease.model.JunkItem;
import ease.model.JunkTitleItem;
import ease.w3.LayoutIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JunkCacheAdapter extends BaseWithAdAdapter<BaseViewHolder> {

    /**
     * Told the summed selected size of all titles after each check change.
     */
    public interface SizeListener {
        void onTotalSizeChanged(long totalSize);
    }

    /**
     * Flat list of the rows now shown; null until setItems, when getItemCount reports 0. Every
     * other method indexes it by adapter position.
     */
    private List<JunkItem> items;

    private Context context;

    private SizeListener sizeListener;

    public JunkCacheAdapter(Context context) {
        this.context = context;
    }

    public void setSizeListener(SizeListener listener) {
        this.sizeListener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item types drive onCreateViewHolder: 1 is a title, 2 an app cache row, 4 the header, and
        // any other value a detail row.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder first binds its own content; the type checks below then attach click
        // listeners, and header rows get none.
        if (holder instanceof BaseJunkViewHolder) {
            BaseJunkViewHolder baseJunkViewHolder = (BaseJunkViewHolder) holder;
            baseJunkViewHolder.bind(baseJunkViewHolder, items.get(position), position);
        }
        if (holder instanceof JunkTitleViewHolder) {
            bindJunkTitleViewHolder((BaseJunkViewHolder) holder, position);
        } else if (holder instanceof AppCacheViewHolder) {
            bindAppCacheViewHolder((BaseJunkViewHolder) holder, position);
        } else if (holder instanceof CacheDetailViewHolder) {
            bindCacheDetailViewHolder((BaseJunkViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Any type other than 1, 2 or 4, for example 3, falls through to the detail layout.
            case 1:
                return new JunkTitleViewHolder(inflateItemView(parent, LayoutIds.item_junk_title));
            case 2:
                return new AppCacheViewHolder(inflateItemView(parent, LayoutIds.item_app_cache));
            case 4:
                return new JunkHeaderViewHolder(inflateItemView(parent, LayoutIds.item_junk_header));
            default:
                return new CacheDetailViewHolder(inflateItemView(parent, LayoutIds.item_cache_detail));
        }
    }

    private void bindAppCacheViewHolder(BaseJunkViewHolder holder, int position) {
        AppCacheViewHolder appCacheViewHolder = (AppCacheViewHolder) holder;
        AppCacheItem item = (AppCacheItem) items.get(position);
        // The bind-time position is captured; onAppCacheItemClick prefers the holder's current
        // position and only falls back to this one.
        appCacheViewHolder.itemView.setOnClickListener(v ->
                onAppCacheItemClick(item, holder, position, v));

        appCacheViewHolder.selectBox.setOnClickListener(v ->
                onAppCacheCheckChanged(item, appCacheViewHolder, v));
    }

    private void bindCacheDetailViewHolder(BaseJunkViewHolder holder, int position) {
        CacheDetailViewHolder detailViewHolder = (CacheDetailViewHolder) holder;
        // Like the app row, the detail handler re-reads the holder's current position and uses
        // this bind-time one only as a fallback.
        detailViewHolder.checkBox.setOnClickListener(v -> {
            onCacheDetailCheckChanged(holder, position, detailViewHolder, v);
        });
    }

    private void bindJunkTitleViewHolder(BaseJunkViewHolder holder, int position) {
        JunkTitleViewHolder titleViewHolder = (JunkTitleViewHolder) holder;
        JunkTitleItem titleItem = (JunkTitleItem) items.get(position);
        titleViewHolder.itemView.setOnClickListener(v -> {
            onJunkTitleClick(holder, titleItem, v);
        });
        titleViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every app item of the group, and all of its detail items, to the title
                // box's state. The total and full refresh run once per app item: 3 apps give 3
                // refreshes, and a title with no apps gives none.
                for (int i = 0; i < titleItem.getAppItems().size(); i++) {
                    AppCacheItem appItem = (AppCacheItem) titleItem.getAppItems().get(i);
                    appItem.setChecked(titleViewHolder.checkBox.isChecked());
                    if (appItem.getDetailItems() != null) {
                        for (int j = 0; j < appItem.getDetailItems().size(); j++) {
                            appItem.getDetailItems().get(j).setChecked(titleViewHolder.checkBox.isChecked());
                        }
                    }
                    updateTotalSize();
                    notifyDataSetChanged();
                }
            }
        });
    }

    // Removes the items after the title up to the next title and returns how many were removed
    private int removeExpandedChildren(int position) {
        // Walks with a running index. Every row after position up to, but not including, the next
        // title is removed: app rows and their expanded details alike. If no title follows,
        // everything to the end goes. For example, a title at 1 followed by rows 2–4 and a title
        // at 5 removes 3 rows and returns 3.
        int removeCount = 0;
        Iterator<JunkItem> iterator = items.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            JunkItem next = iterator.next();
            if (i > position) {
                if (next instanceof JunkTitleItem) {
                    break;
                }
                removeCount++;
                iterator.remove();
            }
            i++;
        }
        return removeCount;
    }

    // Removes the detail items that directly follow the app item
    private void removeCollapsedChildren(int position) {
        // Stops at the first row that is not a detail. The caller uses getDetailItems().size() as
        // the removed count, which matches only when exactly those rows follow the app row.
        Iterator<JunkItem> iterator = items.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            JunkItem next = iterator.next();
            if (i > position) {
                if (!(next instanceof CacheDetailItem)) {
                    return;
                }
                iterator.remove();
            }
            i++;
        }
    }

    private void insertGroupChildren(int position) {
        // Rebuilds the list as the rows before position, the app row, all of its details, then the
        // rest. For example, an app at 3 with 2 details puts them at 4 and 5, and old row 4 moves
        // to 6.
        List<JunkItem> retList = new ArrayList<>();
        for (int i = 0; i < position; i++) {
            retList.add(items.get(i));
        }
        JunkItem parentItem = items.get(position);
        retList.add(parentItem);
        AppCacheItem appItem = (AppCacheItem) parentItem;
        retList.addAll(appItem.getDetailItems());
        for (int i = position + 1; i < items.size(); i++) {
            retList.add(items.get(i));
        }
        items.clear();
        items.addAll(retList);
    }

    // Inserts the app items of the title, with the details of already expanded ones; returns the number inserted
    private int insertDetailChildren(int position) {
        // The count covers every app row plus the details of expanded ones. For example, 2 apps
        // where the second is expanded with 3 details gives 5, which is the range the caller
        // notifies.
        int insertCount = 0;
        List<JunkItem> retList = new ArrayList<>();
        for (int i = 0; i < position; i++) {
            retList.add(items.get(i));
        }
        JunkItem parentItem = items.get(position);
        retList.add(parentItem);
        JunkTitleItem titleItem = (JunkTitleItem) parentItem;
        for (int i = 0; i < titleItem.getAppItems().size(); i++) {
            AppCacheItem appItem = (AppCacheItem) titleItem.getAppItems().get(i);
            retList.add(appItem);
            insertCount++;
            if (appItem instanceof ExpandableAppCacheItem) {
                ExpandableAppCacheItem expandableAppItem = (ExpandableAppCacheItem) appItem;
                if (expandableAppItem.isExpanded()) {
                    insertCount += expandableAppItem.getDetailItems().size();
                    retList.addAll(expandableAppItem.getDetailItems());
                }
            }
        }
        for (int i = position + 1; i < items.size(); i++) {
            retList.add(items.get(i));
        }

        items.clear();
        items.addAll(retList);
        return insertCount;
    }

    private View inflateItemView(ViewGroup parent, int layoutId) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }


    private void onAppCacheItemClick(AppCacheItem appItem, BaseJunkViewHolder holder, int position, View v) {
        if (appItem instanceof ExpandableAppCacheItem) {
            ExpandableAppCacheItem appItem1 = (ExpandableAppCacheItem) appItem;

            // A value of -1 (RecyclerView.NO_POSITION) means the holder has no current position,
            // so the bind-time position is used.
            int tmpPosition = holder.getAbsoluteAdapterPosition();
            if (tmpPosition == -1) {
                tmpPosition = position;
            }

            try {
                // The rows are changed first and the flag is flipped after, so isExpanded always
                // says which action ran. If an exception escapes, the flag is left unchanged.
                if (appItem1.isExpanded()) {
                    removeCollapsedChildren(tmpPosition);
                    notifyItemRangeRemoved(tmpPosition + 1, appItem1.getDetailItems().size());
                } else {
                    insertGroupChildren(tmpPosition);
                    notifyItemRangeInserted(tmpPosition + 1, appItem1.getDetailItems().size());
                }
                appItem1.setExpanded(!appItem1.isExpanded());
                notifyItemChanged(tmpPosition);
            } catch (Exception ignore) {
            }
        }
    }

    private void onAppCacheCheckChanged(AppCacheItem appItem, AppCacheViewHolder appCacheViewHolder, View v) {
        // Applies the app row's box state to the item and all of its details, then refreshes the
        // total and every row.
        appItem.setChecked(appCacheViewHolder.selectBox.isChecked());
        if (appItem.getDetailItems() != null) {
            for (int j = 0; j < appItem.getDetailItems().size(); j++) {
                appItem.getDetailItems().get(j).setChecked(appCacheViewHolder.selectBox.isChecked());
            }
        }
        updateTotalSize();
        notifyDataSetChanged();
    }

    private void onCacheDetailCheckChanged(BaseJunkViewHolder holder, int position, CacheDetailViewHolder detailViewHolder, View v) {
        try {
            int pValue = holder.getAbsoluteAdapterPosition();
            if (pValue == -1) {
                pValue = position;
            }
            // Reads the detail row at the current position and sets it to the box's state; the
            // whole list is redrawn so parent rows reflect the new total.
            JunkItem detailItem = items.get(pValue);
            detailItem.setChecked(detailViewHolder.checkBox.isChecked());
            updateTotalSize();
            notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    private void onJunkTitleClick(BaseJunkViewHolder holder, JunkTitleItem titleItem, View v) {
        int titlePosition = holder.getAbsoluteAdapterPosition();
        // Without a position no splice is possible, so the list is only redrawn and the expanded
        // state stays as it was.
        if (titlePosition == -1) {
            notifyDataSetChanged();
            return;
        }
        if (titleItem.isExpanded()) {
            // The returned count is the exact range just removed or inserted after the title,
            // which keeps RecyclerView's view of the rows in step with items.
            int count = removeExpandedChildren(titlePosition);
            notifyItemRangeRemoved(titlePosition + 1, count);
        } else {
            int count = insertDetailChildren(titlePosition);
            notifyItemRangeInserted(titlePosition + 1, count);
        }
        titleItem.setExpanded(!titleItem.isExpanded());
        notifyItemChanged(titlePosition);
    }


    private void updateTotalSize() {
        long totalSize = 0;
        // Only title rows are summed. Titles are never removed by the splices, so collapsed groups
        // still count toward the total.
        for (JunkItem item : items) {
            if (item instanceof JunkTitleItem) {
                JunkTitleItem titleItem = (JunkTitleItem) item;
                totalSize += titleItem.getSelectedSize();
            }
        }

        if (sizeListener != null) {
            sizeListener.onTotalSizeChanged(totalSize);
        }
        // Only the first header found receives the total; callers follow with notifyDataSetChanged
        // to redraw it.
        for (JunkItem item : items) {
            if (item instanceof JunkHeaderItem) {
                JunkHeaderItem headerItem = (JunkHeaderItem) item;
                headerItem.setTotalSize(totalSize);
                break;
            }
        }
    }


    // Keeps the header and the titles, plus the app items of expanded titles
    private void rebuildItems() {
        // App items of expanded titles are added with the details of expanded app items, and any
        // other rows are dropped.
        List<JunkItem> retItems = new ArrayList<>();
        // The input's order of titles and header is kept. Children come only from each title's own
        // app items, so the rows shown follow the expanded flags already set on the model.
        for (JunkItem item : items) {
            if (item instanceof JunkTitleItem) {
                JunkTitleItem titleItem = (JunkTitleItem) item;
                retItems.add(item);
                if (titleItem.isExpanded()
                        && titleItem.getAppItems() != null) {
                    for (int i = 0; i < titleItem.getAppItems().size(); i++) {
                        JunkItem appItem = (JunkItem) titleItem.getAppItems().get(i);
                        retItems.add(appItem);
                        if (appItem instanceof ExpandableAppCacheItem
                                && ((ExpandableAppCacheItem) appItem).isExpanded()) {
                            retItems.addAll(((ExpandableAppCacheItem) appItem).getDetailItems());
                        }
                    }
                }
            } else if (item instanceof JunkHeaderItem) {
                retItems.add(item);
            }
        }
        items = retItems;
    }

    /**
     * No change notification is sent here, so the view shows the rebuilt rows only after a later
     * notify call.
     */
    public void setItems(List<JunkItem> items) {
        this.items = items;
        rebuildItems();
    }
}
