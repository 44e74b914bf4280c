/*
 * Wraps layout view_live_user_home_tab_info, whose LinearLayout root contains a single grid
 * layout. The inflate overloads create the tree and delegate to bind. bind finds that grid by id
 * or throws, naming it.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.gridlayout.FGridLayout;

public final class ViewLiveUserHomeTabInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind fails rather than leave this null when lv_info is absent.
   */
  @NonNull
  public final FGridLayout lvInfo;

  private ViewLiveUserHomeTabInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FGridLayout lvInfo) {
    this.rootView = rootView;
    this.lvInfo = lvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_user_home_tab_info, parent, false);
    // Attaching is done here rather than by the inflater, since attachToRoot is passed as false; a
    // null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeTabInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break from this block can only mean lv_info was not found.
    missingId: {
      id = R.id.lv_info;
      FGridLayout lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      return new ViewLiveUserHomeTabInfoBinding((LinearLayout) rootView, lvInfo);
    }
    // Builds the exception message from the resource name of lv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
