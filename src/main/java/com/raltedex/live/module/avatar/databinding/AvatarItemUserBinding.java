/*
 * View binding for avatar_item_user, the owned-avatar row: a FrameLayout root with a square icon,
 * a name, an expiry time and a use-button text view. inflate builds the row and hands it to bind.
 * bind requires all four children and stops at the first missing one with a NullPointerException
 * that names its ID.
 */
package com.raltedex.live.module.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.common.view.SquareImageView;

public final class AvatarItemUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUse;

  /**
   * Stores the views found by bind. Because the constructor is private, it is reached only after
   * all four lookups have returned non-null.
   */
  private AvatarItemUserBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemUserBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either by returning a finished binding or through a break. Only a break
    // reaches the error lines below, with id set to the view that was just searched for.
    missingId: {
      id = R.id.iv_icon;
      SquareImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast to FrameLayout is unchecked, so a layout whose root is another type fails here
      // with ClassCastException.
      return new AvatarItemUserBinding((FrameLayout) rootView, ivIcon, tvName, tvTime, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
