/*
 * Binds layout view_live_user_home_tabs, a LinearLayout root holding a FrameLayout content area
 * and three FTabUnderline views. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the four children in a fixed order and returns a binding holding them. If
 * any child is absent it throws, naming the first missing id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;

public final class ViewLiveUserHomeTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flTabContent is looked up before the three tabs, so a layout missing both it and a tab reports
   * fl_tab_content.
   */
  @NonNull
  public final FrameLayout flTabContent;

  @NonNull
  public final FTabUnderline tabInfo;

  @NonNull
  public final FTabUnderline tabLive;

  @NonNull
  public final FTabUnderline tabVideo;

  private ViewLiveUserHomeTabsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTabContent, @NonNull FTabUnderline tabInfo,
      @NonNull FTabUnderline tabLive, @NonNull FTabUnderline tabVideo) {
    this.rootView = rootView;
    this.flTabContent = flTabContent;
    this.tabInfo = tabInfo;
    this.tabLive = tabLive;
    this.tabVideo = tabVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the attach below is the only one; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_live_user_home_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeTabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go fl_tab_content, tab_info, tab_live, tab_video; the first null breaks out and
    // leaves id on that view for the error message.
    missingId: {
      id = R.id.fl_tab_content;
      FrameLayout flTabContent = ViewBindings.findChildViewById(rootView, id);
      if (flTabContent == null) {
        break missingId;
      }

      id = R.id.tab_info;
      FTabUnderline tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tab_live;
      FTabUnderline tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_video;
      FTabUnderline tabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      // Only reached when all four views were found; a root that is not a LinearLayout fails this
      // cast.
      return new ViewLiveUserHomeTabsBinding((LinearLayout) rootView, flTabContent, tabInfo, tabLive,
          tabVideo);
    }
    // Converts the failed numeric id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
