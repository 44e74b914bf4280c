/*
 * Contribution board with two pages, today's list and the total list, each a ContListView that
 * loads pages for a user through CommonInterface.requestCont. Tabs and pager stay in step both
 * ways: a tab click selects its index in the select manager, whose callback moves the pager, and a
 * swipe selects the matching tab. Nothing loads until setUserId is called, which gives both lists
 * the id and starts a first-page request in each.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.FragContListBinding;
import com.raltedex.live.databinding.ItemContBinding;
import com.raltedex.live.databinding.ViewLiveRoomContributionBinding;
import com.raltedex.live.model.App_contActModel;
import com.raltedex.live.model.App_contItemModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.libcore.view.FControlView;

import java.util.Arrays;

/**
 * 贡献榜：今日榜和总榜
 */
public class RoomContributionView extends FControlView
{
    private final ViewLiveRoomContributionBinding mBinding;
    /**
     * Holds the two tabs in the order today, total. That index is shared by the tabs, the pager
     * pages and every setSelected call.
     */
    private final FSelectViewManager<ComTabUnderline> mSelectManager = new FSelectViewManager<>();
    /**
     * Built once in the constructor and handed to the pager adapter, so each list keeps its data
     * when the user switches pages.
     */
    private final ContListView mTodayView;
    private final ContListView mTotalView;

    public RoomContributionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_room_contribution);
        mBinding = ViewLiveRoomContributionBinding.bind(getContentView());
        // The type number is passed to the server request unchanged: 0 for today's list, 1 for the
        // total list.
        mTodayView = new ContListView(context, 0);
        mTotalView = new ContListView(context, 1);

        initTab(mBinding.tabConToday, "今日榜", 0);
        initTab(mBinding.tabConTotal, "总榜", 1);
        mSelectManager.addCallback(new SelectManager.Callback<ComTabUnderline>()
        {
            @Override
            public void onSelectedChanged(boolean selected, ComTabUnderline item)
            {
                if (selected)
                {
                    // Only the newly selected tab acts; the tab losing selection is ignored.
                    // Today's tab maps to page 0, and any other tab to page 1.
                    mBinding.vpgContent.setCurrentItem(item == mBinding.tabConToday ? 0 : 1);
                }
            }
        });
        // Items must be set before any setSelected call, because selection works by index into
        // this array.
        mSelectManager.setItems(new ComTabUnderline[]{mBinding.tabConToday, mBinding.tabConTotal});

        final FPagerAdapter<View> adapter = new FPagerAdapter<View>()
        {
            @Override
            public View getView(ViewGroup container, int position)
            {
                // Returns the prebuilt view for the position; nothing is inflated here.
                return getDataHolder().get(position);
            }
        };
        adapter.getDataHolder().setData(Arrays.<View>asList(mTodayView, mTotalView));
        mBinding.vpgContent.setAdapter(adapter);
        mBinding.vpgContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                mSelectManager.setSelected(position, true);
            }
        });
        // Starts on today's tab and page 0.
        mSelectManager.setSelected(0, true);
    }

    private void initTab(ComTabUnderline tab, String text, final int position)
    {
        tab.getTextViewTitle().setText(text);
        // Titles are gray when unselected and the main color when selected. setSelected(false)
        // starts each title in its normal state before the select manager marks one tab.
        FViewSelection.ofTextView(tab.getTextViewTitle()).setConfig(new PropertiesConfig<TextViewProperties>()
        {
            @Override
            public void config(TextViewProperties normalProperties, TextViewProperties selectedProperties)
            {
                normalProperties.setTextColor(getResources().getColor(R.color.res_text_gray_m));
                selectedProperties.setTextColor(getResources().getColor(R.color.res_main_color));
            }
        }).setSelected(false);
        tab.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is captured per tab, so each tab selects its own index.
                mSelectManager.setSelected(position, true);
            }
        });
    }

    /**
     * 加载该用户的贡献榜
     */
    public void setUserId(String userId)
    {
        // Both lists reload from the first page for the new user.
        mTodayView.setUserId(userId);
        mTotalView.setUserId(userId);
    }

    /**
     * 一个榜单：下拉刷新，上拉加载更多
     */
    private static class ContListView extends FrameLayout
    {
        private final FragContListBinding mBinding;
        /**
         * Tracks which page to request next and whether more pages exist for this list.
         */
        private final FPageHolder mPageHolder = new FPageHolder();
        private final int mType;
        /**
         * Kept so that later header and footer refreshes reuse the same user.
         */
        private String mUserId;

        private final FSimpleAdapter<App_contItemModel> mAdapter = new FSimpleAdapter<App_contItemModel>()
        {
            @Override
            public int getLayoutId(int position, View convertView, ViewGroup parent)
            {
                return R.layout.item_cont;
            }

            @Override
            public void onBindData(int position, View convertView, ViewGroup parent, App_contItemModel model)
            {
                final ItemContBinding item = ItemContBinding.bind(convertView);
                // The rank shown is 1-based: position 0 displays "1".
                item.tvPositionOther.setText(String.valueOf(position + 1));
                item.viewHead.bindData(model.getHead_image(), model.getAvatar_frame_image(), model.getIs_vip());
                item.tvNickName.setText(model.getNick_name());
                item.ivGlobalMale.setImageResource(CommonUtils.getImageGender(model.getSex()));
                item.civLevelOther.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));
                item.tvNumOther.setText(String.valueOf(model.getNum()));
                item.tvTicketName.setText("$");
            }
        };

        ContListView(Context context, int type)
        {
            super(context);
            mType = type;
            mBinding = FragContListBinding.inflate(LayoutInflater.from(context), this, true);
            mBinding.list.setAdapter(mAdapter);
            // Pulling the header reloads from the first page; pulling the footer asks for the next
            // one.
            mBinding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
            {
                @Override
                public void onRefreshingFromHeader(PullToRefreshView view)
                {
                    requestData(false);
                }

                @Override
                public void onRefreshingFromFooter(PullToRefreshView view)
                {
                    requestData(true);
                }
            });
        }

        void setUserId(String userId)
        {
            mUserId = userId;
            requestData(false);
        }

        private void requestData(final boolean isLoadMore)
        {
            // When the page holder reports no next page, a footer pull just stops the spinner and
            // sends no request.
            if (isLoadMore && !mPageHolder.hasNextPage())
            {
                mBinding.viewPullToRefresh.stopRefreshing();
                return;
            }
            // The page holder chooses the page number, using isLoadMore to tell a reload from a
            // next-page request.
            CommonInterface.requestCont(mUserId, mType, mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<App_contActModel>()
            {
                @Override
                public void onSuccess()
                {
                    // A reply that is not ok leaves both the page holder and the list unchanged.
                    if (getActModel().isOk())
                    {
                        // The page holder records the success and whether the server reports more
                        // pages before the list itself changes.
                        mPageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().hasNextPage()).setHasData(getActModel().getList()).update();
                        // A load-more appends its rows; a reload replaces the whole list.
                        if (isLoadMore)
                        {
                            mAdapter.getDataHolder().addData(getActModel().getList());
                        } else
                        {
                            mAdapter.getDataHolder().setData(getActModel().getList());
                        }
                    }
                }

                @Override
                public void onFinish()
                {
                    // Runs after success or failure. It stops any header or footer spinner, then
                    // shows the empty state whenever the adapter holds no rows, for example after
                    // a failed first load.
                    super.onFinish();
                    mBinding.viewPullToRefresh.stopRefreshing();
                    mBinding.viewStateLayout.setShowType(mAdapter.getCount() > 0 ? FStateLayout.ShowType.Content : FStateLayout.ShowType.Empty);
                }
            });
        }
    }
}
