/*
 * Wraps R.layout.view_room_carousel, a FrameLayout root holding a PagerIndicator and an
 * FViewPager, as typed fields. inflate hands the inflated root to bind. bind looks up
 * view_pager_indicator, then vpg_content, and returns an instance only when both exist; otherwise
 * it throws NullPointerException naming the first missing id.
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
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.viewpager.FViewPager;

public final class ViewRoomCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field classes come from the library view types. A layout view of another class under the same
   * id fails at the assignment in bind.
   */
  @NonNull
  public final PagerIndicator viewPagerIndicator;

  @NonNull
  public final FViewPager vpgContent;

  private ViewRoomCarouselBinding(@NonNull FrameLayout rootView, @NonNull PagerIndicator viewPagerIndicator, @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.viewPagerIndicator = viewPagerIndicator;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the optional addView below does that, and it requires
    // a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_room_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked first, so if both views are absent the error names
      // view_pager_indicator.
      id = R.id.view_pager_indicator;
      PagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      return new ViewRoomCarouselBinding((FrameLayout) rootView, viewPagerIndicator, vpgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
