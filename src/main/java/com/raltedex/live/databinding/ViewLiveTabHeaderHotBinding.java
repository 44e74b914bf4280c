/*
 * Binds the view_live_tab_header_hot layout, a LinearLayout root holding a PagerIndicator and an
 * FViewPager, to final fields named viewPagerIndicator and vpgContent. Callers either inflate the
 * layout, which then runs bind, or call bind on a tree they built. In both cases bind looks up
 * view_pager_indicator first and vpg_content second, and throws before building the holder if
 * either is absent.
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
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.viewpager.FViewPager;

public final class ViewLiveTabHeaderHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PagerIndicator viewPagerIndicator;

    @NonNull
    public final FViewPager vpgContent;

    private ViewLiveTabHeaderHotBinding(@NonNull LinearLayout rootView,
            @NonNull PagerIndicator viewPagerIndicator, @NonNull FViewPager vpgContent) {
        this.rootView = rootView;
        this.viewPagerIndicator = viewPagerIndicator;
        this.vpgContent = vpgContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveTabHeaderHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveTabHeaderHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the root unattached. If bind below throws, a root already added by
        // addView stays in the parent.
        View root = inflater.inflate(R.layout.view_live_tab_header_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveTabHeaderHotBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If view_pager_indicator is missing, the block is left at once with id holding its value,
        // and vpg_content is not looked up.
        missingId: {
            id = R.id.view_pager_indicator;
            PagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerIndicator == null) {
                break missingId;
            }

            id = R.id.vpg_content;
            FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
            if (vpgContent == null) {
                break missingId;
            }

            return new ViewLiveTabHeaderHotBinding((LinearLayout) rootView, viewPagerIndicator,
                    vpgContent);
        }
        // The id of the failed lookup becomes a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
