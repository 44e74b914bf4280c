/*
 * Binds the act_live_ranking layout, a FrameLayout root holding a view pager and an included title
 * section. The title is found as a plain View and wrapped in its own IncludeActTabRankingBinding,
 * so callers reach the included views through viewTitle. bind fails with the name of the first
 * required ID it cannot find.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.viewpager.FViewPager;

public final class ActLiveRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeActTabRankingBinding viewTitle;

  @NonNull
  public final FViewPager vpgContent;

  private ActLiveRankingBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeActTabRankingBinding viewTitle, @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_live_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_title;
      // Looked up as a plain View and handed to IncludeActTabRankingBinding.bind; the viewTitle
      // field stores the result of that call, not the raw view.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // This nested bind runs before vpg_content is searched, so anything it throws surfaces ahead
      // of a missing-pager error.
      IncludeActTabRankingBinding binding_viewTitle = IncludeActTabRankingBinding.bind(viewTitle);

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      return new ActLiveRankingBinding((FrameLayout) rootView, binding_viewTitle, vpgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
