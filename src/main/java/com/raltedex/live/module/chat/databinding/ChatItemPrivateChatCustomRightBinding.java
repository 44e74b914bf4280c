/*
 * Wraps the chat_item_private_chat_custom_right layout, whose LinearLayout root must hold the same
 * six children as the left variant, with the same ids and types. inflate creates the tree and
 * hands its root to bind. bind resolves each required child in turn and either returns a complete
 * binding or throws, naming the first child it could not find. The resulting fields are final, so
 * each binding stays tied to the single view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

public final class ChatItemPrivateChatCustomRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First child resolved by bind. If it is missing, none of the later ids are searched.
   */
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivImage;

  /**
   * A RelativeLayout container, found from the root like every other child.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so any widget carrying the view_divider_line id satisfies the lookup.
   */
  @NonNull
  public final View viewDividerLine;

  private ChatItemPrivateChatCustomRightBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvImage, @NonNull ImageView ivImage, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.rlContent = rlContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must place the returned root in a container.
   */
  @NonNull
  public static ChatItemPrivateChatCustomRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPrivateChatCustomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only, and attachToRoot is false. This keeps the
    // returned view as the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.chat_item_private_chat_custom_right, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPrivateChatCustomRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break reports exactly the view that failed. If
      // cv_image and iv_image are found but rl_content is not, id holds rl_content and the last
      // three ids are never looked up.
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ChatItemPrivateChatCustomRightBinding((LinearLayout) rootView, cvImage, ivImage,
          rlContent, tvDesc, tvTitle, viewDividerLine);
    }
    // The resource name of the failing id goes into the message, making the missing view readable
    // in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
