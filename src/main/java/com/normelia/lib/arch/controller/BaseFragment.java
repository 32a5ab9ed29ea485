package com.normelia.lib.arch.controller;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * Fragment inflates this layout itself in its default onCreateView.
     */
    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * The host offers the back press here first; true means this fragment consumed it.
     */
    public boolean onBackPressed() {
        return false;
    }

}
