/*
 * Binds the smv_view_record_camera_bar layout: a LinearLayout root with an ImageView iv_flash and
 * two FrameLayouts, view_flash and view_switch_camera. The inflate overloads funnel into bind,
 * which resolves the three ids in that order and builds the holder only if all exist. The first
 * absent id is named in a NullPointerException.
 */
package com.raltedex.live.module.smv.record.databinding;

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

import com.raltedex.live.module.smv.record.R;

public final class SmvViewRecordCameraBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final FrameLayout viewFlash;

  @NonNull
  public final FrameLayout viewSwitchCamera;

  /**
   * Private so that only bind, after every lookup succeeds, can create an instance.
   */
  private SmvViewRecordCameraBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlash,
      @NonNull FrameLayout viewFlash, @NonNull FrameLayout viewSwitchCamera) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.viewFlash = viewFlash;
    this.viewSwitchCamera = viewSwitchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewRecordCameraBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewRecordCameraBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attaching, when requested, is done
    // separately so bind gets the LinearLayout root.
    View root = inflater.inflate(R.layout.smv_view_record_camera_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewRecordCameraBarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If iv_flash and view_flash are found but
    // view_switch_camera is not, id is R.id.view_switch_camera when the block exits.
    missingId: {
      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.view_flash;
      FrameLayout viewFlash = ViewBindings.findChildViewById(rootView, id);
      if (viewFlash == null) {
        break missingId;
      }

      id = R.id.view_switch_camera;
      FrameLayout viewSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchCamera == null) {
        break missingId;
      }

      return new SmvViewRecordCameraBarBinding((LinearLayout) rootView, ivFlash, viewFlash,
          viewSwitchCamera);
    }
    // Only a break reaches this point, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
