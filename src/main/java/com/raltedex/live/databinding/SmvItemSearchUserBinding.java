/*
 * Binds the views of the smv_item_search_user layout to typed fields: a LinearLayout root and five
 * required children. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id and calls the private constructor only once all five are found. A missing
 * child ends bind with an exception naming its resource id.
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

public final class SmvItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbFocus;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View viewStrokeLine;

  private SmvItemSearchUserBinding(@NonNull LinearLayout rootView, @NonNull TextView cbFocus,
      @NonNull TextView tvFans, @NonNull TextView tvId, @NonNull TextView tvNickName,
      @NonNull View viewStrokeLine) {
    this.rootView = rootView;
    this.cbFocus = cbFocus;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
    this.viewStrokeLine = viewStrokeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because inflating with attach set would return the
    // parent rather than the layout's top view. Adding the root by hand afterwards keeps root
    // pointing at that top view. Asking to attach while passing a null parent fails at addView, so
    // a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.smv_item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvItemSearchUserBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_focus;
      TextView cbFocus = ViewBindings.findChildViewById(rootView, id);
      if (cbFocus == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_stroke_line;
      View viewStrokeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeLine == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new SmvItemSearchUserBinding((LinearLayout) rootView, cbFocus, tvFans, tvId,
          tvNickName, viewStrokeLine);
    }
    // getResourceName maps the numeric id to its resource name, so the message names the missing
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
