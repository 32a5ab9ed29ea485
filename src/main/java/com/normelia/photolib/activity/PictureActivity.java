/*
 * Base screen that shows a grid of photos supplied by a subclass, with select-all, a live
 * selected-count title and a confirm button. onCreate binds the views, asks the subclass for its
 * photos through fetchPhotos, then setupViews builds a PhotoAdapter, wires the click handlers and
 * registers the activity as the adapter's SelectionListener. Whenever the selection changes, the
 * adapter calls updateSelection, which sets the select-all box, the title and the confirm button's
 * selected state that onConfirmClick later reads. Subclasses customise the screen through the hook
 * methods: single choice, mode, button text, layout manager and the confirm callbacks.
 */
package com.normelia.photolib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.normelia.lib.arch.controller.BaseActivity;
import com.normelia.photolib.R;
import com.normelia.photolib.adapter.PhotoAdapter;
import com.gyf.immersionbar.ImmersionBar;

import ease.model.Photo;
import ease.widget.SpaceItemDecoration;

import java.util.List;

public abstract class PictureActivity extends BaseActivity implements PhotoAdapter.SelectionListener {

    protected Toolbar toolbar;
    protected CheckBox selectAllBox;
    protected TextView selectedCountText;
    protected RecyclerView recyclerView;
    protected Button confirmButton;
    protected ProgressBar progressBar;
    private FrameLayout bottomContainer;
    private FrameLayout bottomBar;
    private PhotoAdapter adapter;
    private List<Photo> photos;

    private void initViews() {
        toolbar = findViewById(R.id.app_bar);
        selectAllBox = findViewById(R.id.cb_select_all);
        selectedCountText = findViewById(R.id.tv_selected_size);
        recyclerView = findViewById(R.id.rvPhotos);
        confirmButton = findViewById(R.id.btnDel);
        bottomContainer = findViewById(R.id.rl_select_bottom);
        bottomBar = findViewById(R.id.ll_select_bottom);
        progressBar = findViewById(R.id.progress_bar);
    }

    private void onConfirmClick(View view) {
        // The button's selected state, not its enabled state, marks whether anything is chosen, so
        // clicks with nothing selected still arrive and are routed to onSelectDisabledClick.
        if (view.isSelected()) {
            onPhotosConfirmed(adapter.getSelectedPhotos());
        } else {
            onSelectDisabledClick(view);
        }
    }

    private void onSelectAllClick(View view) {
        // The checkbox has already toggled itself when this runs, so isChecked is the wanted new
        // state; the full rebind is needed because selectAll only changes the models.
        adapter.selectAll(selectAllBox.isChecked());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateSelection(int selectedItemCount, long totalSelectedSize, boolean isAllSelected) {
        confirmButton.setSelected(selectedItemCount > 0);
        selectAllBox.setChecked(isAllSelected);
        // A count of zero falls back to the plain title instead of showing a count of 0.
        if (selectedItemCount <= 0) {
            selectedCountText.setText(R.string.select_title);
        } else {
            selectedCountText.setText(getString(R.string.select_count, selectedItemCount));
        }
    }

    protected int getSelectMode() {
        // 1 hides the item bottom bar in the adapter, 0 is the selectable grid
        return isSingleChoice() ? 1 : 0;
    }

    protected String getConfirmText() {
        return getString(R.string.delete);
    }

    protected GridLayoutManager createLayoutManager() {
        return new GridLayoutManager(this, 4);
    }

    protected void onPhotosConfirmed(List<Photo> selectedPhotos) {
    }

    protected void onSelectDisabledClick(View view) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        // Order matters: setupViews reads the views found by initViews and the list filled by
        // initPhotos.
        initViews();
        initPhotos();
        setupViews();
    }

    /**
     * 用于单选模式
     */
    protected boolean isSingleChoice() {
        return false;
    }

    protected void initPhotos() {
        // The result must not be null, because the adapter copies it with addAll.
        photos = fetchPhotos();
    }

    protected abstract List<Photo> fetchPhotos();


    protected void setupViews() {
        toolbar.setNavigationOnClickListener(v -> finish());
        setupToolbar(toolbar);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        adapter = new PhotoAdapter(this, recyclerView);
        if (isSingleChoice()) {
            selectedCountText.setVisibility(View.GONE);
            selectAllBox.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
        // The mode must be set before the adapter binds any row, since onBindViewHolder branches
        // on it.
        adapter.setSelectMode(getSelectMode());
        GridLayoutManager layoutManager = createLayoutManager();
        // 5 dp is converted to pixels for the grid gap, so the spacing looks the same across
        // screen densities.
        int dp = ConvertUtils.dp2px(5.0F);
        recyclerView.addItemDecoration(SpaceItemDecoration.create(dp));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setPhotos(photos);
        adapter.notifyDataSetChanged();
        confirmButton.setOnClickListener(this::onConfirmClick);
        // The listener is registered before the notifySelectionChanged call below, so the first
        // summary reaches updateSelection, including any photos that arrived already selected.
        adapter.setSelectionListener(this);
        confirmButton.setText(getConfirmText());
        selectAllBox.setOnClickListener(this::onSelectAllClick);
        adapter.notifySelectionChanged();
    }

    protected void setupToolbar(Toolbar toolbar) {
    }


    protected void setBottomContainerVisible(boolean visible) {
        bottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void showPhotos(List<Photo> photos) {
        // Replaces the shown list and rebinds every row; the selection flags travel with the Photo
        // objects passed in.
        adapter.setPhotos(photos);
        adapter.notifyDataSetChanged();
    }
}
