/*
 * Holds typed references to the children of a RelativeLayout-rooted layout: two CircleImageView
 * views and a TextView. Either inflate overload inflates the layout and delegates to bind. bind
 * searches for the three children in a fixed order and builds the binding only when all of them
 * exist; otherwise it throws with the name of the first one missing.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class ViewPartyGiftMicroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivBgChecked;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvMicroName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewPartyGiftMicroBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivBgChecked, @NonNull CircleImageView ivHead,
      @NonNull TextView tvMicroName) {
    this.rootView = rootView;
    this.ivBgChecked = ivBgChecked;
    this.ivHead = ivHead;
    this.tvMicroName = tvMicroName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartyGiftMicroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartyGiftMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control;
    // the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_party_gift_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyGiftMicroBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // The order iv_bg_checked, iv_head, tv_micro_name decides which ID is reported when several
    // are absent: with both iv_head and tv_micro_name missing, the message names iv_head.
    missingId: {
      id = R.id.iv_bg_checked;
      CircleImageView ivBgChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivBgChecked == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_micro_name;
      TextView tvMicroName = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after all three
      // lookups have succeeded.
      return new ViewPartyGiftMicroBinding((RelativeLayout) rootView, ivBgChecked, ivHead,
          tvMicroName);
    }
    // Reached only by a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
