/*
 * Binds the views of the wish_view_save_item layout: a gift-number EditText, an icon, three text
 * views and a divider view under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass the result to bind, which finds each child by ID in a fixed order. When a child
 * is missing, bind throws a NullPointerException carrying the resource name of that child's ID.
 * When nothing is missing, it returns a binding whose fields are never null.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class WishViewSaveItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final EditText etGiftNumber;
    public final ImageView ivIcon;
    public final TextView tvGiftName;
    public final TextView tvGiftNumberLabel;
    public final TextView tvTitle;
    public final View viewLine;

    private WishViewSaveItemBinding(ConstraintLayout rootView, EditText etGiftNumber, ImageView ivIcon,
            TextView tvGiftName, TextView tvGiftNumberLabel, TextView tvTitle, View viewLine) {
        this.rootView = rootView;
        this.etGiftNumber = etGiftNumber;
        this.ivIcon = ivIcon;
        this.tvGiftName = tvGiftName;
        this.tvGiftNumberLabel = tvGiftNumberLabel;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WishViewSaveItemBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    public static WishViewSaveItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated item as the returned root; attaching is done separately
        // so bind always receives the item rather than the parent, and parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.wish_view_save_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WishViewSaveItemBinding bind(@NonNull View view) {
        int id;
        // Lookups run top to bottom and stop at the first miss; the label lets every miss share
        // one error path that reads the current id.
        ViewHolder:
        {
            id = R.id.et_gift_number;
            EditText etGiftNumber = ViewBindings.findChildViewById(view, id);
            if (etGiftNumber == null) {
                break ViewHolder;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
                break ViewHolder;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(view, id);
            if (tvGiftName == null) {
                break ViewHolder;
            }

            id = R.id.tv_gift_number_label;
            TextView tvGiftNumberLabel = ViewBindings.findChildViewById(view, id);
            if (tvGiftNumberLabel == null) {
                break ViewHolder;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break ViewHolder;
            }

            id = R.id.view_line;
            // viewLine is a plain View, so any widget type with this ID satisfies the lookup.
            View viewLine = ViewBindings.findChildViewById(view, id);
            if (viewLine == null) {
                break ViewHolder;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout.
            return new WishViewSaveItemBinding((ConstraintLayout) view, etGiftNumber, ivIcon, tvGiftName,
                    tvGiftNumberLabel, tvTitle, viewLine);
        }
        // The message names the ID that failed, since id was overwritten before each lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
