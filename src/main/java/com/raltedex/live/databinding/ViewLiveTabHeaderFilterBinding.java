/*
 * Keeps references to two text views, tv_area and tv_gender, in the view_live_tab_header_filter
 * layout, plus its LinearLayout root. inflate creates the tree and defers to bind, which checks
 * the two ids in that order and returns a holder only when both are found.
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

public final class ViewLiveTabHeaderFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvGender;

    private ViewLiveTabHeaderFilterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvArea, @NonNull TextView tvGender) {
        this.rootView = rootView;
        this.tvArea = tvArea;
        this.tvGender = tvGender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with a null parent and no attaching.
     */
    @NonNull
    public static ViewLiveTabHeaderFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveTabHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately means the inflater never attaches,
        // while a supplied parent still sets the root's layout params.
        View root = inflater.inflate(R.layout.view_live_tab_header_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveTabHeaderFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its id first, so after an early exit the code below knows which one
        // failed. For instance, a missing tv_gender leaves id equal to R.id.tv_gender.
        missingId: {
            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            return new ViewLiveTabHeaderFilterBinding((LinearLayout) rootView, tvArea, tvGender);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
