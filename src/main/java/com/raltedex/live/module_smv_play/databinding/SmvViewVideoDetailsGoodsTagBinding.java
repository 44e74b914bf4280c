/*
 * Gives typed access to the smv_view_video_details_goods_tag layout, which is a LinearLayout root
 * with a required ImageView and a required TextView. The inflate overloads inflate the layout and
 * pass the root to bind, which finds both children before constructing the object and throws if
 * either is missing.
 */
package com.raltedex.live.module_smv_play.databinding;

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

import com.raltedex.live.module_smv_play.R;

public final class SmvViewVideoDetailsGoodsTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvProductSmall;

  /**
   * Private, so every instance comes from bind, after both children were confirmed non-null.
   */
  private SmvViewVideoDetailsGoodsTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvProductSmall) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvProductSmall = tvProductSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached, so the root's layout_* attributes take
   * effect only once it is added somewhere.
   */
  @NonNull
  public static SmvViewVideoDetailsGoodsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoDetailsGoodsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the root itself, then attaches manually; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.smv_view_video_details_goods_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoDetailsGoodsTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_product_small;
      TextView tvProductSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSmall == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SmvViewVideoDetailsGoodsTagBinding((LinearLayout) rootView, ivIcon,
          tvProductSmall);
    }
    // If both children are absent, iv_icon is reported, because its check runs first and ends the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
