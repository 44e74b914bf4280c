/*
 * Binds the view_shop_good_push layout, a FrameLayout root, to six child views: one ImageView,
 * three LinearLayouts and two TextViews. The inflate overloads build the tree and pass it to bind,
 * which looks up each id in a fixed order and builds the binding only after all six are found. The
 * first failed lookup ends the search and becomes a NullPointerException whose message carries
 * that view's resource name, so later ids are not checked.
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

public final class ViewShopGoodPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llPushTop;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvGoodsName;

  private ViewShopGoodPushBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGood,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llPushTop, @NonNull TextView tvDec, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.llClose = llClose;
    this.llGoods = llGoods;
    this.llPushTop = llPushTop;
    this.tvDec = tvDec;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopGoodPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopGoodPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params at this point. The view joins parent through
    // addView below if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_shop_good_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopGoodPushBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Order matters only for reporting: iv_good is tried first, then ll_close, ll_goods,
      // ll_push_top, tv_dec and tv_goods_name, and the first absent one is named.
      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_push_top;
      LinearLayout llPushTop = ViewBindings.findChildViewById(rootView, id);
      if (llPushTop == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter order. The root is cast to
      // FrameLayout, so a different root type fails with ClassCastException.
      return new ViewShopGoodPushBinding((FrameLayout) rootView, ivGood, llClose, llGoods, llPushTop,
          tvDec, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
