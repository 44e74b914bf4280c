/*
 * Binds the chat_view_chat_record layout, holding its RelativeLayout root, an ImageView iv_record,
 * a LinearLayout ll_cancel_view, two TextViews tv_record_time and tv_tip, and a
 * ChatRecordGestureView view_record_gesture. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds the five views in that order and builds the binding only when all
 * exist. Because the constructor is private, every instance comes from bind with all six
 * references non-null.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.appview.ChatRecordGestureView;

public final class ChatViewChatRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llCancelView;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ChatRecordGestureView viewRecordGesture;

  private ChatViewChatRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRecord,
      @NonNull LinearLayout llCancelView, @NonNull TextView tvRecordTime, @NonNull TextView tvTip,
      @NonNull ChatRecordGestureView viewRecordGesture) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.llCancelView = llCancelView;
    this.tvRecordTime = tvRecordTime;
    this.tvTip = tvTip;
    this.viewRecordGesture = viewRecordGesture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, narrowing ViewBinding's View return type, so no cast is needed for
    // RelativeLayout-specific calls.
    return rootView;
  }

  @NonNull
  public static ChatViewChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below attaches the root and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_view_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewChatRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_cancel_view;
      LinearLayout llCancelView = ViewBindings.findChildViewById(rootView, id);
      if (llCancelView == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both tv_tip and view_record_gesture reports tv_tip, the
      // earlier of the two.
      id = R.id.view_record_gesture;
      ChatRecordGestureView viewRecordGesture = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordGesture == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ChatViewChatRecordBinding((RelativeLayout) rootView, ivRecord, llCancelView,
          tvRecordTime, tvTip, viewRecordGesture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
