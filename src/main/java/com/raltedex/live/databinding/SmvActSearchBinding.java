/*
 * Binds the search screen layout: a LinearLayout root with three FTabUnderline tabs and a
 * FrameLayout content container. inflate builds the tree detached and attaches it only on request
 * before calling bind. bind finds the content container and then the tabs, in a fixed order. It
 * returns a binding only when all four exist, and otherwise throws with the name of the missing
 * id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;

public final class SmvActSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContent;

  public final FTabUnderline tabLive;

  public final FTabUnderline tabUser;

  public final FTabUnderline tabVideo;

  private SmvActSearchBinding(LinearLayout rootView, FrameLayout flContent, FTabUnderline tabLive,
      FTabUnderline tabUser, FTabUnderline tabVideo) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tabLive = tabLive;
    this.tabUser = tabUser;
    this.tabVideo = tabVideo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmvActSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmvActSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; if the flag went to the
    // inflater instead, attaching would make it return the parent.
    View root = inflater.inflate(R.layout.smv_act_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmvActSearchBinding bind(View rootView) {
    int id;
    // The first failure wins: if tab_live and tab_video are both missing, the message names
    // tab_live because it is checked earlier.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tab_live;
      FTabUnderline tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_user;
      FTabUnderline tabUser = ViewBindings.findChildViewById(rootView, id);
      if (tabUser == null) {
        break missingId;
      }

      id = R.id.tab_video;
      FTabUnderline tabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      return new SmvActSearchBinding((LinearLayout) rootView, flContent, tabLive, tabUser,
          tabVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, e.g. "...:id/fl_content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
