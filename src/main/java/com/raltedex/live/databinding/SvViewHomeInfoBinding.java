/*
 * Binds the sv_view_home_info layout. It inflates the layout or accepts an already inflated
 * LinearLayout root, looks up twenty-seven child views by their R.id values and keeps them in
 * public final fields for callers to read. Both inflate overloads end in bind, which is the only
 * path to the private constructor, so any instance returned has every field set. If a required id
 * cannot be found under the root, bind stops at the first one in its fixed lookup order and throws
 * a NullPointerException naming that id rather than returning a partial binding.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.appview.userhome.LiveUserHomeSocialView;
import com.raltedex.live.appview.userhome.SVUserHomeContributionListView;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.sd.libcore.view.CircleImageView;

/**
 * Instances are immutable: every field is final and assigned once in the constructor, so views
 * from a second inflation need a second binding.
 */
public final class SvViewHomeInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout because bind casts the
   * passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled from the R.id entry whose snake_case name matches it, for
   * example flHead from R.id.fl_head and tvFansCount from R.id.tv_fans_count.
   */
  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final CircleImageView ivHeadTag;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFansUser;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llFocusUser;

  @NonNull
  public final LinearLayout llPraisedUser;

  @NonNull
  public final LinearLayout llStore;

  /**
   * The thirteen TextView fields from tvAge to tvState are looked up in alphabetical order of
   * their ids, as is the whole list in bind, so when several are absent the exception names the
   * earliest of them.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusCount;

  @NonNull
  public final TextView tvGiveAway;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvPraisedCount;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvState;

  /**
   * The last three fields use the app's own view classes; bind assigns each looked-up view to
   * these types, so a different class under one of these ids in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SVUserHomeContributionListView viewContribution;

  @NonNull
  public final AvatarFrameView viewHead;

  @NonNull
  public final LiveUserHomeSocialView viewSocial;

  /**
   * Private so only bind can construct an instance; it stores the references as given and checks
   * nothing, relying on bind having already rejected every null.
   */
  private SvViewHomeInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHead,
      @NonNull ImageView ivBackground, @NonNull CircleImageView ivHeadTag,
      @NonNull ImageView ivLevel, @NonNull ImageView ivVip, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llFansUser, @NonNull LinearLayout llFocus,
      @NonNull LinearLayout llFocusUser, @NonNull LinearLayout llPraisedUser,
      @NonNull LinearLayout llStore, @NonNull TextView tvAge, @NonNull TextView tvAuth,
      @NonNull TextView tvFansCount, @NonNull TextView tvFocus, @NonNull TextView tvFocusCount,
      @NonNull TextView tvGiveAway, @NonNull TextView tvId, @NonNull TextView tvJob,
      @NonNull TextView tvName, @NonNull TextView tvNationality, @NonNull TextView tvPraisedCount,
      @NonNull TextView tvSign, @NonNull TextView tvState,
      @NonNull SVUserHomeContributionListView viewContribution, @NonNull AvatarFrameView viewHead,
      @NonNull LiveUserHomeSocialView viewSocial) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivBackground = ivBackground;
    this.ivHeadTag = ivHeadTag;
    this.ivLevel = ivLevel;
    this.ivVip = ivVip;
    this.llChat = llChat;
    this.llFansUser = llFansUser;
    this.llFocus = llFocus;
    this.llFocusUser = llFocusUser;
    this.llPraisedUser = llPraisedUser;
    this.llStore = llStore;
    this.tvAge = tvAge;
    this.tvAuth = tvAuth;
    this.tvFansCount = tvFansCount;
    this.tvFocus = tvFocus;
    this.tvFocusCount = tvFocusCount;
    this.tvGiveAway = tvGiveAway;
    this.tvId = tvId;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
    this.tvPraisedCount = tvPraisedCount;
    this.tvSign = tvSign;
    this.tvState = tvState;
    this.viewContribution = viewContribution;
    this.viewHead = viewHead;
    this.viewSocial = viewSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-built layout params
   * until a caller adds it somewhere.
   */
  @NonNull
  public static SvViewHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static SvViewHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so the root keeps its layout_width and layout_height while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.sv_view_home_info, parent, false);
    if (attachToParent) {
      // Added after inflation rather than through the inflater, so the value handed to bind is
      // always the layout root itself and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, including one inflated elsewhere;
   * the view itself must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static SvViewHomeInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed,
    // for the error message below.
    int id;
    // Each lookup sets id first and breaks out of this block on null; reaching the return inside
    // means all twenty-seven lookups succeeded.
    missingId: {
      id = R.id.fl_head;
      // findChildViewById searches the root's descendants but not the root itself, and its generic
      // result is cast to FrameLayout on assignment.
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_head_tag;
      CircleImageView ivHeadTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTag == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_fans_user;
      LinearLayout llFansUser = ViewBindings.findChildViewById(rootView, id);
      if (llFansUser == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_focus_user;
      LinearLayout llFocusUser = ViewBindings.findChildViewById(rootView, id);
      if (llFocusUser == null) {
        break missingId;
      }

      id = R.id.ll_praised_user;
      LinearLayout llPraisedUser = ViewBindings.findChildViewById(rootView, id);
      if (llPraisedUser == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      TextView tvFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusCount == null) {
        break missingId;
      }

      id = R.id.tv_give_away;
      TextView tvGiveAway = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAway == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_praised_count;
      TextView tvPraisedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraisedCount == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_contribution;
      SVUserHomeContributionListView viewContribution = ViewBindings.findChildViewById(rootView, id);
      if (viewContribution == null) {
        break missingId;
      }

      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_social;
      LiveUserHomeSocialView viewSocial = ViewBindings.findChildViewById(rootView, id);
      if (viewSocial == null) {
        break missingId;
      }

      // The root cast matches the getRoot return type; this line runs only when every lookup above
      // was non-null.
      return new SvViewHomeInfoBinding((LinearLayout) rootView, flHead, ivBackground, ivHeadTag,
          ivLevel, ivVip, llChat, llFansUser, llFocus, llFocusUser, llPraisedUser, llStore, tvAge,
          tvAuth, tvFansCount, tvFocus, tvFocusCount, tvGiveAway, tvId, tvJob, tvName, tvNationality,
          tvPraisedCount, tvSign, tvState, viewContribution, viewHead, viewSocial);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever id failed; with iv_level and tv_age both absent,
    // for example, the message names iv_level because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
