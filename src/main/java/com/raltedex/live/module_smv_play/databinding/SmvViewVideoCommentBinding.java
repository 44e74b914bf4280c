/*
 * Binds the video comment panel: a RelativeLayout root holding close controls, a goods info block
 * with image, name and price, a comment title, a main LinearLayout, a bottom placeholder view, and
 * the SMVVideoCommentInputView and SMVVideoCommentListView. Both inflate overloads end in bind.
 * bind resolves all eleven ids in a fixed order below the root and only then calls the private
 * constructor, so every public field refers to a view in the same tree that getRoot returns. A
 * tree missing any of the ids makes bind throw instead of returning.
 */
package com.raltedex.live.module_smv_play.databinding;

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

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentInputView;
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentListView;

public final class SmvViewVideoCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivGoodsImage, tvGoodsName and tvGoodsPrice are each looked up by their own id, separately from
   * their container rlGoodsInfo.
   */
  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final LinearLayout llCommentMain;

  @NonNull
  public final RelativeLayout rlGoodsInfo;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for viewClose.
   */
  @NonNull
  public final View viewBottomPlaceholder;

  @NonNull
  public final View viewClose;

  @NonNull
  public final SMVVideoCommentInputView viewCommentInput;

  @NonNull
  public final SMVVideoCommentListView viewCommentList;

  private SmvViewVideoCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoodsImage,
      @NonNull LinearLayout llCommentMain, @NonNull RelativeLayout rlGoodsInfo,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull View viewBottomPlaceholder,
      @NonNull View viewClose, @NonNull SMVVideoCommentInputView viewCommentInput,
      @NonNull SMVVideoCommentListView viewCommentList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoodsImage = ivGoodsImage;
    this.llCommentMain = llCommentMain;
    this.rlGoodsInfo = rlGoodsInfo;
    this.tvCommentTitle = tvCommentTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.viewBottomPlaceholder = viewBottomPlaceholder;
    this.viewClose = viewClose;
    this.viewCommentInput = viewCommentInput;
    this.viewCommentList = viewCommentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does it only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.smv_view_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups follow the field order from iv_close to view_comment_list, assigning id before
    // each one. If the input and list views are both missing, the break leaves id at
    // R.id.view_comment_input and the nine views found before it are discarded.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_image;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.ll_comment_main;
      LinearLayout llCommentMain = ViewBindings.findChildViewById(rootView, id);
      if (llCommentMain == null) {
        break missingId;
      }

      id = R.id.rl_goods_info;
      RelativeLayout rlGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.view_bottom_placeholder;
      View viewBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_comment_input;
      SMVVideoCommentInputView viewCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentInput == null) {
        break missingId;
      }

      id = R.id.view_comment_list;
      SMVVideoCommentListView viewCommentList = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentList == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null. The root must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new SmvViewVideoCommentBinding((RelativeLayout) rootView, ivClose, ivGoodsImage,
          llCommentMain, rlGoodsInfo, tvCommentTitle, tvGoodsName, tvGoodsPrice,
          viewBottomPlaceholder, viewClose, viewCommentInput, viewCommentList);
    }
    // Resolves the failing id to its package:type/entry name, so the message shows a readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
