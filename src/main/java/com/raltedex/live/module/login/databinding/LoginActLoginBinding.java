/*
 * Maps twelve required child views of the login_act_login layout onto public final fields, and
 * keeps the LinearLayout root privately for getRoot. An instance exists only through bind, called
 * directly or from either inflate overload. bind checks the ids in declaration order and throws a
 * NullPointerException with the resource name of the first absent id.
 */
package com.raltedex.live.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.login.R;
import com.sd.lib.span.view.FClickableSpanTextView;

public final class LoginActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSina;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final FClickableSpanTextView tvAgreement;

  @NonNull
  public final TextView tvVisitor;

  /**
   * The four ImageView and five LinearLayout parameters are easy to transpose. Keep this order
   * matched with the constructor call in bind, because a swap still compiles.
   */
  private LoginActLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView ivMobile, @NonNull ImageView ivQq, @NonNull ImageView ivSina,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llLogin, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llSina, @NonNull LinearLayout llWechat,
      @NonNull FClickableSpanTextView tvAgreement, @NonNull TextView tvVisitor) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivMobile = ivMobile;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWechat = ivWechat;
    this.llLogin = llLogin;
    this.llMobile = llMobile;
    this.llQq = llQq;
    this.llSina = llSina;
    this.llWechat = llWechat;
    this.tvAgreement = tvAgreement;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which bind needs.
    // Attaching happens below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.login_act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so the break leaves it on the view that was not found.
    // For example, if every view through iv_wechat exists but ll_login does not, id holds
    // R.id.ll_login.
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_sina;
      LinearLayout llSina = ViewBindings.findChildViewById(rootView, id);
      if (llSina == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      // findChildViewById casts to the variable's type. If a plain TextView sat under
      // tv_agreement, this assignment would throw ClassCastException instead of reaching the
      // missing-view error.
      FClickableSpanTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups pass, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new LoginActLoginBinding((LinearLayout) rootView, cbAgreement, ivMobile, ivQq, ivSina,
          ivWechat, llLogin, llMobile, llQq, llSina, llWechat, tvAgreement, tvVisitor);
    }
    // The message carries the full resource name of the first id that failed, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
