/*
 * View binding for the avatar detail layout avatar_act_mall_detail. inflate builds the view tree
 * and always passes it to bind, which looks up seven required children by ID and keeps them in
 * final fields for the screen. bind can also be called directly on a view inflated elsewhere, as
 * long as that view's root is a LinearLayout. The first missing child stops binding with a
 * NullPointerException that names its ID.
 */
package com.raltedex.live.module.avatar.databinding;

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

import com.raltedex.live.module.avatar.R;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

public final class AvatarActMallDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDiamondName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final FRecyclerView viewRecycler;

  @NonNull
  public final FTitle viewTitle;

  /**
   * The constructor is private, so an instance can only come from bind, after every lookup has
   * returned non-null.
   */
  private AvatarActMallDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDiamondName, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvSubmit, @NonNull FRecyclerView viewRecycler, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDiamondName = tvDiamondName;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.viewRecycler = viewRecycler;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarActMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarActMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand afterwards, so the
    // returned value is always the layout's own root and never the parent. If attachToParent is
    // true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.avatar_act_mall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarActMallDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break
    // therefore leaves id holding exactly that ID for the error message. Lookups run in a fixed
    // order, so the first missing view is the one reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      FRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here instead of the missing-ID error.
      return new AvatarActMallDetailBinding((LinearLayout) rootView, ivIcon, tvDiamondName,
          tvMoney, tvName, tvSubmit, viewRecycler, viewTitle);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry, for
    // example ending in id/tv_submit, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
