/*
 * Builds the home screen: a row of underlined tabs above a paged content area, plus search and
 * message shortcuts. Tabs and pages share index order, so a tab click moves the pager and a page
 * swipe selects the matching tab. Each page change also tells RoomVideoPreviewManager which tag is
 * active and marks one named item of the LevelHomeHome visible level. An optional party tab and
 * page are added at index 4 only when the runtime reports a non-empty party name. Tapping the tab
 * that is already selected scrolls its page back to the top.
 */
package com.raltedex.module_main.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveChatC2CActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.event.ESelectLiveFinish;
import com.raltedex.live.module_visible_level.LevelHomeHome;
import com.raltedex.module_main.room.RoomVideoPreviewManager;
import com.raltedex.module_small_video.activity.SMVSearchActivity;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.viewpager.FViewPager;
import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.lib.vlevel.FVisibleLevelItem;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public class LiveMainHomepageView extends FControlView implements FStatusBar.Config, FVisibleLevelItem.VisibilityCallback
{
    /**
     * Indexes into both the pager's view list and the select manager's item array; the two are
     * built in the same order, so one index means the same page in both.
     */
    private static final int POSITION_RECOMMEND = 0;
    private static final int POSITION_LIVE = 1;
    private static final int POSITION_HOT = 2;
    private static final int POSITION_NEARBY = 3;
    private static final int POSITION_FOLLOW = 4;
    private static final int POSITION_PARTY = 4;

    private FTabUnderline tab_nearby;
    private FTabUnderline tab_recommend;
    private FTabUnderline tab_live;
    private FTabUnderline tab_hot;
    private FTabUnderline tab_party;
    private FViewPager vpg_content;
    private View view_search;
    private View view_msg;

    /**
     * Items are set in initTabs, with four or five tabs, and selected by index from the pager
     * listener.
     */
    private FSelectViewManager<FTabUnderline> mSelectManager = new FSelectViewManager<>();
    /**
     * Each page registers a visibility callback on a string-named item of this level, and the
     * pager listener switches the visible item by the same names.
     */
    private final FVisibleLevel mVisibleLevel = FVisibleLevel.get(LevelHomeHome.class);
    private LivePagerAdapter mPagerAdapter;
    /**
     * Read once in initTabs; an empty or null value hides the party tab and leaves its page out.
     */
    private String mPartyName;

    /**
     * initTabs must run before initViewPager, because the pager reads mPartyName, which initTabs
     * sets, to decide whether to add a fifth page.
     */
    public LiveMainHomepageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_main_homepage);

        initView();
        initTabs();
        initViewPager();
    }

    private void initView()
    {
        tab_nearby = (FTabUnderline) findViewById(R.id.tab_nearby);
        tab_recommend = (FTabUnderline) findViewById(R.id.tab_recommend);
        tab_live = (FTabUnderline) findViewById(R.id.tab_live);
        tab_hot = (FTabUnderline) findViewById(R.id.tab_hot);
        tab_party = (FTabUnderline) findViewById(R.id.tab_party);
        vpg_content = (FViewPager) findViewById(R.id.vpg_content);
        view_search = findViewById(R.id.view_search);
        view_msg = findViewById(R.id.view_msg);

        view_search.setOnClickListener(this);
        view_msg.setOnClickListener(this);
    }

    private void initTabs()
    {
        // Every tab shares this config: white text in both states, growing from 15sp when normal
        // to 24sp when selected.
        PropertiesConfig<TextViewProperties> textConfig = new PropertiesConfig<TextViewProperties>()
        {
            @Override
            public void config(TextViewProperties normalProperties, TextViewProperties selectedProperties)
            {
                normalProperties.setTextColor(getResources().getColor(R.color.white));
                selectedProperties.setTextColor(getResources().getColor(R.color.white));

                normalProperties.setTextSize(FResUtil.sp2px(15.0F));
                selectedProperties.setTextSize(FResUtil.sp2px(24.0F));
            }
        };


        // An unselected underline is a transparent 50dp-wide strip; a selected one becomes an 18dp
        // by 4dp rounded white drawable.
        PropertiesConfig<ViewProperties> underlineConfig = new PropertiesConfig<ViewProperties>()
        {
            @Override
            public void config(ViewProperties normalProperties, ViewProperties selectedProperties)
            {

                normalProperties.setBackgroundColor(Color.TRANSPARENT).setWidth(FResUtil.dp2px(50.0F));

                selectedProperties.setBackgroundDrawable(getResources().getDrawable(R.drawable.res_layer_white_corner));
                selectedProperties.setWidth(FResUtil.dp2px(18.0F));
                selectedProperties.setHeight(FResUtil.dp2px(4.0F));
            }
        };


        tab_recommend.tv_text.setText("推荐");
        FViewSelection.ofTextView(tab_recommend.tv_text).setConfig(textConfig).setSelected(false);
        FViewSelection.ofView(tab_recommend.view_underline).setConfig(underlineConfig).setSelected(false);

        tab_live.tv_text.setText("主页");
        FViewSelection.ofTextView(tab_live.tv_text).setConfig(textConfig).setSelected(false);
        FViewSelection.ofView(tab_live.view_underline).setConfig(underlineConfig).setSelected(false);

        tab_hot.tv_text.setText("热门");
        FViewSelection.ofTextView(tab_hot.tv_text).setConfig(textConfig).setSelected(false);
        FViewSelection.ofView(tab_hot.view_underline).setConfig(underlineConfig).setSelected(false);

        tab_nearby.tv_text.setText("附近");
        FViewSelection.ofTextView(tab_nearby.tv_text).setConfig(textConfig).setSelected(false);
        FViewSelection.ofView(tab_nearby.view_underline).setConfig(underlineConfig).setSelected(false);

        // Runs only on selection, not deselection, and moves the pager to the matching page; the
        // pager listener then completes the rest of the switch.
        mSelectManager.addCallback(new SelectManager.Callback<FTabUnderline>()
        {
            @Override
            public void onSelectedChanged(boolean selected, FTabUnderline tab)
            {
                if (selected)
                {
                    if (tab == tab_recommend)
                    {
                        vpg_content.setCurrentItem(POSITION_RECOMMEND);
                    } else if (tab == tab_live)
                    {
                        vpg_content.setCurrentItem(POSITION_LIVE);
                    } else if (tab == tab_hot)
                    {
                        vpg_content.setCurrentItem(POSITION_HOT);
                    } else if (tab == tab_nearby)
                    {
                        vpg_content.setCurrentItem(POSITION_NEARBY);
                    } else if (tab == tab_party)
                    {
                        vpg_content.setCurrentItem(POSITION_PARTY);
                    }
                }
            }
        });

        // With no party name the manager holds four tabs and index 4 is never reachable; otherwise
        // the party tab is styled like the others and appended as the fifth item.
        mPartyName = AppRuntimeWorker.getPartyName();
        if (TextUtils.isEmpty(mPartyName))
        {
            tab_party.setVisibility(GONE);
            mSelectManager.setItems(new FTabUnderline[]{tab_recommend, tab_live, tab_hot, tab_nearby});
        } else
        {
            tab_party.setVisibility(VISIBLE);
            tab_party.tv_text.setText(mPartyName);
            FViewSelection.ofTextView(tab_party.tv_text).setConfig(textConfig).setSelected(false);
            FViewSelection.ofView(tab_party.view_underline).setConfig(underlineConfig).setSelected(false);
            mSelectManager.setItems(new FTabUnderline[]{tab_recommend, tab_live, tab_hot, tab_nearby, tab_party});
        }

        // Every tab, the party tab included, gets its own listener, so each click knows which tab
        // it belongs to.
        tab_recommend.setOnClickListener(new TabOnClickListener(tab_recommend));
        tab_live.setOnClickListener(new TabOnClickListener(tab_live));
        tab_hot.setOnClickListener(new TabOnClickListener(tab_hot));
        tab_nearby.setOnClickListener(new TabOnClickListener(tab_nearby));
        tab_party.setOnClickListener(new TabOnClickListener(tab_party));
    }


    private void initViewPager()
    {
        // Keeps two pages on each side attached; with the pager on index 1, pages 0 through 3 stay
        // alive.
        vpg_content.setOffscreenPageLimit(2);

        // The add order below, recommend, live, hot, nearby, is what makes the POSITION constants
        // line up with the pages.
        List<View> views = new ArrayList<>();

        LiveTabRecommendView tab_recommend = new LiveTabRecommendView(getActivity(), null);
        LiveTabNearbyView tab_nearby = new LiveTabNearbyView(getActivity(), null);
        LiveTabLiveView tab_live = new LiveTabLiveView(getActivity(), null);
        LiveTabHotView tab_hot = new LiveTabHotView(getActivity(), null);

        views.add(tab_recommend);
        views.add(tab_live);
        views.add(tab_hot);
        views.add(tab_nearby);

        // Each page view acts as the visibility callback for its own level item, so it hears when
        // its item is shown or hidden.
        FVisibleLevelItem itemRecommend = mVisibleLevel.getItem("ITEM_RECOMMEND");
        itemRecommend.addVisibilityCallback(tab_recommend);

        FVisibleLevelItem itemLive = mVisibleLevel.getItem("ITEM_LIVE");
        itemLive.addVisibilityCallback(tab_live);

        FVisibleLevelItem itemHot = mVisibleLevel.getItem("ITEM_HOT");
        itemHot.addVisibilityCallback(tab_hot);

        FVisibleLevelItem itemNearby = mVisibleLevel.getItem("ITEM_NEARBY");
        itemNearby.addVisibilityCallback(tab_nearby);

        // The party page is added last, at index 4, only under the same condition that made the
        // party tab visible, which keeps tab count and page count equal.
        if (!TextUtils.isEmpty(mPartyName))
        {
            LiveTabPartyView tab_party = new LiveTabPartyView(getActivity(), null);
            views.add(tab_party);
            FVisibleLevelItem itemParty = mVisibleLevel.getItem("ITEM_PARTY");
            itemParty.addVisibilityCallback(tab_party);
        }

        vpg_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            // For example, swiping to index 2 sets the preview tag "home_hot", shows ITEM_HOT and
            // then selects the tab at index 2.
            @Override
            public void onPageSelected(int position)
            {
                if (position == POSITION_RECOMMEND)
                {
                    RoomVideoPreviewManager.getInstance().setActiveTag("home_recommend");
                    mVisibleLevel.visibleItem("ITEM_RECOMMEND");
                } else if (position == POSITION_LIVE)
                {
                    RoomVideoPreviewManager.getInstance().setActiveTag("home_live");
                    mVisibleLevel.visibleItem("ITEM_LIVE");
                } else if (position == POSITION_HOT)
                {
                    RoomVideoPreviewManager.getInstance().setActiveTag("home_hot");
                    mVisibleLevel.visibleItem("ITEM_HOT");
                } else if (position == POSITION_NEARBY)
                {
                    RoomVideoPreviewManager.getInstance().setActiveTag("home_nearby");
                    mVisibleLevel.visibleItem("ITEM_NEARBY");
                } else if (position == POSITION_PARTY)
                {
                    // The party page sets a null active tag, unlike the other pages, which each
                    // pass their own home tag.
                    RoomVideoPreviewManager.getInstance().setActiveTag(null);
                    mVisibleLevel.visibleItem("ITEM_PARTY");
                }
                // Keeps the tab row in step when the page changes by swipe and not by tab click.
                mSelectManager.setSelected(position, true);
            }
        });

        // The adapter serves the prebuilt views from its data holder, and it is set before the
        // initial selection so the pager already has pages to move to.
        mPagerAdapter = new LivePagerAdapter(getActivity());
        mPagerAdapter.getDataHolder().setData(views);
        vpg_content.setAdapter(mPagerAdapter);

        // Selecting the live tab first goes through the selection callback, which calls
        // setCurrentItem(1), so the screen opens on the live page rather than on page 0.
        mSelectManager.setSelected(POSITION_LIVE, true);


    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == view_search)
        {
            SMVSearchActivity.start(getActivity());
        } else if (v == view_msg)
        {
            Intent intent = new Intent(getActivity(), LiveChatC2CActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Tells FStatusBar to use its dark brightness setting while this view is in control of the
     * status bar.
     */
    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }

    /**
     * Ties room video previews to visibility: the preview resumes when a level item becomes
     * visible and pauses when one is hidden.
     */
    @Override
    public void onLevelItemVisibilityChanged(boolean visible, FVisibleLevelItem item)
    {
        if (visible)
        {
            RoomVideoPreviewManager.getInstance().resumePreview();
        } else
        {
            RoomVideoPreviewManager.getInstance().pausePreview();
        }
    }

    /**
     * Handles a click on one tab; it captures that tab so a single class can serve all five tabs.
     */
    private class TabOnClickListener implements OnClickListener
    {
        private FTabUnderline mTab;

        public TabOnClickListener(FTabUnderline mTab)
        {
            this.mTab = mTab;
        }

        @Override
        public void onClick(View v)
        {
            // A click on the tab that is already selected also scrolls the current page to the top
            // before the usual click handling.
            if (mSelectManager.isSelected(mTab))
            {
                try
                {
                    int position = vpg_content.getCurrentItem();
                    // The current page is cast to LiveTabParentView; if the page is not of that
                    // type, the exception is caught and printed, so the click still reaches the
                    // select manager.
                    LiveTabParentView item = (LiveTabParentView) mPagerAdapter.getDataHolder().get(position);
                    if (item != null)
                    {
                        item.scrollToTop();
                    }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            // Always runs, whether or not the tab was already selected, so the select manager
            // decides any selection change and triggers the pager move.
            mSelectManager.performClick(mTab);
        }
    }

    /**
     * setLifecycle(this), chained onto the observer, links its event registration to this view.
     */
    private FEventObserver<ESelectLiveFinish> mESelectLiveFinishFEventObserver = new FEventObserver<ESelectLiveFinish>()
    {
        @Override
        public void onEvent(ESelectLiveFinish event)
        {
            event.model.getCity();
        }
    }.setLifecycle(this);

    /**
     * Serves views built ahead of time instead of inflating pages, so each position maps to
     * exactly one view from the list set in initViewPager.
     */
    private static class LivePagerAdapter extends FPagerAdapter<View>
    {
        LivePagerAdapter(Activity activity)
        {
            super(activity);
        }

        @Override
        public View getView(ViewGroup container, int position)
        {
            // Returns the same view object for a position each time, so a page's state survives
            // when it leaves and later comes back within the offscreen limit.
            return getDataHolder().get(position);
        }
    }
}
