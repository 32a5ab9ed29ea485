/*
 * Tab view model that creates the three tab fragments once when it is constructed and exposes them
 * in a fixed order.
 */
package com.normelia.cleaner.ui;

import androidx.fragment.app.Fragment;

import com.normelia.cleaner.ui.tab.HomeFragment;
import com.normelia.cleaner.ui.tab.MineFragment;
import com.normelia.cleaner.ui.tab.ToolkitFragment;

import kotlin.collections.ArraysKt;

import java.util.List;

public final class TabMainViewModel extends AbsTabMainViewModel {
  private final List<Fragment> fragments;

  public final List<Fragment> getFragments() {
    return this.fragments;
  }

  public TabMainViewModel() {
    super();
    // List order is home, toolkit, then mine. The list is fixed-size, because asList wraps the
    // array.
    List<Fragment> fragmentList = ArraysKt.asList(new Fragment[]{new HomeFragment(),
        new ToolkitFragment(), new MineFragment()});
    this.fragments = fragmentList;
  }
}
