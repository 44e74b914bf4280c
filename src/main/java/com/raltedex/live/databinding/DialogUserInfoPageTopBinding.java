/*
 * Binds the dialog_user_info_page_top layout to twenty-three typed child references plus its
 * LinearLayout root. inflate builds the tree from that layout, attaches it to a parent only when
 * asked, and passes the root to bind. bind finds each child by id in a fixed order and builds the
 * instance only after every lookup succeeds. Callers then read and change the views through the
 * public final fields, which never change after construction, and reach the whole tree through
 * getRoot.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.view.LiveStringDiamondTextView;
import com.sd.libcore.view.CircleImageView;

public final class DialogUserInfoPageTopBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the tree's root to LinearLayout before storing it here,
   * so a root of any other class never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivGlobalMale;

  /**
   * ivLevel and ivPic are typed CircleImageView, so the views with ids iv_level and iv_pic must be
   * of that class in the layout, or bind fails when it assigns them.
   */
  @NonNull
  public final CircleImageView ivLevel;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields for ll_close, ll_fans, ll_follow and
   * ll_v_explain. The ll_pic view in the layout has to match this type.
   */
  @NonNull
  public final RelativeLayout llPic;

  @NonNull
  public final LinearLayout llVExplain;

  @NonNull
  public final TextView tvBrick;

  /**
   * tvBrickDesc and viewHead are declared with this app's own view classes, so callers get those
   * classes' methods through these fields without a cast.
   */
  @NonNull
  public final LiveStringDiamondTextView tvBrickDesc;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTipoff;

  @NonNull
  public final AvatarFrameView viewHead;

  private DialogUserInfoPageTopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivGlobalMale,
      @NonNull CircleImageView ivLevel, @NonNull CircleImageView ivPic, @NonNull ImageView ivRank,
      @NonNull ImageView ivVip, @NonNull LinearLayout llClose, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollow, @NonNull RelativeLayout llPic,
      @NonNull LinearLayout llVExplain, @NonNull TextView tvBrick,
      @NonNull LiveStringDiamondTextView tvBrickDesc, @NonNull TextView tvCity,
      @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull TextView tvIntroduce,
      @NonNull TextView tvLevelName, @NonNull TextView tvNickName, @NonNull TextView tvNumber,
      @NonNull TextView tvTicket, @NonNull TextView tvTipoff, @NonNull AvatarFrameView viewHead) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivGlobalMale = ivGlobalMale;
    this.ivLevel = ivLevel;
    this.ivPic = ivPic;
    this.ivRank = ivRank;
    this.ivVip = ivVip;
    this.llClose = llClose;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llPic = llPic;
    this.llVExplain = llVExplain;
    this.tvBrick = tvBrick;
    this.tvBrickDesc = tvBrickDesc;
    this.tvCity = tvCity;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvIntroduce = tvIntroduce;
    this.tvLevelName = tvLevelName;
    this.tvNickName = tvNickName;
    this.tvNumber = tvNumber;
    this.tvTicket = tvTicket;
    this.tvTipoff = tvTipoff;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoPageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoPageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is left to the step below. As
    // a result, bind is given the layout's root even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_info_page_top, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoPageTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the id that failed. The throw then has to be written only once for all
    // twenty-three views.
    missingId: {
      id = R.id.fl_head;
      // findChildViewById is generic, so assigning its result to the declared type casts the found
      // view. A fl_head view of another class throws ClassCastException here instead of taking the
      // missing-view path.
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_global_male;
      ImageView ivGlobalMale = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalMale == null) {
        break missingId;
      }

      id = R.id.iv_level;
      CircleImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      RelativeLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_v_explain;
      LinearLayout llVExplain = ViewBindings.findChildViewById(rootView, id);
      if (llVExplain == null) {
        break missingId;
      }

      id = R.id.tv_brick;
      TextView tvBrick = ViewBindings.findChildViewById(rootView, id);
      if (tvBrick == null) {
        break missingId;
      }

      id = R.id.tv_brick_desc;
      LiveStringDiamondTextView tvBrickDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBrickDesc == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_tipoff;
      TextView tvTipoff = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoff == null) {
        break missingId;
      }

      // view_head is checked last, so a layout without it fails only after the twenty-two earlier
      // lookups have run.
      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is another kind of
      // view, even when all children were found.
      return new DialogUserInfoPageTopBinding((LinearLayout) rootView, flHead, ivGlobalMale,
          ivLevel, ivPic, ivRank, ivVip, llClose, llFans, llFollow, llPic, llVExplain, tvBrick,
          tvBrickDesc, tvCity, tvFans, tvFollow, tvIntroduce, tvLevelName, tvNickName, tvNumber,
          tvTicket, tvTipoff, viewHead);
    }
    // Example: if every view through tv_number is found but tv_ticket is not, id equals
    // R.id.tv_ticket here. getResourceName turns it into its package:type/name form for the
    // message, and tv_tipoff and view_head are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
