/*
 * Binds the pk_view_pk_result_tag layout into a holder of final fields. The layout is a
 * FrameLayout root with two ImageViews, under the left and right ids. Both inflate overloads end
 * in bind. bind looks up iv_pk_result_left and then iv_pk_result_right, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class PkViewPkResultTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPkResultLeft;

  @NonNull
  public final ImageView ivPkResultRight;

  private PkViewPkResultTagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPkResultLeft, @NonNull ImageView ivPkResultRight) {
    this.rootView = rootView;
    this.ivPkResultLeft = ivPkResultLeft;
    this.ivPkResultRight = ivPkResultRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkViewPkResultTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkViewPkResultTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the layout's own root. parent only lends layout params.
    View root = inflater.inflate(R.layout.pk_view_pk_result_tag, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkViewPkResultTagBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_pk_result_left;
      ImageView ivPkResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResultLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_result_right;
      ImageView ivPkResultRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResultRight == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Both ImageViews share a type, so only their ids tell left
      // from right.
      return new PkViewPkResultTagBinding((FrameLayout) rootView, ivPkResultLeft, ivPkResultRight);
    }
    // If both views are absent, only iv_pk_result_left is reported, because the left lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
