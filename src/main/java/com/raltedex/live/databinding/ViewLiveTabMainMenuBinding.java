/*
 * Holds the image and text of the view_live_tab_main_menu layout, an ImageView iv_tab_image and a
 * TextView tv_tab_text inside a LinearLayout root. inflate creates the layout and defers to bind.
 * bind, which also accepts a tree built elsewhere, looks up the image before the text and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;

public final class ViewLiveTabMainMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTabImage;

    @NonNull
    public final TextView tvTabText;

    private ViewLiveTabMainMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivTabImage, @NonNull TextView tvTabText) {
        this.rootView = rootView;
        this.ivTabImage = ivTabImage;
        this.tvTabText = tvTabText;
    }

    /**
     * Always the LinearLayout that bind received, which inflate may have already added to a
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveTabMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveTabMainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled below rather than by the inflater. attachToParent true needs a
        // non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.view_live_tab_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveTabMainMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With iv_tab_image absent, the block ends with id set to it, and tv_tab_text is never
        // searched.
        missingId: {
            id = R.id.iv_tab_image;
            ImageView ivTabImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTabImage == null) {
                break missingId;
            }

            id = R.id.tv_tab_text;
            TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
            if (tvTabText == null) {
                break missingId;
            }

            return new ViewLiveTabMainMenuBinding((LinearLayout) rootView, ivTabImage, tvTabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
