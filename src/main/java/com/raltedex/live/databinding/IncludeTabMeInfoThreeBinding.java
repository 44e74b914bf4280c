/*
 * Binds the include_tab_me_info_three layout, a LinearLayout with fifteen named children,
 * including an AvatarFrameView, a CircleImageView and several ImageView, TextView and LinearLayout
 * children. Callers get an instance from inflate or bind. inflate builds the view tree and hands
 * its root to bind, which resolves the children in a fixed order. Every public field is final and
 * set once in the private constructor, so the references cannot be reassigned and stay tied to
 * that one inflated tree.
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
import com.sd.libcore.view.CircleImageView;

public final class IncludeTabMeInfoThreeBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot; bind assumes it
   * is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivGlobalMale;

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
  public final LinearLayout llUserId;

  @NonNull
  public final LinearLayout llVExplain;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVExplain;

  @NonNull
  public final AvatarFrameView viewHead;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private IncludeTabMeInfoThreeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivGlobalMale,
      @NonNull CircleImageView ivLevel, @NonNull ImageView ivLight, @NonNull ImageView ivRank,
      @NonNull ImageView ivRemark, @NonNull ImageView ivVip, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llUserId, @NonNull LinearLayout llVExplain,
      @NonNull TextView tvIntroduce, @NonNull TextView tvNickName, @NonNull TextView tvUserId,
      @NonNull TextView tvVExplain, @NonNull AvatarFrameView viewHead) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivGlobalMale = ivGlobalMale;
    this.ivLevel = ivLevel;
    this.ivLight = ivLight;
    this.ivRank = ivRank;
    this.ivRemark = ivRemark;
    this.ivVip = ivVip;
    this.llEdit = llEdit;
    this.llUserId = llUserId;
    this.llVExplain = llVExplain;
    this.tvIntroduce = tvIntroduce;
    this.tvNickName = tvNickName;
    this.tvUserId = tvUserId;
    this.tvVExplain = tvVExplain;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabMeInfoThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have nothing to resolve against and
    // the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabMeInfoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params here,
    // and the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_tab_me_info_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabMeInfoThreeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block and skips the
    // constructor. The block ends in a return, so the success path never reaches the throw.
    missingId: {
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
      // The generic lookup returns whatever view has this ID, typed by the variable. If the layout
      // held a plain ImageView here, the implicit cast to CircleImageView would throw
      // ClassCastException rather than the missing-view error.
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

      id = R.id.view_head;
      AvatarFrameView viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a view of
      // another type, even when all fifteen children were found.
      return new IncludeTabMeInfoThreeBinding((LinearLayout) rootView, flHead, ivGlobalMale,
          ivLevel, ivLight, ivRank, ivRemark, ivVip, llEdit, llUserId, llVExplain, tvIntroduce,
          tvNickName, tvUserId, tvVExplain, viewHead);
    }
    // Turns the last assigned id into its full resource name, for example
    // com.raltedex.live:id/iv_vip when that is the first absent view, so the message names the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
