/*
 * Binds the view_live_create_room layout, a LinearLayout root, to thirty-three public final child
 * views: one EditText, two FrameLayouts, ten ImageViews, thirteen LinearLayouts and seven
 * TextViews. Either inflate method inflates the layout and passes the root to bind, and bind can
 * also take a root inflated elsewhere. bind searches each id in one fixed sequence and returns a
 * binding only when every search succeeds. Otherwise it throws with the resource name of the first
 * id it could not find, so no field of a returned binding is null.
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

public final class ViewLiveCreateRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContentTopic;

  @NonNull
  public final FrameLayout flRoomBackground;

  @NonNull
  public final FrameLayout flRoomCover;

  @NonNull
  public final ImageView ivCameraFlip;

  @NonNull
  public final ImageView ivPositionIcon;

  @NonNull
  public final ImageView ivPrivateLock;

  @NonNull
  public final ImageView ivRoomBackground;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final ImageView ivShareMoment;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareQqzone;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final ImageView ivShareWeibo;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llCameraFlip;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llLiveGoods;

  @NonNull
  public final LinearLayout llPositionSwitch;

  @NonNull
  public final LinearLayout llPrivateShow;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareMoment;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareQqzone;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWeibo;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCameraFlip;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLiveGoods;

  @NonNull
  public final TextView tvPositionText;

  @NonNull
  public final TextView tvPrivateState;

  @NonNull
  public final TextView tvStart;

  /**
   * Takes all thirty-three views by position. With thirteen LinearLayout, ten ImageView and seven
   * TextView parameters, the argument order in bind is the only thing that pairs each view with
   * its field, and a reordered argument would still compile.
   */
  private ViewLiveCreateRoomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentTopic, @NonNull FrameLayout flRoomBackground,
      @NonNull FrameLayout flRoomCover, @NonNull ImageView ivCameraFlip,
      @NonNull ImageView ivPositionIcon, @NonNull ImageView ivPrivateLock,
      @NonNull ImageView ivRoomBackground, @NonNull ImageView ivRoomCover,
      @NonNull ImageView ivShareMoment, @NonNull ImageView ivShareQq,
      @NonNull ImageView ivShareQqzone, @NonNull ImageView ivShareWechat,
      @NonNull ImageView ivShareWeibo, @NonNull LinearLayout llBeauty,
      @NonNull LinearLayout llCameraFlip, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llLiveGoods,
      @NonNull LinearLayout llPositionSwitch, @NonNull LinearLayout llPrivateShow,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareMoment,
      @NonNull LinearLayout llShareQq, @NonNull LinearLayout llShareQqzone,
      @NonNull LinearLayout llShareWechat, @NonNull LinearLayout llShareWeibo,
      @NonNull TextView tvAgreement, @NonNull TextView tvCameraFlip, @NonNull TextView tvCategory,
      @NonNull TextView tvLiveGoods, @NonNull TextView tvPositionText,
      @NonNull TextView tvPrivateState, @NonNull TextView tvStart) {
    // Plain stores with no checks; the non-null guarantee comes from bind, the only caller of this
    // private constructor.
    this.rootView = rootView;
    this.etContentTopic = etContentTopic;
    this.flRoomBackground = flRoomBackground;
    this.flRoomCover = flRoomCover;
    this.ivCameraFlip = ivCameraFlip;
    this.ivPositionIcon = ivPositionIcon;
    this.ivPrivateLock = ivPrivateLock;
    this.ivRoomBackground = ivRoomBackground;
    this.ivRoomCover = ivRoomCover;
    this.ivShareMoment = ivShareMoment;
    this.ivShareQq = ivShareQq;
    this.ivShareQqzone = ivShareQqzone;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWeibo = ivShareWeibo;
    this.llBeauty = llBeauty;
    this.llCameraFlip = llCameraFlip;
    this.llCategory = llCategory;
    this.llClose = llClose;
    this.llLiveGoods = llLiveGoods;
    this.llPositionSwitch = llPositionSwitch;
    this.llPrivateShow = llPrivateShow;
    this.llShareLayout = llShareLayout;
    this.llShareMoment = llShareMoment;
    this.llShareQq = llShareQq;
    this.llShareQqzone = llShareQqzone;
    this.llShareWechat = llShareWechat;
    this.llShareWeibo = llShareWeibo;
    this.tvAgreement = tvAgreement;
    this.tvCameraFlip = tvCameraFlip;
    this.tvCategory = tvCategory;
    this.tvLiveGoods = tvLiveGoods;
    this.tvPositionText = tvPositionText;
    this.tvPrivateState = tvPrivateState;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static ViewLiveCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent is used only for the root's layout params. attachToRoot is always
    // false, so attaching is a separate step.
    View root = inflater.inflate(R.layout.view_live_create_room, parent, false);
    // This step calls addView on parent, so attachToParent true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root still goes through the full id check in bind.
    return bind(root);
  }

  @NonNull
  public static ViewLiveCreateRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id it was searching for. Completing the block returns the binding instead.
    missingId: {
      id = R.id.et_content_topic;
      // The return type of findChildViewById is inferred from this assignment. A view of another
      // class under et_content_topic would therefore raise ClassCastException here rather than
      // take the missing-id path.
      EditText etContentTopic = ViewBindings.findChildViewById(rootView, id);
      if (etContentTopic == null) {
        break missingId;
      }

      // The FrameLayout lookups work the same way: each id is checked as soon as it is searched,
      // so no later id is searched after a miss.
      id = R.id.fl_room_background;
      FrameLayout flRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (flRoomBackground == null) {
        break missingId;
      }

      id = R.id.fl_room_cover;
      FrameLayout flRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (flRoomCover == null) {
        break missingId;
      }

      // Ids that share a name part, such as iv_camera_flip, ll_camera_flip and tv_camera_flip, are
      // separate lookups; any one of them missing fails the whole bind.
      id = R.id.iv_camera_flip;
      ImageView ivCameraFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFlip == null) {
        break missingId;
      }

      id = R.id.iv_position_icon;
      ImageView ivPositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionIcon == null) {
        break missingId;
      }

      id = R.id.iv_private_lock;
      ImageView ivPrivateLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateLock == null) {
        break missingId;
      }

      id = R.id.iv_room_background;
      ImageView ivRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBackground == null) {
        break missingId;
      }

      id = R.id.iv_room_cover;
      ImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.iv_share_moment;
      ImageView ivShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMoment == null) {
        break missingId;
      }

      // Example: if iv_share_qq is the first absent id, the nine lookups before it succeed and the
      // break leaves id at R.id.iv_share_qq. The message then names only that id, even if later
      // ids are missing too.
      id = R.id.iv_share_qq;
      ImageView ivShareQq = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = R.id.iv_share_qqzone;
      ImageView ivShareQqzone = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQqzone == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_share_weibo;
      ImageView ivShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWeibo == null) {
        break missingId;
      }

      // The thirteen LinearLayout lookups start here, still in the same sequence as the
      // constructor parameters.
      id = R.id.ll_beauty;
      LinearLayout llBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.ll_camera_flip;
      LinearLayout llCameraFlip = ViewBindings.findChildViewById(rootView, id);
      if (llCameraFlip == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_live_goods;
      LinearLayout llLiveGoods = ViewBindings.findChildViewById(rootView, id);
      if (llLiveGoods == null) {
        break missingId;
      }

      id = R.id.ll_position_switch;
      LinearLayout llPositionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPositionSwitch == null) {
        break missingId;
      }

      // ll_private_show is required like every other id here; bind has no optional views, so a
      // root lacking any one of them cannot be bound.
      id = R.id.ll_private_show;
      LinearLayout llPrivateShow = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateShow == null) {
        break missingId;
      }

      // Each lookup starts from rootView, so no view here is searched only inside another bound
      // view such as this one.
      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_moment;
      LinearLayout llShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (llShareMoment == null) {
        break missingId;
      }

      id = R.id.ll_share_qq;
      LinearLayout llShareQq = ViewBindings.findChildViewById(rootView, id);
      if (llShareQq == null) {
        break missingId;
      }

      id = R.id.ll_share_qqzone;
      LinearLayout llShareQqzone = ViewBindings.findChildViewById(rootView, id);
      if (llShareQqzone == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_weibo;
      LinearLayout llShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llShareWeibo == null) {
        break missingId;
      }

      // The seven TextView lookups close the sequence. tv_start comes last, so it is reported only
      // when all thirty-two earlier ids were found.
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_camera_flip;
      TextView tvCameraFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraFlip == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_live_goods;
      TextView tvLiveGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGoods == null) {
        break missingId;
      }

      id = R.id.tv_position_text;
      TextView tvPositionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionText == null) {
        break missingId;
      }

      id = R.id.tv_private_state;
      TextView tvPrivateState = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateState == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast, and the argument list must stay in the constructor's
      // parameter order.
      return new ViewLiveCreateRoomBinding((LinearLayout) rootView, etContentTopic, flRoomBackground,
          flRoomCover, ivCameraFlip, ivPositionIcon, ivPrivateLock, ivRoomBackground, ivRoomCover,
          ivShareMoment, ivShareQq, ivShareQqzone, ivShareWechat, ivShareWeibo, llBeauty,
          llCameraFlip, llCategory, llClose, llLiveGoods, llPositionSwitch, llPrivateShow,
          llShareLayout, llShareMoment, llShareQq, llShareQqzone, llShareWechat, llShareWeibo,
          tvAgreement, tvCameraFlip, tvCategory, tvLiveGoods, tvPositionText, tvPrivateState,
          tvStart);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
