/*
 * Builds the small-video home screen: a two-page ViewPager holding a follow list and a recommend
 * list, with a tab indicator above it. Both list views are created once in the constructor and
 * handed out by the pager adapter by position, so the pager never creates pages itself. Selecting
 * a page marks the matching item of the visible-level group and asks that list to load data if it
 * needs to, while tapping the tab already showing refreshes it instead. A left swipe on the
 * recommend page opens user info, and the pager is also registered with an activity-scoped holder.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.databinding.SmvViewHomeBinding;
import com.raltedex.live.module.common.activity_obj.FViewPagerItem;
import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.log.SMVPlayLogger;
import com.raltedex.live.module_smv_play.appview.SMVFollowListView;
import com.raltedex.live.module_smv_play.appview.SMVRecommendListView;
import com.raltedex.live.module_smv_play.view.SMVSwipeDetectorLayout;
import com.raltedex.live.module_visible_level.LevelHomeSmallVideo;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.indicator.adapter.IndicatorAdapter;
import com.sd.lib.indicator.item.IndicatorItem;
import com.sd.lib.indicator.item.impl.UnderlineIndicatorItem;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FActivityObjectHolder;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频首页
 */
public class SMVVideoHomeView extends FViewGroup implements FStatusBar.Config
{
    /**
     * Page positions double as indexes into mListModel and the pager, so they must match the order
     * in which the two tab titles are added in the constructor.
     */
    private final static int POSITION_FOLLOW = 0;   //关注的key
    private final static int POSITION_RECOMMEND = 1;//推荐的key
    /**
     * Selected at the end of initViewPager, after the page listener is attached.
     */
    private final int mFirstSelectedPosition = POSITION_RECOMMEND; //默认显示'推荐页'

    private final List<String> mListModel = new ArrayList<>();

    /**
     * Shared visibility group; ITEM_FOLLOW and ITEM_RECOMMEND get their callbacks in the
     * constructor and are switched in onPageSelected.
     */
    private final FVisibleLevel mVisibleLevel = FVisibleLevel.get(LevelHomeSmallVideo.class);

    private final FPagerAdapter<String> mPagerAdapter = new FPagerAdapter<String>()
    {
        @Override
        public View getView(ViewGroup parent, int position)
        {
            // Returns the prebuilt list view for the position; mListModel holds two titles, so
            // only positions 0 and 1 are requested.
            if (position == POSITION_FOLLOW)
            {
                return mFollowView;
            } else if (position == POSITION_RECOMMEND)
            {
                return mRecommendView;
            } else
            {
                return null;
            }
        }
    };
    private final SmvViewHomeBinding mBinding;

    private final SMVFollowListView mFollowView;        //关注
    private final SMVRecommendListView mRecommendView;  //推荐

    public SMVVideoHomeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_home);
        mBinding = SmvViewHomeBinding.bind(getContentView());

        // Both pages are built here, up front, so the adapter, the swipe callback and the tab
        // clicks can all reach them directly.
        mFollowView = new SMVFollowListView(getActivity(), null);
        mRecommendView = new SMVRecommendListView(getActivity(), null);

        mListModel.add("关注");
        mListModel.add("推荐");

        // Each list view receives visibility callbacks from its own visible-level item, which
        // onPageSelected switches.
        mVisibleLevel.getItem("ITEM_FOLLOW").addVisibilityCallback(mFollowView);
        mVisibleLevel.getItem("ITEM_RECOMMEND").addVisibilityCallback(mRecommendView);

        mBinding.viewSwipeDetector.setCallback(new SMVSwipeDetectorLayout.Callback()
        {
            @Override
            public void onSwipeLeft()
            {
                //只有推荐页可以左滑打开用户信息
                int currentItem = mBinding.vpgContent.getCurrentItem();
                if (currentItem == POSITION_RECOMMEND)
                {
                    mRecommendView.openUserInfo();
                }
            }
        });

        // The indicator is bound to the pager before initViewPager sets the adapter data and
        // selects the default page.
        initIndicator();
        initViewPager();

        // Publishes this pager through an object kept per activity, so other code holding the same
        // activity can reach it.
        FActivityObjectHolder.of(getActivity())
                .getOrCreateItem(FViewPagerItem.class)
                .setViewPager(mBinding.vpgContent);
    }

    private void initIndicator()
    {
        IndicatorAdapter adapterIndicator = new IndicatorAdapter()
        {
            @Override
            protected IndicatorItem onCreateIndicatorItem(final int position, ViewGroup parent)
            {
                final UnderlineIndicatorItem item = new UnderlineIndicatorItem(getContext(), null);
                item.getTextViewName().setTextSize(20);

                FViewUtil.setMarginTop(item.getViewUnderline(), FResUtil.dp2px(6));
                FViewUtil.setSize(item.getViewUnderline(), FResUtil.dp2px(18), FResUtil.dp2px(4));

                // The tab title comes from mListModel at the same position, so tab 0 shows the
                // follow title and tab 1 the recommend title.
                String name = FCollectionUtil.get(mListModel, position);
                item.getTextViewName().setText(name);
                item.setCallback(new UnderlineIndicatorItem.Callback()
                {
                    @Override
                    public void onSelectChanged(boolean select)
                    {
                        // Selected tabs get white text and a white underline with 2dp rounded
                        // corners; unselected tabs get translucent white text and no underline
                        // background.
                        int colorResId = select ? Color.WHITE : Color.parseColor("#99FFFFFF");
                        item.getTextViewName().setTextColor(colorResId);

                        if (select)
                        {
                            FDrawable drawable = new FDrawable();
                            drawable.cornerAll(FResUtil.dp2px(2));
                            drawable.color(Color.WHITE);
                            item.getViewUnderline().setBackground(drawable);
                        } else
                        {
                            item.getViewUnderline().setBackground(null);
                        }
                    }
                });

                item.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The current page is read before switching so a tap on the tab already
                        // showing can be told apart: on the recommend page, tapping the recommend
                        // tab refreshes that list, while tapping the follow tab only switches
                        // pages.
                        int currentItem = mBinding.vpgContent.getCurrentItem();
                        mBinding.vpgContent.setCurrentItem(position);

                        if (currentItem == position)
                        {
                            if (position == POSITION_FOLLOW)
                            {
                                mFollowView.refreshData();
                            } else if (position == POSITION_RECOMMEND)
                            {
                                mRecommendView.refreshData();
                            }
                        }
                    }
                });

                return item;
            }

        };

        mBinding.viewPagerIndicator.setViewPager(mBinding.vpgContent);
        mBinding.viewPagerIndicator.setAdapter(adapterIndicator);
    }

    private void initViewPager()
    {
        mBinding.vpgContent.setAdapter(mPagerAdapter);
        mBinding.vpgContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // Logs every page change to the small-video play logger.
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoHomeView.class)
                        .add("onPageSelected")
                        .pair("position", position)
                        .toString());

                // Moving to any page other than recommend sets the global play-confirmed flag;
                // nothing in this class resets it.
                if (position != POSITION_RECOMMEND)
                {
                    AppConfig.isPlaySmallVideoConfirmed = true;
                }

                // Marks the shown page's item visible in the group and lets that list load data
                // only if it needs to.
                if (position == POSITION_FOLLOW)
                {
                    mVisibleLevel.visibleItem("ITEM_FOLLOW");
                    mFollowView.requestDataIfNeed();
                } else if (position == POSITION_RECOMMEND)
                {
                    mVisibleLevel.visibleItem("ITEM_RECOMMEND");
                    mRecommendView.requestDataIfNeed();
                }
            }
        });

        // Data is set after the listener is attached and the default page is selected last, so the
        // switch to recommend passes through onPageSelected and starts its load.
        mPagerAdapter.getDataHolder().setData(mListModel);
        mBinding.vpgContent.setCurrentItem(mFirstSelectedPosition);
    }

    /**
     * Reports the dark brightness setting to the status bar configuration.
     */
    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }
}
