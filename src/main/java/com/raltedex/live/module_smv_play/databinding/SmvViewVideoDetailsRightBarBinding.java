/*
 * Gives typed access to the smv_view_video_details_right_bar layout, which is a LinearLayout root
 * holding twelve required children: five ImageViews, three LinearLayouts, three TextViews and an
 * AvatarFrameView. Callers inflate through either inflate overload, both of which end in bind, or
 * call bind on a root they already have. bind checks the twelve ids in a fixed sequence and
 * constructs the object only after every one is found. The first absent id stops the sequence and
 * is reported in a NullPointerException.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.module_smv_play.R;

/**
 * Each field is assigned once in the private constructor, so a reference taken from an instance
 * always points to the same view.
 */
public final class SmvViewVideoDetailsRightBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLiveState;

  @NonNull
  public final ImageView ivShare;

  /**
   * llComment, llLike and llShare are separate required ids from the iv* and tv* views, so all
   * three containers must exist even where the icon and count views are present.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  /**
   * Found last, so a layout missing only this view still pays for the eleven earlier lookups
   * before failing.
   */
  @NonNull
  public final AvatarFrameView viewHead;

  /**
   * Private, so every argument reaches it only after bind has found it non-null.
   */
  private SmvViewVideoDetailsRightBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivFollow, @NonNull ImageView ivLike,
      @NonNull ImageView ivLiveState, @NonNull ImageView ivShare, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llShare, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvShareCount,
      @NonNull AvatarFrameView viewHead) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivFollow = ivFollow;
    this.ivLike = ivLike;
    this.ivLiveState = ivLiveState;
    this.ivShare = ivShare;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llShare = llShare;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes are ignored until
   * the view is placed in a parent.
   */
  @NonNull
  public static SmvViewVideoDetailsRightBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoDetailsRightBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is returned for bind; attaching happens by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_video_details_right_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order decides what is reported. If iv_like and tv_like_count are both absent, only
   * iv_like is named, because the block ends at the first null.
   */
  @NonNull
  public static SmvViewVideoDetailsRightBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView ivLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.view_head;
      // The field type must match the class declared in the layout for view_head, or the inferred
      // cast from findChildViewById throws ClassCastException at this assignment.
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SmvViewVideoDetailsRightBarBinding((LinearLayout) rootView, ivComment, ivFollow,
          ivLike, ivLiveState, ivShare, llComment, llLike, llShare, tvCommentCount, tvLikeCount,
          tvShareCount, viewHead);
    }
    // The id still holds the failed lookup. For example, with ll_share absent, seven checks pass
    // and the message names ll_share as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
