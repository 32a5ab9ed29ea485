/*
 * Base screen for older activities. onCreate registers the activity on the event bus, sets the
 * optional layout, sets up the status bar and then calls a fixed chain of empty hooks that
 * subclasses override. The time at which that chain ends is stored, so later code can wait out
 * what is left of a 4 s window. onDestroy unregisters from the bus.
 */
package com.normelia.lib.arch.controller.old;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;

import ease.eventbus.EventBusHelper;
import ease.eventbus.EventMessage;
import ease.router.RouteCenter;

public abstract class PreBaseActivity extends AppCompatActivity {

    /**
     * Set at the end of onCreate. Before then it is 0, so the elapsed time is huge and the
     * remaining delay comes out as 0.
     */
    private long startTime;

    /**
     * Gives 4000 ms minus the time since setup ended, with a floor of 0; after 1500 ms it returns
     * 2500, and after 5000 ms it returns 0.
     */
    protected long getRemainingDelay() {
        long elapsed = System.currentTimeMillis() - startTime;
        long delay = 4000L - elapsed;
        return delay < 0 ? 0 : delay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteCenter.getInstance().inject(this);
        // Paired with the unregister in onDestroy; the activity stays a subscriber for its whole
        // life.
        EventBusHelper.register(this);

        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView, so a subclass can build its content itself.
        if (layoutId != 0) {
            setContentView(layoutId);
        }

        // 状态栏
        ImmersionBar.with(this).init();

        // The hooks run in this fixed order; initPresenter comes before every later hook, so those
        // hooks can use the presenter.
        initViews();
        initListeners();
        initObservers();
        initParams();
        initPresenter();
        // Screen setup hooks, after the presenter is attached: intent, views, data, listeners,
        // then the first load.
        parseIntent();
        initView();
        bindViews();
        findViews();
        initData();
        setupViews();
        setListeners();
        onViewsReady();
        loadData();

        // Recorded after every hook, so slow setup does not count against the 4 s window.
        startTime = System.currentTimeMillis();
    }

    public abstract int getLayoutId();

    protected void initViews() { }

    protected void initListeners() { }

    protected void initObservers() { }

    protected void initParams() { }

    protected void initPresenter() { }

    protected void parseIntent() { }

    protected void initView() { }

    protected void bindViews() { }

    protected void findViews() { }

    protected void initData() { }

    protected void setupViews() { }

    protected void setListeners() { }

    protected void onViewsReady() { }

    protected void loadData() { }

    /**
     * Both delays return the same remaining time from the 4 s window.
     */
    protected long getDelayMillis() {
        return getRemainingDelay();
    }

    protected long getExitDelay() {
        return getRemainingDelay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Gives the class a subscriber method, as the event bus needs one for register to succeed;
     * subclasses handle the messages.
     */
    @Subscribe
    public void onEvent(EventMessage<?> event) {
    }
}
