/*
 * Wraps the include_title_simple layout, whose LinearLayout root contains a single FTitle view
 * found by the ID title. inflate creates the tree and delegates to bind. bind either returns a
 * binding with title set or throws a NullPointerException naming the absent ID.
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
import com.sd.lib.title.FTitle;

public final class IncludeTitleSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTitle title;

  private IncludeTitleSimpleBinding(@NonNull LinearLayout rootView, @NonNull FTitle title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.include_title_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // Only descendants of rootView are searched, so a root view that itself carried the title ID
      // would not satisfy this lookup.
      FTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeTitleSimpleBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
