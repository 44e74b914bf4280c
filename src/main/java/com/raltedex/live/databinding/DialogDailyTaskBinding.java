/*
 * Binds the dialog_daily_task layout: a RelativeLayout root with a close image, a ListView, a
 * title bar, a state layout and a title text view. inflate creates the tree and calls bind. bind
 * finds all five children in a fixed order and throws with the first absent id, so a built binding
 * holds only non-null views.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.statelayout.FStateLayout;

/**
 * All five view fields and the root are final and set once by the private constructor, which only
 * bind calls.
 */
public final class DialogDailyTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvTaskList;

  @NonNull
  public final RelativeLayout rlDialogTitle;

  @NonNull
  public final FStateLayout slTaskState;

  @NonNull
  public final TextView tvTitle;

  private DialogDailyTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ListView lvTaskList, @NonNull RelativeLayout rlDialogTitle,
      @NonNull FStateLayout slTaskState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lvTaskList = lvTaskList;
    this.rlDialogTitle = rlDialogTitle;
    this.slTaskState = slTaskState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to some
    // container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching is handled below; a non-null parent here only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_daily_task, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyTaskBinding bind(@NonNull View rootView) {
    int id;
    // The order ivClose, lvTaskList, rlDialogTitle, slTaskState, tvTitle decides which id is
    // reported; if rl_dialog_title and tv_title are both absent, rl_dialog_title is named.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_task_list;
      ListView lvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (lvTaskList == null) {
        break missingId;
      }

      id = R.id.rl_dialog_title;
      RelativeLayout rlDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogTitle == null) {
        break missingId;
      }

      id = R.id.sl_task_state;
      FStateLayout slTaskState = ViewBindings.findChildViewById(rootView, id);
      if (slTaskState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new DialogDailyTaskBinding((RelativeLayout) rootView, ivClose, lvTaskList,
          rlDialogTitle, slTaskState, tvTitle);
    }
    // Example message: "Missing required view with ID: com.raltedex.live:id/lv_task_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
