/*
 * Binds the view_live_game_distribution_head layout, a LinearLayout root with a LinearLayout child
 * and a TextView child, to two public final fields. Both inflate methods end in bind, which checks
 * the two ids in order and builds the binding only when both are present.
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

public final class ViewLiveGameDistributionHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyRecommend;

  @NonNull
  public final TextView tvNickName;

  private ViewLiveGameDistributionHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyRecommend, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.llMyRecommend = llMyRecommend;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGameDistributionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGameDistributionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_game_distribution_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGameDistributionHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If ll_my_recommend is missing, the break happens before tv_nick_name is searched, so the
    // message names ll_my_recommend even when both are absent.
    missingId: {
      id = R.id.ll_my_recommend;
      LinearLayout llMyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llMyRecommend == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ViewLiveGameDistributionHeadBinding((LinearLayout) rootView, llMyRecommend,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
