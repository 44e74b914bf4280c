/*
 * Inflates or wraps the act_user_center_authent layout and holds final references to its
 * LinearLayout root and twenty-one required children: a button, edit texts, image views, nested
 * layouts and text views. The inflate overloads pass the inflated root to bind. bind checks each
 * id in one fixed order, builds the instance only when all are found, and otherwise throws naming
 * the first one missing. Callers then read the public fields directly; nothing here sets text,
 * listeners or visibility.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

/**
 * Every field is assigned once in the private constructor and never changes. A reference stays
 * tied to the view hierarchy it was found in, even if that hierarchy is later replaced.
 */
public final class ActUserCenterAuthentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIdentifyNumber;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBgHandCard;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final LinearLayout llInviteInfo;

  @NonNull
  public final LinearLayout llInviteType;

  @NonNull
  public final LinearLayout llLayoutIdentify;

  @NonNull
  public final LinearLayout llSocietyCode;

  @NonNull
  public final TextView tvInviteBar;

  @NonNull
  public final TextView tvInviteType;

  @NonNull
  public final TextView tvInviteTypeName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to create an instance. The parameters follow the same order
   * as the fields and as bind's lookups, which keeps the long call at the end of bind checkable
   * when a view is added or removed.
   */
  private ActUserCenterAuthentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etIdentifyNumber, @NonNull EditText etInvite, @NonNull EditText etInviteCode,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull ImageView ivBgHandCard,
      @NonNull ImageView ivHand, @NonNull ImageView ivNegative, @NonNull ImageView ivPositive,
      @NonNull LinearLayout llInviteInfo, @NonNull LinearLayout llInviteType,
      @NonNull LinearLayout llLayoutIdentify, @NonNull LinearLayout llSocietyCode,
      @NonNull TextView tvInviteBar, @NonNull TextView tvInviteType,
      @NonNull TextView tvInviteTypeName, @NonNull TextView tvNickName, @NonNull TextView tvReason,
      @NonNull TextView tvSex, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdentifyNumber = etIdentifyNumber;
    this.etInvite = etInvite;
    this.etInviteCode = etInviteCode;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivBgHandCard = ivBgHandCard;
    this.ivHand = ivHand;
    this.ivNegative = ivNegative;
    this.ivPositive = ivPositive;
    this.llInviteInfo = llInviteInfo;
    this.llInviteType = llInviteType;
    this.llLayoutIdentify = llLayoutIdentify;
    this.llSocietyCode = llSocietyCode;
    this.tvInviteBar = tvInviteBar;
    this.tvInviteType = tvInviteType;
    this.tvInviteTypeName = tvInviteTypeName;
    this.tvNickName = tvNickName;
    this.tvReason = tvReason;
    this.tvSex = tvSex;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserCenterAuthentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserCenterAuthentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the returned view is always the
    // layout's root and not the parent. That lets bind cast it to LinearLayout in both cases.
    View root = inflater.inflate(R.layout.act_user_center_authent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserCenterAuthentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the failed one. A
    // view that exists but is hidden still counts as found; only absence breaks out.
    missingId: {
      id = R.id.btn_submit;
      // The button is checked first. If it is missing, no later view is searched, and the message
      // names btn_submit even when others are missing too.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_identify_number;
      EditText etIdentifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentifyNumber == null) {
        break missingId;
      }

      id = R.id.et_invite;
      EditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_bg_hand_card;
      // Each found view is cast to its declared type on assignment. A view with this id of a
      // different class throws ClassCastException rather than the missing-view error.
      ImageView ivBgHandCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHandCard == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_negative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.iv_positive;
      ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivPositive == null) {
        break missingId;
      }

      id = R.id.ll_invite_info;
      LinearLayout llInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInviteInfo == null) {
        break missingId;
      }

      id = R.id.ll_invite_type;
      LinearLayout llInviteType = ViewBindings.findChildViewById(rootView, id);
      if (llInviteType == null) {
        break missingId;
      }

      id = R.id.ll_layout_identify;
      LinearLayout llLayoutIdentify = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutIdentify == null) {
        break missingId;
      }

      id = R.id.ll_society_code;
      LinearLayout llSocietyCode = ViewBindings.findChildViewById(rootView, id);
      if (llSocietyCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_bar;
      TextView tvInviteBar = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteBar == null) {
        break missingId;
      }

      id = R.id.tv_invite_type;
      TextView tvInviteType = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteType == null) {
        break missingId;
      }

      id = R.id.tv_invite_type_name;
      TextView tvInviteTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTypeName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast fails with
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActUserCenterAuthentBinding((LinearLayout) rootView, btnSubmit, etIdentifyNumber,
          etInvite, etInviteCode, etMobile, etName, ivBgHandCard, ivHand, ivNegative, ivPositive,
          llInviteInfo, llInviteType, llLayoutIdentify, llSocietyCode, tvInviteBar, tvInviteType,
          tvInviteTypeName, tvNickName, tvReason, tvSex, tvType);
    }
    // For example, if every view through tv_reason is found but tv_sex is not, id is R.id.tv_sex.
    // The exception text then ends with a name of the form package:id/tv_sex, and tv_type is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
