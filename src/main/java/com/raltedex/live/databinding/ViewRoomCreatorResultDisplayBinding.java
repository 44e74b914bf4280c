/*
 * Binds the inflated result layout, rooted at a FrameLayout, to typed references for its
 * FBlurImageView, its CircleImageView and six TextView children. Both inflate overloads end in
 * bind, which resolves the eight children by id one after another. bind either returns the binding
 * or throws with the first id not found. The binding sets no text or images itself; it only holds
 * the final references.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.blur.view.FBlurImageView;
import com.sd.libcore.view.CircleImageView;

public final class ViewRoomCreatorResultDisplayBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivBg and ivHeadImage use view types from imported libraries. A view with one of these ids but
   * another type makes bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final FBlurImageView ivBg;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvDeleteVideo;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvViewerNumber;

  /**
   * Reachable only from bind, after every argument has been found.
   */
  private ViewRoomCreatorResultDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FBlurImageView ivBg, @NonNull CircleImageView ivHeadImage,
      @NonNull TextView tvBackHome, @NonNull TextView tvDeleteVideo, @NonNull TextView tvNickName,
      @NonNull TextView tvShare, @NonNull TextView tvTicket, @NonNull TextView tvViewerNumber) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHeadImage = ivHeadImage;
    this.tvBackHome = tvBackHome;
    this.tvDeleteVideo = tvDeleteVideo;
    this.tvNickName = tvNickName;
    this.tvShare = tvShare;
    this.tvTicket = tvTicket;
    this.tvViewerNumber = tvViewerNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCreatorResultDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the caller receives an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCreatorResultDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root, which bind needs,
    // instead of parent.
    View root = inflater.inflate(R.layout.view_room_creator_result_display, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null. It runs before bind, so a bind failure
      // leaves root already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCreatorResultDisplayBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order; if iv_bg is absent, none of the others is tried.
      id = R.id.iv_bg;
      FBlurImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_delete_video;
      TextView tvDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteVideo == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_viewer_number;
      TextView tvViewerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewerNumber == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is any other type.
      return new ViewRoomCreatorResultDisplayBinding((FrameLayout) rootView, ivBg, ivHeadImage,
          tvBackHome, tvDeleteVideo, tvNickName, tvShare, tvTicket, tvViewerNumber);
    }
    // Turns the failed id into its package:type/name string. An id these resources do not define
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
