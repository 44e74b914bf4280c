/*
 * Gives typed access to the views of the dialog_room_creator_plugin layout. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the grid, two inner LinearLayouts and
 * the tool view by ID, throwing a NullPointerException that names the first one missing. The root
 * is exposed twice, through getRoot and as llContent.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.room.module_creator_plugin.appview.RoomCreatorPluginToolView;

public final class DialogRoomCreatorPluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvContent;

  /**
   * The same object as the root view; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPlugins;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final RoomCreatorPluginToolView viewPlugin;

  private DialogRoomCreatorPluginBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvContent, @NonNull LinearLayout llContent, @NonNull LinearLayout llPlugins,
      @NonNull LinearLayout llTools, @NonNull RoomCreatorPluginToolView viewPlugin) {
    this.rootView = rootView;
    this.gvContent = gvContent;
    this.llContent = llContent;
    this.llPlugins = llPlugins;
    this.llTools = llTools;
    this.viewPlugin = viewPlugin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomCreatorPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomCreatorPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is added to parent by hand below when
    // attachToParent is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_room_creator_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomCreatorPluginBinding bind(@NonNull View rootView) {
    int id;
    // Only the ID held in id at the moment of the break is reported, so with gv_content and
    // ll_tools both absent the message names gv_content.
    missingId: {
      id = R.id.gv_content;
      GridView gvContent = ViewBindings.findChildViewById(rootView, id);
      if (gvContent == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById searches only the root's
      // children and their descendants, and would return null for the root's own ID. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_plugins;
      LinearLayout llPlugins = ViewBindings.findChildViewById(rootView, id);
      if (llPlugins == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.view_plugin;
      RoomCreatorPluginToolView viewPlugin = ViewBindings.findChildViewById(rootView, id);
      if (viewPlugin == null) {
        break missingId;
      }

      // The second cast repeats the one made for llContent, so both fields hold the same view.
      return new DialogRoomCreatorPluginBinding((LinearLayout) rootView, gvContent, llContent,
          llPlugins, llTools, viewPlugin);
    }
    // The message carries the resource name of the missing ID, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
