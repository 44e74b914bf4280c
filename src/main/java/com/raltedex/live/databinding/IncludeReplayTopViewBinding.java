/*
 * Holds typed references to the views of the include_replay_top_view layout: two sort tabs, a
 * count label and a divider view under a LinearLayout root. Both inflate overloads lead into bind.
 * bind looks up each child by ID and stops with a NullPointerException naming the first ID it
 * cannot find, so a binding object only exists with every field set.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class IncludeReplayTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabSortHot;

  @NonNull
  public final TextView tabSortNew;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View viewLine;

  private IncludeReplayTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tabSortHot,
      @NonNull TextView tabSortNew, @NonNull TextView tvCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tabSortHot = tabSortHot;
    this.tabSortNew = tabSortNew;
    this.tvCount = tvCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReplayTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a container to resolve its layout_
    // attributes against, and it is not attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReplayTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent forced to false lets the root take layout
    // params from parent without being added to it. The add happens below only when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_replay_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReplayTopViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID that was
    // missing. For example, it holds R.id.tv_count if both tabs were found but the count label was
    // not.
    missingId: {
      id = R.id.tab_sort_hot;
      TextView tabSortHot = ViewBindings.findChildViewById(rootView, id);
      if (tabSortHot == null) {
        break missingId;
      }

      id = R.id.tab_sort_new;
      TextView tabSortNew = ViewBindings.findChildViewById(rootView, id);
      if (tabSortNew == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new IncludeReplayTopViewBinding((LinearLayout) rootView, tabSortHot, tabSortNew,
          tvCount, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
