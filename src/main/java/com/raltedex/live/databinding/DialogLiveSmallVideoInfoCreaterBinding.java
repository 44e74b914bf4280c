/*
 * Wraps the dialog_live_small_video_info_creater layout, whose root is a ScrollView, in a holder
 * of four typed child views: a CircleImageView, a LinearLayout and two TextViews. Inflation always
 * passes through bind, which resolves the children in field order and either builds the holder or
 * throws naming the first missing id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class DialogLiveSmallVideoInfoCreaterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView viewCloseVideo;

  private DialogLiveSmallVideoInfoCreaterBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llClose, @NonNull TextView tvNickname,
      @NonNull TextView viewCloseVideo) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llClose = llClose;
    this.tvNickname = tvNickname;
    this.viewCloseVideo = viewCloseVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSmallVideoInfoCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSmallVideoInfoCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and addView
    // attaches it when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_live_small_video_info_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSmallVideoInfoCreaterBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id in `id`.
    int id;
    // Each null lookup breaks to the throw below; the order decides which id is reported, e.g. if
    // both ll_close and tv_nickname are absent the message names ll_close.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_close_video;
      TextView viewCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseVideo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ScrollView.
      return new DialogLiveSmallVideoInfoCreaterBinding((ScrollView) rootView, ivHead, llClose,
          tvNickname, viewCloseVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
