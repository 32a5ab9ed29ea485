/*
 * Shows one tab of APKs, either all of them (module type 1) or only unused ones (type 2), in a
 * RecyclerView with select-all and delete controls. initData takes the list for its type from the
 * hosting ApkManagerActivity and passes it to ApkListAdapter through loadApks. Selection changes
 * come back through onSelectionChanged, which updates the delete button, the counter and the size
 * text. Deleting asks for confirmation and then calls the presenter, and onDeleteSuccess updates
 * the tab title in the activity before it finishes the activity or shows the empty state. When
 * deleteApkDirect is set, items already marked selected are deleted as soon as the list loads.
 */
package com.normelia.module.apkmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.lib.arch.controller.old.PreBaseMVPFragment;
import com.normelia.module.apkmanager.adapter.ApkListAdapter;

import ease.alert.CommonDialog;
import ease.apk.ApkItem;
import ease.apkres.LayoutIds;
import ease.apkres.StringRes2;
import ease.apkres.ViewIds;
import ease.app.AppContext;
import ease.cache.ApkCache;
import ease.contract.ApkView;
import ease.util.FileSizeFormatter;
import ease.presenter.ApkPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : APK列表
 */
public class ApkListFragment extends PreBaseMVPFragment<ApkPresenter> implements ApkView, ApkListAdapter.SelectionListener {

    private RecyclerView recyclerView;
    private ApkListAdapter adapter;
    private ProgressBar progressBar;
    private TextView emptyView;
    private TextView selectedCountText;
    private AppCompatCheckBox selectAllCheckBox;
    private TextView sizeText;
    private KnifeLightButton deleteButton;
    private LinearLayout emptyLayout;
    private int moduleType;
    private boolean deleteDirect;
    private List<ApkItem> apkList;

    private boolean firstLoad = true;

    /**
     * The argument keys written here must match the keys that initData and loadApks read.
     */
    public static ApkListFragment newInstance(int moduleType, boolean deleteApkDirect, boolean fromUnUsedApksPopup) {
        ApkListFragment fragment = new ApkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("module_type", moduleType);
        bundle.putBoolean("deleteApkDirect", deleteApkDirect);
        bundle.putBoolean("fromUnUsedApksPopup", fromUnUsedApksPopup);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key or missing arguments both fall back to type 1, the full APK list.
            moduleType = bundle.getInt("module_type", 1);
            boolean fromUnUsedApksPopup = bundle.getBoolean("fromUnUsedApksPopup", false);
            // The list is only loaded when the host is ApkManagerActivity, and it is kept in
            // apkList for the empty check in onResume.
            if (getActivity() instanceof ApkManagerActivity) {
                List<ApkItem> data = ((ApkManagerActivity) getActivity()).getApks(moduleType);
                apkList = data;
                loadApks(data);
            }
        } else {
            moduleType = 1;
        }
    }

    @Override
    protected ApkPresenter createPresenter() {
        return new ApkPresenter();
    }

    @Override
    public void onApksLoaded(List<ApkItem> list, List<ApkItem> unUsedApks) {

    }

    /**
     * Hands the items to the adapter, then gathers the ones already marked selected, e.g. three
     * items with two selected and deleteDirect true sends those two to presenter.deleteApks
     * straight away.
     */
    public void loadApks(List<ApkItem> stringListHashMap) {
        progressBar.setVisibility(View.GONE);
        adapter.setItems(stringListHashMap);
        // deleteDirect is read here instead of in initData, so it is set before onDeleteSuccess
        // reads it.
        deleteDirect = getArguments().getBoolean("deleteApkDirect", false);
        if (stringListHashMap != null) {
            List<ApkItem> selected = new ArrayList<>();
            for (int i = 0; i < stringListHashMap.size(); i++) {
                if (stringListHashMap.get(i).isSelected()) {
                    selected.add(stringListHashMap.get(i));
                }
            }
            if ((deleteDirect) && (selected.size() != 0)) {
                presenter.deleteApks(selected);
            }
        }
        adapter.notifyDataSetChanged();
        // A null or empty list shows the fragment's empty layout.
        if (stringListHashMap == null || stringListHashMap.size() == 0) {
            showEmpty();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSelectionChanged(long selectedTotalSize, long totalSize, int selectedCount, int totalCount) {
        // With nothing selected, the label carries no size; otherwise the formatted selected size
        // is added to it.
        if (selectedTotalSize <= 0) {
            deleteButton.setText(Html.fromHtml(getString(StringRes2.deleteButtonText)));
        } else {
            deleteButton.setText(Html.fromHtml(getString(StringRes2.deleteButtonTextWithSize, FileSizeFormatter.formatSize(AppContext.get(), selectedTotalSize))));
        }

        // The button's selected state is what its click handler checks to choose between the
        // confirmation dialog and the "nothing selected" toast.
        deleteButton.setSelected(selectedCount > 0);
        selectedCountText.setText(selectedCount + "/" + totalCount);
        // Select-all is checked whenever the counts are equal, including 0 of 0.
        selectAllCheckBox.setChecked(selectedCount == totalCount);
        sizeText.setText(Html.fromHtml(FileSizeFormatter.formatSize(AppContext.get(), totalSize)));
        // The empty text appears once the adapter reports no items; this method never hides it
        // again.
        if (totalCount <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragmentApkList;
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(AppContext.get(), getString(StringRes2.deleteSuccess), Toast.LENGTH_SHORT).show();
        adapter.notifySelectionChanged();
        updateTabTitle(adapter.getItems());
        adapter.notifyDataSetChanged();

        ApkCache.getInstance().setApks(null);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        // The activity closes with a fade when not in direct mode and both tab counts are zero,
        // and always closes in direct mode; otherwise only the empty state is checked. The count
        // check depends on updateTabTitle having run above.
        if ((!deleteDirect) && (getActivity() != null && (((ApkManagerActivity) getActivity()).hasNoSelectionCounts()))) {
            getActivity().finish();
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (deleteDirect) {
            getActivity().finish();
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            checkEmpty(adapter.getItems());
        }
    }

    @Override
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Caps the shown count at 999+, e.g. 1200 items show "999+" while the exact 1200 still goes to
     * setTabCount.
     */
    private void updateTabTitle(List<ApkItem> list) {
        String countStr;
        if (list.size() > 999) {
            countStr = "999+";
        } else {
            countStr = String.valueOf(list.size());
        }
        String title;
        int indexTab;
        // Type 1 writes tab 0 with the all-APKs title; any other type writes tab 1.
        if (moduleType == 1) {
            title = getString(StringRes2.allApksTabWithCount, countStr);
            indexTab = 0;
        } else {
            title = getString(StringRes2.unusedApksTabWithCount, countStr);
            indexTab = 1;
        }
        if (getActivity() != null)
            ((ApkManagerActivity) getActivity()).setTabCount(title, indexTab, list.size());
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        progressBar = rootView.findViewById(ViewIds.progressBar);
        emptyView = rootView.findViewById(ViewIds.emptyView);
        selectedCountText = rootView.findViewById(ViewIds.selectedCountText);
        selectAllCheckBox = rootView.findViewById(ViewIds.selectAllCheckBox);
        sizeText = rootView.findViewById(ViewIds.sizeText);
        deleteButton = rootView.findViewById(ViewIds.deleteButton);
        emptyLayout = rootView.findViewById(ViewIds.emptyLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ApkListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setSelectionListener(this);
        // The click listener runs after the checkbox has toggled, so isChecked is the new state
        // that gets applied to every item.
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setAllChecked(selectAllCheckBox.isChecked());
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.isSelected()) {
                    CommonDialog dialog = new CommonDialog(getActivity());
                    dialog.setTitle(StringRes2.deleteDialogTitle);
                    dialog.setMessage(StringRes2.deleteDialogMessage);
                    dialog.setConfirmText(StringRes2.deleteDialogConfirm);
                    dialog.setCancelText(StringRes2.deleteDialogCancel);
                    dialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            // The result is marked OK before deleting, so the caller sees it even
                            // if the activity closes later.
                            if (getActivity() != null) {
                                getActivity().setResult(Activity.RESULT_OK);
                            }
                            presenter.deleteApks(adapter.getItems());
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getString(StringRes2.noApkSelected), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * For the all-APKs tab, the first empty check only clears firstLoad, e.g. the first onResume
     * with an empty list keeps the layout hidden and the next check shows it; the unused tab shows
     * it straight away.
     */
    private void checkEmpty(List<ApkItem> apks) {
        if (apks == null || apks.size() == 0) {
            if ((moduleType == 1) && firstLoad) {
                firstLoad = false;
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checks the list taken in initData, not the adapter's current items.
        checkEmpty(apkList);
    }




}
