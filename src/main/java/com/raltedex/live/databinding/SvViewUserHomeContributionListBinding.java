/*
 * Binds the sv_view_user_home_contribution_list layout, a LinearLayout root holding three
 * CircleImageView fields, one ImageView and one TextView. inflate builds the view tree and hands
 * it to bind, which looks up the five ids in turn and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class SvViewUserHomeContributionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivFirst, ivSecond and ivThird share the CircleImageView type while ivNext is a plain
   * ImageView; swapping their classes in the layout would make bind throw ClassCastException.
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

  private SvViewUserHomeContributionListBinding(@NonNull LinearLayout rootView,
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
  public static SvViewUserHomeContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvViewUserHomeContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so layout params apply, but attached separately below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sv_view_user_home_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvViewUserHomeContributionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_first, iv_next, iv_second, iv_third, tv_tip, so with iv_next and tv_tip
      // both absent the message names iv_next.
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

      return new SvViewUserHomeContributionListBinding((LinearLayout) rootView, ivFirst, ivNext,
          ivSecond, ivThird, tvTip);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
