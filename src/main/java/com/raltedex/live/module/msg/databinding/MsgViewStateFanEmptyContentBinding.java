/*
 * Binds the fan empty-content layout to two text views under a LinearLayout root. inflate builds
 * the layout and delegates to bind, which searches tv_fan_name_1 and then tv_fan_name_2. The first
 * one missing ends the search with a NullPointerException naming it; otherwise bind returns a
 * binding holding both.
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
 * 消息-粉丝空页
 */
public final class MsgViewStateFanEmptyContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The first of the two text views checked by bind; if it is missing, the second is never
     * searched.
     */
    @NonNull
    public final TextView tvFanName1;
    /**
     * Non-null in every built instance, since bind throws before construction when this view is
     * absent.
     */
    @NonNull
    public final TextView tvFanName2;

    private MsgViewStateFanEmptyContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvFanName1, @NonNull TextView tvFanName2) {
        this.rootView = rootView;
        this.tvFanName1 = tvFanName1;
        this.tvFanName2 = tvFanName2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewStateFanEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root receives no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgViewStateFanEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.msg_view_state_fan_empty_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewStateFanEmptyContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each search so that after a break it names the failing view. For
        // example, it is tv_fan_name_2 when only the first text view exists.
        missingId: {
            id = R.id.tv_fan_name_1;
            TextView tvFanName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFanName1 == null) {
                break missingId;
            }

            id = R.id.tv_fan_name_2;
            TextView tvFanName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFanName2 == null) {
                break missingId;
            }

            return new MsgViewStateFanEmptyContentBinding((LinearLayout) rootView, tvFanName1,
                    tvFanName2);
        }
        // Runs only via break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
