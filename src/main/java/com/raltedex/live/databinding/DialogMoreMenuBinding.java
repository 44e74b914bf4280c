/*
 * Wraps the dialog_more_menu layout, a LinearLayout root with three LinearLayout rows and three
 * TextViews, in a holder of typed final fields. The inflate overloads produce the view tree and
 * hand it to bind, which checks six required children in a fixed order and throws for the first
 * one it cannot find, so a returned holder has every field non-null.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class DialogMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvReport;

  private DialogMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llReport, @NonNull TextView tvBlack,
      @NonNull TextView tvChat, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llBlack = llBlack;
    this.llChat = llChat;
    this.llReport = llReport;
    this.tvBlack = tvBlack;
    this.tvChat = tvChat;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the returned root is detached and carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attachment happens in addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreMenuBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id in `id`.
    int id;
    // Lookups run ll_black, ll_chat, ll_report, tv_black, tv_chat, tv_report; a null at any step
    // breaks out with id holding that step's id, e.g. a missing tv_chat leaves id as R.id.tv_chat
    // and tv_report is never checked.
    missingId: {
      id = R.id.ll_black;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new DialogMoreMenuBinding((LinearLayout) rootView, llBlack, llChat, llReport, tvBlack,
          tvChat, tvReport);
    }
    // The resource name, e.g. one ending in id/tv_chat, makes the exception message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
