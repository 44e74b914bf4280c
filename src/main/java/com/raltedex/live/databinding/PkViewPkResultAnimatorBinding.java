/*
 * Binds the pk_view_pk_result_animator layout, a FrameLayout root with a single ImageView, into a
 * holder. inflate builds the layout, optionally attaches it, then calls bind. bind finds the one
 * child by id or throws a NullPointerException naming it.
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

public final class PkViewPkResultAnimatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPkResultAnimator;

  private PkViewPkResultAnimatorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPkResultAnimator) {
    this.rootView = rootView;
    this.ivPkResultAnimator = ivPkResultAnimator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkViewPkResultAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkViewPkResultAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.pk_view_pk_result_animator, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkViewPkResultAnimatorBinding bind(@NonNull View rootView) {
    int id = R.id.iv_pk_result_animator;
    ImageView ivPkResultAnimator = ViewBindings.findChildViewById(rootView, id);
    // With only one child there is no labelled block. The check throws directly, and the message
    // always names iv_pk_result_animator.
    if (ivPkResultAnimator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new PkViewPkResultAnimatorBinding((FrameLayout) rootView, ivPkResultAnimator);
  }
}
