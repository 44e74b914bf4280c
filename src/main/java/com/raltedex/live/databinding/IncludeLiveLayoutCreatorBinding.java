/*
 * Binds the include_live_layout_creator layout: it inflates or takes an existing root, looks up
 * nineteen required child views by id and hands them, with the root, to one immutable holder. Both
 * inflate overloads end in bind, and bind either returns a holder whose every field is non-null or
 * throws naming the first id it could not find. Callers reach child views through the public final
 * fields and the root through getRoot, so the layout must keep all these ids, with matching view
 * types, for binding to succeed.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.room.module_bottom.bvc_control.RoomCreatorBottomControl;
import com.raltedex.module_live.room.module_room_info.bvc_control.RoomInfoControl;
import com.raltedex.module_live.room.module_room_result.bvc_control.RoomCreatorResultControl;

/**
 * Each field points at a view in the tree under rootView; the holder keeps no other state and
 * never queries the tree again, so views swapped in later are not reflected here.
 */
public final class IncludeLiveLayoutCreatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three control fields hold custom view types from the room modules; bind finds them by id
   * in the same way as the plain layouts.
   */
  @NonNull
  public final RoomCreatorBottomControl controlCreatorBottom;

  @NonNull
  public final RoomCreatorResultControl controlCreatorResult;

  @NonNull
  public final RoomInfoControl controlRoomInfo;

  @NonNull
  public final FrameLayout flAnchorRank;

  @NonNull
  public final FrameLayout flCarousel;

  @NonNull
  public final FrameLayout flContainerRoomBottomExtend;

  @NonNull
  public final FrameLayout flContainerRoomDailyTask;

  @NonNull
  public final FrameLayout flContainerRoomGraffitiPlay;

  @NonNull
  public final FrameLayout flContainerRoomInfo;

  @NonNull
  public final FrameLayout flContainerRoomLight;

  @NonNull
  public final FrameLayout flContainerRoomMerchantShoppingNumber;

  @NonNull
  public final FrameLayout flContainerRoomMsg;

  @NonNull
  public final FrameLayout flContainerRoomPopMsg;

  @NonNull
  public final FrameLayout flContainerRoomSeqAnim;

  @NonNull
  public final FrameLayout flContainerRoomSmallGift;

  @NonNull
  public final FrameLayout flContainerRoomViewerJoin;

  @NonNull
  public final FrameLayout flContainerWishEntrance;

  @NonNull
  public final FrameLayout flVoteProp;

  @NonNull
  public final LinearLayout llIconList;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; the argument order
   * matches the order of the declared fields.
   */
  private IncludeLiveLayoutCreatorBinding(@NonNull FrameLayout rootView, @NonNull RoomCreatorBottomControl controlCreatorBottom, @NonNull RoomCreatorResultControl controlCreatorResult, @NonNull RoomInfoControl controlRoomInfo, @NonNull FrameLayout flAnchorRank, @NonNull FrameLayout flCarousel, @NonNull FrameLayout flContainerRoomBottomExtend, @NonNull FrameLayout flContainerRoomDailyTask, @NonNull FrameLayout flContainerRoomGraffitiPlay, @NonNull FrameLayout flContainerRoomInfo, @NonNull FrameLayout flContainerRoomLight, @NonNull FrameLayout flContainerRoomMerchantShoppingNumber, @NonNull FrameLayout flContainerRoomMsg, @NonNull FrameLayout flContainerRoomPopMsg, @NonNull FrameLayout flContainerRoomSeqAnim, @NonNull FrameLayout flContainerRoomSmallGift, @NonNull FrameLayout flContainerRoomViewerJoin, @NonNull FrameLayout flContainerWishEntrance, @NonNull FrameLayout flVoteProp, @NonNull LinearLayout llIconList) {
    this.rootView = rootView;
    this.controlCreatorBottom = controlCreatorBottom;
    this.controlCreatorResult = controlCreatorResult;
    this.controlRoomInfo = controlRoomInfo;
    this.flAnchorRank = flAnchorRank;
    this.flCarousel = flCarousel;
    this.flContainerRoomBottomExtend = flContainerRoomBottomExtend;
    this.flContainerRoomDailyTask = flContainerRoomDailyTask;
    this.flContainerRoomGraffitiPlay = flContainerRoomGraffitiPlay;
    this.flContainerRoomInfo = flContainerRoomInfo;
    this.flContainerRoomLight = flContainerRoomLight;
    this.flContainerRoomMerchantShoppingNumber = flContainerRoomMerchantShoppingNumber;
    this.flContainerRoomMsg = flContainerRoomMsg;
    this.flContainerRoomPopMsg = flContainerRoomPopMsg;
    this.flContainerRoomSeqAnim = flContainerRoomSeqAnim;
    this.flContainerRoomSmallGift = flContainerRoomSmallGift;
    this.flContainerRoomViewerJoin = flContainerRoomViewerJoin;
    this.flContainerWishEntrance = flContainerWishEntrance;
    this.flVoteProp = flVoteProp;
    this.llIconList = llIconList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received, typed as FrameLayout.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static IncludeLiveLayoutCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveLayoutCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; with true the
    // inflater would return parent instead, and bind would search and cast the wrong view. The
    // parent is still passed so the root's layout attributes become params suited to that
    // container.
    View root = inflater.inflate(R.layout.include_live_layout_creator, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveLayoutCreatorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was missing.
    int id;
    // A labelled block used as an early exit: any break jumps past the constructor call to the
    // error path below.
    missingId: {
      id = R.id.control_creator_bottom;
      // findChildViewById searches below rootView and returns null when the id is absent; if a
      // view with this id has another type, the implicit cast on assignment throws
      // ClassCastException.
      RoomCreatorBottomControl controlCreatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (controlCreatorBottom == null) {
        break missingId;
      }

      id = R.id.control_creator_result;
      RoomCreatorResultControl controlCreatorResult = ViewBindings.findChildViewById(rootView, id);
      if (controlCreatorResult == null) {
        break missingId;
      }

      id = R.id.control_room_info;
      RoomInfoControl controlRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (controlRoomInfo == null) {
        break missingId;
      }

      id = R.id.fl_anchor_rank;
      FrameLayout flAnchorRank = ViewBindings.findChildViewById(rootView, id);
      if (flAnchorRank == null) {
        break missingId;
      }

      id = R.id.fl_carousel;
      FrameLayout flCarousel = ViewBindings.findChildViewById(rootView, id);
      if (flCarousel == null) {
        break missingId;
      }

      id = R.id.fl_container_room_bottom_extend;
      FrameLayout flContainerRoomBottomExtend = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomBottomExtend == null) {
        break missingId;
      }

      id = R.id.fl_container_room_daily_task;
      FrameLayout flContainerRoomDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomDailyTask == null) {
        break missingId;
      }

      id = R.id.fl_container_room_graffiti_play;
      FrameLayout flContainerRoomGraffitiPlay = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomGraffitiPlay == null) {
        break missingId;
      }

      id = R.id.fl_container_room_info;
      FrameLayout flContainerRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomInfo == null) {
        break missingId;
      }

      id = R.id.fl_container_room_light;
      FrameLayout flContainerRoomLight = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomLight == null) {
        break missingId;
      }

      id = R.id.fl_container_room_merchant_shopping_number;
      FrameLayout flContainerRoomMerchantShoppingNumber = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomMerchantShoppingNumber == null) {
        break missingId;
      }

      id = R.id.fl_container_room_msg;
      FrameLayout flContainerRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomMsg == null) {
        break missingId;
      }

      id = R.id.fl_container_room_pop_msg;
      FrameLayout flContainerRoomPopMsg = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomPopMsg == null) {
        break missingId;
      }

      id = R.id.fl_container_room_seq_anim;
      FrameLayout flContainerRoomSeqAnim = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomSeqAnim == null) {
        break missingId;
      }

      id = R.id.fl_container_room_small_gift;
      FrameLayout flContainerRoomSmallGift = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomSmallGift == null) {
        break missingId;
      }

      id = R.id.fl_container_room_viewer_join;
      FrameLayout flContainerRoomViewerJoin = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRoomViewerJoin == null) {
        break missingId;
      }

      id = R.id.fl_container_wish_entrance;
      FrameLayout flContainerWishEntrance = ViewBindings.findChildViewById(rootView, id);
      if (flContainerWishEntrance == null) {
        break missingId;
      }

      id = R.id.fl_vote_prop;
      FrameLayout flVoteProp = ViewBindings.findChildViewById(rootView, id);
      if (flVoteProp == null) {
        break missingId;
      }

      id = R.id.ll_icon_list;
      LinearLayout llIconList = ViewBindings.findChildViewById(rootView, id);
      if (llIconList == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new IncludeLiveLayoutCreatorBinding((FrameLayout) rootView, controlCreatorBottom, controlCreatorResult, controlRoomInfo, flAnchorRank, flCarousel, flContainerRoomBottomExtend, flContainerRoomDailyTask, flContainerRoomGraffitiPlay, flContainerRoomInfo, flContainerRoomLight, flContainerRoomMerchantShoppingNumber, flContainerRoomMsg, flContainerRoomPopMsg, flContainerRoomSeqAnim, flContainerRoomSmallGift, flContainerRoomViewerJoin, flContainerWishEntrance, flVoteProp, llIconList);
    }
    // getResourceName gives the full package:type/entry name, e.g. when fl_carousel is absent the
    // lookup stops there and the message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order and stop at the first miss, so only one missing id is reported
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
