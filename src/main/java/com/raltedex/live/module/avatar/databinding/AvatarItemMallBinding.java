/*
 * View binding for avatar_item_mall, the store list row: a FrameLayout root with a SquareImageView
 * icon and text views for the name, price and currency label. inflate builds the row and bind
 * resolves the four children by ID. If any is missing, bind fails with a NullPointerException that
 * names the first one it cannot find.
 */
package com.raltedex.live.module.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.common.view.SquareImageView;

public final class AvatarItemMallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed as SquareImageView, so the layout's iv_icon must be of that class. A plain
   * ImageView there would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final SquareImageView ivIcon;

  @NonNull
  public final TextView tvDiamondName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private AvatarItemMallBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView ivIcon,
      @NonNull TextView tvDiamondName, @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDiamondName = tvDiamondName;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching resolves the root's layout width and height
    // against the parent, while leaving attachment to the caller.
    View root = inflater.inflate(R.layout.avatar_item_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemMallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon, currency label, price, then name. For example, if tv_money is missing, id
    // is R.id.tv_money when the block is left.
    missingId: {
      id = R.id.iv_icon;
      SquareImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_diamond_name;
      TextView tvDiamondName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AvatarItemMallBinding((FrameLayout) rootView, ivIcon, tvDiamondName, tvMoney,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
