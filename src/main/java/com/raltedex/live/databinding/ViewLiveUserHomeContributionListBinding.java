/*
 * Binds layout view_live_user_home_contribution_list, a LinearLayout root with three circular
 * image views, one plain image view and a text view, to public fields. Each inflate overload
 * inflates the layout and delegates to bind. bind resolves every child by id in order and fails
 * fast on the first one absent. The resulting object only stores references and has no behaviour
 * beyond getRoot.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class ViewLiveUserHomeContributionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivFirst, ivSecond and ivThird are CircleImageView while ivNext is a plain ImageView;
   * findChildViewById is generic, so if the layout declares a different class for one of these
   * ids, the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final CircleImageView ivFirst;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final CircleImageView ivSecond;

  @NonNull
  public final CircleImageView ivThird;

  @NonNull
  public final TextView tvTip;

  private ViewLiveUserHomeContributionListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivFirst, @NonNull ImageView ivNext,
      @NonNull CircleImageView ivSecond, @NonNull CircleImageView ivThird,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivNext = ivNext;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent supplies matching layout params; the attach itself is left to
    // the explicit addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_user_home_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeContributionListBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_first, iv_next, iv_second, iv_third, tv_tip; for example, if only iv_third is
    // absent, the first two lookups succeed, the third breaks out with id equal to iv_third, and
    // tv_tip is never searched.
    missingId: {
      id = R.id.iv_first;
      CircleImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_second;
      CircleImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      CircleImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding requires that root type in the layout.
      return new ViewLiveUserHomeContributionListBinding((LinearLayout) rootView, ivFirst, ivNext,
          ivSecond, ivThird, tvTip);
    }
    // getResourceName maps the failed id to its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
