/*
 * Binds the view_send_gift_bottom layout, a LinearLayout root with three LinearLayout rows for
 * group send, lucky and recharge, and four TextViews for diamonds, group send, lucky and send.
 * inflate builds the layout and passes its root to bind. bind looks up the seven children by ID in
 * declared order and builds the binding only if every lookup succeeded. The first missing ID ends
 * the search with a NullPointerException carrying that ID's resource name.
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

public final class ViewSendGiftBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroupSend;

  @NonNull
  public final LinearLayout llLucky;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGroupSend;

  @NonNull
  public final TextView tvLucky;

  @NonNull
  public final TextView tvSend;

  /**
   * Private so that a binding is never created with a view left out; bind supplies all eight
   * references.
   */
  private ViewSendGiftBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupSend, @NonNull LinearLayout llLucky,
      @NonNull LinearLayout llRecharge, @NonNull TextView tvDiamonds,
      @NonNull TextView tvGroupSend, @NonNull TextView tvLucky, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.llGroupSend = llGroupSend;
    this.llLucky = llLucky;
    this.llRecharge = llRecharge;
    this.tvDiamonds = tvDiamonds;
    this.tvGroupSend = tvGroupSend;
    this.tvLucky = tvLucky;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendGiftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attach false lets it set the root's layout params. The root is then
   * added to the parent only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewSendGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_send_gift_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendGiftBottomBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_group_send;
      LinearLayout llGroupSend = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSend == null) {
        break missingId;
      }

      id = R.id.ll_lucky;
      LinearLayout llLucky = ViewBindings.findChildViewById(rootView, id);
      if (llLucky == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      // The TextViews are checked after the three rows, so a layout missing both ll_recharge and
      // tv_diamonds reports ll_recharge.
      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_group_send;
      TextView tvGroupSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSend == null) {
        break missingId;
      }

      id = R.id.tv_lucky;
      TextView tvLucky = ViewBindings.findChildViewById(rootView, id);
      if (tvLucky == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewSendGiftBottomBinding((LinearLayout) rootView, llGroupSend, llLucky,
          llRecharge, tvDiamonds, tvGroupSend, tvLucky, tvSend);
    }
    // getResourceName turns the int ID into a readable name such as package:id/tv_send for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
