/*
 * Wraps the dialog_privacy_policy layout, a LinearLayout root holding an FMaxSizeLayout, two
 * TextViews and an FClickableSpanTextView, in a holder of typed final fields. Callers inflate
 * through either overload or bind an existing tree; bind checks the four children in a fixed order
 * and throws naming the first absent id, so a returned holder has every field set.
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
import com.sd.lib.span.view.FClickableSpanTextView;
import com.sd.lib.views.FMaxSizeLayout;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FMaxSizeLayout maxSizeLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FClickableSpanTextView tvContent;

  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull FMaxSizeLayout maxSizeLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull FClickableSpanTextView tvContent) {
    this.rootView = rootView;
    this.maxSizeLayout = maxSizeLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so parent only shapes layout params; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id in `id`.
    int id;
    // Checks run max_size_layout, tv_cancel, tv_confirm, tv_content; e.g. if only tv_confirm is
    // missing, id ends as R.id.tv_confirm and tv_content is never looked up.
    missingId: {
      id = R.id.max_size_layout;
      FMaxSizeLayout maxSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FClickableSpanTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, maxSizeLayout, tvCancel,
          tvConfirm, tvContent);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
