/*
 * View binding for a layout with title bar, password entry, forgot-password link and next button.
 * bind looks up each required child by id under the given root and wraps them all with that root,
 * and getRoot returns the root passed to bind.
 */
package com.raltedex.live.module.underage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.underage.R;
import com.sd.lib.passwordview.FPasswordView;
import com.sd.lib.title.FTitle;

/**
 * Binds underage_act_disable (root LinearLayout); only bind is used.
 */
public final class UnderageActDisableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTitle viewTitle;

  @NonNull
  public final FPasswordView viewPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvNext;

  private UnderageActDisableBinding(@NonNull LinearLayout rootView,
      @NonNull FTitle viewTitle,
      @NonNull FPasswordView viewPassword,
      @NonNull TextView tvForgetPassword,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.viewPassword = viewPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderageActDisableBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in order title, password, forgot-password, next; the first null
    // breaks out of this labeled block with id still holding that view's id.
    missingId: {
      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_password;
      FPasswordView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of any other type throws
      // ClassCastException here.
      return new UnderageActDisableBinding((LinearLayout) rootView, viewTitle, viewPassword, tvForgetPassword, tvNext);
    }
    // getResourceName turns the numeric id into its full resource name so the NullPointerException
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
