/*
 * Binds R.layout.view_merchant_goods_display, a LinearLayout root holding a MerchantGoodsPushView
 * and a MerchantGoodsTagView. Both inflate overloads inflate the layout and call bind, which
 * resolves the two ids in order. bind returns a binding only when both are found; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_merchant.appview.MerchantGoodsPushView;
import com.raltedex.module_merchant.appview.MerchantGoodsTagView;

public final class ViewMerchantGoodsDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MerchantGoodsPushView viewGoodsPush;

  @NonNull
  public final MerchantGoodsTagView viewGoodsTag;

  private ViewMerchantGoodsDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull MerchantGoodsPushView viewGoodsPush, @NonNull MerchantGoodsTagView viewGoodsTag) {
    this.rootView = rootView;
    this.viewGoodsPush = viewGoodsPush;
    this.viewGoodsTag = viewGoodsTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantGoodsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantGoodsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout root comes back rather than parent; attachToParent then adds
    // it explicitly, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_merchant_goods_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMerchantGoodsDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Push is looked up before tag, so if both are missing the message names view_goods_push.
      id = R.id.view_goods_push;
      MerchantGoodsPushView viewGoodsPush = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsPush == null) {
        break missingId;
      }

      // The found view must be a MerchantGoodsTagView, or the assignment throws ClassCastException
      // instead of reaching the missing-id path.
      id = R.id.view_goods_tag;
      MerchantGoodsTagView viewGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsTag == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayout; any other root throws ClassCastException
      // here.
      return new ViewMerchantGoodsDisplayBinding((LinearLayout) rootView, viewGoodsPush,
          viewGoodsTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
