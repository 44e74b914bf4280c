/*
 * Binds the like empty-content layout and exposes its two name text views. The inflate overloads
 * only create the root and then call bind. bind checks tv_like_name_1 before tv_like_name_2 under
 * the supplied root and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding with the root cast to LinearLayout.
 */
package com.raltedex.live.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.msg.R;

/**
 * 消息-点赞空页
 */
public final class MsgViewStateLikeEmptyContentBinding implements ViewBinding {
    /**
     * The view the binding was made from, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * 点赞view1的昵称
     */
    @NonNull
    public final TextView tvLikeName1;
    /**
     * 点赞view2的昵称
     */
    @NonNull
    public final TextView tvLikeName2;

    /**
     * Private; both text views arrive already checked as non-null by bind.
     */
    private MsgViewStateLikeEmptyContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLikeName1, @NonNull TextView tvLikeName2) {
        this.rootView = rootView;
        this.tvLikeName1 = tvLikeName1;
        this.tvLikeName2 = tvLikeName2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewStateLikeEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgViewStateLikeEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation. The root is attached afterwards,
        // and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.msg_view_state_like_empty_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewStateLikeEmptyContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order of the lookups decides which ID is reported when several are missing: with
        // neither text view present, the error names tv_like_name_1.
        missingId: {
            id = R.id.tv_like_name_1;
            TextView tvLikeName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeName1 == null) {
                break missingId;
            }

            id = R.id.tv_like_name_2;
            TextView tvLikeName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeName2 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new MsgViewStateLikeEmptyContentBinding((LinearLayout) rootView, tvLikeName1,
                    tvLikeName2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
