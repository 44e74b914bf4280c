/*
 * Binds the smv_view_bottom_close_bar layout, a FrameLayout root with two image views and one text
 * view. A caller gets an instance through inflate, which inflates the layout and passes the root
 * to bind, or by calling bind on an existing tree. bind resolves the three ids in order and builds
 * the binding only when all are present. Otherwise it throws with the name of the first missing
 * id.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.smv.record.R;

public final class SmvViewBottomCloseBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivSelectClose;

    @NonNull
    public final ImageView ivSelectDone;

    @NonNull
    public final TextView tvCenter;

    private SmvViewBottomCloseBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelectClose,
            @NonNull ImageView ivSelectDone, @NonNull TextView tvCenter) {
        this.rootView = rootView;
        this.ivSelectClose = ivSelectClose;
        this.ivSelectDone = ivSelectDone;
        this.tvCenter = tvCenter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmvViewBottomCloseBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmvViewBottomCloseBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false so inflate returns this layout's root rather than the parent. The
        // parent only supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.smv_view_bottom_close_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmvViewBottomCloseBarBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search means a break leaves the failing id in place for the error
        // message below. iv_select_close is checked first, so it is the one reported if several
        // views are missing.
        missingId: {
            id = R.id.iv_select_close;
            ImageView ivSelectClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectClose == null) {
                break missingId;
            }

            id = R.id.iv_select_done;
            ImageView ivSelectDone = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectDone == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            // All three lookups succeeded here. The cast requires the root to be a FrameLayout,
            // otherwise ClassCastException is thrown.
            return new SmvViewBottomCloseBarBinding((FrameLayout) rootView, ivSelectClose, ivSelectDone, tvCenter);
        }
        // Turns the stored numeric id into its resource name, so a missing tv_center yields a
        // message ending in "id/tv_center".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
