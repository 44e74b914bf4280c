/*
 * Binds the view_state_error_net layout, a ConstraintLayout root holding one ImageView,
 * iv_image_net_error. Each inflate path ends in bind, which finds that image by id and returns the
 * binding, or throws a NullPointerException naming the id when the image is not under the root.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewStateErrorNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageNetError;

  private ViewStateErrorNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageNetError) {
    this.rootView = rootView;
    this.ivImageNetError = ivImageNetError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, typed narrower than View for
    // callers.
    return rootView;
  }

  @NonNull
  public static ViewStateErrorNetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateErrorNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_state_error_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateErrorNetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.iv_image_net_error;
      ImageView ivImageNetError = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNetError == null) {
        break missingId;
      }

      return new ViewStateErrorNetBinding((ConstraintLayout) rootView, ivImageNetError);
    }
    // With a single lookup, id here can only be iv_image_net_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
