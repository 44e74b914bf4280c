/*
 * Binds the smv_view_empty_follow layout: a ConstraintLayout root with three required children, an
 * FAutoHeightImageView (iv_image), a TextView (tv_text) and a Guideline (view_guide_line). bind
 * checks them in that order and builds the binding only when all three exist. At the first missing
 * one it throws a NullPointerException carrying that id's resource name. Both inflate overloads
 * end in bind.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.sd.lib.views.FAutoHeightImageView;

public final class SmvViewEmptyFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FAutoHeightImageView ivImage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final Guideline viewGuideLine;

  /**
   * Private, so every field is set from views bind has already found.
   */
  private SmvViewEmptyFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FAutoHeightImageView ivImage, @NonNull TextView tvText,
      @NonNull Guideline viewGuideLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
    this.viewGuideLine = viewGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewEmptyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewEmptyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the addView below does the attaching, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.smv_view_empty_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewEmptyFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First of three lookups; id is overwritten before each one, so a break leaves the id of the
      // view that was missing.
      id = R.id.iv_image;
      FAutoHeightImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Checked last, so the error names the guideline only when the image and the text were both
      // found.
      id = R.id.view_guide_line;
      Guideline viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or this cast throws ClassCastException.
      return new SmvViewEmptyFollowBinding((ConstraintLayout) rootView, ivImage, tvText,
          viewGuideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
