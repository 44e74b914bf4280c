/*
 * Binds the view_room_viewer_join_normal layout. Its LinearLayout root doubles as the llContent
 * field and holds a LinearLayout and a TextView found by id. inflate delegates to bind, which
 * throws naming the first missing id, so a returned binding has every field set.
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

public final class ViewRoomViewerJoinNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvNickname;

  private ViewRoomViewerJoinNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llUser,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llUser = llUser;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomViewerJoinNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomViewerJoinNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the root, not the parent. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_room_viewer_join_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomViewerJoinNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root is cast instead. A root of
      // another type throws ClassCastException before any id is set.
      LinearLayout llContent = (LinearLayout) rootView;

      // From here on, a failed lookup leaves id set to the missing view's id; ll_user is checked
      // before tv_nickname.
      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ViewRoomViewerJoinNormalBinding((LinearLayout) rootView, llContent, llUser,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
