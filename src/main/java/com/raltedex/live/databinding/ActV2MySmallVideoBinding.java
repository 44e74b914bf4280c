/*
 * Inflates or wraps the act_v2_my_small_video layout and holds final references to its
 * ConstraintLayout root and seven required children. These include a title bar, two tab views, the
 * layout that contains them and a view pager. The inflate overloads hand the inflated root to
 * bind. bind searches for each id in order and returns a fully populated instance, or throws
 * naming the first id not found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.title.FTitle;
import com.sd.lib.viewpager.FViewPager;
import com.sd.lib.views.FAutoHeightImageView;

/**
 * Fields are set once in the private constructor, so every reference is non-null and fixed for the
 * object's life.
 */
public final class ActV2MySmallVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FAutoHeightImageView ivTitleBg;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FTabUnderline tabLikes;

  @NonNull
  public final FTabUnderline tabWorks;

  @NonNull
  public final FTitle title;

  @NonNull
  public final FViewPager vpgContent;

  /**
   * Private, so bind is the only caller, passing views in the order it looked them up.
   */
  private ActV2MySmallVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull FAutoHeightImageView ivTitleBg, @NonNull LinearLayout llTab,
      @NonNull FTabUnderline tabLikes, @NonNull FTabUnderline tabWorks, @NonNull FTitle title,
      @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivTitleBg = ivTitleBg;
    this.llTab = llTab;
    this.tabLikes = tabLikes;
    this.tabWorks = tabWorks;
    this.title = title;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActV2MySmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActV2MySmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the ConstraintLayout root, whatever
    // attachToParent says. A null parent with attachToParent true throws when addView is called.
    View root = inflater.inflate(R.layout.act_v2_my_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActV2MySmallVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id holding the current lookup's id, which is the first missing view, because
    // id is assigned just before each search.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      FAutoHeightImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tab_likes;
      // The tab lookup casts to FTabUnderline on assignment. A view with this id of another type
      // throws ClassCastException instead of breaking out.
      FTabUnderline tabLikes = ViewBindings.findChildViewById(rootView, id);
      if (tabLikes == null) {
        break missingId;
      }

      id = R.id.tab_works;
      FTabUnderline tabWorks = ViewBindings.findChildViewById(rootView, id);
      if (tabWorks == null) {
        break missingId;
      }

      id = R.id.title;
      FTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActV2MySmallVideoBinding((ConstraintLayout) rootView, flTitle, ivTitleBg, llTab,
          tabLikes, tabWorks, title, vpgContent);
    }
    // For example, if every view before vpg_content is found, id is R.id.vpg_content and the
    // message ends with a name of the form package:id/vpg_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
