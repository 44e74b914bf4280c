/*
 * Binds the dialog_user_edit layout, exposing a ClearEditText, a plain TextView and a
 * LiveStringDiamondTextView under a LinearLayout root. inflate creates the tree and passes its
 * root to bind. bind looks up the three views in order and throws a NullPointerException naming
 * the first one missing, so a returned binding holds all three.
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
import com.raltedex.live.view.LiveStringDiamondTextView;
import com.sd.libcore.customview.ClearEditText;

public final class DialogUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText, so the view under et_edit_dialog must be that class or a subclass, or
   * binding throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etEditDialog;

  @NonNull
  public final TextView tvTextLimit;

  @NonNull
  public final LiveStringDiamondTextView tvTextNickInfo;

  private DialogUserEditBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etEditDialog, @NonNull TextView tvTextLimit,
      @NonNull LiveStringDiamondTextView tvTextNickInfo) {
    this.rootView = rootView;
    this.etEditDialog = etEditDialog;
    this.tvTextLimit = tvTextLimit;
    this.tvTextNickInfo = tvTextNickInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_user_edit, parent, false);
    // Manual attach; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the throw after the block names the missing view. With
    // all three absent, et_edit_dialog is reported.
    missingId: {
      id = R.id.et_edit_dialog;
      ClearEditText etEditDialog = ViewBindings.findChildViewById(rootView, id);
      if (etEditDialog == null) {
        break missingId;
      }

      id = R.id.tv_text_limit;
      TextView tvTextLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLimit == null) {
        break missingId;
      }

      id = R.id.tv_text_nick_info;
      // Cast to LiveStringDiamondTextView at this assignment, so a view of another class under
      // this ID fails with ClassCastException.
      LiveStringDiamondTextView tvTextNickInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNickInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogUserEditBinding((LinearLayout) rootView, etEditDialog, tvTextLimit,
          tvTextNickInfo);
    }
    // Reached only via break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
