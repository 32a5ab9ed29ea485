/*
 * Binds the media-detail screen layout, which holds an image view and a video view under a
 * RelativeLayout root. inflate produces the view tree and passes it to bind. bind requires both
 * views to exist, checking the image first, and reports the first missing one by its resource name
 * in a NullPointerException.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmActivityMediaDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmActivityMediaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView mediaImage, @NonNull VideoView mediaVideo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. If attachToParent is true, the view is
    // attached by addView afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(Layouts.fm_activity_media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmActivityMediaDetailBinding bind(@NonNull View rootView) {
    int id;
    // If media_image is missing, the break happens with id still equal to Ids.media_image, so
    // media_video is never checked and the error names the image.
    missingId: {
      id = Ids.media_image;
      PhotoView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = Ids.media_video;
      VideoView mediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideo == null) {
        break missingId;
      }

      // Both views must be present; the binding never holds only one of them. The root must also
      // be a RelativeLayout or the cast throws.
      return new FmActivityMediaDetailBinding((RelativeLayout) rootView, mediaImage, mediaVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
