/*
 * Binds the item_room_viewer_list layout to typed fields. Its ConstraintLayout root appears both
 * as the root and as clLayout, and five child views are looked up by ID. inflate builds the layout
 * and hands the root to bind. bind casts the root, looks up the children in order, and throws
 * naming the first missing ID.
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
import com.sd.lib.views.FCircularCardView;
import com.sd.libcore.view.CircleImageView;

public final class ItemRoomViewerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so any change made through clLayout is a change to the
   * root.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFrameImage;

  @NonNull
  public final CircleImageView ivLevel;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FCircularCardView viewCircle;

  /**
   * Private; bind is the only caller, and it passes the root in both the rootView and clLayout
   * positions.
   */
  private ItemRoomViewerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivBg,
      @NonNull ImageView ivFrameImage, @NonNull CircleImageView ivLevel, @NonNull ImageView ivPic,
      @NonNull FCircularCardView viewCircle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivBg = ivBg;
    this.ivFrameImage = ivFrameImage;
    this.ivLevel = ivLevel;
    this.ivPic = ivPic;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomViewerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the call returns the root that bind needs. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_room_viewer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomViewerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the cl_layout view.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // findChildViewById searches only the views below rootView, which is why clLayout comes from
      // casting the root and not from a lookup. That cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_frame_image;
      ImageView ivFrameImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameImage == null) {
        break missingId;
      }

      // The view with ID iv_level must be a CircleImageView, or the assignment throws a
      // ClassCastException.
      id = R.id.iv_level;
      CircleImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.view_circle;
      FCircularCardView viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // This repeats the earlier cast on the same object, so it cannot fail once clLayout was set.
      return new ItemRoomViewerListBinding((ConstraintLayout) rootView, clLayout, ivBg,
          ivFrameImage, ivLevel, ivPic, viewCircle);
    }
    // For example, a missing iv_pic leaves id as R.id.iv_pic, and the message ends with its
    // package:id/iv_pic name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
