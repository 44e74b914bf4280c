/*
 * Wraps a layout whose root is a single FrameLayout and exposes that root under two names. The
 * inflate overloads build the view tree and pass it to bind, which casts the root and hands it to
 * the private constructor. No child lookup takes place, so the only failures are a null root or a
 * root that is not a FrameLayout.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewMerchantShoppingNumberDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout flContainerShoppingNumber;

  private ViewMerchantShoppingNumberDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerShoppingNumber) {
    this.rootView = rootView;
    this.flContainerShoppingNumber = flContainerShoppingNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantShoppingNumberDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantShoppingNumberDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only to build the root's layout params; attaching is done
    // by addView, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.view_merchant_shopping_number_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMerchantShoppingNumberDisplayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with a ClassCastException.
    FrameLayout flContainerShoppingNumber = (FrameLayout) rootView;

    return new ViewMerchantShoppingNumberDisplayBinding((FrameLayout) rootView,
        flContainerShoppingNumber);
  }
}
