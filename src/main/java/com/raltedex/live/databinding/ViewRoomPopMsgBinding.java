/*
 * Binds the view_room_pop_msg layout, a FrameLayout holding a CircleImageView and two TextViews,
 * to typed fields. Either inflate overload inflates the layout and calls bind. bind looks up the
 * image, then the content text, then the nickname text, and constructs the binding only if all
 * three are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class ViewRoomPopMsgBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * CircleImageView from com.sd.libcore.view; bind stores the reference as found and loads nothing
   * into it.
   */
  public final CircleImageView ivHeadImage;

  public final TextView tvContent;

  public final TextView tvNickname;

  private ViewRoomPopMsgBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivHeadImage, @NonNull TextView tvContent,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPopMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root; addView below attaches it
    // only when the caller asks.
    View root = inflater.inflate(R.layout.view_room_pop_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPopMsgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id tracks the current lookup; for example, if tv_content is missing, id holds that id when
    // the break leaves the block.
    missingId: {
      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ViewRoomPopMsgBinding((FrameLayout) rootView, ivHeadImage, tvContent, tvNickname);
    }
    // Resolves the recorded id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
