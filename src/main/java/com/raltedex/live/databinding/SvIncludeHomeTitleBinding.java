/*
 * Holds references for sv_include_home_title, a LinearLayout root with five LinearLayouts and two
 * TextViews among its descendants. inflate creates the tree and delegates to bind, which looks up
 * the seven children in a fixed order. bind returns the holder when all seven are present and
 * otherwise throws a NullPointerException with the resource name of the first id not found. The
 * root is reachable only through getRoot; llTitle and llTitleBar are separate fields looked up as
 * children.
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

public final class SvIncludeHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llTitleChat;

  @NonNull
  public final LinearLayout llTitleClose;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final TextView tvTitleFocus;

  @NonNull
  public final TextView tvTitleName;

  private SvIncludeHomeTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitleBar, @NonNull LinearLayout llTitleChat,
      @NonNull LinearLayout llTitleClose, @NonNull LinearLayout llTitleMore,
      @NonNull TextView tvTitleFocus, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.llTitleBar = llTitleBar;
    this.llTitleChat = llTitleChat;
    this.llTitleClose = llTitleClose;
    this.llTitleMore = llTitleMore;
    this.tvTitleFocus = tvTitleFocus;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvIncludeHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvIncludeHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // actual attach happens only through addView when attachToParent is true, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sv_include_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvIncludeHomeTitleBinding bind(@NonNull View rootView) {
    // Lookups run in the order written, and a break leaves id set to the failing one. For example,
    // a tree lacking both ll_title_chat and tv_title_name reports ll_title_chat.
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_title_chat;
      LinearLayout llTitleChat = ViewBindings.findChildViewById(rootView, id);
      if (llTitleChat == null) {
        break missingId;
      }

      id = R.id.ll_title_close;
      LinearLayout llTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (llTitleClose == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.tv_title_focus;
      TextView tvTitleFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFocus == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root's LinearLayout type is checked only
      // by this cast.
      return new SvIncludeHomeTitleBinding((LinearLayout) rootView, llTitle, llTitleBar, llTitleChat,
          llTitleClose, llTitleMore, tvTitleFocus, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
