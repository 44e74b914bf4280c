/*
 * Gives a holder typed access to the bm_view_holder_daily_tasks layout: a RelativeLayout root, an
 * anchor FrameLayout, a task icon and four text views. The inflate overloads create the tree and
 * bind it, and bind can also be called directly on a view inflated elsewhere. bind finds the six
 * children in a fixed order and builds the binding only when all exist; otherwise it throws with
 * the first absent id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

/**
 * Instances are immutable; each field is assigned once in the private constructor and points into
 * the same view tree that getRoot returns.
 */
public final class BmViewHolderDailyTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAnchorRight;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final TextView tvReceiveAward;

  @NonNull
  public final TextView tvTaskAwardDescription;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskProgress;

  private BmViewHolderDailyTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAnchorRight, @NonNull ImageView ivTaskIcon,
      @NonNull TextView tvReceiveAward, @NonNull TextView tvTaskAwardDescription,
      @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskProgress) {
    this.rootView = rootView;
    this.flAnchorRight = flAnchorRight;
    this.ivTaskIcon = ivTaskIcon;
    this.tvReceiveAward = tvReceiveAward;
    this.tvTaskAwardDescription = tvTaskAwardDescription;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskProgress = tvTaskProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmViewHolderDailyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_width and layout_height on the root element are not turned into
    // layout parameters; the three-argument form given a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmViewHolderDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.bm_view_holder_daily_tasks, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmViewHolderDailyTasksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first; if tv_receive_award and tv_task_progress
    // are both missing, the break happens at tv_receive_award, and that is the id reported.
    missingId: {
      id = R.id.fl_anchor_right;
      FrameLayout flAnchorRight = ViewBindings.findChildViewById(rootView, id);
      if (flAnchorRight == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_receive_award;
      TextView tvReceiveAward = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAward == null) {
        break missingId;
      }

      id = R.id.tv_task_award_description;
      TextView tvTaskAwardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAwardDescription == null) {
        break missingId;
      }

      id = R.id.tv_task_description;
      TextView tvTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new BmViewHolderDailyTasksBinding((RelativeLayout) rootView, flAnchorRight, ivTaskIcon,
          tvReceiveAward, tvTaskAwardDescription, tvTaskDescription, tvTaskProgress);
    }
    // The resulting message looks like "Missing required view with ID:
    // com.raltedex.live:id/tv_task_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
