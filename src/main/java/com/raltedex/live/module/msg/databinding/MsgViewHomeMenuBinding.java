/*
 * Binds the message home menu layout, whose single required child is an FRecyclerView. inflate
 * produces the root, and bind looks up rv_menu beneath it, returning a binding or throwing a
 * NullPointerException that names rv_menu.
 */
package com.raltedex.live.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.msg.R;
import com.sd.lib.views.FRecyclerView;

/**
 * 消息-页顶部菜单
 */
public final class MsgViewHomeMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Set only by bind after a non-null lookup, so callers can use it without a null check.
     */
    @NonNull
    public final FRecyclerView rvMenu;

    private MsgViewHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull FRecyclerView rvMenu) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgViewHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and adding the view by hand keeps root as the inflated
        // layout even when a parent is supplied.
        View root = inflater.inflate(R.layout.msg_view_home_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewHomeMenuBinding bind(@NonNull View rootView) {
        int id = R.id.rv_menu;
        FRecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
        if (rvMenu == null) {
            // getResourceName converts the numeric ID into its full resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MsgViewHomeMenuBinding((LinearLayout) rootView, rvMenu);
    }
}
