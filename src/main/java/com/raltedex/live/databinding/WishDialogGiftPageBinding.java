/*
 * Binds the wish gift page layout, exposing a tab list (FRecyclerView) and an FViewPager content
 * pager under a LinearLayout root. inflate creates the view and optionally attaches it. bind then
 * resolves both children by ID and fails with a NullPointerException naming the first one absent.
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
import com.sd.lib.viewpager.FViewPager;
import com.sd.lib.views.FRecyclerView;

public final class WishDialogGiftPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvTab;

  @NonNull
  public final FViewPager vpgContent;

  private WishDialogGiftPageBinding(@NonNull LinearLayout rootView, @NonNull FRecyclerView rvTab, @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishDialogGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishDialogGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.wish_dialog_gift_page, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishDialogGiftPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_tab is checked before vpg_content, so if both are missing the message names rv_tab.
      id = R.id.rv_tab;
      FRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      // The given root must be a LinearLayout, or this cast throws.
      return new WishDialogGiftPageBinding((LinearLayout) rootView, rvTab, vpgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
