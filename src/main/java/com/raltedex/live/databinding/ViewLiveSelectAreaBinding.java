/*
 * Gives typed, final references to the six views of the view_live_select_area layout so callers
 * skip repeated lookups. Both inflate overloads build the layout and pass its root to bind, which
 * can also wrap a view inflated elsewhere. bind resolves the children in a fixed order and only
 * then calls the private constructor, so no half-filled holder can exist.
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

public final class ViewLiveSelectAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final FRecyclerView rvArea;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvNoPermission;

    @NonNull
    public final TextView tvRefreshLocation;

    @NonNull
    public final View viewEmpty;

    private ViewLiveSelectAreaBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull FRecyclerView rvArea, @NonNull TextView tvArea,
            @NonNull TextView tvNoPermission, @NonNull TextView tvRefreshLocation,
            @NonNull View viewEmpty) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.rvArea = rvArea;
        this.tvArea = tvArea;
        this.tvNoPermission = tvNoPermission;
        this.tvRefreshLocation = tvRefreshLocation;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. A non-null parent still shapes the root's layout
     * params, and attaching happens below only on request, in which case parent must not be null.
     */
    @NonNull
    public static ViewLiveSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_select_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveSelectAreaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that, when a check breaks out of this block, id still
        // names the view that was missing. For example, with ll_content present but rv_area
        // absent, the block exits with id equal to R.id.rv_area and the last four lookups never
        // run.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rv_area;
            FRecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
            if (rvArea == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_no_permission;
            TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPermission == null) {
                break missingId;
            }

            id = R.id.tv_refresh_location;
            TextView tvRefreshLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshLocation == null) {
                break missingId;
            }

            id = R.id.view_empty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ViewLiveSelectAreaBinding((LinearLayout) rootView, llContent, rvArea, tvArea,
                    tvNoPermission, tvRefreshLocation, viewEmpty);
        }
        // The resource name replaces the raw integer id so the exception message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
