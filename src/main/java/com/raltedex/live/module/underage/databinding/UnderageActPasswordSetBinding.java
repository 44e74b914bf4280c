/*
 * View binding for a layout with title bar, password entry and next button. bind resolves each
 * child by id from the given root, fails if any is missing, and keeps the root for getRoot.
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
 * Binds underage_act_password_set (root LinearLayout); only bind is used.
 */
public final class UnderageActPasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTitle viewTitle;

  @NonNull
  public final FPasswordView viewPassword;

  @NonNull
  public final TextView tvNext;

  private UnderageActPasswordSetBinding(@NonNull LinearLayout rootView,
      @NonNull FTitle viewTitle,
      @NonNull FPasswordView viewPassword,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.viewPassword = viewPassword;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderageActPasswordSetBinding bind(@NonNull View rootView) {
    int id;
    // Title, password and next are found in that order; breaking out on the first null keeps id
    // set to the failing lookup.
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must really be a LinearLayout or the
      // cast throws.
      return new UnderageActPasswordSetBinding((LinearLayout) rootView, viewTitle, viewPassword, tvNext);
    }
    // The missing id becomes its resource name for the exception text, so the failure points at a
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
