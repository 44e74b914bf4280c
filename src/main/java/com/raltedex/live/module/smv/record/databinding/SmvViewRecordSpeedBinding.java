/*
 * Binds the smv_view_record_speed layout, a FrameLayout root holding five RecordSpeedItemView
 * children, to typed fields named slowest, slow, normal, fast and fastest. Each inflate overload
 * ends in bind, which can also wrap a view inflated elsewhere. All five children are required, and
 * bind builds the binding only after every lookup has succeeded.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.speed.RecordSpeedItemView;

public final class SmvViewRecordSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecordSpeedItemView viewFast;

  @NonNull
  public final RecordSpeedItemView viewFastest;

  @NonNull
  public final RecordSpeedItemView viewNormal;

  @NonNull
  public final RecordSpeedItemView viewSlow;

  @NonNull
  public final RecordSpeedItemView viewSlowest;

  /**
   * Receives only views that bind has already found. The fields are final, so a binding keeps
   * pointing at the same five item views for its whole life.
   */
  private SmvViewRecordSpeedBinding(@NonNull FrameLayout rootView,
      @NonNull RecordSpeedItemView viewFast, @NonNull RecordSpeedItemView viewFastest,
      @NonNull RecordSpeedItemView viewNormal, @NonNull RecordSpeedItemView viewSlow,
      @NonNull RecordSpeedItemView viewSlowest) {
    this.rootView = rootView;
    this.viewFast = viewFast;
    this.viewFastest = viewFastest;
    this.viewNormal = viewNormal;
    this.viewSlow = viewSlow;
    this.viewSlowest = viewSlowest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that callers place in their hierarchy; the item views live
    // beneath it.
    return rootView;
  }

  @NonNull
  public static SmvViewRecordSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewRecordSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind then
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.smv_view_record_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewRecordSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field order, with view_fast first rather than in speed order. The first
      // absent id leaves the block with id still set to it.
      id = R.id.view_fast;
      RecordSpeedItemView viewFast = ViewBindings.findChildViewById(rootView, id);
      if (viewFast == null) {
        break missingId;
      }

      id = R.id.view_fastest;
      RecordSpeedItemView viewFastest = ViewBindings.findChildViewById(rootView, id);
      if (viewFastest == null) {
        break missingId;
      }

      id = R.id.view_normal;
      RecordSpeedItemView viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.view_slow;
      RecordSpeedItemView viewSlow = ViewBindings.findChildViewById(rootView, id);
      if (viewSlow == null) {
        break missingId;
      }

      id = R.id.view_slowest;
      RecordSpeedItemView viewSlowest = ViewBindings.findChildViewById(rootView, id);
      if (viewSlowest == null) {
        break missingId;
      }

      return new SmvViewRecordSpeedBinding((FrameLayout) rootView, viewFast, viewFastest, viewNormal,
          viewSlow, viewSlowest);
    }
    // If, for example, view_slow is absent, id holds R.id.view_slow here and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
