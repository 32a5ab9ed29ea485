/*
 * Adds a presenter to the older fragment base. initPresenter runs during onViewCreated and creates
 * the presenter only once. The presenter is detached in onDestroy, not when the view is destroyed.
 */
package com.normelia.lib.arch.controller.old;

import ease.mvp.BaseListener;
import ease.mvp.BasePresenter;

public abstract class PreBaseMVPFragment<T extends BasePresenter> extends PreBaseFragment implements BaseListener {

    protected T presenter;

    protected abstract T createPresenter();

    @Override
    protected void initPresenter() {
        // The null check keeps one presenter per fragment instance when the view is recreated and
        // onViewCreated runs again.
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * Detaches only when the fragment itself is destroyed; the null check covers a fragment whose
     * view was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
