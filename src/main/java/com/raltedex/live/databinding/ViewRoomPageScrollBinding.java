/*
 * Gives typed access to the view_room_page_scroll layout, whose root is a LinearLayout holding
 * four required children: three FrameLayouts and an FSwipeMenu. inflate builds the view tree and
 * calls bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * four are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.swipemenu.FSwipeMenu;

public final class ViewRoomPageScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout libSwipemenuContent;

  @NonNull
  public final FrameLayout libSwipemenuMenuBottom;

  @NonNull
  public final FrameLayout libSwipemenuMenuTop;

  /**
   * Found under the same root as the three FrameLayouts; bind checks only that each one exists,
   * not how they nest inside one another.
   */
  @NonNull
  public final FSwipeMenu viewSwipeMenu;

  private ViewRoomPageScrollBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout libSwipemenuContent, @NonNull FrameLayout libSwipemenuMenuBottom,
      @NonNull FrameLayout libSwipemenuMenuTop, @NonNull FSwipeMenu viewSwipeMenu) {
    this.rootView = rootView;
    this.libSwipemenuContent = libSwipemenuContent;
    this.libSwipemenuMenuBottom = libSwipemenuMenuBottom;
    this.libSwipemenuMenuTop = libSwipemenuMenuTop;
    this.viewSwipeMenu = viewSwipeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPageScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result has no parent and no LayoutParams taken
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPageScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the return value the inflated root, while a
    // non-null parent still supplies LayoutParams; attachToParent true needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_room_page_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPageScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup leaves the block with id still set to that view's id and skips the
    // remaining lookups.
    missingId: {
      id = R.id.lib_swipemenu_content;
      FrameLayout libSwipemenuContent = ViewBindings.findChildViewById(rootView, id);
      if (libSwipemenuContent == null) {
        break missingId;
      }

      id = R.id.lib_swipemenu_menu_bottom;
      FrameLayout libSwipemenuMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (libSwipemenuMenuBottom == null) {
        break missingId;
      }

      id = R.id.lib_swipemenu_menu_top;
      FrameLayout libSwipemenuMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (libSwipemenuMenuTop == null) {
        break missingId;
      }

      id = R.id.view_swipe_menu;
      FSwipeMenu viewSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeMenu == null) {
        break missingId;
      }

      return new ViewRoomPageScrollBinding((LinearLayout) rootView, libSwipemenuContent,
          libSwipemenuMenuBottom, libSwipemenuMenuTop, viewSwipeMenu);
    }
    // getResourceName gives the package:type/entry form, so a missing view_swipe_menu appears in
    // the message as pkg:id/view_swipe_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
