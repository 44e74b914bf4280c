/*
 * Binds the smv_dialog_video_details_share layout: a LinearLayout root with two required views, an
 * SMVShareActionView (view_share_action) and an SMVSharePlatformView (view_share_platform). bind
 * looks them up in that order and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first one missing. Both inflate overloads end in bind.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.share.SMVShareActionView;
import com.raltedex.live.module_smv_play.appview.details.share.SMVSharePlatformView;

public final class SmvDialogVideoDetailsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SMVShareActionView viewShareAction;

  @NonNull
  public final SMVSharePlatformView viewSharePlatform;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private SmvDialogVideoDetailsShareBinding(@NonNull LinearLayout rootView,
      @NonNull SMVShareActionView viewShareAction,
      @NonNull SMVSharePlatformView viewSharePlatform) {
    this.rootView = rootView;
    this.viewShareAction = viewShareAction;
    this.viewSharePlatform = viewSharePlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvDialogVideoDetailsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvDialogVideoDetailsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent only supplies layout params, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smv_dialog_video_details_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvDialogVideoDetailsShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names view_share_action.
      id = R.id.view_share_action;
      SMVShareActionView viewShareAction = ViewBindings.findChildViewById(rootView, id);
      if (viewShareAction == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, on a break, it holds exactly the id that
      // failed.
      id = R.id.view_share_platform;
      SMVSharePlatformView viewSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (viewSharePlatform == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new SmvDialogVideoDetailsShareBinding((LinearLayout) rootView, viewShareAction,
          viewSharePlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
