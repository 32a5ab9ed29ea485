/*
 * Gives typed access to the virus detail dialog layout. inflate builds the view tree from the
 * resource and hands it to bind. bind looks up fourteen required children in a fixed order and
 * stops at the first one that is absent. When all are present it builds the binding, which keeps
 * only the root RelativeLayout for getRoot.
 */
package com.normelia.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pithy.clean.expert.hw.R;

public final class VirusDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VirusDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUninstall, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlVirusWrapper, @NonNull TextView tvAppName,
      @NonNull TextView tvPkgName, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvVirusCategory,
      @NonNull TextView tvVirusDesc, @NonNull TextView tvVirusName,
      @NonNull TextView tvVirusPath) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirusDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirusDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the view is added only once, by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.virus_detail_dialog, parent, false);
    // A null parent together with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirusDetailDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first sets id and breaks out of this block when its view is missing, so the code
    // after the block knows exactly which id was absent.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported even if several
      // are absent.
      id = R.id.btn_uninstall;
      Button btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_virus_wrapper;
      // The found view must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout rlVirusWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVirusWrapper == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_pkg_name;
      TextView tvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgName == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_virus_category;
      TextView tvVirusCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvVirusCategory == null) {
        break missingId;
      }

      id = R.id.tv_virus_desc;
      TextView tvVirusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVirusDesc == null) {
        break missingId;
      }

      id = R.id.tv_virus_name;
      TextView tvVirusName = ViewBindings.findChildViewById(rootView, id);
      if (tvVirusName == null) {
        break missingId;
      }

      id = R.id.tv_virus_path;
      TextView tvVirusPath = ViewBindings.findChildViewById(rootView, id);
      if (tvVirusPath == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups return non-null, and the root must itself
      // be a RelativeLayout for the cast to succeed.
      return new VirusDetailDialogBinding((RelativeLayout) rootView, btnUninstall, ivClose, ivIcon,
          rlVirusWrapper, tvAppName, tvPkgName, tvText1, tvText2, tvText3, tvText4,
          tvVirusCategory, tvVirusDesc, tvVirusName, tvVirusPath);
    }
    // The id is turned into its full resource name, which makes the exception message identify the
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
