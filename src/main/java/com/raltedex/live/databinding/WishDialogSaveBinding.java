/*
 * Binds the wish save dialog layout: a wish list (FRecyclerView), a save text view and a title
 * text view under a LinearLayout root. bind resolves the three children in the order list, save,
 * title. A complete match yields an instance with all fields non-null, and a missing child raises
 * a NullPointerException naming it.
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
import com.sd.lib.views.FRecyclerView;

public final class WishDialogSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvWish;

  /**
   * Public and final like the other children, so callers can use it directly once bind has
   * returned.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private WishDialogSaveBinding(@NonNull LinearLayout rootView, @NonNull FRecyclerView rvWish, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvWish = rvWish;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishDialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishDialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.wish_dialog_save, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishDialogSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_wish;
      FRecyclerView rvWish = ViewBindings.findChildViewById(rootView, id);
      if (rvWish == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new WishDialogSaveBinding((LinearLayout) rootView, rvWish, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
