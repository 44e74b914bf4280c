/*
 * Binds the fans_view_fans_level layout, whose root is a ConstraintLayout, holding a background
 * image, level and name text views, and two Space views as fields. inflate creates the tree
 * without attaching it, adds it to the parent only when asked, and routes through bind. bind
 * resolves each of the five ids beneath the root and builds the holder only when all are found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.views.FAutoWidthImageView;

public final class FansViewFansLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FAutoWidthImageView ivFansBackground;

  @NonNull
  public final AppCompatTextView tvFansLevel;

  @NonNull
  public final AppCompatTextView tvFansName;

  /**
   * Space views draw nothing, yet bind still requires this one and viewRightCenter to be present,
   * so removing either from the layout makes binding throw a NullPointerException.
   */
  @NonNull
  public final Space viewHeartCenter;

  @NonNull
  public final Space viewRightCenter;

  private FansViewFansLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FAutoWidthImageView ivFansBackground, @NonNull AppCompatTextView tvFansLevel,
      @NonNull AppCompatTextView tvFansName, @NonNull Space viewHeartCenter,
      @NonNull Space viewRightCenter) {
    this.rootView = rootView;
    this.ivFansBackground = ivFansBackground;
    this.tvFansLevel = tvFansLevel;
    this.tvFansName = tvFansName;
    this.viewHeartCenter = viewHeartCenter;
    this.viewRightCenter = viewRightCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansViewFansLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansViewFansLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own ConstraintLayout, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.fans_view_fans_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansViewFansLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a layout missing only view_right_center passes four lookups and then leaves
    // with id set to that Space's id.
    missingId: {
      id = R.id.iv_fans_background;
      FAutoWidthImageView ivFansBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFansBackground == null) {
        break missingId;
      }

      id = R.id.tv_fans_level;
      AppCompatTextView tvFansLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansLevel == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      AppCompatTextView tvFansName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansName == null) {
        break missingId;
      }

      id = R.id.view_heart_center;
      Space viewHeartCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartCenter == null) {
        break missingId;
      }

      id = R.id.view_right_center;
      Space viewRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewRightCenter == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind accepts only a view whose root is that type. A
      // caller passing some other container gets ClassCastException even if every child id is
      // present.
      return new FansViewFansLevelBinding((ConstraintLayout) rootView, ivFansBackground,
          tvFansLevel, tvFansName, viewHeartCenter, viewRightCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
