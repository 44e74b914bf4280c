/*
 * Binds the pk_view_pk_other_info layout into a holder with one final field per view. The layout
 * is a FrameLayout root holding an ImageView and a TextView. inflate builds the layout and passes
 * its root to bind. bind looks both children up by id and throws a NullPointerException naming the
 * first one it could not find.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class PkViewPkOtherInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOtherHeadImage;

  @NonNull
  public final TextView tvOtherNickname;

  private PkViewPkOtherInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOtherHeadImage, @NonNull TextView tvOtherNickname) {
    this.rootView = rootView;
    this.ivOtherHeadImage = ivOtherHeadImage;
    this.tvOtherNickname = tvOtherNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkViewPkOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkViewPkOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the layout root itself. parent only lends layout params until
    // the optional addView below.
    View root = inflater.inflate(R.layout.pk_view_pk_other_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkViewPkOtherInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_other_head_image;
      ImageView ivOtherHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_other_nickname;
      TextView tvOtherNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNickname == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A root of another type throws ClassCastException here,
      // after both lookups have succeeded.
      return new PkViewPkOtherInfoBinding((FrameLayout) rootView, ivOtherHeadImage,
          tvOtherNickname);
    }
    // id holds iv_other_head_image or tv_other_nickname, whichever lookup failed first.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
