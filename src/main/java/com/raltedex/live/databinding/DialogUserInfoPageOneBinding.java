/*
 * Binds the dialog_user_info_page_one layout, exposing four TextViews named as buttons and an
 * ImageView under a LinearLayout root. inflate builds the tree and defers to bind. bind resolves
 * btn_follow, btn_letter, btn_mainpage, btn_reply and iv_follow in that order, and throws a
 * NullPointerException naming the first one absent.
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

public final class DialogUserInfoPageOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each btn field is typed TextView, so the views under these IDs must be TextViews or subclasses
   * for the lookup casts to succeed.
   */
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnLetter;

  @NonNull
  public final TextView btnMainpage;

  @NonNull
  public final TextView btnReply;

  @NonNull
  public final ImageView ivFollow;

  private DialogUserInfoPageOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFollow, @NonNull TextView btnLetter, @NonNull TextView btnMainpage,
      @NonNull TextView btnReply, @NonNull ImageView ivFollow) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnLetter = btnLetter;
    this.btnMainpage = btnMainpage;
    this.btnReply = btnReply;
    this.ivFollow = ivFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.dialog_user_info_page_one, parent, false);
    // Attaching is done by hand and throws NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoPageOneBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, which is what the message reports once a break
    // leaves the block.
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_letter;
      TextView btnLetter = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter == null) {
        break missingId;
      }

      id = R.id.btn_mainpage;
      TextView btnMainpage = ViewBindings.findChildViewById(rootView, id);
      if (btnMainpage == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      TextView btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all five views were found.
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogUserInfoPageOneBinding((LinearLayout) rootView, btnFollow, btnLetter,
          btnMainpage, btnReply, ivFollow);
    }
    // Only a break reaches this line. The resource name of id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
