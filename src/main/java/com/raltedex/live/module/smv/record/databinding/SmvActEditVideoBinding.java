/*
 * Binds the views of the smv_act_edit_video layout to typed final fields, so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from bind directly when the view tree already exists. bind looks up each
 * required child by id in a fixed order. It either builds the binding or throws an exception
 * naming the first id it could not find. The private constructor sets every field once, and none
 * is reassigned afterwards.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.bty.tencent.appview.TCSwipeBeautyFilterView;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.EditMenuBar;
import com.raltedex.live.module.smv.record.appview.EditSelectCoverView;
import com.raltedex.live.module.smv.record.appview.EditSelectMusicView;

public final class SmvActEditVideoBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot; bind passes the same object as viewRoot,
     * so the two fields hold one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final RelativeLayout viewBaseLayout;

    @NonNull
    public final EditMenuBar viewMenuBar;

    @NonNull
    public final ImageView viewNextPage;

    /**
     * Not looked up by id: bind fills it by casting the root view itself, so it is the same view
     * getRoot() returns.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    @NonNull
    public final EditSelectCoverView viewSelectCover;

    @NonNull
    public final EditSelectMusicView viewSelectMusic;

    @NonNull
    public final TCSwipeBeautyFilterView viewSwipeFilter;

    private SmvActEditVideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideo,
            @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivBack, @NonNull ImageView ivLoading,
            @NonNull RelativeLayout viewBaseLayout, @NonNull EditMenuBar viewMenuBar,
            @NonNull ImageView viewNextPage, @NonNull RelativeLayout viewRoot,
            @NonNull EditSelectCoverView viewSelectCover, @NonNull EditSelectMusicView viewSelectMusic,
            @NonNull TCSwipeBeautyFilterView viewSwipeFilter) {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.flVideoContainer = flVideoContainer;
        this.ivBack = ivBack;
        this.ivLoading = ivLoading;
        this.viewBaseLayout = viewBaseLayout;
        this.viewMenuBar = viewMenuBar;
        this.viewNextPage = viewNextPage;
        this.viewRoot = viewRoot;
        this.viewSelectCover = viewSelectCover;
        this.viewSelectMusic = viewSelectMusic;
        this.viewSwipeFilter = viewSwipeFilter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmvActEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container-specific layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmvActEditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for that container.
        // Attaching stays false so the inflater returns the layout's own root, which bind needs,
        // instead of the parent. When attachToParent is true, parent must be non-null or addView
        // fails.
        View root = inflater.inflate(R.layout.smv_act_edit_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmvActEditVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so breaking out of this block leaves id
        // holding the view that was missing. Checks run in a fixed order, so when several views
        // are missing only the first is reported.
        missingId: {
            id = R.id.fl_video;
            FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.fl_video_container;
            FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.view_base_layout;
            RelativeLayout viewBaseLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewBaseLayout == null) {
                break missingId;
            }

            id = R.id.view_menu_bar;
            EditMenuBar viewMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (viewMenuBar == null) {
                break missingId;
            }

            id = R.id.view_next_page;
            ImageView viewNextPage = ViewBindings.findChildViewById(rootView, id);
            if (viewNextPage == null) {
                break missingId;
            }

            // findChildViewById searches the root's descendants, not the root itself, so the root
            // is cast rather than found. A root that is not a RelativeLayout throws
            // ClassCastException here.
            RelativeLayout viewRoot = (RelativeLayout) rootView;

            id = R.id.view_select_cover;
            EditSelectCoverView viewSelectCover = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectCover == null) {
                break missingId;
            }

            id = R.id.view_select_music;
            EditSelectMusicView viewSelectMusic = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectMusic == null) {
                break missingId;
            }

            id = R.id.view_swipe_filter;
            TCSwipeBeautyFilterView viewSwipeFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewSwipeFilter == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null, so each argument meets the
            // constructor's @NonNull contract.
            return new SmvActEditVideoBinding((RelativeLayout) rootView, flVideo, flVideoContainer, ivBack, ivLoading,
                    viewBaseLayout, viewMenuBar, viewNextPage, viewRoot, viewSelectCover, viewSelectMusic,
                    viewSwipeFilter);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // fl_video gives a message ending in "id/fl_video".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
