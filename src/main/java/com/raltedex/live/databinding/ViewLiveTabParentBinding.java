/*
 * Binds the view_live_tab_parent layout, whose root is an FAutoEmptyStateLayout holding an
 * FRecyclerView rv_content and an FPullToRefreshView view_pull_to_refresh. inflate creates the
 * tree and hands it to bind, which looks up the two children in that order and throws
 * NullPointerException naming the first missing one. The root doubles as viewStateLayout, so
 * getRoot() and viewStateLayout return the same object.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewLiveTabParentBinding implements ViewBinding {
    @NonNull
    private final FAutoEmptyStateLayout rootView;

    @NonNull
    public final FRecyclerView rvContent;

    @NonNull
    public final FPullToRefreshView viewPullToRefresh;

    @NonNull
    public final FAutoEmptyStateLayout viewStateLayout;

    private ViewLiveTabParentBinding(@NonNull FAutoEmptyStateLayout rootView,
            @NonNull FRecyclerView rvContent, @NonNull FPullToRefreshView viewPullToRefresh,
            @NonNull FAutoEmptyStateLayout viewStateLayout) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.viewPullToRefresh = viewPullToRefresh;
        this.viewStateLayout = viewStateLayout;
    }

    @Override
    @NonNull
    public FAutoEmptyStateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveTabParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveTabParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never lets the inflater attach. addView below does so only on request, and a
        // failure inside bind leaves an already added root in the parent.
        View root = inflater.inflate(R.layout.view_live_tab_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveTabParentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress. With rv_content present and view_pull_to_refresh
        // missing, the block exits holding R.id.view_pull_to_refresh.
        missingId: {
            id = R.id.rv_content;
            FRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.view_pull_to_refresh;
            FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (viewPullToRefresh == null) {
                break missingId;
            }

            // The state layout is the root view itself, so it is cast instead of searched for and
            // has no lookup that can fail. A root of another type throws ClassCastException here.
            FAutoEmptyStateLayout viewStateLayout = (FAutoEmptyStateLayout) rootView;

            return new ViewLiveTabParentBinding((FAutoEmptyStateLayout) rootView, rvContent,
                    viewPullToRefresh, viewStateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
