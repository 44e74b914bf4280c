/*
 * Gives typed access to the view_live_tab_header_recommend layout: a LinearLayout root containing
 * a LiveCategoryFlowLayout, fl_category, and an FRecyclerView, rv_hot. inflate creates the tree
 * and passes it to bind. bind finds fl_category and then rv_hot below the root, and either returns
 * a fully set holder or throws NullPointerException naming the first id not found.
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
import com.raltedex.live.appview.LiveCategoryFlowLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewLiveTabHeaderRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LiveCategoryFlowLayout flCategory;

    @NonNull
    public final FRecyclerView rvHot;

    private ViewLiveTabHeaderRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull LiveCategoryFlowLayout flCategory, @NonNull FRecyclerView rvHot) {
        this.rootView = rootView;
        this.flCategory = flCategory;
        this.rvHot = rvHot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root with no parent layout params, since no parent is given.
     */
    @NonNull
    public static ViewLiveTabHeaderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveTabHeaderRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_tab_header_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveTabHeaderRecommendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Both lookups search under rootView. A layout that has rv_hot but lacks fl_category still
        // fails, and the message names fl_category.
        missingId: {
            id = R.id.fl_category;
            LiveCategoryFlowLayout flCategory = ViewBindings.findChildViewById(rootView, id);
            if (flCategory == null) {
                break missingId;
            }

            id = R.id.rv_hot;
            FRecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
            if (rvHot == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout fails here
            // with ClassCastException after both children were found.
            return new ViewLiveTabHeaderRecommendBinding((LinearLayout) rootView, flCategory,
                    rvHot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
