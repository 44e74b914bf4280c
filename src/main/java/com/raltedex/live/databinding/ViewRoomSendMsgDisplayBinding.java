/*
 * Collects five required views from view_room_send_msg_display: an EditText, a FrameLayout, an
 * ImageView, an FSwitchButton and a TextView, beneath a LinearLayout root. The inflate path
 * creates the tree and passes it straight to bind; bind can also be used alone on a tree inflated
 * elsewhere. A binding only exists once every child is found, and its references are final for its
 * lifetime.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.switchbutton.FSwitchButton;

public final class ViewRoomSendMsgDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FSwitchButton sbPop;

  @NonNull
  public final TextView tvSend;

  private ViewRoomSendMsgDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull FrameLayout flMore, @NonNull ImageView ivMore,
      @NonNull FSwitchButton sbPop, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flMore = flMore;
    this.ivMore = ivMore;
    this.sbPop = sbPop;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSendMsgDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSendMsgDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_send_msg_display, parent, false);
    // Attaching here rather than in the inflater means bind always receives the layout's own root.
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSendMsgDisplayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.sb_pop;
      FSwitchButton sbPop = ViewBindings.findChildViewById(rootView, id);
      if (sbPop == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after five non-null lookups. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewRoomSendMsgDisplayBinding((LinearLayout) rootView, etContent, flMore, ivMore,
          sbPop, tvSend);
    }
    // For example, a layout without sb_pop passes et_content, fl_more and iv_more, then breaks
    // with id equal to R.id.sb_pop, and the exception carries that name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
