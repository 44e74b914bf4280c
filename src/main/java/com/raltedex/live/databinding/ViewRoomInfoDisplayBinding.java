/*
 * Holds typed references to the views of the view_room_info_display layout so callers don't look
 * them up by id. Either inflate overload creates the layout and passes its root to bind. bind
 * resolves all eighteen child views in a fixed order and hands them, with the root, to the private
 * constructor. A caller that already has the inflated view can call bind directly. Each inflate or
 * bind call builds a new binding. A layout lacking any required id, or whose root is not a
 * LinearLayout, makes bind throw rather than return a partial binding.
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
import com.raltedex.module_live.room.module_quality.bvc_view.RoomQualityDisplayView;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.CircleImageView;

public final class ViewRoomInfoDisplayBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is private and exposed only through getRoot,
   * while the child views are public final fields set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final CircleImageView ivLevel;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llClickCreator;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final LinearLayout llUserAccount;

  @NonNull
  public final FRecyclerView rvViewer;

  @NonNull
  public final TextView tvCreatorLeave;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvViewerNumber;

  @NonNull
  public final ImageView viewAddViewer;

  @NonNull
  public final ImageView viewMinusViewer;

  @NonNull
  public final LinearLayout viewOperateViewer;

  @NonNull
  public final RoomQualityDisplayView viewQuality;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this call only
   * after every lookup returned a non-null view.
   */
  private ViewRoomInfoDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHeadImage, @NonNull CircleImageView ivLevel,
      @NonNull LinearLayout llBottomInfo, @NonNull LinearLayout llClickCreator,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llTicket,
      @NonNull LinearLayout llUserAccount, @NonNull FRecyclerView rvViewer,
      @NonNull TextView tvCreatorLeave, @NonNull TextView tvFans, @NonNull TextView tvTicket,
      @NonNull TextView tvUserId, @NonNull TextView tvVideoTitle, @NonNull TextView tvViewerNumber,
      @NonNull ImageView viewAddViewer, @NonNull ImageView viewMinusViewer,
      @NonNull LinearLayout viewOperateViewer, @NonNull RoomQualityDisplayView viewQuality) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.ivLevel = ivLevel;
    this.llBottomInfo = llBottomInfo;
    this.llClickCreator = llClickCreator;
    this.llFollow = llFollow;
    this.llTicket = llTicket;
    this.llUserAccount = llUserAccount;
    this.rvViewer = rvViewer;
    this.tvCreatorLeave = tvCreatorLeave;
    this.tvFans = tvFans;
    this.tvTicket = tvTicket;
    this.tvUserId = tvUserId;
    this.tvVideoTitle = tvVideoTitle;
    this.tvViewerNumber = tvViewerNumber;
    this.viewAddViewer = viewAddViewer;
    this.viewMinusViewer = viewMinusViewer;
    this.viewOperateViewer = viewOperateViewer;
    this.viewQuality = viewQuality;
  }

  /**
   * Returns the same object that was passed to bind, so adding it to a hierarchy or changing it
   * acts on the bound views directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ViewRoomInfoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent without attaching it; attaching afterwards keeps the returned view the
    // layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.view_room_info_display, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and fails fast on the first absent one, so a returned
   * binding never holds a null field.
   */
  @NonNull
  public static ViewRoomInfoDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head_image;
      // Lookups run in this fixed order, so when several ids are absent the error names the
      // earliest: with both tv_fans and tv_ticket missing, the message reports tv_fans. A view of
      // another class under an id throws ClassCastException on assignment instead of being
      // reported missing.
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_level;
      CircleImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_bottom_info;
      LinearLayout llBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.ll_click_creator;
      LinearLayout llClickCreator = ViewBindings.findChildViewById(rootView, id);
      if (llClickCreator == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }

      id = R.id.ll_user_account;
      LinearLayout llUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUserAccount == null) {
        break missingId;
      }

      id = R.id.rv_viewer;
      FRecyclerView rvViewer = ViewBindings.findChildViewById(rootView, id);
      if (rvViewer == null) {
        break missingId;
      }

      id = R.id.tv_creator_leave;
      TextView tvCreatorLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorLeave == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewer_number;
      TextView tvViewerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewerNumber == null) {
        break missingId;
      }

      id = R.id.view_add_viewer;
      ImageView viewAddViewer = ViewBindings.findChildViewById(rootView, id);
      if (viewAddViewer == null) {
        break missingId;
      }

      id = R.id.view_minus_viewer;
      ImageView viewMinusViewer = ViewBindings.findChildViewById(rootView, id);
      if (viewMinusViewer == null) {
        break missingId;
      }

      id = R.id.view_operate_viewer;
      LinearLayout viewOperateViewer = ViewBindings.findChildViewById(rootView, id);
      if (viewOperateViewer == null) {
        break missingId;
      }

      id = R.id.view_quality;
      RoomQualityDisplayView viewQuality = ViewBindings.findChildViewById(rootView, id);
      if (viewQuality == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the given view is not a LinearLayout.
      return new ViewRoomInfoDisplayBinding((LinearLayout) rootView, ivHeadImage, ivLevel,
          llBottomInfo, llClickCreator, llFollow, llTicket, llUserAccount, rvViewer,
          tvCreatorLeave, tvFans, tvTicket, tvUserId, tvVideoTitle, tvViewerNumber, viewAddViewer,
          viewMinusViewer, viewOperateViewer, viewQuality);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
