/*
 * Binds the dialog_shop_goods_buy_success layout, exposing two image views, a LinearLayout and
 * five TextViews under a LinearLayout root. Both inflate overloads end in bind. bind resolves the
 * eight views by ID in a fixed order and keeps the last attempted ID in id. If any lookup returns
 * null, binding stops and a NullPointerException names that ID, so a binding is only ever built
 * with all eight views present.
 */
package com.raltedex.live.databinding;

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

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class DialogShopGoodsBuySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  /**
   * Typed as CircleImageView, so the view under iv_header must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llBuyCreaterTips;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvScore;

  private DialogShopGoodsBuySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoods, @NonNull CircleImageView ivHeader,
      @NonNull LinearLayout llBuyCreaterTips, @NonNull TextView tvGoods,
      @NonNull TextView tvGoodsDes, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivHeader = ivHeader;
    this.llBuyCreaterTips = llBuyCreaterTips;
    this.tvGoods = tvGoods;
    this.tvGoodsDes = tvGoodsDes;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopGoodsBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopGoodsBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_shop_goods_buy_success, parent, false);
    // parent.addView runs only on request. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopGoodsBuySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_goods, iv_header, ll_buy_creater_tips, tv_goods, tv_goods_des, tv_name,
    // tv_num, tv_score. For example, with tv_goods and tv_num both absent, the loop breaks at
    // tv_goods and the message names it.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The assignment casts the found view to CircleImageView. A view of another class under this
      // ID throws ClassCastException instead of reaching the missing-view message.
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_buy_creater_tips;
      LinearLayout llBuyCreaterTips = ViewBindings.findChildViewById(rootView, id);
      if (llBuyCreaterTips == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_des;
      TextView tvGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All eight views are non-null here. The root cast throws if the layout root is not a
      // LinearLayout.
      return new DialogShopGoodsBuySuccessBinding((LinearLayout) rootView, ivGoods, ivHeader,
          llBuyCreaterTips, tvGoods, tvGoodsDes, tvName, tvNum, tvScore);
    }
    // Only reached by break. getResourceName renders id as its package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
