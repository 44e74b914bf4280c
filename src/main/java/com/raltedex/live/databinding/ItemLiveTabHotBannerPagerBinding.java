/*
 * Binds item_live_tab_hot_banner_pager, a LinearLayout root around one FAutoHeightImageView
 * ivImage. Both inflate overloads end in bind, which either returns a binding holding that view or
 * throws naming iv_image. The lookup is by ID, so bind also works on a tree inflated another way.
 * That tree must carry iv_image under a LinearLayout root.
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
import com.sd.lib.views.FAutoHeightImageView;

public final class ItemLiveTabHotBannerPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FAutoHeightImageView ivImage;

  private ItemLiveTabHotBannerPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FAutoHeightImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTabHotBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTabHotBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView afterwards means the binding's root is the inflated item, never the
    // parent.
    View root = inflater.inflate(R.layout.item_live_tab_hot_banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTabHotBannerPagerBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_image;
      // A view with iv_image of a different class raises ClassCastException here rather than the
      // missing-view error.
      FAutoHeightImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemLiveTabHotBannerPagerBinding((LinearLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
