/*
 * Shows the privacy consent dialog centred on screen at 80% of its width. onViewCreated fills in
 * the app name, and turns two marker phrases in the body text into bold tappable spans. Each span
 * opens WebViewActivity with its own URL and title. The two buttons forward to the dismiss and
 * cancel callbacks inherited from BaseDialog. The binding comes from a ViewBindingDelegate keyed
 * by the property reference in propertyDelegates.
 */
package com.normelia.cleaner.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.normelia.cleaner.databinding.DialogPrivacyBinding;
import com.normelia.lib.arch.controller.BaseDialog;
import com.normelia.lib.arch.controller.WebViewActivity;
import com.pithy.clean.expert.hw.R;

import ease.binding.ViewBindingDelegate;
import ease.res.ArchColors;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ease.span.ClickSpan;
import kotlin.text.StringsKt;
import ease.util.ScreenUtil;

import java.util.Arrays;

public final class PrivacyDialog extends BaseDialog {
  /**
   * Property reference used as the key when asking bindingProperty for the binding.
   */
  static final KProperty[] propertyDelegates = {Reflection.property1(
      new PropertyReference1Impl(PrivacyDialog.class, "binding",
          "getBinding()Lcom/normelia/cleaner/databinding/DialogPrivacyBinding;", 0))};

  private final ViewBindingDelegate bindingProperty;

  private final DialogPrivacyBinding getBinding() {
    return (DialogPrivacyBinding) this.bindingProperty.getValue(this, propertyDelegates[0]);
  }

  /**
   * Only invokes the dismiss callback. It does not call dismiss() itself, so closing the dialog is
   * left to that callback.
   */
  private static final void onDismissClick(PrivacyDialog dialog, View it) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    dialog.getDismissCallback().invoke(dialog);
  }

  /**
   * Invokes the cancel callback first and then closes the dialog.
   */
  private static final void onAgreeClick(PrivacyDialog dialog, View it) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    dialog.getCancelCallback().invoke(dialog);
    dialog.dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        // For example, a 1080-pixel-wide screen gives 1080 * 0.8 = 864 pixels, truncated by the
        // int cast.
        attr.width = (int) (ScreenUtil.getScreenWidth() * 0.8D);
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle save) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, save);
    String content = this.getString(R.string.privacy_content);
    Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.privacy_content)");
    // The app name is the only format argument, so the string resource should hold a single
    // placeholder.
    String text = String.format(content, Arrays.copyOf(new Object[]{AppUtils.getAppName()}, 1));
    Intrinsics.checkNotNullExpressionValue(text, "format(this, *args)");
    // indexOf returns -1 when a phrase is absent, and setSpan with a negative start then throws,
    // so both phrases must appear in the formatted text.
    int first = StringsKt.indexOf(text, "隐私政策", 0, false);
    int second = StringsKt.indexOf(text, "服务条款", 0, false);
    final PrivacyDialog dialog = this;
    final SpannableStringBuilder builder = new SpannableStringBuilder(text);
    ClickSpan firstClick = new ClickSpan() {
      @Override
      public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Activity activity = dialog.getActivity();
        if (activity != null) {
          WebViewActivity.Companion companion = WebViewActivity.Companion;
          // The activity itself is passed as the context for starting WebViewActivity.
          Context baseContext = activity;
          Intrinsics.checkNotNullExpressionValue(baseContext, "it.baseContext");
          String url = "https://policy.example/privacy";

          // Title shown in the web view's bar for the first link.
          String title = dialog.getString(R.string.policy);

          WebViewActivity.Companion.start(baseContext, url, title, ArchColors.BAR_BACKGROUND, null,
              false, null, ArchColors.TITLE_TEXT, ArchColors.BAR_BACKGROUND, null, false, null);
        }
      }
    };
    int flag = 18;
    // Each phrase receives two spans over the same range: one for clicks and one for bold text.
    builder.setSpan(firstClick, first, first + "隐私政策".length(), flag);
    builder.setSpan(new StyleSpan(Typeface.BOLD), first, first + "隐私政策".length(), flag);
    ClickSpan secondClick = new ClickSpan() {
      @Override
      public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Activity activity = dialog.getActivity();
        if (activity != null) {
          WebViewActivity.Companion companion = WebViewActivity.Companion;
          Context baseContext = activity;
          Intrinsics.checkNotNullExpressionValue(baseContext, "it.baseContext");
          String url = "https://policy.example/service";

          // Title shown in the web view's bar for the second link.
          String title = dialog.getString(R.string.about_us_tip);

          WebViewActivity.Companion.start(baseContext, url, title, ArchColors.BAR_BACKGROUND, null,
              false, null, ArchColors.TITLE_TEXT, ArchColors.BAR_BACKGROUND, null, false, null);
        }
      }
    };
    builder.setSpan(secondClick, second, second + "服务条款".length(), flag);
    builder.setSpan(new StyleSpan(Typeface.BOLD), second, second + "服务条款".length(), flag);
    DialogPrivacyBinding binding = this.getBinding();
    TextView contentView = binding.tvText2;
    contentView.setText(builder);
    // Without LinkMovementMethod, taps on the text would never reach the ClickSpan handlers.
    contentView.setMovementMethod(LinkMovementMethod.getInstance());
    contentView.setAutoLinkMask(1);
    binding = this.getBinding();
    TextView titleView = binding.tvText1;

    String title = this.getString(R.string.privacy_title, AppUtils.getAppName());

    titleView.setText(title);
    binding = this.getBinding();
    // btnAgreement is wired to onDismissClick.
    binding.btnAgreement.setOnClickListener(it -> onDismissClick(dialog, it));
    binding = this.getBinding();
    // btnQuit is wired to onAgreeClick, which runs the cancel callback and then dismisses.
    binding.btnQuit.setOnClickListener(it -> onAgreeClick(dialog, it));
  }

  public PrivacyDialog() {
    // The layout id goes to BaseDialog, and the delegate binds DialogPrivacyBinding to the
    // resulting view.
    super(R.layout.dialog_privacy);
    this.bindingProperty = new ViewBindingDelegate<>(DialogPrivacyBinding.class);
  }
}
