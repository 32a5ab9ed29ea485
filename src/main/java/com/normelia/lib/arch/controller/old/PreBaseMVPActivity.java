/*
 * Adds a presenter to the older activity base. The parent's onCreate calls initPresenter, which
 * creates the presenter through the subclass and attaches this activity as its view. The presenter
 * is detached in onDestroy.
 */
package com.normelia.lib.arch.controller.old;

import ease.mvp.BaseListener;
import ease.mvp.BasePresenter;

public abstract class PreBaseMVPActivity<T extends BasePresenter> extends PreBaseActivity implements BaseListener {

    protected T presenter;

    /**
     * Stores the presenter before attaching it, so the field is already set when attachView runs.
     */
    private void attachPresenter(T presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    protected abstract T createPresenter();

    @Override
    protected void initPresenter() {
        attachPresenter(createPresenter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy, which has already unregistered from the event bus.
        presenter.detachView();
    }
}
