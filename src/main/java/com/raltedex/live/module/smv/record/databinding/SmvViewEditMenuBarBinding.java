/*
 * Binds the smv_view_edit_menu_bar layout: a LinearLayout root holding three LinearLayout children
 * under the ids ll_menu_cover, ll_menu_filter and ll_menu_music. inflate creates the tree and
 * passes its root to bind, which resolves the three ids in that order. bind returns a binding only
 * when all three exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.smv.record.R;

public final class SmvViewEditMenuBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMenuCover;

    @NonNull
    public final LinearLayout llMenuFilter;

    @NonNull
    public final LinearLayout llMenuMusic;

    private SmvViewEditMenuBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenuCover,
            @NonNull LinearLayout llMenuFilter, @NonNull LinearLayout llMenuMusic) {
        this.rootView = rootView;
        this.llMenuCover = llMenuCover;
        this.llMenuFilter = llMenuFilter;
        this.llMenuMusic = llMenuMusic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmvViewEditMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is not attached and its layout params are not adapted to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmvViewEditMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the explicit addView below so that bind receives this layout's root
        // rather than the parent. A null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.smv_view_edit_menu_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmvViewEditMenuBarBinding bind(@NonNull View rootView) {
        int id;
        // Checks run cover, filter, music. If cover and music are both missing, id still holds
        // ll_menu_cover at the break, so only cover is reported.
        missingId: {
            id = R.id.ll_menu_cover;
            LinearLayout llMenuCover = ViewBindings.findChildViewById(rootView, id);
            if (llMenuCover == null) {
                break missingId;
            }

            id = R.id.ll_menu_filter;
            LinearLayout llMenuFilter = ViewBindings.findChildViewById(rootView, id);
            if (llMenuFilter == null) {
                break missingId;
            }

            id = R.id.ll_menu_music;
            LinearLayout llMenuMusic = ViewBindings.findChildViewById(rootView, id);
            if (llMenuMusic == null) {
                break missingId;
            }

            // Every lookup is non-null at this point. The root cast throws ClassCastException if
            // the top view of the layout is not a LinearLayout.
            return new SmvViewEditMenuBarBinding((LinearLayout) rootView, llMenuCover, llMenuFilter, llMenuMusic);
        }
        // getResourceName gives the full package:type/entry name for the stored id, for example
        // one ending in "id/ll_menu_filter".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
