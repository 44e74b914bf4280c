/*
 * Binds the activity_recharge_vip layout to ten typed fields. inflate builds the view tree from
 * that layout, and bind checks each required child in declaration order before calling the private
 * constructor. The root is treated as a LinearLayout, and the children include two FRecyclerView
 * lists, two RelativeLayout rows and several buttons, images and text views. One absent ID stops
 * the whole bind with a NullPointerException naming that resource, so no partly filled binding can
 * exist.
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

public final class ActivityRechargeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVipExpiryDate;

  @NonNull
  public final FRecyclerView rvRechargeItem;

  @NonNull
  public final FRecyclerView rvRechargeType;

  @NonNull
  public final TextView tvVipExpiryDate;

  @NonNull
  public final TextView tvVipExpiryDateText;

  @NonNull
  public final TextView tvVipLink;

  /**
   * Private and reached only from bind, so each argument has already passed its null check.
   */
  private ActivityRechargeVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull ImageView ivMask, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlVipExpiryDate, @NonNull FRecyclerView rvRechargeItem,
      @NonNull FRecyclerView rvRechargeType, @NonNull TextView tvVipExpiryDate,
      @NonNull TextView tvVipExpiryDateText, @NonNull TextView tvVipLink) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivMask = ivMask;
    this.rlTitle = rlTitle;
    this.rlVipExpiryDate = rlVipExpiryDate;
    this.rvRechargeItem = rvRechargeItem;
    this.rvRechargeType = rvRechargeType;
    this.tvVipExpiryDate = tvVipExpiryDate;
    this.tvVipExpiryDateText = tvVipExpiryDateText;
    this.tvVipLink = tvVipLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and added to parent only when asked, so bind always
    // sees the root itself; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeVipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception below can name the missing view.
    int id;
    // Ten lookups share one id variable and one exit. If the first eight views exist but
    // tv_vip_expiry_date_text does not, id equals R.id.tv_vip_expiry_date_text when the break
    // runs, and only that name is reported even if tv_vip_link is also missing.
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_vip_expiry_date;
      RelativeLayout rlVipExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (rlVipExpiryDate == null) {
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

      id = R.id.tv_vip_expiry_date;
      TextView tvVipExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_expiry_date_text;
      TextView tvVipExpiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpiryDateText == null) {
        break missingId;
      }

      id = R.id.tv_vip_link;
      TextView tvVipLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLink == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this class to the layout's root type; a different root makes
      // this throw ClassCastException.
      return new ActivityRechargeVipBinding((LinearLayout) rootView, btnConfirm, ivClose, ivMask,
          rlTitle, rlVipExpiryDate, rvRechargeItem, rvRechargeType, tvVipExpiryDate,
          tvVipExpiryDateText, tvVipLink);
    }
    // getResourceName converts the numeric ID to its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
