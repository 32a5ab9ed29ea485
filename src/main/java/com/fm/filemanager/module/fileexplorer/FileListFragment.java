/*
 * Shows one folder's files in a vertical RecyclerView with an empty view. The adapter is handed in
 * through newInstance before the view exists and is attached in initView. The host activity later
 * replaces the adapter's items with updateItems or redraws them with refreshAdapter.
 */
package com.fm.filemanager.module.fileexplorer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.lib.arch.controller.old.PreBaseFragment;
import com.fm.filemanager.adapter.FileItemAdapter;

import ease.model.FileItem;
import ease.res.Ids;
import ease.res.Layouts;

import java.util.List;

public class FileListFragment extends PreBaseFragment {
    
    private RecyclerView recyclerView;
    
    private FileItemAdapter adapter;
    
    private View emptyView;
    
    public static FileListFragment newInstance(FileItemAdapter adapter) {
        
        FileListFragment fragment = new FileListFragment();
        fragment.setAdapter(adapter);
        return fragment;
    }
    
    public List<FileItem> getItems() {
        return adapter.getItems();
    }
    
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
    
    @Override
    protected int getLayoutId() {
        return Layouts.fragmentFileList;
    }
    
    public void setAdapter(FileItemAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * Touches emptyView, which is only assigned in initView, so callers must wait until the view
     * has been created. A null list and an empty list both show the empty view.
     */
    public void updateItems(List<FileItem> newItems) {
        if(adapter != null) {
            adapter.setItems(newItems);
        }
        if(newItems == null || newItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
    
    /**
     * With an adapter, the empty view is forced visible only when the adapter holds no items;
     * otherwise it keeps its layout visibility. Without an adapter, updateItems(null) shows the
     * empty view.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        //----------------recycler view------------------
        recyclerView = rootView.findViewById(Ids.fileList);
        //设置empty view
        emptyView = rootView.findViewById(Ids.emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        if(adapter != null) {
            adapter.notifyDataSetChanged();
            if(adapter.getItems() == null || adapter.getItems().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            updateItems(null);
        }
    }
    
}
