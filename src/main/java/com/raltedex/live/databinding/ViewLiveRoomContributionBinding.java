/*
 * Binds the view_live_room_contribution layout, a LinearLayout root holding two ComTabUnderline
 * tabs and an FViewPager, to final fields. Both inflate overloads pass the inflated root to bind.
 * bind looks up tabConToday, tabConTotal and vpgContent in that order and throws
 * NullPointerException naming the first one missing.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.sd.lib.viewpager.FViewPager;

public final class ViewLiveRoomContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComTabUnderline tabConToday;

  @NonNull
  public final ComTabUnderline tabConTotal;

  @NonNull
  public final FViewPager vpgContent;

  private ViewLiveRoomContributionBinding(@NonNull LinearLayout rootView,
      @NonNull ComTabUnderline tabConToday, @NonNull ComTabUnderline tabConTotal,
      @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.tabConToday = tabConToday;
    this.tabConTotal = tabConTotal;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is requested, so the binding's root is
    // the inflated LinearLayout and never parent. parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.view_live_room_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomContributionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the absent view. For example, if
    // both tabs exist but vpg_content does not, the message names vpg_content.
    missingId: {
      id = R.id.tab_con_today;
      ComTabUnderline tabConToday = ViewBindings.findChildViewById(rootView, id);
      if (tabConToday == null) {
        break missingId;
      }

      id = R.id.tab_con_total;
      ComTabUnderline tabConTotal = ViewBindings.findChildViewById(rootView, id);
      if (tabConTotal == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      // This cast is the only type check on rootView and runs after all three lookups. A
      // non-LinearLayout root with every child present therefore fails with ClassCastException
      // instead of the missing-view message.
      return new ViewLiveRoomContributionBinding((LinearLayout) rootView, tabConToday, tabConTotal,
          vpgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
