/*
 * Ties R.layout.include_act_tab_ranking, holding a RelativeLayout and two ComTabUnderline views,
 * to typed fields. inflate passes the layout's root to bind, which looks up rl_back,
 * tab_rank_contribution and tab_rank_merits in that order. All three are required; the first one
 * not found stops the lookups and is named in the thrown NullPointerException. Callers reach the
 * views through the public final fields and the LinearLayout root through getRoot.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.ComTabUnderline;

public final class IncludeActTabRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final ComTabUnderline tabRankContribution;

    @NonNull
    public final ComTabUnderline tabRankMerits;

    private IncludeActTabRankingBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlBack, @NonNull ComTabUnderline tabRankContribution,
            @NonNull ComTabUnderline tabRankMerits) {
        this.rootView = rootView;
        this.rlBack = rlBack;
        this.tabRankContribution = tabRankContribution;
        this.tabRankMerits = tabRankMerits;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeActTabRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeActTabRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout root. Attaching is then
        // done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_act_tab_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeActTabRankingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each failed check breaks past the return, leaving id at the id that failed. For example,
        // with rl_back present and tab_rank_contribution absent, tab_rank_merits is never looked
        // up and the message names tab_rank_contribution.
        missingId: {
            id = R.id.rl_back;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tab_rank_contribution;
            ComTabUnderline tabRankContribution = ViewBindings.findChildViewById(rootView, id);
            if (tabRankContribution == null) {
                break missingId;
            }

            id = R.id.tab_rank_merits;
            ComTabUnderline tabRankMerits = ViewBindings.findChildViewById(rootView, id);
            if (tabRankMerits == null) {
                break missingId;
            }

            return new IncludeActTabRankingBinding((LinearLayout) rootView, rlBack,
                    tabRankContribution, tabRankMerits);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
