/*
 * Binds the dialog_user_profit_time layout to its content container, an FRecyclerView, a confirm
 * TextView and a plain View, alongside its LinearLayout root. inflate builds the tree from that
 * layout and hands the root to bind. bind finds the four children by id in order and returns a
 * binding only when all are present. The binding keeps final references into that one tree, and
 * callers use getRoot to place or show it.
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
import com.sd.lib.views.FRecyclerView;

public final class DialogUserProfitTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FRecyclerView rvTime;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as plain View, so any view class with id view_empty in the layout satisfies bind.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private DialogUserProfitTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull FRecyclerView rvTime, @NonNull TextView tvConfirm,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvTime = rvTime;
    this.tvConfirm = tvConfirm;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false returns the layout's root, which bind needs.
    // Attaching, if requested, is done by hand next.
    View root = inflater.inflate(R.layout.dialog_user_profit_time, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfitTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to the view that was not found. For example,
    // if rv_time is missing, id equals R.id.rv_time and tv_confirm is never searched.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_time;
      FRecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new DialogUserProfitTimeBinding((LinearLayout) rootView, llContent, rvTime, tvConfirm,
          viewEmpty);
    }
    // getResourceName turns the failing int id into its package:type/name form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
