/*
 * Binds R.layout.view_merchant_shopping_number_animator, whose root is a HorizontalScrollView
 * holding an ImageView and a TextView. Both inflate overloads inflate the layout and call bind,
 * which looks up iv_icon and then tv_dec. bind either returns a binding with both set or throws
 * NullPointerException naming the first id it could not find.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewMerchantShoppingNumberAnimatorBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDec;

  private ViewMerchantShoppingNumberAnimatorBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDec) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDec = tvDec;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantShoppingNumberAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantShoppingNumberAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the scroll view root is returned rather than parent; attachToParent then
    // adds it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_merchant_shopping_number_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMerchantShoppingNumberAnimatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because iv_icon is looked up first, it is the id reported when both views are missing.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView, and getRoot returns that type, so a layout with
      // any other root element makes this cast throw ClassCastException.
      return new ViewMerchantShoppingNumberAnimatorBinding((HorizontalScrollView) rootView, ivIcon,
          tvDec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
