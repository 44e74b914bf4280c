/*
 * Wraps R.layout.view_room_gift_config_simple, whose LinearLayout root contains a nickname
 * TextView and an animation FrameLayout. bind looks up tv_nickname, then fl_container_anim, and
 * throws with the first missing id's name. The llAll field is not looked up; it is set to the root
 * itself.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltedex.live.R;

public final class ViewRoomGiftConfigSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final FrameLayout flContainerAnim;

  /**
   * Same object as rootView and getRoot(), because bind passes the cast root for both. Changes
   * made through llAll act on the root.
   */
  @NonNull
  public final LinearLayout llAll;

  private ViewRoomGiftConfigSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNickname, @NonNull FrameLayout flContainerAnim, @NonNull LinearLayout llAll) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.flContainerAnim = flContainerAnim;
    this.llAll = llAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomGiftConfigSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomGiftConfigSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching, if asked, is the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_gift_config_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomGiftConfigSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.fl_container_anim;
      FrameLayout flContainerAnim = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAnim == null) {
        break missingId;
      }

      // The root appears twice, once as the root and once as llAll. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ViewRoomGiftConfigSimpleBinding((LinearLayout) rootView, tvNickname, flContainerAnim, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
