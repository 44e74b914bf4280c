/*
 * Binds the view_small_gift_play layout, rooted in a FrameLayout, to eight child views, including
 * a TickerView and an AvatarFrameView alongside plain layouts, images and text views. inflate
 * produces the view tree and delegates to bind, which resolves the eight ids one after another.
 * All eight must exist. The first one not found stops the lookups and is reported by resource name
 * in a NullPointerException. Only a complete set reaches the private constructor that fills the
 * final fields.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.robinhood.ticker.TickerView;

public final class ViewSmallGiftPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLuckyGiftBig;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llGiftNumber;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TickerView tvGiftNumber;

  @NonNull
  public final TextView tvLuckyGiftSmall;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AvatarFrameView viewHead;

  private ViewSmallGiftPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLuckyGiftBig, @NonNull ImageView ivGift,
      @NonNull LinearLayout llGiftNumber, @NonNull TextView tvContent,
      @NonNull TickerView tvGiftNumber, @NonNull TextView tvLuckyGiftSmall,
      @NonNull TextView tvNickname, @NonNull AvatarFrameView viewHead) {
    this.rootView = rootView;
    this.flLuckyGiftBig = flLuckyGiftBig;
    this.ivGift = ivGift;
    this.llGiftNumber = llGiftNumber;
    this.tvContent = tvContent;
    this.tvGiftNumber = tvGiftNumber;
    this.tvLuckyGiftSmall = tvLuckyGiftSmall;
    this.tvNickname = tvNickname;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallGiftPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent's layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallGiftPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_small_gift_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallGiftPlayBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.fl_lucky_gift_big;
      // A FrameLayout is required here; if the layout gives fl_lucky_gift_big another class, the
      // inferred cast throws ClassCastException instead of a missing-view error.
      FrameLayout flLuckyGiftBig = ViewBindings.findChildViewById(rootView, id);
      if (flLuckyGiftBig == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_gift_number;
      LinearLayout llGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      // Typed TickerView, not TextView; the view under tv_gift_number must be a TickerView or a
      // subclass for the implicit cast to pass.
      TickerView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_lucky_gift_small;
      TextView tvLuckyGiftSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftSmall == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Last lookup; when only view_head is missing, the seven earlier finds are discarded and the
      // message names view_head.
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      return new ViewSmallGiftPlayBinding((FrameLayout) rootView, flLuckyGiftBig, ivGift,
          llGiftNumber, tvContent, tvGiftNumber, tvLuckyGiftSmall, tvNickname, viewHead);
    }
    // Builds the message from the id left by the failed step, for example <package>:id/view_head
    // when only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
