/*
 * Bottom-sheet dialog for choosing a sort order and, for APK and document categories, a type
 * filter. afterCreate tags six sort views with their keys, restores the last saved key from Prefs
 * (name ascending when none is stored) and builds type rows from a list of SortOption entries. A
 * click clears its group and selects the clicked view, recording its key. On confirm the sort key
 * and type key go to the listener, the sort key is saved back to Prefs and the dialog closes.
 * setType and the listener must be set before the dialog is created.
 */
package com.fm.filemanager.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ease.category.FileCategory;
import ease.res.CategoryStringRes;
import ease.res.Ids;
import ease.res.Layouts;
import ease.prefs.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomSortDialog extends BaseBottomSheetDialog {

    public CustomSortDialog(@NonNull Context context) {
        super(context);
    }

    private TextView sortDateAscView;
    private TextView sortDateDescView;
    private TextView sortNameAscView;
    private TextView sortNameDescView;
    private TextView sortSizeAscView;
    private TextView sortSizeDescView;
    private LinearLayout typeContainer;

    /**
     * Current sort key, one of the six tag strings set in afterCreate; it is what the confirm
     * click reports and saves.
     */
    private String sortKey;
    /**
     * Category chosen through setType; it is read in afterCreate, so it decides the type section
     * only if set before the dialog is created.
     */
    private FileCategory type;

    /**
     * Value of the selected type row; reset to "all" on each create, matching the first row, which
     * starts selected.
     */
    private String typeKey;
    private RelativeLayout typeLayout;
    private Button confirmButton;

    /**
     * Maps each sort key to its view so a key restored from Prefs can be shown as selected.
     */
    private final HashMap<String, TextView> viewsByKey = new HashMap<>();

    private SortSelectedListener listener;

    /**
     * Three options, with "all" first so it becomes the initially selected row.
     */
    private List<SortOption> buildApkSortOptions() {
        List<SortOption> options = new ArrayList<>();


        SortOption all = new SortOption();
        all.label = context.getString(CategoryStringRes.all);
        all.value = "all";
        options.add(all);


        SortOption uninstalled = new SortOption();
        uninstalled.label = context.getString(CategoryStringRes.apkUninstalled);
        uninstalled.value = "apkUninstall";
        options.add(uninstalled);


        SortOption installed = new SortOption();
        installed.label = context.getString(CategoryStringRes.apkInstalled);
        installed.value = "apkInstalled";
        options.add(installed);

        return options;
    }

    /**
     * Six options: "all" followed by five document kinds, in the order they are shown.
     */
    private List<SortOption> buildDocSortOptions() {
        List<SortOption> options = new ArrayList<>();


        SortOption all = new SortOption();
        all.label = context.getString(CategoryStringRes.all);
        all.value = "all";
        options.add(all);

        SortOption txt = new SortOption();
        txt.label = context.getString(CategoryStringRes.docTxt);
        txt.value = "docTxt";
        options.add(txt);


        SortOption doc = new SortOption();
        doc.label = context.getString(CategoryStringRes.docDoc);
        doc.value = "docDoc";
        options.add(doc);


        SortOption xls = new SortOption();
        xls.label = context.getString(CategoryStringRes.docXls);
        xls.value = "docXls";
        options.add(xls);

        SortOption pdf = new SortOption();
        pdf.label = context.getString(CategoryStringRes.docPdf);
        pdf.value = "docPdf";
        options.add(pdf);

        SortOption ppt = new SortOption();
        ppt.label = context.getString(CategoryStringRes.docPpt);
        ppt.value = "docPpt";
        options.add(ppt);

        return options;
    }

    private View createItemView(SortOption option, int index) {
        // Inflated without a parent, so the layout_ attributes of the item root are ignored and
        // addView gives it default layout params.
        View view = LayoutInflater.from(context).inflate(Layouts.itemSortType, null);
        TextView textView = view.findViewById(Ids.sortTypeItem);
        textView.setText(option.label);
        textView.setTag(option.value);
        // Only the row at index 0 starts selected, which matches typeKey being set to "all" in
        // afterCreate.
        textView.setSelected(index == 0);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every row before selecting the clicked one, so at most one type row is
                // selected.
                clearSelection();
                typeKey = (String) v.getTag();
                v.setSelected(true);
            }
        });
        return view;
    }


    /**
     * Looks up the item TextView inside each child, since each child is the inflated item root
     * that wraps it.
     */
    private void clearSelection() {
        int childCount = typeContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = typeContainer.getChildAt(i);
            TextView tv = child.findViewById(Ids.sortTypeItem);
            tv.setSelected(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return Layouts.dialogCustomSort;
    }

    @Override
    protected void afterCreate() {

        sortDateDescView = this.findViewById(Ids.sortDateDesc);
        sortDateAscView = this.findViewById(Ids.sortDateAsc);
        sortNameDescView = this.findViewById(Ids.sortNameDesc);
        sortNameAscView = this.findViewById(Ids.sortNameAsc);
        sortSizeDescView = this.findViewById(Ids.sortSizeDesc);
        sortSizeAscView = this.findViewById(Ids.sortSizeAsc);
        confirmButton = this.findViewById(Ids.dialogConfirm);
        typeLayout = this.findViewById(Ids.sortTypeLayout);
        typeContainer = this.findViewById(Ids.sortTypeContainer);

        // The map keys and the view tags below must be the same strings: tags are what clicks
        // store in sortKey, and keys are how a stored value finds its view.
        viewsByKey.put("SortNameAsc", sortNameAscView);
        viewsByKey.put("SortNameDesc", sortNameDescView);
        viewsByKey.put("SortDateAsc", sortDateAscView);
        viewsByKey.put("SortDateDesc", sortDateDescView);
        viewsByKey.put("SortSizeAsc", sortSizeAscView);
        viewsByKey.put("SortSizeDesc", sortSizeDescView);

        sortDateDescView.setTag("SortDateDesc");
        sortDateAscView.setTag("SortDateAsc");
        sortNameDescView.setTag("SortNameDesc");
        sortNameAscView.setTag("SortNameAsc");
        sortSizeDescView.setTag("SortSizeDesc");
        sortSizeAscView.setTag("SortSizeAsc");


        // A stored key that matches no view still becomes sortKey, and then no sort view is shown
        // as selected.
        String storedSort = Prefs.getString("mmkvStoreSortType");
        if (!TextUtils.isEmpty(storedSort)) {
            sortKey = storedSort;
            TextView selected = viewsByKey.get(sortKey);
            if (selected != null) {
                selected.setSelected(true);
            }
        } else {
            sortNameAscView.setSelected(true);
            sortKey = "SortNameAsc";
        }

        typeKey = "all";

        TextView[] sortViews =
                new TextView[]{
                        sortDateDescView,
                        sortDateAscView,
                        sortNameDescView,
                        sortNameAscView,
                        sortSizeDescView,
                        sortSizeAscView
                };
        // Each click deselects all six views and selects the clicked one, copying its tag into
        // sortKey.
        for (int i = 0; i < sortViews.length; i++) {
            sortViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (TextView mView : sortViews) {
                        mView.setSelected(false);
                    }
                    v.setSelected(true);
                    sortKey = (String) v.getTag();
                }
            });
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing: the choice is neither reported nor
                // saved and the dialog stays open.
                if (listener != null) {
                    listener.onSortSelected(v, sortKey, typeKey);
                    // Saved after the listener runs, so the next dialog opens with this sort
                    // preselected; typeKey is not saved.
                    Prefs.putString("mmkvStoreSortType", sortKey);
                    dismiss();
                }
            }
        });

        // Only APK and document categories offer a type filter.
        if (type == FileCategory.APK || type == FileCategory.DOC) {
            typeLayout.setVisibility(View.VISIBLE);
            populateTypeOptions();
        } else {
            typeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Any category other than APK is given the document options; afterCreate calls this only for
     * APK or DOC.
     */
    protected void populateTypeOptions() {
        List<SortOption> options;
        if (type == FileCategory.APK) {
            options = buildApkSortOptions();
        } else {
            options = buildDocSortOptions();
        }

        for (int i = 0; i < options.size(); i++) {
            View view = createItemView(options.get(i), i);
            typeContainer.addView(view);
        }
    }


    public void setType(FileCategory type) {
        this.type = type;
    }


    public void setOnSortSelectedListener(SortSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Pairs the shown label with the value that becomes typeKey when its row is clicked.
     */
    private static class SortOption {
        public String label;
        public String value;
    }


    /**
     * sortKey is one of the six tag strings; typeKey is "all" or an option value for the current
     * category.
     */
    public interface SortSelectedListener {
        void onSortSelected(View v, String sortKey, String typeKey);
    }
}
