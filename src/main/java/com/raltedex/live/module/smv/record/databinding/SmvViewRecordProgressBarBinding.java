/*
 * Binds the smv_view_record_progress_bar layout, whose root must be a LinearLayout, to a typed
 * field for its required FClipProgressBar child, viewClipProgress. Inflation and binding are split
 * so that bind can also wrap a view inflated elsewhere, and each inflate overload finishes by
 * calling bind.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.smv.record.R;
import com.sd.lib.pgclipper.view.FClipProgressBar;

public final class SmvViewRecordProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FClipProgressBar viewClipProgress;

  private SmvViewRecordProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull FClipProgressBar viewClipProgress) {
    this.rootView = rootView;
    this.viewClipProgress = viewClipProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewRecordProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewRecordProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching happens separately, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.smv_view_record_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewRecordProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks among the root's descendants. A null result leaves this id set for
      // the error message below.
      id = R.id.view_clip_progress;
      FClipProgressBar viewClipProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewClipProgress == null) {
        break missingId;
      }

      return new SmvViewRecordProgressBarBinding((LinearLayout) rootView, viewClipProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
