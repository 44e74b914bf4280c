/*
 * Holds typed references to the views of R.layout.view_main_mine, whose root is a LinearLayout, so
 * callers can reach them without repeated lookups. Both inflate overloads inflate that layout and
 * pass the root to bind. bind looks up 29 child ids in a fixed order and hands them to the private
 * constructor. The result is either a binding with every field set or a NullPointerException
 * naming the first id that could not be found. The fields are final and assigned once, so a
 * binding always refers to the single view tree it was built from.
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
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.module_main.appview.LiveMainMineFunctionView;
import com.raltedex.module_main.appview.LiveMainMineServiceView;
import com.sd.libcore.view.CircleImageView;

public final class ViewMainMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind is what guarantees it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivGlobalMale;

  /**
   * Typed as CircleImageView rather than ImageView, so the layout element with id iv_level must be
   * that class or a subclass, otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivLevel;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llMyFans;

  @NonNull
  public final LinearLayout llMyFocus;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSmallVideo;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final LinearLayout llVExplain;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llZoomContent;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFocusCount;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSmallVideoNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVExplain;

  @NonNull
  public final TextView tvVideoNum;

  /**
   * This field and the next two use app-specific view classes, and the same rule applies: the
   * layout element must match the declared type for bind to succeed.
   */
  @NonNull
  public final LiveMainMineFunctionView viewFunction;

  @NonNull
  public final AvatarFrameView viewHead;

  @NonNull
  public final LiveMainMineServiceView viewService;

  private ViewMainMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHead,
      @NonNull ImageView ivGlobalMale, @NonNull CircleImageView ivLevel, @NonNull ImageView ivLight,
      @NonNull ImageView ivRank, @NonNull ImageView ivRemark, @NonNull ImageView ivVip,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llIcon, @NonNull LinearLayout llMyFans,
      @NonNull LinearLayout llMyFocus, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSmallVideo, @NonNull LinearLayout llUserId,
      @NonNull LinearLayout llVExplain, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llZoomContent, @NonNull TextView tvFansCount,
      @NonNull TextView tvFocusCount, @NonNull TextView tvIntroduce, @NonNull TextView tvNickName,
      @NonNull TextView tvSmallVideoNum, @NonNull TextView tvTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvVExplain, @NonNull TextView tvVideoNum,
      @NonNull LiveMainMineFunctionView viewFunction, @NonNull AvatarFrameView viewHead,
      @NonNull LiveMainMineServiceView viewService) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivGlobalMale = ivGlobalMale;
    this.ivLevel = ivLevel;
    this.ivLight = ivLight;
    this.ivRank = ivRank;
    this.ivRemark = ivRemark;
    this.ivVip = ivVip;
    this.llEdit = llEdit;
    this.llIcon = llIcon;
    this.llMyFans = llMyFans;
    this.llMyFocus = llMyFocus;
    this.llSetting = llSetting;
    this.llSmallVideo = llSmallVideo;
    this.llUserId = llUserId;
    this.llVExplain = llVExplain;
    this.llVideo = llVideo;
    this.llZoomContent = llZoomContent;
    this.tvFansCount = tvFansCount;
    this.tvFocusCount = tvFocusCount;
    this.tvIntroduce = tvIntroduce;
    this.tvNickName = tvNickName;
    this.tvSmallVideoNum = tvSmallVideoNum;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvVExplain = tvVExplain;
    this.tvVideoNum = tvVideoNum;
    this.viewFunction = viewFunction;
    this.viewHead = viewHead;
    this.viewService = viewService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so any layout_*
    // attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent produce matching LayoutParams, and
    // it makes inflate return the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_main_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the view is attached before bind runs, so a missing id still leaves it
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below it, skipping the
    // constructor; only the return inside the block produces a binding.
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if fl_head is found but iv_global_male is not, the break leaves id equal to
      // R.id.iv_global_male, and that name is the one reported.
      id = R.id.fl_head;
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
      // The lookup's generic result is cast to the declared type at this assignment, so a
      // differently typed view with this id throws ClassCastException here, not a missing-id
      // error.
      CircleImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_my_fans;
      LinearLayout llMyFans = ViewBindings.findChildViewById(rootView, id);
      if (llMyFans == null) {
        break missingId;
      }

      id = R.id.ll_my_focus;
      LinearLayout llMyFocus = ViewBindings.findChildViewById(rootView, id);
      if (llMyFocus == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_small_video;
      LinearLayout llSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSmallVideo == null) {
        break missingId;
      }

      id = R.id.ll_user_id;
      LinearLayout llUserId = ViewBindings.findChildViewById(rootView, id);
      if (llUserId == null) {
        break missingId;
      }

      id = R.id.ll_v_explain;
      LinearLayout llVExplain = ViewBindings.findChildViewById(rootView, id);
      if (llVExplain == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_zoom_content;
      LinearLayout llZoomContent = ViewBindings.findChildViewById(rootView, id);
      if (llZoomContent == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      TextView tvFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusCount == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_small_video_num;
      TextView tvSmallVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallVideoNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_v_explain;
      TextView tvVExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvVExplain == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      // Lookups run in field order, so if several views are absent only the first missing one is
      // reported.
      id = R.id.view_function;
      LiveMainMineFunctionView viewFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewFunction == null) {
        break missingId;
      }

      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_service;
      LiveMainMineServiceView viewService = ViewBindings.findChildViewById(rootView, id);
      if (viewService == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException; the
      // arguments follow the constructor's parameter order exactly.
      return new ViewMainMineBinding((LinearLayout) rootView, flHead, ivGlobalMale, ivLevel,
          ivLight, ivRank, ivRemark, ivVip, llEdit, llIcon, llMyFans, llMyFocus, llSetting,
          llSmallVideo, llUserId, llVExplain, llVideo, llZoomContent, tvFansCount, tvFocusCount,
          tvIntroduce, tvNickName, tvSmallVideoNum, tvTitle, tvUserId, tvVExplain, tvVideoNum,
          viewFunction, viewHead, viewService);
    }
    // Turns the numeric id into its full resource name for the message, looked up through
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers are not forced to handle
    // it, and the failure surfaces at binding time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
