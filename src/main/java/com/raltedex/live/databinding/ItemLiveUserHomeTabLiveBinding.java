/*
 * Binds item_live_user_home_tab_live, a LinearLayout root with three TextViews (tvBeginTimeFormat,
 * tvTitle and tvWatchNumberFormat) and a plain View viewLine. inflate creates the tree and hands
 * it to bind. bind checks the four IDs in that order and builds the binding only when all resolve.
 * If, say, view_line alone is absent, the three text lookups succeed and the error names view_line
 * as the last ID tried.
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

public final class ItemLiveUserHomeTabLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBeginTimeFormat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNumberFormat;

  @NonNull
  public final View viewLine;

  private ItemLiveUserHomeTabLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBeginTimeFormat, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchNumberFormat, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvBeginTimeFormat = tvBeginTimeFormat;
    this.tvTitle = tvTitle;
    this.tvWatchNumberFormat = tvWatchNumberFormat;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveUserHomeTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveUserHomeTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. With attachToParent true, the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_live_user_home_tab_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveUserHomeTabLiveBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_begin_time_format;
      TextView tvBeginTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_number_format;
      TextView tvWatchNumberFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNumberFormat == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as View, so any view class with this ID satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null, which backs the @NonNull
      // fields. The root must be a LinearLayout for the cast to hold.
      return new ItemLiveUserHomeTabLiveBinding((LinearLayout) rootView, tvBeginTimeFormat, tvTitle,
          tvWatchNumberFormat, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
