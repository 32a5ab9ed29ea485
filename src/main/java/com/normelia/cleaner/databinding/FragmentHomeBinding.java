package com.normelia.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pithy.clean.expert.hw.R;

/**
 * Binding for fragment_home: the storage wave with the junk size, the storage figures, the big
 * clean button, the wallpaper and add-widget icons and the card list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView addWidget;

  @NonNull
  public final ViewBigCleanButtonBinding bigButton;

  @NonNull
  public final FrameLayout buttonWrapper;

  @NonNull
  public final TextView cleanLabel;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final TextView freeSize;

  @NonNull
  public final RecyclerView homeCardRv;

  @NonNull
  public final TextView storageStatus;

  @NonNull
  public final ImageView toolbarWallpaper;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView txtJunkSize;

  @NonNull
  public final TextView usedLabel;

  @NonNull
  public final TextView usedSize;

  @NonNull
  public final ViewBigCleanButtonBinding waveLayout;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView addWidget,
      @NonNull ViewBigCleanButtonBinding bigButton, @NonNull FrameLayout buttonWrapper,
      @NonNull TextView cleanLabel, @NonNull TextView freeLabel, @NonNull TextView freeSize,
      @NonNull RecyclerView homeCardRv, @NonNull TextView storageStatus,
      @NonNull ImageView toolbarWallpaper, @NonNull TextView tvClean, @NonNull TextView txtJunkSize,
      @NonNull TextView usedLabel, @NonNull TextView usedSize,
      @NonNull ViewBigCleanButtonBinding waveLayout) {
    this.rootView = rootView;
    this.addWidget = addWidget;
    this.bigButton = bigButton;
    this.buttonWrapper = buttonWrapper;
    this.cleanLabel = cleanLabel;
    this.freeLabel = freeLabel;
    this.freeSize = freeSize;
    this.homeCardRv = homeCardRv;
    this.storageStatus = storageStatus;
    this.toolbarWallpaper = toolbarWallpaper;
    this.tvClean = tvClean;
    this.txtJunkSize = txtJunkSize;
    this.usedLabel = usedLabel;
    this.usedSize = usedSize;
    this.waveLayout = waveLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.addWidget;
      ImageView addWidget = ViewBindings.findChildViewById(rootView, id);
      if (addWidget == null) {
        break missingId;
      }

      id = R.id.bigButton;
      View bigButton = ViewBindings.findChildViewById(rootView, id);
      if (bigButton == null) {
        break missingId;
      }
      ViewBigCleanButtonBinding binding_bigButton = ViewBigCleanButtonBinding.bind(bigButton);

      id = R.id.buttonWrapper;
      FrameLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.cleanLabel;
      TextView cleanLabel = ViewBindings.findChildViewById(rootView, id);
      if (cleanLabel == null) {
        break missingId;
      }

      id = R.id.freeLabel;
      TextView freeLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeLabel == null) {
        break missingId;
      }

      id = R.id.freeSize;
      TextView freeSize = ViewBindings.findChildViewById(rootView, id);
      if (freeSize == null) {
        break missingId;
      }

      id = R.id.homeCardRv;
      RecyclerView homeCardRv = ViewBindings.findChildViewById(rootView, id);
      if (homeCardRv == null) {
        break missingId;
      }

      id = R.id.storageStatus;
      TextView storageStatus = ViewBindings.findChildViewById(rootView, id);
      if (storageStatus == null) {
        break missingId;
      }

      id = R.id.toolbarWallpaper;
      ImageView toolbarWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallpaper == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.txtJunkSize;
      TextView txtJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (txtJunkSize == null) {
        break missingId;
      }

      id = R.id.usedLabel;
      TextView usedLabel = ViewBindings.findChildViewById(rootView, id);
      if (usedLabel == null) {
        break missingId;
      }

      id = R.id.usedSize;
      TextView usedSize = ViewBindings.findChildViewById(rootView, id);
      if (usedSize == null) {
        break missingId;
      }

      id = R.id.waveLayout;
      View waveLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout == null) {
        break missingId;
      }
      ViewBigCleanButtonBinding binding_waveLayout = ViewBigCleanButtonBinding.bind(waveLayout);

      return new FragmentHomeBinding((NestedScrollView) rootView, addWidget, binding_bigButton,
          buttonWrapper, cleanLabel, freeLabel, freeSize, homeCardRv, storageStatus,
          toolbarWallpaper, tvClean, txtJunkSize, usedLabel, usedSize, binding_waveLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
