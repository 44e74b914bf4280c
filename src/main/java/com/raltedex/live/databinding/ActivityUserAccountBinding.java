/*
 * Binds the activity_user_account layout, with twelve required child views under a LinearLayout
 * root. inflate produces the view tree and forwards its root to bind. bind looks up each child by
 * ID in declaration order, stops at the first one missing and throws a NullPointerException
 * carrying its resource name. Only when all twelve are found does the private constructor run, so
 * every public field is non-null and fixed. rlRecharge is stored as a LinearLayout, while rlTitle
 * and rlUserDiamond are RelativeLayout, so changing a view's type in the layout needs the matching
 * field type here.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class ActivityUserAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final LinearLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUserDiamond;

  @NonNull
  public final FRecyclerView rvRechargeItem;

  @NonNull
  public final FRecyclerView rvRechargeType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserDiamond;

  @NonNull
  public final TextView tvUserDiamondText;

  @NonNull
  public final TextView tvWaiter;

  /**
   * Private; bind is the only caller and passes arguments only after every null check.
   */
  private ActivityUserAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull ImageView ivMask, @NonNull LinearLayout rlRecharge,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUserDiamond,
      @NonNull FRecyclerView rvRechargeItem, @NonNull FRecyclerView rvRechargeType,
      @NonNull TextView tvTitle, @NonNull TextView tvUserDiamond,
      @NonNull TextView tvUserDiamondText, @NonNull TextView tvWaiter) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivMask = ivMask;
    this.rlRecharge = rlRecharge;
    this.rlTitle = rlTitle;
    this.rlUserDiamond = rlUserDiamond;
    this.rvRechargeItem = rvRechargeItem;
    this.rvRechargeType = rvRechargeType;
    this.tvTitle = tvTitle;
    this.tvUserDiamond = tvUserDiamond;
    this.tvUserDiamondText = tvUserDiamondText;
    this.tvWaiter = tvWaiter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root that bind casts; the
    // optional addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below can name the missing view.
    int id;
    // One id variable tracks the current lookup so the shared exit can report it. With twelve
    // lookups the first null wins: a layout lacking both tv_title and tv_waiter reports only
    // tv_title, because tv_title is checked first.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.rl_recharge;
      // Assigned to a LinearLayout, unlike the RelativeLayout fields around it; findChildViewById
      // returns its result as the requested type without checking it, so a mismatched view fails
      // with ClassCastException at this assignment.
      LinearLayout rlRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlRecharge == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_user_diamond;
      RelativeLayout rlUserDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rlUserDiamond == null) {
        break missingId;
      }

      id = R.id.rv_recharge_item;
      FRecyclerView rvRechargeItem = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeItem == null) {
        break missingId;
      }

      id = R.id.rv_recharge_type;
      FRecyclerView rvRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_diamond;
      TextView tvUserDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDiamond == null) {
        break missingId;
      }

      id = R.id.tv_user_diamond_text;
      TextView tvUserDiamondText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDiamondText == null) {
        break missingId;
      }

      id = R.id.tv_waiter;
      TextView tvWaiter = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiter == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException.
      return new ActivityUserAccountBinding((LinearLayout) rootView, btnConfirm, ivClose, ivMask,
          rlRecharge, rlTitle, rlUserDiamond, rvRechargeItem, rvRechargeType, tvTitle,
          tvUserDiamond, tvUserDiamondText, tvWaiter);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
