/*
 * Ties R.layout.include_act_pay_balance_tab to two FTabUnderline fields. inflate loads the layout,
 * and bind finds tab_pay_scene and tab_pay_time by id, returning an instance holding both or
 * throwing with the name of the first one absent. bind can also be given a root inflated
 * elsewhere, which must be a LinearLayout.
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
import com.sd.lib.selection.views.FTabUnderline;

public final class IncludeActPayBalanceTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FTabUnderline tabPayScene;

    @NonNull
    public final FTabUnderline tabPayTime;

    private IncludeActPayBalanceTabBinding(@NonNull LinearLayout rootView,
            @NonNull FTabUnderline tabPayScene, @NonNull FTabUnderline tabPayTime) {
        this.rootView = rootView;
        this.tabPayScene = tabPayScene;
        this.tabPayTime = tabPayTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeActPayBalanceTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeActPayBalanceTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind gets the layout's own root. parent only supplies layout
        // parameters and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.include_act_pay_balance_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeActPayBalanceTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // tab_pay_scene is checked before tab_pay_time, so when both are missing the exception
        // names tab_pay_scene.
        missingId: {
            id = R.id.tab_pay_scene;
            FTabUnderline tabPayScene = ViewBindings.findChildViewById(rootView, id);
            if (tabPayScene == null) {
                break missingId;
            }

            id = R.id.tab_pay_time;
            FTabUnderline tabPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tabPayTime == null) {
                break missingId;
            }

            return new IncludeActPayBalanceTabBinding((LinearLayout) rootView, tabPayScene,
                    tabPayTime);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
