/*
 * View binding for a layout with title bar, heading text, content text and a button. bind looks
 * each child up by id under the root and wraps them, and getRoot returns that root.
 */
package com.raltedex.live.module.underage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.underage.R;
import com.sd.lib.title.FTitle;

/**
 * Binds underage_act_state (root LinearLayout); only bind is used.
 */
public final class UnderageActStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTitle viewTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvBtn;

  private UnderageActStateBinding(@NonNull LinearLayout rootView,
      @NonNull FTitle viewTitle,
      @NonNull TextView tvTitle,
      @NonNull TextView tvContent,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderageActStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title bar, heading, content, button; the first null jumps past the return with id
    // naming that child.
    missingId: {
      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // All four views were found; the unchecked cast assumes the root is a LinearLayout and
      // throws ClassCastException otherwise.
      return new UnderageActStateBinding((LinearLayout) rootView, viewTitle, tvTitle, tvContent, tvBtn);
    }
    // Resolving id to its resource name makes the NullPointerException say which required view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
