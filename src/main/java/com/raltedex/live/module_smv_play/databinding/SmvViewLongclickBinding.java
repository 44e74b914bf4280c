/*
 * Gives typed access to the three SMVLongClickItemView rows of the long-click layout under its
 * LinearLayout root. Both inflate overloads end in bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each row by id and builds the object only when all three are
 * present; otherwise it throws, so no half-filled binding ever exists.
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
import com.raltedex.live.module_smv_play.appview.details.longclick.SMVLongClickItemView;

public final class SmvViewLongclickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SMVLongClickItemView viewItemDislike;

  @NonNull
  public final SMVLongClickItemView viewItemDownload;

  @NonNull
  public final SMVLongClickItemView viewItemReport;

  private SmvViewLongclickBinding(@NonNull LinearLayout rootView,
      @NonNull SMVLongClickItemView viewItemDislike, @NonNull SMVLongClickItemView viewItemDownload,
      @NonNull SMVLongClickItemView viewItemReport) {
    this.rootView = rootView;
    this.viewItemDislike = viewItemDislike;
    this.viewItemDownload = viewItemDownload;
    this.viewItemReport = viewItemReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewLongclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewLongclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // happens on the next lines through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_longclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewLongclickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. If only the
    // download row is missing, id ends as R.id.view_item_download and the dislike row found
    // earlier is dropped.
    missingId: {
      id = R.id.view_item_dislike;
      SMVLongClickItemView viewItemDislike = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDislike == null) {
        break missingId;
      }

      id = R.id.view_item_download;
      SMVLongClickItemView viewItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDownload == null) {
        break missingId;
      }

      id = R.id.view_item_report;
      SMVLongClickItemView viewItemReport = ViewBindings.findChildViewById(rootView, id);
      if (viewItemReport == null) {
        break missingId;
      }

      // The root handed to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new SmvViewLongclickBinding((LinearLayout) rootView, viewItemDislike, viewItemDownload,
          viewItemReport);
    }
    // Converts the numeric id into its package:type/entry name, used only for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
