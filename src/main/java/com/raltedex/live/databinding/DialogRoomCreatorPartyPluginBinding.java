/*
 * Holds typed references to the views of the dialog_room_creator_party_plugin layout so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves five required children by ID in a fixed order and stops at the first
 * one that is absent. Each public field then refers to a view inside the tree returned by getRoot.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class DialogRoomCreatorPartyPluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStroke;

  private DialogRoomCreatorPartyPluginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMusic, @NonNull LinearLayout llContent,
      @NonNull FRecyclerView rvContent, @NonNull TextView tvTitle, @NonNull View viewStroke) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.viewStroke = viewStroke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomCreatorPartyPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomCreatorPartyPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters suited to that parent. attachToRoot
    // stays false so inflate returns the layout's own root rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_room_creator_party_plugin, parent, false);
    // Asking to attach while parent is null ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomCreatorPartyPluginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. Breaking out of the block therefore
    // reports the view that was not found, and views found earlier are discarded.
    missingId: {
      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stroke;
      View viewStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewStroke == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogRoomCreatorPartyPluginBinding((LinearLayout) rootView, ivMusic, llContent,
          rvContent, tvTitle, viewStroke);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
