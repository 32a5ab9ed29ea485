package com.normelia.cleaner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module registers no layouts of its own. Bindings are resolved through the library mappers
 * from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray emptyBindingIds;

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Library mappers are consulted for layouts this mapper does not know.
    final ArrayList<DataBinderMapper> pendingBindingMappers = new ArrayList<DataBinderMapper>(3);
    pendingBindingMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    pendingBindingMappers.add(new com.chad.library.DataBinderMapperImpl());
    pendingBindingMappers.add(new com.dylanc.viewbinding.DataBinderMapperImpl());
    return pendingBindingMappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // emptyBindingIds is empty, so this is always 0 and the tag check never runs. Both overloads
    // always return null.
    int localizedLayoutId = (emptyBindingIds.get(layoutId));
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = (emptyBindingIds.get(layoutId));
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  static {
    emptyBindingIds = new SparseIntArray(0);

  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
