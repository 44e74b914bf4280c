/*
 * Wraps the views of the lmusic_view_music_list layout for typed access. Either inflate overload
 * loads the layout and hands its root to bind. bind looks up the recycler view and the
 * pull-to-refresh view by id and stores them with the root. bind throws if either child is absent,
 * and it casts the root to LinearLayout, so the layout's root must be one.
 */
package com.raltedex.live.module.livemusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.livemusic.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.views.FRecyclerView;

public final class LmusicViewMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  private LmusicViewMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull FRecyclerView rvContent, @NonNull FPullToRefreshView viewPullToRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.viewPullToRefresh = viewPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmusicViewMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmusicViewMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView below
    // does the attaching instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lmusic_view_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmusicViewMusicListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // so the exception names it. If both views are missing, rv_content is reported because it is
    // checked first.
    missingId: {
      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_pull_to_refresh;
      FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      return new LmusicViewMusicListBinding((LinearLayout) rootView, rvContent,
          viewPullToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
