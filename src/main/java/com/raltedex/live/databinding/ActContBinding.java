/*
 * Binds the act_cont layout: a FrameLayout root with an FTitle and a RoomContributionView from the
 * live module. Both inflate overloads end in bind, which finds each child by id and builds the
 * binding only when both exist. Otherwise it throws an exception naming the first id not found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.appview.RoomContributionView;
import com.sd.lib.title.FTitle;

public final class ActContBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FTitle title;

  @NonNull
  public final RoomContributionView viewRoomCont;

  private ActContBinding(@NonNull FrameLayout rootView, @NonNull FTitle title,
      @NonNull RoomContributionView viewRoomCont) {
    this.rootView = rootView;
    this.title = title;
    this.viewRoomCont = viewRoomCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true it must be
    // non-null, since the root is then added to it directly.
    View root = inflater.inflate(R.layout.act_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActContBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so the error path after the block knows which child
    // failed; if title is missing, view_room_cont is never looked up.
    missingId: {
      id = R.id.title;
      FTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_room_cont;
      RoomContributionView viewRoomCont = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomCont == null) {
        break missingId;
      }

      return new ActContBinding((FrameLayout) rootView, title, viewRoomCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
