/*
 * Holds the single FRecyclerView, rv_category, of the view_live_tab_header_category layout
 * alongside its LinearLayout root. Inflation and binding are separate steps: inflate produces the
 * view tree, and bind, usable on any already-built tree, checks for rv_category and stores it.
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
import com.sd.lib.views.FRecyclerView;

public final class ViewLiveTabHeaderCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FRecyclerView rvCategory;

    private ViewLiveTabHeaderCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull FRecyclerView rvCategory) {
        this.rootView = rootView;
        this.rvCategory = rvCategory;
    }

    /**
     * Returns the same LinearLayout on every call; it is the view that inflate may have added to a
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveTabHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveTabHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_tab_header_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the lookups after addView, so a layout missing rv_category throws here after
        // the root may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewLiveTabHeaderCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one required child, the early exit can only ever report rv_category.
        missingId: {
            id = R.id.rv_category;
            FRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            return new ViewLiveTabHeaderCategoryBinding((LinearLayout) rootView, rvCategory);
        }
        // getResourceName gives the package-qualified name of the id, which goes into the thrown
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
