/*
 * Binds the act_live_profit_record layout: a LinearLayout root holding an empty-tips container, a
 * record ListView, a summary text and a title bar, all reachable as final fields. Both inflate
 * overloads end in bind, which checks the four views in order and throws for the first one it
 * cannot find.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.title.FTitle;

public final class ActLiveProfitRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyTips;

  @NonNull
  public final ListView lvRecord;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final FTitle viewTitle;

  private ActLiveProfitRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyTips, @NonNull ListView lvRecord, @NonNull TextView tvSummary,
      @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.llEmptyTips = llEmptyTips;
    this.lvRecord = lvRecord;
    this.tvSummary = tvSummary;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveProfitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveProfitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the layout's own root; when attachToParent is true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.act_live_profit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveProfitRecordBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are absent: if both lv_record
    // and tv_summary are missing, the error names lv_record.
    missingId: {
      id = R.id.ll_empty_tips;
      LinearLayout llEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTips == null) {
        break missingId;
      }

      id = R.id.lv_record;
      ListView lvRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvRecord == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The LinearLayout cast requires the given tree's root to be that class.
      return new ActLiveProfitRecordBinding((LinearLayout) rootView, llEmptyTips, lvRecord,
          tvSummary, viewTitle);
    }
    // Resolves the int ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
