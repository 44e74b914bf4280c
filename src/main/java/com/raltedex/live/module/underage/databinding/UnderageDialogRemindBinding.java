/*
 * View binding for a dialog layout with content text, an enter link and a button. bind finds each
 * child by id from the root and wraps them, and getRoot returns that root.
 */
package com.raltedex.live.module.underage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.underage.R;

/**
 * Binds underage_dialog_remind (root LinearLayout); only bind is used.
 */
public final class UnderageDialogRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvBtn;

  private UnderageDialogRemindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent,
      @NonNull TextView tvEnter,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvEnter = tvEnter;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderageDialogRemindBinding bind(@NonNull View rootView) {
    int id;
    // Content, enter and button are looked up in turn; the first null exits the block with id
    // naming that view.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the unchecked cast throws ClassCastException otherwise.
      return new UnderageDialogRemindBinding((LinearLayout) rootView, tvContent, tvEnter, tvBtn);
    }
    // The exception names the missing view by its resolved resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
