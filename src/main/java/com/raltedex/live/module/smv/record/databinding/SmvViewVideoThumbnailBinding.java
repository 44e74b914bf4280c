/*
 * Binds the smv_view_video_thumbnail layout, a FrameLayout root, to its required LinearLayout
 * child llImagesContainer. Either inflate overload ends in bind, and bind can also wrap an already
 * inflated view. When that child is absent, bind fails with a NullPointerException naming
 * ll_images_container.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.smv.record.R;

public final class SmvViewVideoThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llImagesContainer;

  private SmvViewVideoThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llImagesContainer) {
    this.rootView = rootView;
    this.llImagesContainer = llImagesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.smv_view_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_images_container;
      LinearLayout llImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImagesContainer == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout throws ClassCastException if the layout root is some
      // other type.
      return new SmvViewVideoThumbnailBinding((FrameLayout) rootView, llImagesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
