/*
 * Wraps the smv_view_video_details layout, whose RelativeLayout root holds fourteen child views: a
 * TXCloudVideoView, seven custom SMV views, an FDialogProgressView, an image view, a text view and
 * two plain views. inflate inflates the layout without attaching it and passes the root to bind.
 * bind looks up the fourteen ids in alphabetical order of id name, stops at the first absent one
 * and throws with its resource name, and otherwise builds the binding in a single constructor
 * call. All fields are final and non-null, so callers holding a binding can use any of them
 * without checks.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsBottomInfoView;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsGoodsInfoView;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsGoodsTagView;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsProgressView;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsRightBarView;
import com.raltedex.live.module_smv_play.view.SMVGestureDetectorView;
import com.raltedex.live.module_smv_play.view.SMVLikeHeartView;
import com.raltedex.live.module_smv_play.view.SMVMusicBoxView;
import com.sd.lib.dialogview.impl.FDialogProgressView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class SmvViewVideoDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns it without a cast; the cast in bind makes a root
   * of any other class fail.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final SMVVideoDetailsBottomInfoView viewBottomInfo;

  @NonNull
  public final View viewBottomStroke;

  @NonNull
  public final SMVGestureDetectorView viewGestureDetector;

  @NonNull
  public final SMVVideoDetailsGoodsInfoView viewGoodsInfo;

  @NonNull
  public final SMVVideoDetailsGoodsTagView viewGoodsTag;

  @NonNull
  public final SMVLikeHeartView viewLikeHeart;

  @NonNull
  public final SMVMusicBoxView viewMusicBox;

  @NonNull
  public final SMVVideoDetailsProgressView viewProgress;

  @NonNull
  public final SMVVideoDetailsRightBarView viewRightBar;

  @NonNull
  public final View viewSeekCover;

  @NonNull
  public final FDialogProgressView viewTaskProgress;

  @NonNull
  public final TXCloudVideoView viewVideo;

  /**
   * Fifteen positional parameters, several sharing a type. viewBottomStroke and viewSeekCover are
   * both plain View, so swapping them in the call from bind still compiles and silently exchanges
   * the two fields.
   */
  private SmvViewVideoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayBtn, @NonNull TextView tvProgress,
      @NonNull SMVVideoDetailsBottomInfoView viewBottomInfo, @NonNull View viewBottomStroke,
      @NonNull SMVGestureDetectorView viewGestureDetector,
      @NonNull SMVVideoDetailsGoodsInfoView viewGoodsInfo,
      @NonNull SMVVideoDetailsGoodsTagView viewGoodsTag,
      @NonNull SMVLikeHeartView viewLikeHeart, @NonNull SMVMusicBoxView viewMusicBox,
      @NonNull SMVVideoDetailsProgressView viewProgress,
      @NonNull SMVVideoDetailsRightBarView viewRightBar, @NonNull View viewSeekCover,
      @NonNull FDialogProgressView viewTaskProgress, @NonNull TXCloudVideoView viewVideo) {
    this.rootView = rootView;
    this.ivPlayBtn = ivPlayBtn;
    this.tvProgress = tvProgress;
    this.viewBottomInfo = viewBottomInfo;
    this.viewBottomStroke = viewBottomStroke;
    this.viewGestureDetector = viewGestureDetector;
    this.viewGoodsInfo = viewGoodsInfo;
    this.viewGoodsTag = viewGoodsTag;
    this.viewLikeHeart = viewLikeHeart;
    this.viewMusicBox = viewMusicBox;
    this.viewProgress = viewProgress;
    this.viewRightBar = viewRightBar;
    this.viewSeekCover = viewSeekCover;
    this.viewTaskProgress = viewTaskProgress;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself, and the
    // root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent is handled by addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewVideoDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Example: if only view_video is absent, all thirteen earlier checks pass and the last one
    // breaks with id equal to R.id.view_video.
    missingId: {
      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_bottom_info;
      SMVVideoDetailsBottomInfoView viewBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomInfo == null) {
        break missingId;
      }

      id = R.id.view_bottom_stroke;
      // Declared as a plain View, so a view of any class with this id is accepted; as with
      // view_seek_cover, only its presence is checked.
      View viewBottomStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomStroke == null) {
        break missingId;
      }

      id = R.id.view_gesture_detector;
      SMVGestureDetectorView viewGestureDetector = ViewBindings.findChildViewById(rootView, id);
      if (viewGestureDetector == null) {
        break missingId;
      }

      id = R.id.view_goods_info;
      SMVVideoDetailsGoodsInfoView viewGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsInfo == null) {
        break missingId;
      }

      id = R.id.view_goods_tag;
      SMVVideoDetailsGoodsTagView viewGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsTag == null) {
        break missingId;
      }

      id = R.id.view_like_heart;
      SMVLikeHeartView viewLikeHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeHeart == null) {
        break missingId;
      }

      id = R.id.view_music_box;
      SMVMusicBoxView viewMusicBox = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicBox == null) {
        break missingId;
      }

      id = R.id.view_progress;
      SMVVideoDetailsProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.view_right_bar;
      SMVVideoDetailsRightBarView viewRightBar = ViewBindings.findChildViewById(rootView, id);
      if (viewRightBar == null) {
        break missingId;
      }

      id = R.id.view_seek_cover;
      View viewSeekCover = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekCover == null) {
        break missingId;
      }

      id = R.id.view_task_progress;
      FDialogProgressView viewTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskProgress == null) {
        break missingId;
      }

      id = R.id.view_video;
      // The lookup's generic return takes its type from this assignment, so a view with this id
      // but of another class throws ClassCastException here instead of reaching the missing-id
      // path.
      TXCloudVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the argument order must match
      // the constructor's parameter list exactly.
      return new SmvViewVideoDetailsBinding((RelativeLayout) rootView, ivPlayBtn, tvProgress,
          viewBottomInfo, viewBottomStroke, viewGestureDetector, viewGoodsInfo, viewGoodsTag,
          viewLikeHeart, viewMusicBox, viewProgress, viewRightBar, viewSeekCover, viewTaskProgress,
          viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the first absent id, not the numeric id, so
    // the layout entry can be found from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
