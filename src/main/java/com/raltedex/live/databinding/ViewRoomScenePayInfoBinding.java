/*
 * Binds the view_room_scene_pay_info layout: a LinearLayout root with two LinearLayout groups and
 * three TextViews, all of them required. inflate creates the tree and calls bind, which checks the
 * children in declaration order. bind either returns a fully populated binding or throws, naming
 * the first absent ID.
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

public final class ViewRoomScenePayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPayCountDown;

  @NonNull
  public final LinearLayout llViewerInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayCountDown;

  @NonNull
  public final TextView tvWatchNumber;

  /**
   * Private, so bind is its only caller here, and bind passes each view only after a non-null
   * check.
   */
  private ViewRoomScenePayInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPayCountDown, @NonNull LinearLayout llViewerInfo,
      @NonNull TextView tvMoney, @NonNull TextView tvPayCountDown,
      @NonNull TextView tvWatchNumber) {
    this.rootView = rootView;
    this.llPayCountDown = llPayCountDown;
    this.llViewerInfo = llViewerInfo;
    this.tvMoney = tvMoney;
    this.tvPayCountDown = tvPayCountDown;
    this.tvWatchNumber = tvWatchNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomScenePayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomScenePayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching, when asked, happens by addView right
    // after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_scene_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomScenePayInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_pay_count_down;
      LinearLayout llPayCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llPayCountDown == null) {
        break missingId;
      }

      id = R.id.ll_viewer_info;
      LinearLayout llViewerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llViewerInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_count_down;
      TextView tvPayCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCountDown == null) {
        break missingId;
      }

      id = R.id.tv_watch_number;
      TextView tvWatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with ClassCastException, even after all five lookups succeed.
      return new ViewRoomScenePayInfoBinding((LinearLayout) rootView, llPayCountDown, llViewerInfo,
          tvMoney, tvPayCountDown, tvWatchNumber);
    }
    // Lookups stop at the first failure, so only one missing ID is reported even if several are
    // absent. For example, if ll_viewer_info and tv_money are both missing, only ll_viewer_info is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
