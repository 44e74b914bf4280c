/*
 * Exposes the SDGridLinearLayout ll_topic of the view_live_tab_new_header layout together with its
 * LinearLayout root. inflate builds the tree and calls bind. bind stores ll_topic only if a view
 * with that id exists beneath the root; otherwise it throws NullPointerException with the id's
 * resource name.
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
import com.sd.libcore.customview.SDGridLinearLayout;

public final class ViewLiveTabNewHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SDGridLinearLayout llTopic;

    private ViewLiveTabNewHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull SDGridLinearLayout llTopic) {
        this.rootView = rootView;
        this.llTopic = llTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root, since no parent is given.
     */
    @NonNull
    public static ViewLiveTabNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveTabNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The root joins it only through
        // addView when attachToParent is true.
        View root = inflater.inflate(R.layout.view_live_tab_new_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveTabNewHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ll_topic;
            SDGridLinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
            if (llTopic == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type fails with
            // ClassCastException even when ll_topic was found.
            return new ViewLiveTabNewHeaderBinding((LinearLayout) rootView, llTopic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
