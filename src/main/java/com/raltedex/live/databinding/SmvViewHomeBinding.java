/*
 * Binds the smv_view_home layout, a FrameLayout root holding a PagerIndicator, an
 * SMVSwipeDetectorLayout and an FViewPager, to typed fields. Both inflate overloads end in bind,
 * which resolves the three children in order and either returns a complete binding or throws.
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
import com.raltedex.live.module_smv_play.view.SMVSwipeDetectorLayout;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.viewpager.FViewPager;

public final class SmvViewHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PagerIndicator viewPagerIndicator;

  @NonNull
  public final SMVSwipeDetectorLayout viewSwipeDetector;

  @NonNull
  public final FViewPager vpgContent;

  private SmvViewHomeBinding(@NonNull FrameLayout rootView,
      @NonNull PagerIndicator viewPagerIndicator,
      @NonNull SMVSwipeDetectorLayout viewSwipeDetector, @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewSwipeDetector = viewSwipeDetector;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are passed, so the root comes back detached and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both view_pager_indicator and
      // vpg_content are absent, only view_pager_indicator is named in the exception.
      id = R.id.view_pager_indicator;
      PagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_swipe_detector;
      // A view under this id that is not an SMVSwipeDetectorLayout fails the assignment with
      // ClassCastException, not with the missing-view message below.
      SMVSwipeDetectorLayout viewSwipeDetector = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeDetector == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      return new SmvViewHomeBinding((FrameLayout) rootView, viewPagerIndicator, viewSwipeDetector,
          vpgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
