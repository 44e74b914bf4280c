/*
 * Binds the pk_view_pk_progress layout into a holder of final typed fields. The layout is a
 * FrameLayout root with one FProgressBar child and two FAutoSizeTextView children. The inflate
 * overloads funnel into bind, which resolves pgb_score, tv_left_score and tv_right_score in that
 * order. bind then either constructs the holder or throws a NullPointerException naming the first
 * id not found.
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
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.views.FAutoSizeTextView;

public final class PkViewPkProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FProgressBar. A view with id pgb_score of another class fails in bind with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final FProgressBar pgbScore;

  @NonNull
  public final FAutoSizeTextView tvLeftScore;

  @NonNull
  public final FAutoSizeTextView tvRightScore;

  private PkViewPkProgressBinding(@NonNull FrameLayout rootView, @NonNull FProgressBar pgbScore,
      @NonNull FAutoSizeTextView tvLeftScore, @NonNull FAutoSizeTextView tvRightScore) {
    this.rootView = rootView;
    this.pgbScore = pgbScore;
    this.tvLeftScore = tvLeftScore;
    this.tvRightScore = tvRightScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkViewPkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkViewPkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the layout's own root. Attaching, if asked for, happens
    // afterwards.
    View root = inflater.inflate(R.layout.pk_view_pk_progress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkViewPkProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.pgb_score;
      FProgressBar pgbScore = ViewBindings.findChildViewById(rootView, id);
      if (pgbScore == null) {
        break missingId;
      }

      id = R.id.tv_left_score;
      FAutoSizeTextView tvLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tv_right_score;
      FAutoSizeTextView tvRightScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScore == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PkViewPkProgressBinding((FrameLayout) rootView, pgbScore, tvLeftScore,
          tvRightScore);
    }
    // For example, if tv_right_score is absent, the first two lookups succeed and id was last set
    // to tv_right_score, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
