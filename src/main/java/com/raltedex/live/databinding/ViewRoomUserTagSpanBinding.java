/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with four
 * FAutoWidthImageView children, an inner LinearLayout and a FansLevelView. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or call bind on a
 * view tree already inflated from that layout. bind resolves each id once and throws with the name
 * of the first id it cannot find, so every field of a built binding is set.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_fan.appview.FansLevelView;
import com.sd.lib.views.FAutoWidthImageView;

public final class ViewRoomUserTagSpanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FAutoWidthImageView ivAdmin;

  @NonNull
  public final FAutoWidthImageView ivLevel;

  @NonNull
  public final FAutoWidthImageView ivLight;

  @NonNull
  public final FAutoWidthImageView ivVip;

  @NonNull
  public final LinearLayout llItems;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by id lookup,
   * so changes through llRoot and through getRoot() act on one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FansLevelView viewFansLevel;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ViewRoomUserTagSpanBinding(@NonNull LinearLayout rootView,
      @NonNull FAutoWidthImageView ivAdmin, @NonNull FAutoWidthImageView ivLevel,
      @NonNull FAutoWidthImageView ivLight, @NonNull FAutoWidthImageView ivVip,
      @NonNull LinearLayout llItems, @NonNull LinearLayout llRoot,
      @NonNull FansLevelView viewFansLevel) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivLevel = ivLevel;
    this.ivLight = ivLight;
    this.ivVip = ivVip;
    this.llItems = llItems;
    this.llRoot = llRoot;
    this.viewFansLevel = viewFansLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomUserTagSpanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the layout's root are not applied, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomUserTagSpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is done by
    // hand below, so the returned root is always the inflated view whatever attachToParent says.
    View root = inflater.inflate(R.layout.view_room_user_tag_span, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomUserTagSpanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id naming exactly the view that
      // was missing. The lookups run in this order, so if ivAdmin and ivVip are both absent the
      // message names iv_admin.
      id = R.id.iv_admin;
      FAutoWidthImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.iv_level;
      FAutoWidthImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_light;
      FAutoWidthImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      FAutoWidthImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by cast. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.view_fans_level;
      FansLevelView viewFansLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewFansLevel == null) {
        break missingId;
      }

      return new ViewRoomUserTagSpanBinding((LinearLayout) rootView, ivAdmin, ivLevel, ivLight,
          ivVip, llItems, llRoot, viewFansLevel);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
