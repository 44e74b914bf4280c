/*
 * Holds typed references to the view_expression layout: a RelativeLayout root with the delete and
 * send frames, the action-button row, and an FRecyclerView. bind() looks up the four children in a
 * fixed order, and the first one missing ends binding with a NullPointerException naming its id.
 * ExpressionView binds its own content view through bind(), then reads these fields to wire
 * clicks, the grid and the fade checks. The inflate variants inflate without attaching, optionally
 * add the root to the parent, and then delegate to bind().
 */
package com.raltedex.live.module_expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_expression.R;
import com.sd.lib.views.FRecyclerView;

/**
 * View Binding help class.
 */
public final class ViewExpressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flSend;

  /**
   * ExpressionView compares each grid cell's on-screen rect against this row's rect to decide the
   * cell's alpha.
   */
  @NonNull
  public final LinearLayout llActionButton;

  @NonNull
  public final FRecyclerView rvExpression;

  /**
   * Private, so instances only come from bind(), after all four children have been found.
   */
  private ViewExpressionBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull FrameLayout flSend, @NonNull LinearLayout llActionButton,
      @NonNull FRecyclerView rvExpression) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.flSend = flSend;
    this.llActionButton = llActionButton;
    this.rvExpression = rvExpression;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so the returned root stays the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpressionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a break id names exactly the first child that was not
    // found.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_send;
      FrameLayout flSend = ViewBindings.findChildViewById(rootView, id);
      if (flSend == null) {
        break missingId;
      }

      id = R.id.ll_action_button;
      LinearLayout llActionButton = ViewBindings.findChildViewById(rootView, id);
      if (llActionButton == null) {
        break missingId;
      }

      id = R.id.rv_expression;
      FRecyclerView rvExpression = ViewBindings.findChildViewById(rootView, id);
      if (rvExpression == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewExpressionBinding((RelativeLayout) rootView, flDelete, flSend, llActionButton,
          rvExpression);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
