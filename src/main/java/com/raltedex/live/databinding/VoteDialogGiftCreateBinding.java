/*
 * Wraps R.layout.vote_dialog_gift_create, a LinearLayout root with two theme EditTexts, two
 * FRecyclerViews and two TextViews. The static inflate methods build the tree and route it through
 * bind. bind resolves the six ids in declaration order and only then constructs the object, so
 * every public field is non-null. The first absent id is turned into its resource name and thrown
 * as a NullPointerException.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class VoteDialogGiftCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etATheme;

  @NonNull
  public final EditText etBTheme;

  /**
   * Both lists share the library FRecyclerView type. bind fails with ClassCastException if either
   * id resolves to a view of another class.
   */
  @NonNull
  public final FRecyclerView rvGift;

  @NonNull
  public final FRecyclerView rvTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private VoteDialogGiftCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText etATheme, @NonNull EditText etBTheme, @NonNull FRecyclerView rvGift, @NonNull FRecyclerView rvTime, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etATheme = etATheme;
    this.etBTheme = etBTheme;
    this.rvGift = rvGift;
    this.rvTime = rvTime;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteDialogGiftCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteDialogGiftCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does when attachToParent is true, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.vote_dialog_gift_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteDialogGiftCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides the error. With et_b_theme and tv_confirm both missing, the break
      // happens at et_b_theme and the message names only that id.
      id = R.id.et_a_theme;
      EditText etATheme = ViewBindings.findChildViewById(rootView, id);
      if (etATheme == null) {
        break missingId;
      }

      id = R.id.et_b_theme;
      EditText etBTheme = ViewBindings.findChildViewById(rootView, id);
      if (etBTheme == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      FRecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rv_time;
      FRecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; any other root class throws
      // ClassCastException.
      return new VoteDialogGiftCreateBinding((LinearLayout) rootView, etATheme, etBTheme, rvGift, rvTime, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
