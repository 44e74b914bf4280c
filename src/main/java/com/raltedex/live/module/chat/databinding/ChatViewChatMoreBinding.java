/*
 * Binds the chat_view_chat_more layout, whose root is a FrameLayout, and holds five ImageViews:
 * iv_album, iv_camera, iv_gift, iv_send_coin and iv_send_diamond. bind checks them in that order
 * and returns only after all five are found. Both inflate overloads inflate the layout and hand
 * the root to bind. The private constructor keeps bind as the only source of instances.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

public final class ChatViewChatMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSendCoin;

  @NonNull
  public final ImageView ivSendDiamond;

  private ChatViewChatMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivCamera, @NonNull ImageView ivGift, @NonNull ImageView ivSendCoin,
      @NonNull ImageView ivSendDiamond) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivCamera = ivCamera;
    this.ivGift = ivGift;
    this.ivSendCoin = ivSendCoin;
    this.ivSendDiamond = ivSendDiamond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout, narrowing ViewBinding's View return type, so callers get the layout
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static ChatViewChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only uses parent for the root's layout params. Attaching is
    // done by the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_view_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewChatMoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if album, camera and gift exist but iv_send_coin does not,
      // iv_send_diamond is never looked up and the exception names iv_send_coin.
      id = R.id.iv_send_coin;
      ImageView ivSendCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSendCoin == null) {
        break missingId;
      }

      id = R.id.iv_send_diamond;
      ImageView ivSendDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivSendDiamond == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast requires a FrameLayout root and throws
      // ClassCastException otherwise.
      return new ChatViewChatMoreBinding((FrameLayout) rootView, ivAlbum, ivCamera, ivGift,
          ivSendCoin, ivSendDiamond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
