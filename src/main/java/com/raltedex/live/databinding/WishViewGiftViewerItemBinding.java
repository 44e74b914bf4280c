/*
 * Binds the views of the wish_view_gift_viewer_item layout. The inflate methods build the layout
 * from resources and pass its root to bind. bind looks up a logo image, three text views and a
 * RadiusHorzProgressView by ID under that root, then wraps them together with the root
 * LinearLayout. A caller either gets a binding whose fields are all non-null or gets a
 * NullPointerException naming the first ID that could not be found.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.module_live.room.module_wish.view.RadiusHorzProgressView;

public final class WishViewGiftViewerItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivLogo;
    public final TextView tvConfirm;
    public final TextView tvName;
    public final TextView tvNum;
    public final RadiusHorzProgressView viewProgress;

    private WishViewGiftViewerItemBinding(LinearLayout rootView, ImageView ivLogo, TextView tvConfirm, TextView tvName,
            TextView tvNum, RadiusHorzProgressView viewProgress) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvConfirm = tvConfirm;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.viewProgress = viewProgress;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the XML root's layout params are not resolved against any container and
     * nothing is attached.
     */
    public static WishViewGiftViewerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WishViewGiftViewerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so root stays the inflated
        // item rather than the parent that inflate returns when it attaches; parent must be
        // non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.wish_view_gift_viewer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WishViewGiftViewerItemBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below; id
        // always holds the last ID tried, which is the missing one.
        ViewHolder:
        {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(view, id);
            if (ivLogo == null) {
                break ViewHolder;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(view, id);
            if (tvConfirm == null) {
                break ViewHolder;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break ViewHolder;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(view, id);
            if (tvNum == null) {
                break ViewHolder;
            }

            id = R.id.view_progress;
            RadiusHorzProgressView viewProgress = ViewBindings.findChildViewById(view, id);
            if (viewProgress == null) {
                break ViewHolder;
            }

            // The cast assumes the layout's root is a LinearLayout; binding any other view type
            // throws ClassCastException once all children are found.
            return new WishViewGiftViewerItemBinding((LinearLayout) view, ivLogo, tvConfirm, tvName, tvNum, viewProgress);
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
