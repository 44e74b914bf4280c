/*
 * Binds the smv_view_record_button layout, a FrameLayout root holding one FBlingButton with id
 * btn_record, and exposes that button as btnRecord. bind returns a holder only when the button is
 * found and otherwise throws a NullPointerException naming btn_record.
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
import com.sd.lib.blingbutton.FBlingButton;

public final class SmvViewRecordButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FBlingButton btnRecord;

  private SmvViewRecordButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FBlingButton btnRecord) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewRecordButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root, which bind then
    // casts; attaching happens on the next line only when asked.
    View root = inflater.inflate(R.layout.smv_view_record_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewRecordButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_record;
      FBlingButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      // If the root is not a FrameLayout this cast throws ClassCastException even though
      // btn_record was found.
      return new SmvViewRecordButtonBinding((FrameLayout) rootView, btnRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
