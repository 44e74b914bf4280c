/*
 * Binds the item_send_gift_tab layout, whose root is a FrameLayout, to ten typed child views: an
 * image, a LinearLayout and eight TextViews. inflate builds the layout, optionally adds it to a
 * parent, and passes the root to bind. bind is also usable on its own. bind looks each view up in
 * a fixed order and either constructs the holder or throws naming the first ID it could not
 * resolve. Fields are final and set only in the private constructor, so the holder always refers
 * to the view tree it was bound to.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ItemSendGiftTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * Must be a LinearLayout in the layout, and every field from tvCount to tvPrice must be a
   * TextView or subclass; a view of another class with one of these IDs makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGraffiti;

  @NonNull
  public final TextView tvIsAward;

  @NonNull
  public final TextView tvIsMuch;

  @NonNull
  public final TextView tvMarker;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * Called only from bind, after every lookup has produced a non-null view.
   */
  private ItemSendGiftTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGift,
      @NonNull LinearLayout llPrice, @NonNull TextView tvCount, @NonNull TextView tvGiftName,
      @NonNull TextView tvGraffiti, @NonNull TextView tvIsAward, @NonNull TextView tvIsMuch,
      @NonNull TextView tvMarker, @NonNull TextView tvNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.llPrice = llPrice;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
    this.tvGraffiti = tvGraffiti;
    this.tvIsAward = tvIsAward;
    this.tvIsMuch = tvIsMuch;
    this.tvMarker = tvMarker;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself. Attaching happens below, so
    // attachToParent set true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_send_gift_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the view is already in parent before bind runs, so it remains there if bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ItemSendGiftTabBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it names the view that failed.
    int id;
    // The lookups go from iv_gift to tv_price in order. With both tv_count and tv_num missing, the
    // break after tv_count means only tv_count is reported.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_graffiti;
      TextView tvGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (tvGraffiti == null) {
        break missingId;
      }

      id = R.id.tv_is_award;
      TextView tvIsAward = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAward == null) {
        break missingId;
      }

      id = R.id.tv_is_much;
      TextView tvIsMuch = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMuch == null) {
        break missingId;
      }

      id = R.id.tv_marker;
      TextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException even though all
      // ten views were found.
      return new ItemSendGiftTabBinding((FrameLayout) rootView, ivGift, llPrice, tvCount,
          tvGiftName, tvGraffiti, tvIsAward, tvIsMuch, tvMarker, tvNum, tvPrice);
    }
    // getResourceName turns the failing ID into its package:id/name form, such as one ending in
    // id/tv_price, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
