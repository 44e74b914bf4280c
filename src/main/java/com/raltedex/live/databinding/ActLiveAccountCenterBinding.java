/*
 * Inflates or wraps a LinearLayout-rooted screen and holds typed references to five of its child
 * views: an image, two LinearLayout rows and two text views. Both inflate overloads end in bind.
 * bind looks up every child by id in a fixed order and either returns a fully populated instance
 * or throws, so a caller never gets a binding with a null field. The one-argument inflate builds
 * the tree with no parent, while the three-argument one lets the caller supply the parent and
 * choose whether to attach.
 */
package com.raltedex.live.databinding;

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

import com.raltedex.live.R;

public final class ActLiveAccountCenterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. bind throws ClassCastException if the
   * view it is given is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountSafe;

  @NonNull
  public final LinearLayout llAccountBindMobilephone;

  @NonNull
  public final LinearLayout llPasswordSet;

  @NonNull
  public final TextView tvBandMobilephone;

  @NonNull
  public final TextView tvSafeGrade;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActLiveAccountCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountSafe, @NonNull LinearLayout llAccountBindMobilephone,
      @NonNull LinearLayout llPasswordSet, @NonNull TextView tvBandMobilephone,
      @NonNull TextView tvSafeGrade) {
    this.rootView = rootView;
    this.ivAccountSafe = ivAccountSafe;
    this.llAccountBindMobilephone = llAccountBindMobilephone;
    this.llPasswordSet = llPasswordSet;
    this.tvBandMobilephone = tvBandMobilephone;
    this.tvSafeGrade = tvSafeGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveAccountCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed so it can build the root's LayoutParams, but attachToRoot stays
    // false so that inflate returns the root itself rather than the parent. Any attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.act_live_account_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveAccountCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call, and id still
    // holds the id that was not found. For example, if ll_password_set is absent, the first two
    // lookups succeed, the last two never run, and the message names ll_password_set.
    missingId: {
      id = R.id.iv_account_safe;
      ImageView ivAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSafe == null) {
        break missingId;
      }

      id = R.id.ll_account_bind_mobilephone;
      LinearLayout llAccountBindMobilephone = ViewBindings.findChildViewById(rootView, id);
      if (llAccountBindMobilephone == null) {
        break missingId;
      }

      id = R.id.ll_password_set;
      LinearLayout llPasswordSet = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordSet == null) {
        break missingId;
      }

      id = R.id.tv_band_mobilephone;
      TextView tvBandMobilephone = ViewBindings.findChildViewById(rootView, id);
      if (tvBandMobilephone == null) {
        break missingId;
      }

      id = R.id.tv_safe_grade;
      TextView tvSafeGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeGrade == null) {
        break missingId;
      }

      return new ActLiveAccountCenterBinding((LinearLayout) rootView, ivAccountSafe,
          llAccountBindMobilephone, llPasswordSet, tvBandMobilephone, tvSafeGrade);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
