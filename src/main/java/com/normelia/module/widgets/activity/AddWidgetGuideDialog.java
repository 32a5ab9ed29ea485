/*
 * Dialog fragment that shows a guide for adding a widget. It stretches to full screen width, sits
 * at the top of the window and is padded down by the action bar height. Its message is three
 * string resources joined, with only the middle one coloured. The close button runs the base
 * dialog's dismiss callback and then dismisses the dialog.
 */
package com.normelia.module.widgets.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.normelia.lib.arch.controller.BaseDialog;
import com.normelia.module.widgets.databinding.DialogAddWidgetGuideBinding;

import ease.text.span.SpannableBuilder;
import ease.text.span.SpannableBuilderFactory;
import ease.fragment.ActionBarKt;
import ease.binding.ViewBindingDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import ease.widgetres.ColorRes2;
import ease.widgetres.LayoutRes2;
import ease.widgetres.WidgetStringRes;
import kotlin.reflect.KProperty1;
import ease.util.DensityUtils;
import ease.common.DialogLayoutHelper;

public final class AddWidgetGuideDialog extends BaseDialog {
   /**
    * Property reference that the binding delegate receives as its key when getBinding asks it for
    * the view binding.
    */
   static final KProperty1[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(AddWidgetGuideDialog.class, "binding", "getBinding()Lcom/normelia/module/widgets/databinding/DialogAddWidgetGuideBinding;", 0))};
   /**
    * Produces a DialogAddWidgetGuideBinding for this fragment's view, so getBinding is only usable
    * once the view exists.
    */
   private final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate<>(DialogAddWidgetGuideBinding.class);

   public AddWidgetGuideDialog() {
      // The layout given to the base class is the same one that DialogAddWidgetGuideBinding
      // inflates, so the delegate can find closeButton and messageView in it.
      super(LayoutRes2.dialog_add_widget_guide);
   }

   private final DialogAddWidgetGuideBinding getBinding() {
      return (DialogAddWidgetGuideBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
   }

   /**
    * The callback gets the dialog before dismiss is called, so it runs while the dialog is still
    * showing.
    */
   private static final void onGuideClick(AddWidgetGuideDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.getDismissCallback().invoke(dialog);
      dialog.dismiss();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Width and gravity are set through the helper before the decor view padding is applied
      // below.
      DialogLayoutHelper.setWidth(this, WindowManager.LayoutParams.MATCH_PARENT);
      DialogLayoutHelper.setGravity(this, Gravity.TOP);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
               // 10 dp of horizontal inset on each side, and a top inset equal to the action bar
               // height, so the dialog content starts below the action bar. The null checks skip
               // the padding when there is no dialog, window or decor view.
               decorView.setPadding(DensityUtils.dpToPx(10), ActionBarKt.getActionBarHeight(this), DensityUtils.dpToPx(10), 0);
            }
         }
      }

      this.getBinding().closeButton.setOnClickListener(v -> onGuideClick(this, v));
      TextView messageView = this.getBinding().messageView;
      SpannableBuilder builder = SpannableBuilderFactory.create();
      builder.append(this.getString(WidgetStringRes.add_widget_guide_start));
      // setColor applies to the span just appended, so only this highlighted middle part takes the
      // guide_highlight colour.
      builder.append(this.getString(WidgetStringRes.add_widget_guide_highlight)).setColor(this.getResources().getColor(ColorRes2.guide_highlight));
      builder.append(this.getString(WidgetStringRes.add_widget_guide_end));
      messageView.setText(builder.build());
   }
}
