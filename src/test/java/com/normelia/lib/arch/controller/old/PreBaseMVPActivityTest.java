package com.normelia.lib.arch.controller.old;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ease.mvp.BasePresenter2;

@RunWith(RobolectricTestRunner.class)
public class PreBaseMVPActivityTest {
    static final List<String> calls = new ArrayList<>();

    public static class Presenter extends BasePresenter2<Screen> {
        @Override
        public void attachView(Screen view) {
            super.attachView(view);
            calls.add("attach");
        }
    }

    public static class Screen extends PreBaseMVPActivity<Presenter> {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected Presenter createPresenter() {
            return new Presenter();
        }

        @Override protected void initViews() { calls.add("initViews"); }
        @Override protected void parseIntent() { calls.add("parseIntent"); }
        @Override protected void initView() { calls.add("initView"); }
        @Override protected void bindViews() { calls.add("bindViews"); }
        @Override protected void findViews() { calls.add("findViews"); }
        @Override protected void initData() { calls.add("initData"); }
        @Override protected void setupViews() { calls.add("setupViews"); }
        @Override protected void setListeners() { calls.add("setListeners"); }
        @Override protected void onViewsReady() { calls.add("onViewsReady"); }
        @Override protected void loadData() { calls.add("loadData"); }
    }

    @Test
    public void screenSetupRunsAfterThePresenterIsAttached() {
        calls.clear();
        Robolectric.buildActivity(Screen.class).create();
        assertEquals(Arrays.asList("initViews", "attach", "parseIntent", "initView", "bindViews", "findViews",
                "initData", "setupViews", "setListeners", "onViewsReady", "loadData"), calls);
    }
}
