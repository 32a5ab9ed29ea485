/*
 * Base fragment for older screens. It inflates the layout from getLayoutId in onCreateView and
 * keeps it as both rootView and contentView. onViewCreated then calls a fixed chain of empty
 * hooks. Bundle-based setup runs before initPresenter, and the no-argument initData runs last.
 */
package com.normelia.lib.arch.controller.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class PreBaseFragment extends Fragment {

    /**
     * Holds the same view as contentView, set each time the view is created.
     */
    protected View rootView = null;

    protected View contentView = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the parent, because the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(getLayoutId(), parent, false);
        contentView = rootView;
        return rootView;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view hooks get the same created view, first as the root and then as the content.
        initView(view, savedInstanceState);
        initViews(view, savedInstanceState);
        initListeners();
        initData(savedInstanceState);
        initObservers();
        initPresenter();
        // The no-argument overload runs after initPresenter, unlike the bundle overload above.
        initData();
    }

    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initObservers() {
    }

    protected void initPresenter() {
    }

    /**
     * Runs after the presenter is attached.
     */
    protected void initData() {
    }
}
