/*
 * Binds the chat_view_chat_expression layout, holding its LinearLayout root, a FrameLayout
 * view_pager_container, a PagerIndicator view_pager_indicator and an FGridViewPager vpg_content.
 * The last two types come from the com.sd.lib libraries. bind looks the three views up in that
 * order and returns a binding only when all are found. Both inflate overloads reach bind after
 * inflating, so no instance exists with a null view.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.viewpager.FGridViewPager;

public final class ChatViewChatExpressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final PagerIndicator viewPagerIndicator;

  @NonNull
  public final FGridViewPager vpgContent;

  private ChatViewChatExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewPagerContainer, @NonNull PagerIndicator viewPagerIndicator,
      @NonNull FGridViewPager vpgContent) {
    this.rootView = rootView;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPagerIndicator = viewPagerIndicator;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewChatExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewChatExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the following addView does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_view_chat_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewChatExpressionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.view_pager_container;
      FrameLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      PagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // If the container and indicator are found but vpg_content is not, id holds R.id.vpg_content
      // at the break, so the thrown message names vpg_content.
      id = R.id.vpg_content;
      FGridViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot; a different root type in the layout
      // throws ClassCastException.
      return new ChatViewChatExpressionBinding((LinearLayout) rootView, viewPagerContainer,
          viewPagerIndicator, vpgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
