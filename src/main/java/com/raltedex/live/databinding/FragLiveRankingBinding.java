/*
 * Ties R.layout.frag_live_ranking to typed fields. inflate loads it, and bind resolves the
 * included title view and the FViewPager, returning an instance or throwing with the name of the
 * first id not found. The title is exposed as its own IncludeFragTabRankingBinding, so its three
 * tabs are reached through viewTitle rather than directly.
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
import com.sd.lib.viewpager.FViewPager;

public final class FragLiveRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeFragTabRankingBinding viewTitle;

    @NonNull
    public final FViewPager vpgContent;

    private FragLiveRankingBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeFragTabRankingBinding viewTitle, @NonNull FViewPager vpgContent) {
        this.rootView = rootView;
        this.viewTitle = viewTitle;
        this.vpgContent = vpgContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragLiveRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragLiveRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and attaching happens next by hand. That
        // step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_live_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragLiveRankingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.view_title;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            // The included view is bound before vpg_content is looked up, and
            // IncludeFragTabRankingBinding.bind throws its own exception for a missing tab. So a
            // missing tab is reported even when the pager is also missing.
            IncludeFragTabRankingBinding binding_viewTitle = IncludeFragTabRankingBinding.bind(viewTitle);

            id = R.id.vpg_content;
            FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
            if (vpgContent == null) {
                break missingId;
            }

            return new FragLiveRankingBinding((LinearLayout) rootView, binding_viewTitle,
                    vpgContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
