/*
 * Binds a LinearLayout-rooted permissions screen: seven LinearLayout rows, an FSwitchButton and an
 * FTitle. Both inflate overloads inflate the layout and call bind. bind looks up the nine children
 * by id in field order and constructs the binding only when all are found. It stops at the first
 * missing id and throws NullPointerException with that id's resource name, so every public field
 * of a returned binding is non-null.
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
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.title.FTitle;

public final class ActLivePermissionsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llClipboard;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llWithdrawal;

  @NonNull
  public final FSwitchButton sbClipboard;

  @NonNull
  public final FTitle viewTitle;

  /**
   * Takes the nine children in the same order bind finds them, and only bind calls it.
   */
  private ActLivePermissionsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llClipboard, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llMic, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llWithdrawal, @NonNull FSwitchButton sbClipboard,
      @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.llAlbum = llAlbum;
    this.llCamera = llCamera;
    this.llClipboard = llClipboard;
    this.llLocation = llLocation;
    this.llMic = llMic;
    this.llOther = llOther;
    this.llWithdrawal = llWithdrawal;
    this.sbClipboard = sbClipboard;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLivePermissionsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLivePermissionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind needs. The parent, when given, supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.act_live_permissions_setting, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLivePermissionsSettingBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ll_mic is missing, ll_album through ll_location resolve and id is left at
    // ll_mic. The last four lookups are skipped, and the throw below reports ll_mic.
    missingId: {
      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_clipboard;
      LinearLayout llClipboard = ViewBindings.findChildViewById(rootView, id);
      if (llClipboard == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal;
      LinearLayout llWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawal == null) {
        break missingId;
      }

      id = R.id.sb_clipboard;
      FSwitchButton sbClipboard = ViewBindings.findChildViewById(rootView, id);
      if (sbClipboard == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even after all
      // nine lookups succeeded.
      return new ActLivePermissionsSettingBinding((LinearLayout) rootView, llAlbum, llCamera,
          llClipboard, llLocation, llMic, llOther, llWithdrawal, sbClipboard, viewTitle);
    }
    // getResourceName expands the int id to its full resource name. An id unknown to these
    // resources makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
