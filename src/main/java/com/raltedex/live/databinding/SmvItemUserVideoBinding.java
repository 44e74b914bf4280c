/*
 * Binds the smv_item_user_video layout, whose top view is a CardView, to typed fields for that
 * card, its cover image and its play count text. Inflation goes through bind, which requires both
 * children and builds the binding only when both are found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.SquareImageView;

public final class SmvItemUserVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * flRoot holds the same object as the private rootView, so flRoot and getRoot() refer to one
   * view.
   */
  @NonNull
  public final CardView flRoot;

  @NonNull
  public final SquareImageView ivVideoCover;

  @NonNull
  public final TextView tvPlayCount;

  private SmvItemUserVideoBinding(@NonNull CardView rootView, @NonNull CardView flRoot,
      @NonNull SquareImageView ivVideoCover, @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivVideoCover = ivVideoCover;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_item_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvItemUserVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // below the view it is given and would never match the root itself. A root that is not a
      // CardView throws ClassCastException here, before any child is checked.
      CardView flRoot = (CardView) rootView;

      id = R.id.iv_video_cover;
      // The result is assigned through the lookup's generic return type, so a view with this id
      // that is not a SquareImageView throws ClassCastException instead of the missing-view
      // exception.
      SquareImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      return new SmvItemUserVideoBinding((CardView) rootView, flRoot, ivVideoCover, tvPlayCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
