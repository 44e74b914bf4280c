/*
 * Wraps the view_room_msg_display layout, which has a FrameLayout root and four required children
 * of different types. Either inflate overload builds the layout and hands its root to bind. bind
 * resolves the children by id in declaration order. It either returns a binding with every field
 * set or throws NullPointerException naming the first missing id. A caller holding an already
 * inflated view can call bind directly.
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
import com.sd.lib.edgedec.view.FEdgeTransparentLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewRoomMsgDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMsgNum;

  @NonNull
  public final FRecyclerView lvContent;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final FEdgeTransparentLayout viewEdgeTransparent;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ViewRoomMsgDisplayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMsgNum,
      @NonNull FRecyclerView lvContent, @NonNull TextView tvMsgNum,
      @NonNull FEdgeTransparentLayout viewEdgeTransparent) {
    this.rootView = rootView;
    this.llMsgNum = llMsgNum;
    this.lvContent = lvContent;
    this.tvMsgNum = tvMsgNum;
    this.viewEdgeTransparent = viewEdgeTransparent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomMsgDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomMsgDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, while parent still
    // supplies layout params; attaching is done only when asked.
    View root = inflater.inflate(R.layout.view_room_msg_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomMsgDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_msg_num;
      LinearLayout llMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (llMsgNum == null) {
        break missingId;
      }

      id = R.id.lv_content;
      FRecyclerView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.view_edge_transparent;
      // Checked last, so it is reported only when the three earlier ids are all present; a view of
      // another class under this id throws ClassCastException on assignment instead of being
      // reported missing.
      FEdgeTransparentLayout viewEdgeTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewEdgeTransparent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a FrameLayout.
      return new ViewRoomMsgDisplayBinding((FrameLayout) rootView, llMsgNum, lvContent, tvMsgNum,
          viewEdgeTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
