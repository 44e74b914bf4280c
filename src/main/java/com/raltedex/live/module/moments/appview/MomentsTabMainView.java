/*
 * Shows two moment lists in a swipeable pager, with two underlined tabs kept in step with it in
 * both directions. Tapping a tab selects it in the select manager, whose callback moves the pager.
 * Swiping fires onPageSelected, which marks the matching visible-level item visible and reselects
 * the tab by index. The constructor must run initView first, because initTabs and initViewPager
 * use the views it looks up. The two page views are created once, reused as both pager pages and
 * level-item visibility callbacks, and a header button opens the user's home page while a back
 * button finishes the activity.
 */
package com.raltedex.live.module.moments.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.activity.MomentsMyHomeActivity;
import com.raltedex.live.module_visible_level.LevelMoments;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.viewpager.FViewPager;
import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.lib.vlevel.FVisibleLevelItem;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public class MomentsTabMainView extends FControlView implements FVisibleLevelItem.VisibilityCallback {
    private FTabUnderline tab_nearby;
    private FTabUnderline tab_focus;
    private LinearLayout ll_home;
    private LinearLayout ll_tab;
    private LinearLayout ll_back;
    private FViewPager vpg_content;

    private MomentsTabNearbyView mNearbyView;
    private MomentsTabFocusView mFocusView;

    private LivePagerAdapter mPagerAdapter;

    /**
     * Holds the two tabs in the order given to setItems, so item index 0 and 1 line up with pager
     * positions 0 and 1.
     */
    private final FSelectViewManager<FTabUnderline> mSelectManager = new FSelectViewManager<>();
    /**
     * Level looked up by the LevelMoments class; its items "ITEM_ALL" and "ITEM_FOLLOW" are
     * switched as pages change.
     */
    private final FVisibleLevel mVisibleLevel = FVisibleLevel.get(LevelMoments.class);

    public MomentsTabMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.moments_view_tab_main);
        initView();
        initTabs();
        initViewPager();
    }

    private void initView() {
        tab_nearby = (FTabUnderline) findViewById(R.id.tab_nearby);
        tab_focus = (FTabUnderline) findViewById(R.id.tab_focus);
        vpg_content = (FViewPager) findViewById(R.id.vpg_content);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab);

        ll_home.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    private void initTabs() {
        // A selected tab label grows from 15sp to 24sp and takes the second gray color; unselected
        // labels use the first.
        PropertiesConfig<TextViewProperties> configTextView = new PropertiesConfig<TextViewProperties>() {
            @Override
            public void config(TextViewProperties normal, TextViewProperties selected) {
                normal.setTextColor(getResources().getColor(R.color.res_text_gray_m));
                selected.setTextColor(getResources().getColor(R.color.res_text_gray_l));

                normal.setTextSize(FResUtil.sp2px(15));
                selected.setTextSize(FResUtil.sp2px(24));
            }
        };

        // Unselected, the underline is a transparent 50dp-wide strip; selected, it becomes an 18dp
        // by 4dp gradient bar.
        PropertiesConfig<ViewProperties> configView = new PropertiesConfig<ViewProperties>() {
            @Override
            public void config(ViewProperties normal, ViewProperties selected) {
                normal.setBackgroundColor(Color.TRANSPARENT)
                        .setWidth(FResUtil.dp2px(50));
                selected.setBackgroundDrawable(getResources().getDrawable(R.drawable.res_layer_main_color_gradient_0_corner_l));
                selected.setWidth(FResUtil.dp2px(18));
                selected.setHeight(FResUtil.dp2px(4));
            }
        };

        // Each tab starts deselected here; which one is selected is decided only by mSelectManager
        // below.
        tab_nearby.tv_text.setText("动态");
        FViewSelection.ofTextView(tab_nearby.tv_text)
                .setConfig(configTextView)
                .setSelected(false);
        FViewSelection.ofView(tab_nearby.view_underline)
                .setConfig(configView)
                .setSelected(false);

        tab_focus.tv_text.setText("关注");
        FViewSelection.ofTextView(tab_focus.tv_text)
                .setConfig(configTextView)
                .setSelected(false);
        FViewSelection.ofView(tab_focus.view_underline)
                .setConfig(configView)
                .setSelected(false);

        // Only selection events move the pager; the deselect event for the other tab is ignored.
        mSelectManager.addCallback(new SelectManager.Callback<FTabUnderline>() {
            @Override
            public void onSelectedChanged(boolean selected, FTabUnderline item) {
                if (selected) {
                    if (item == tab_nearby) {
                        vpg_content.setCurrentItem(0);
                    } else if (item == tab_focus) {
                        vpg_content.setCurrentItem(1);
                    }
                }
            }
        });

        // The array order fixes the indices that onPageSelected later passes to
        // setSelected(position, true).
        mSelectManager.setItems(new FTabUnderline[]{tab_nearby, tab_focus});
        // The pager has no adapter yet at this point, so initViewPager selects index 0 again once
        // the adapter is set.
        mSelectManager.setSelected(tab_nearby, true);
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 keeps both page views alive while switching.
        vpg_content.setOffscreenPageLimit(2);

        // List order defines the pages: position 0 is the nearby view, position 1 the focus view.
        final List<View> views = new ArrayList<>();
        views.add(getNearbyView());
        views.add(getFocusView());

        // The lazy getters return the same instances just put in the list, so each page itself
        // receives its level item's visibility changes.
        mVisibleLevel.getItem("ITEM_ALL").addVisibilityCallback(getNearbyView());
        mVisibleLevel.getItem("ITEM_FOLLOW").addVisibilityCallback(getFocusView());

        vpg_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 change no level item, but the tab at that index is
                // still selected.
                if (position == 0) {
                    mVisibleLevel.visibleItem("ITEM_ALL");
                } else if (position == 1) {
                    mVisibleLevel.visibleItem("ITEM_FOLLOW");
                }
                // Keeps the tab in step after a swipe; the tab callback then asks for the page
                // already shown.
                mSelectManager.setSelected(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mPagerAdapter = new LivePagerAdapter(getActivity());
        mPagerAdapter.getDataHolder().setData(views);
        vpg_content.setAdapter(mPagerAdapter);

        // Selects the first tab and marks "ITEM_ALL" visible directly, instead of waiting for a
        // page-change event on the first page.
        mSelectManager.setSelected(0, true);
        mVisibleLevel.visibleItem("ITEM_ALL");
    }

    /**
     * 开启单独显示一个view的模式
     */
    public void enableSingleView() {
        // The back button this reveals finishes the host activity in onClick.
        ll_back.setVisibility(View.VISIBLE);
        FViewUtil.setLayoutGravity(ll_tab, Gravity.CENTER);
    }

    /**
     * Built on first use with the host activity and no attributes, then reused for the life of
     * this view.
     */
    private MomentsTabFocusView getFocusView() {
        if (mFocusView == null) {
            mFocusView = new MomentsTabFocusView(getActivity(), null);
        }
        return mFocusView;
    }

    public MomentsTabNearbyView getNearbyView() {
        if (mNearbyView == null) {
            mNearbyView = new MomentsTabNearbyView(getActivity(), null);
        }
        return mNearbyView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == ll_home) {
            Intent intent = new Intent(getActivity(), MomentsMyHomeActivity.class);
            getActivity().startActivity(intent);
        } else if (v == ll_back) {
            getActivity().finish();
        }
    }

    /**
     * Ignores which item changed and applies the visibility to the page at the pager's current
     * position, cast to MomentsListView. Any exception along the way, such as a failed cast or an
     * index with no page, is printed and dropped.
     */
    @Override
    public void onLevelItemVisibilityChanged(boolean visible, FVisibleLevelItem item) {
        try {
            int position = vpg_content.getCurrentItem();
            MomentsListView currentView = (MomentsListView) mPagerAdapter.getDataHolder().get(position);
            if (currentView != null) {
                currentView.toggleVisible(visible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates no views; each position returns the prebuilt view stored in the data holder.
     */
    private static class LivePagerAdapter extends FPagerAdapter<View> {
        LivePagerAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            return getDataHolder().get(position);
        }
    }
}
