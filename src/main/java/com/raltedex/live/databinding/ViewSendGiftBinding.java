/*
 * Binds the view_send_gift layout, whose FrameLayout root holds a content frame, a bag row with
 * its tab indicator, a gift title container, a bottom bar view, a continue-send click view and a
 * pager indicator. inflate creates the tree and passes it to bind, which resolves each of the
 * seven children by ID in a fixed order before any instance is built. A missing child stops the
 * lookup and raises a NullPointerException naming its ID, so a returned binding exposes only
 * non-null views.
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
import com.raltedex.live.appview.pagerindicator.TabUnderlineIndicator;
import com.raltedex.live.module.roomui.appview.RoomContinueClickView;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftBottomView;
import com.sd.lib.indicator.view.PagerIndicator;

public final class ViewSendGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llBag;

  @NonNull
  public final LinearLayout llContainerGiftTitle;

  @NonNull
  public final TabUnderlineIndicator tabBag;

  @NonNull
  public final SendGiftBottomView viewBottom;

  @NonNull
  public final RoomContinueClickView viewContinueSend;

  @NonNull
  public final PagerIndicator viewGroupIndicator;

  /**
   * Private; bind is the only path that creates instances, and it does so only after confirming
   * every argument is non-null.
   */
  private ViewSendGiftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llBag, @NonNull LinearLayout llContainerGiftTitle,
      @NonNull TabUnderlineIndicator tabBag, @NonNull SendGiftBottomView viewBottom,
      @NonNull RoomContinueClickView viewContinueSend,
      @NonNull PagerIndicator viewGroupIndicator) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llBag = llBag;
    this.llContainerGiftTitle = llContainerGiftTitle;
    this.tabBag = tabBag;
    this.viewBottom = viewBottom;
    this.viewContinueSend = viewContinueSend;
    this.viewGroupIndicator = viewGroupIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflating with attach false and adding
   * afterwards lets the parent supply layout params while the root is added exactly once.
   */
  @NonNull
  public static ViewSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendGiftBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_bag;
      LinearLayout llBag = ViewBindings.findChildViewById(rootView, id);
      if (llBag == null) {
        break missingId;
      }

      id = R.id.ll_container_gift_title;
      LinearLayout llContainerGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (llContainerGiftTitle == null) {
        break missingId;
      }

      id = R.id.tab_bag;
      // findChildViewById returns its type by inference, so a layout that puts a different class
      // under tab_bag fails here with ClassCastException rather than with the missing-view
      // exception.
      TabUnderlineIndicator tabBag = ViewBindings.findChildViewById(rootView, id);
      if (tabBag == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      SendGiftBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_continue_send;
      RoomContinueClickView viewContinueSend = ViewBindings.findChildViewById(rootView, id);
      if (viewContinueSend == null) {
        break missingId;
      }

      id = R.id.view_group_indicator;
      PagerIndicator viewGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupIndicator == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; a different root type throws
      // ClassCastException.
      return new ViewSendGiftBinding((FrameLayout) rootView, flContent, llBag,
          llContainerGiftTitle, tabBag, viewBottom, viewContinueSend, viewGroupIndicator);
    }
    // If view_bottom is the first absent ID, the message is Missing required view with ID:
    // followed by its package:id/view_bottom name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
