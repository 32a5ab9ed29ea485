/*
 * View model that holds three fixed widget entries: clean, boost and cooler. Each entry pairs an
 * id string and a route path with an icon resource and a localized title. It builds them once in
 * the constructor from application resources, and they are then read through getters.
 */
package com.normelia.module.widgets.activity;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;
import ease.widgetres.IntRes;
import ease.widgetres.WidgetStringRes;
import ease.widgetbean.WidgetItem;

public final class AddWidgetViewModel extends ViewModel {
   private final WidgetItem cleanItem;
   private final WidgetItem boostItem;
   private final WidgetItem coolerItem;

   /**
    * Titles come from the application context rather than an activity, so they are resolved in the
    * app's locale when the view model is created. checkNotNullExpressionValue throws if getString
    * ever returns null.
    */
   public AddWidgetViewModel() {
      int iconRes = IntRes.widget_clean;
      String title = Utils.getApp().getString(WidgetStringRes.widget_junk_clean);
      Intrinsics.checkNotNullExpressionValue(title, "getApp().getString(R.string.widget_junk_clean)");
      // Arguments are id, route path, icon resource and title; the other two items follow the same
      // order.
      this.cleanItem = new WidgetItem("1_1_clean", "/JunkUI/Activity/JunkClean", iconRes, title);
      iconRes = IntRes.widget_boost;
      title = Utils.getApp().getString(WidgetStringRes.widget_phone_boost);
      Intrinsics.checkNotNullExpressionValue(title, "getApp().getString(R.string.widget_phone_boost)");
      this.boostItem = new WidgetItem("1_1_boost", "/JunkUI/Activity/PhoneBoost", iconRes, title);
      iconRes = IntRes.widget_cooler;
      title = Utils.getApp().getString(WidgetStringRes.widget_cpu_cooler);
      Intrinsics.checkNotNullExpressionValue(title, "getApp().getString(R.string.widget_cpu_cooler)");
      this.coolerItem = new WidgetItem("1_1_cooler", "/JunkUI/Activity/CUPCooler", iconRes, title);
   }

   public final WidgetItem getBoostItem() {
      return this.boostItem;
   }

   public final WidgetItem getCleanItem() {
      return this.cleanItem;
   }

   public final WidgetItem getCoolerItem() {
      return this.coolerItem;
   }
}
