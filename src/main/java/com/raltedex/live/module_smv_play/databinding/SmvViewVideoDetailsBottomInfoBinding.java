/*
 * Gives typed access to the views of the smv_view_video_details_bottom_info layout, whose root is
 * a LinearLayout with six required children. Both inflate methods end in bind, and bind can also
 * be given a root that was already inflated. bind finds every child by id before the constructor
 * runs, so an instance exists only when all six were found. If one is absent, bind throws and
 * names the first missing id.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.sd.lib.span.view.FClickableSpanTextView;
import com.sd.libcore.view.CircleImageView;

public final class SmvViewVideoDetailsBottomInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, which is narrower than the View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final LinearLayout llMusicInfo;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final FClickableSpanTextView tvVideoTitle;

  /**
   * Private, so bind is the only caller and has already rejected every null argument; the fields
   * are set once here and never change.
   */
  private SmvViewVideoDetailsBottomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHeadImage, @NonNull LinearLayout llMusicInfo,
      @NonNull TextView tvCreateTime, @NonNull TextView tvMusicName, @NonNull TextView tvNickname,
      @NonNull FClickableSpanTextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.llMusicInfo = llMusicInfo;
    this.tvCreateTime = tvCreateTime;
    this.tvMusicName = tvMusicName;
    this.tvNickname = tvNickname;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes, which need a parent to resolve,
   * are dropped and the result is left unattached.
   */
  @NonNull
  public static SmvViewVideoDetailsBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoDetailsBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflated root itself comes back for bind, with parent used only
    // to build layout params. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_video_details_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoDetailsBottomInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_music_info;
      LinearLayout llMusicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMusicInfo == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      FClickableSpanTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new SmvViewVideoDetailsBottomInfoBinding((LinearLayout) rootView, ivHeadImage,
          llMusicInfo, tvCreateTime, tvMusicName, tvNickname, tvVideoTitle);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // tv_nickname is absent, the first four lookups pass and the message names tv_nickname in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
