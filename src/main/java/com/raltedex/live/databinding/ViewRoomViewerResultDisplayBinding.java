/*
 * Binds view_room_viewer_result_display: a FrameLayout root over an FBlurImageView, a
 * CircleImageView, a LinearLayout and five TextViews, all found by id. The inflate overloads build
 * the tree and pass it to bind, which checks the eight ids in a fixed order and throws on the
 * first missing one, so every field of a returned binding is set.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.blur.view.FBlurImageView;
import com.sd.libcore.view.CircleImageView;

public final class ViewRoomViewerResultDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FBlurImageView ivBg;

  @NonNull
  public final CircleImageView ivHeadImage;

  /**
   * Found by id below the FrameLayout root, so it is a different object from the one getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWatchNumber;

  /**
   * Private, so a binding exists only once bind has found all eight views.
   */
  private ViewRoomViewerResultDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FBlurImageView ivBg, @NonNull CircleImageView ivHeadImage,
      @NonNull LinearLayout llRoot, @NonNull TextView tvBackHome, @NonNull TextView tvFollow,
      @NonNull TextView tvNickName, @NonNull TextView tvShare, @NonNull TextView tvWatchNumber) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHeadImage = ivHeadImage;
    this.llRoot = llRoot;
    this.tvBackHome = tvBackHome;
    this.tvFollow = tvFollow;
    this.tvNickName = tvNickName;
    this.tvShare = tvShare;
    this.tvWatchNumber = tvWatchNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomViewerResultDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomViewerResultDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent while still
    // returning the root. Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_viewer_result_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomViewerResultDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each search so that, after a break, it names the missing view. If
      // tv_follow were the only one absent, the block would end with id equal to R.id.tv_follow
      // and the message would carry its resource name.
      id = R.id.iv_bg;
      FBlurImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_watch_number;
      TextView tvWatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ViewRoomViewerResultDisplayBinding((FrameLayout) rootView, ivBg, ivHeadImage,
          llRoot, tvBackHome, tvFollow, tvNickName, tvShare, tvWatchNumber);
    }
    // Reached only through a break; getResourceName turns the int id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
