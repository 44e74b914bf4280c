/*
 * Binds the pk_view_room_pk_display layout, a LinearLayout root, into a holder. The root has ten
 * required children: three FrameLayout containers, one ImageView, five views of the PK-prefixed
 * types and one FScaleLayout. Callers reach these views only through the holder's final fields.
 * The inflate overloads inflate the layout detached, attach it when asked, and pass the root to
 * bind. bind must find every one of the ten ids before any holder is created. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live_pk.appview.PKOtherInfoView;
import com.raltedex.module_live_pk.appview.PKProgressView;
import com.raltedex.module_live_pk.appview.PKResultAnimatorView;
import com.raltedex.module_live_pk.appview.PKResultTagView;
import com.raltedex.module_live_pk.appview.PKTagView;
import com.sd.lib.views.FScaleLayout;

public final class PkViewRoomPkDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three FrameLayout fields differ only by id (fl_container_pk_my, fl_container_pk_other,
   * fl_container_pk_viewer). Because they share a type, swapping those ids in the layout would
   * swap these fields without any error.
   */
  @NonNull
  public final FrameLayout flContainerPkMy;

  @NonNull
  public final FrameLayout flContainerPkOther;

  @NonNull
  public final FrameLayout flContainerPkViewer;

  @NonNull
  public final ImageView ivStopPk;

  /**
   * The five PK-prefixed fields are typed by their own classes. bind's assignments fail with
   * ClassCastException if the view with the matching id has a different class.
   */
  @NonNull
  public final PKOtherInfoView viewPkOtherInfo;

  @NonNull
  public final PKProgressView viewPkProgress;

  @NonNull
  public final PKResultAnimatorView viewPkResultAnimator;

  @NonNull
  public final PKResultTagView viewPkResultTag;

  @NonNull
  public final PKTagView viewPkTag;

  @NonNull
  public final FScaleLayout viewScaleLayout;

  private PkViewRoomPkDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerPkMy, @NonNull FrameLayout flContainerPkOther,
      @NonNull FrameLayout flContainerPkViewer, @NonNull ImageView ivStopPk,
      @NonNull PKOtherInfoView viewPkOtherInfo, @NonNull PKProgressView viewPkProgress,
      @NonNull PKResultAnimatorView viewPkResultAnimator, @NonNull PKResultTagView viewPkResultTag,
      @NonNull PKTagView viewPkTag, @NonNull FScaleLayout viewScaleLayout) {
    this.rootView = rootView;
    this.flContainerPkMy = flContainerPkMy;
    this.flContainerPkOther = flContainerPkOther;
    this.flContainerPkViewer = flContainerPkViewer;
    this.ivStopPk = ivStopPk;
    this.viewPkOtherInfo = viewPkOtherInfo;
    this.viewPkProgress = viewPkProgress;
    this.viewPkResultAnimator = viewPkResultAnimator;
    this.viewPkResultTag = viewPkResultTag;
    this.viewPkTag = viewPkTag;
    this.viewScaleLayout = viewScaleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkViewRoomPkDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkViewRoomPkDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root that bind casts. parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.pk_view_room_pk_display, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkViewRoomPkDisplayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The lookups run in alphabetical id order: the containers, then iv_stop_pk, then the
      // view_pk ids, and view_scale_layout last. This order decides which id is reported when
      // several are missing.
      id = R.id.fl_container_pk_my;
      FrameLayout flContainerPkMy = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPkMy == null) {
        break missingId;
      }

      id = R.id.fl_container_pk_other;
      FrameLayout flContainerPkOther = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPkOther == null) {
        break missingId;
      }

      id = R.id.fl_container_pk_viewer;
      FrameLayout flContainerPkViewer = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPkViewer == null) {
        break missingId;
      }

      id = R.id.iv_stop_pk;
      ImageView ivStopPk = ViewBindings.findChildViewById(rootView, id);
      if (ivStopPk == null) {
        break missingId;
      }

      id = R.id.view_pk_other_info;
      PKOtherInfoView viewPkOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPkOtherInfo == null) {
        break missingId;
      }

      id = R.id.view_pk_progress;
      PKProgressView viewPkProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewPkProgress == null) {
        break missingId;
      }

      id = R.id.view_pk_result_animator;
      PKResultAnimatorView viewPkResultAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewPkResultAnimator == null) {
        break missingId;
      }

      id = R.id.view_pk_result_tag;
      PKResultTagView viewPkResultTag = ViewBindings.findChildViewById(rootView, id);
      if (viewPkResultTag == null) {
        break missingId;
      }

      id = R.id.view_pk_tag;
      PKTagView viewPkTag = ViewBindings.findChildViewById(rootView, id);
      if (viewPkTag == null) {
        break missingId;
      }

      id = R.id.view_scale_layout;
      FScaleLayout viewScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewScaleLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The root must still be a
      // LinearLayout, or the cast throws ClassCastException.
      return new PkViewRoomPkDisplayBinding((LinearLayout) rootView, flContainerPkMy,
          flContainerPkOther, flContainerPkViewer, ivStopPk, viewPkOtherInfo, viewPkProgress,
          viewPkResultAnimator, viewPkResultTag, viewPkTag, viewScaleLayout);
    }
    // For example, with view_pk_tag and view_scale_layout both missing, the first eight lookups
    // succeed and the break happens at view_pk_tag, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
