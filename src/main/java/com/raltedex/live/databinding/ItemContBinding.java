/*
 * Binds the item_cont layout, a LinearLayout whose children include a CircleImageView, two
 * ImageViews, an AvatarFrameView, a LiveStringTicketTextView, several TextViews and a plain View.
 * bind resolves ten children by ID in a fixed order and, unlike the other fields, takes llContent
 * to be the root itself. Any missing child ends the process with a NullPointerException naming its
 * ID. The resulting fields are final and tied to the one inflated tree.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.view.LiveStringTicketTextView;
import com.sd.libcore.view.CircleImageView;

public final class ItemContBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civLevelOther;

  @NonNull
  public final ImageView ivGlobalMale;

  @NonNull
  public final ImageView ivRank;

  /**
   * Same object as rootView, reachable under its layout ID name as well as through getRoot.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNumOther;

  @NonNull
  public final TextView tvPositionOther;

  @NonNull
  public final LiveStringTicketTextView tvTicketName;

  @NonNull
  public final AvatarFrameView viewHead;

  @NonNull
  public final View viewLine;

  private ItemContBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civLevelOther,
      @NonNull ImageView ivGlobalMale, @NonNull ImageView ivRank, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llItemContent, @NonNull TextView tvNickName,
      @NonNull TextView tvNumOther, @NonNull TextView tvPositionOther,
      @NonNull LiveStringTicketTextView tvTicketName, @NonNull AvatarFrameView viewHead,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.civLevelOther = civLevelOther;
    this.ivGlobalMale = ivGlobalMale;
    this.ivRank = ivRank;
    this.llContent = llContent;
    this.llItemContent = llItemContent;
    this.tvNickName = tvNickName;
    this.tvNumOther = tvNumOther;
    this.tvPositionOther = tvPositionOther;
    this.tvTicketName = tvTicketName;
    this.viewHead = viewHead;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and its layout_ attributes are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, where id still holds the ID of the
    // missing view.
    missingId: {
      id = R.id.civ_level_other;
      CircleImageView civLevelOther = ViewBindings.findChildViewById(rootView, id);
      if (civLevelOther == null) {
        break missingId;
      }

      id = R.id.iv_global_male;
      ImageView ivGlobalMale = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalMale == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // No lookup here: the root carries this ID and findChildViewById only searches below the
      // root, so the root is cast and reused. This step has no null check and does not change id.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_item_content;
      LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_num_other;
      TextView tvNumOther = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOther == null) {
        break missingId;
      }

      id = R.id.tv_position_other;
      TextView tvPositionOther = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionOther == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      // The view class comes from the variable's type; a different view class at this ID would
      // raise ClassCastException, not the missing-view error.
      LiveStringTicketTextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llContent.
      return new ItemContBinding((LinearLayout) rootView, civLevelOther, ivGlobalMale, ivRank,
          llContent, llItemContent, tvNickName, tvNumOther, tvPositionOther, tvTicketName, viewHead,
          viewLine);
    }
    // Reports the first absent child by full resource name, for example
    // com.raltedex.live:id/view_line if only the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
