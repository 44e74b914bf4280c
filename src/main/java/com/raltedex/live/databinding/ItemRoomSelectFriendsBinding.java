/*
 * Binds the item_room_select_friends layout, a LinearLayout root with nine required child views,
 * to typed fields. Callers get an instance either from inflate, which inflates the layout and then
 * calls bind, or from bind directly on an existing root. bind checks each ID in turn and stops at
 * the first one it cannot find, reporting that ID by resource name in a NullPointerException.
 * Because the constructor is private, any instance that exists has all nine views present.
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
import com.raltedex.live.view.KeywordLightTextView;
import com.sd.libcore.view.CircleImageView;

public final class ItemRoomSelectFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeadImg;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMutual;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSex;

  /**
   * The view with ID tv_nick_name in the layout must be a KeywordLightTextView, or the lookup
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final KeywordLightTextView tvNickName;

  @NonNull
  public final TextView tvUserSign;

  /**
   * Declared as a plain View, so the lookup accepts any view class for view_line.
   */
  @NonNull
  public final View viewLine;

  private ItemRoomSelectFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadImg, @NonNull ImageView ivChat, @NonNull ImageView ivCheck,
      @NonNull ImageView ivMutual, @NonNull ImageView ivRank, @NonNull ImageView ivSex,
      @NonNull KeywordLightTextView tvNickName, @NonNull TextView tvUserSign,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.civHeadImg = civHeadImg;
    this.ivChat = ivChat;
    this.ivCheck = ivCheck;
    this.ivMutual = ivMutual;
    this.ivRank = ivRank;
    this.ivSex = ivSex;
    this.tvNickName = tvNickName;
    this.tvUserSign = tvUserSign;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's layout_ attributes are ignored until someone adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. Attaching is done by hand
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_select_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the view already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemRoomSelectFriendsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw after the block can name the ID that failed.
    int id;
    // The nine lookups run from civ_head_img to view_line. A break after, say, iv_mutual leaves id
    // as R.id.iv_mutual, and iv_rank, iv_sex and the rest are not checked.
    missingId: {
      id = R.id.civ_head_img;
      CircleImageView civHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (civHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_mutual;
      ImageView ivMutual = ViewBindings.findChildViewById(rootView, id);
      if (ivMutual == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      KeywordLightTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_sign;
      TextView tvUserSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSign == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new ItemRoomSelectFriendsBinding((LinearLayout) rootView, civHeadImg, ivChat, ivCheck,
          ivMutual, ivRank, ivSex, tvNickName, tvUserSign, viewLine);
    }
    // getResourceName gives a package:id/name string, such as one ending in id/iv_check when that
    // view is missing, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
