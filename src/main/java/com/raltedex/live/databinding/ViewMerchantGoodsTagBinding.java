/*
 * Binds R.layout.view_merchant_goods_tag, a FrameLayout root containing one SVGAImageView from the
 * svgaplayer library. The inflate overloads inflate the layout and call bind, which looks up
 * iv_svga and either returns the binding or throws NullPointerException naming the missing id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewMerchantGoodsTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView ivSvga;

  private ViewMerchantGoodsTagBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView ivSvga) {
    this.rootView = rootView;
    this.ivSvga = ivSvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantGoodsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantGoodsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the FrameLayout root itself; when attachToParent is
    // true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_merchant_goods_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMerchantGoodsTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If this lookup finds a view that is not an SVGAImageView, the assignment throws
      // ClassCastException.
      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this one casts the root to FrameLayout, so the root
      // element of the layout must be a FrameLayout.
      return new ViewMerchantGoodsTagBinding((FrameLayout) rootView, ivSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
