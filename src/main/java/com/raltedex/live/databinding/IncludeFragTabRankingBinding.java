/*
 * Ties R.layout.include_frag_tab_ranking to three ComTabUnderline fields. inflate loads the
 * layout, and bind looks up tab_rank_day, tab_rank_month and tab_rank_total by id, returning an
 * instance holding them or throwing with the name of the first one missing.
 * FragLiveRankingBinding.bind calls this bind on the view it finds at view_title, so a failure
 * here also fails that binding.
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
import com.raltedex.live.module.common.view.ComTabUnderline;

public final class IncludeFragTabRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComTabUnderline tabRankDay;

    @NonNull
    public final ComTabUnderline tabRankMonth;

    @NonNull
    public final ComTabUnderline tabRankTotal;

    private IncludeFragTabRankingBinding(@NonNull LinearLayout rootView,
            @NonNull ComTabUnderline tabRankDay, @NonNull ComTabUnderline tabRankMonth,
            @NonNull ComTabUnderline tabRankTotal) {
        this.rootView = rootView;
        this.tabRankDay = tabRankDay;
        this.tabRankMonth = tabRankMonth;
        this.tabRankTotal = tabRankTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFragTabRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached instance, inflated without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFragTabRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as the returned view. When attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.include_frag_tab_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFragTabRankingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups go tab_rank_day, tab_rank_month, tab_rank_total; a null result breaks out with
        // id set to that tab's id.
        missingId: {
            id = R.id.tab_rank_day;
            ComTabUnderline tabRankDay = ViewBindings.findChildViewById(rootView, id);
            if (tabRankDay == null) {
                break missingId;
            }

            id = R.id.tab_rank_month;
            ComTabUnderline tabRankMonth = ViewBindings.findChildViewById(rootView, id);
            if (tabRankMonth == null) {
                break missingId;
            }

            id = R.id.tab_rank_total;
            ComTabUnderline tabRankTotal = ViewBindings.findChildViewById(rootView, id);
            if (tabRankTotal == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; the tabs are found beneath it.
            return new IncludeFragTabRankingBinding((LinearLayout) rootView, tabRankDay,
                    tabRankMonth, tabRankTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
