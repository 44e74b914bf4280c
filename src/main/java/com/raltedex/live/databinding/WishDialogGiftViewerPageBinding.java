/*
 * Binds the wish gift viewer page: a gift list (FRecyclerView) and a title text view under a
 * LinearLayout root. Either inflate overload ends in bind. bind resolves the gift list and then
 * the title, and returns an instance only when both exist. Otherwise it throws with the resource
 * name of the one not found.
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
import com.sd.lib.views.FRecyclerView;

public final class WishDialogGiftViewerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvGift;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private WishDialogGiftViewerPageBinding(@NonNull LinearLayout rootView, @NonNull FRecyclerView rvGift, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishDialogGiftViewerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishDialogGiftViewerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout's own root. Attachment, when asked for,
    // follows by hand and requires a parent.
    View root = inflater.inflate(R.layout.wish_dialog_gift_viewer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishDialogGiftViewerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Starts the lookup chain. id is reassigned before each lookup so the failure message
      // matches the view being searched.
      id = R.id.rv_gift;
      FRecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WishDialogGiftViewerPageBinding((LinearLayout) rootView, rvGift, tvTitle);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
