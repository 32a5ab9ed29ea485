package com.cc.constants;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Served under /Widget/Provider/WidgetRouterProvider: the screens that change what a widget
 * shows ask it to redraw the home-screen widgets.
 */
public interface WidgetIProvider extends IProvider {

    void updateWidget();

    void refreshWidgets();

    void updateWidgets();
}
