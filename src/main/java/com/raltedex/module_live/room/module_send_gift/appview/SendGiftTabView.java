/*
 * Paged grid of gifts with a page indicator, used as the gift picker by the panels here. Data goes
 * into a lazily created SendGiftTabAdapter whose select manager runs in a single-selection mode.
 * Taps go through performClick, and a state interceptor asks the Callback whether to veto a
 * selection. Changes are reported to Callback.onGiftSelectedChanged. The indicator draws left,
 * middle and right segment images whose widths depend on the page count.
 */
package com.raltedex.module_live.room.module_send_gift.appview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewSendGiftTabBinding;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.module_live.room.module_send_gift.adapter.SendGiftTabAdapter;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.indicator.adapter.PagerIndicatorAdapter;
import com.sd.lib.indicator.item.PagerIndicatorItem;
import com.sd.lib.indicator.item.impl.ImageIndicatorItem;
import com.sd.lib.indicator.item.impl.ImagePagerIndicatorItem;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.lib.viewpager.FViewPager;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物tab
 */
public class SendGiftTabView extends FViewGroup
{
    /**
     * Protected so that subclasses can reach the pager and indicator views.
     */
    protected final ViewSendGiftTabBinding mBinding;

    /**
     * Created on the first getAdapter call; the constructor makes that call, so the adapter exists
     * before any public method runs.
     */
    private SendGiftTabAdapter mAdapter;
    private Callback mCallback;

    public SendGiftTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_send_gift_tab);
        mBinding = ViewSendGiftTabBinding.bind(getContentView());

        // Each page is a grid of 4 columns holding 8 items, which is two rows. For example, 19
        // gifts fill three pages of 8, 8 and 3.
        mBinding.vpgContent.setHeightMode(FViewPager.HeightMode.max_child_history);
        mBinding.vpgContent.setGridItemCountPerPage(8);
        mBinding.vpgContent.setGridColumnCountPerPage(4);
        // A transparent 2dp drawable serves only as spacing between grid cells in both directions.
        final FDrawable drawable = new FDrawable().color(Color.TRANSPARENT).size(FResUtil.dp2px(2));
        mBinding.vpgContent.setGridVerticalDivider(drawable);
        mBinding.vpgContent.setGridHorizontalDivider(drawable);
        mBinding.vpgContent.setGridAdapter(getAdapter());

        initIndicator();
    }

    /**
     * Must be set before the user taps a gift, because the interceptor and the selection listener
     * call it without a check.
     */
    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 绑定数据
     *
     * @param list
     */
    public void bindData(List<LiveGiftModel> list)
    {
        // Replaces the adapter's whole list; the grid pages and the indicator are driven from this
        // adapter.
        getAdapter().getDataHolder().setData(list);
    }

    /**
     * 返回选中的礼物
     *
     * @return
     */
    public LiveGiftModel getSelectedGift()
    {
        return getAdapter().getSelectManager().getSelectedItem();
    }

    /**
     * 通过id选中礼物
     *
     * @param id
     */
    public void selectGift(String id)
    {
        // A null or empty id is ignored, so the current selection is left untouched.
        if (TextUtils.isEmpty(id))
            return;

        // Loops over a copy of the data, so the loop is not disturbed if a selection callback
        // changes the adapter list.
        final List<LiveGiftModel> dataList = new ArrayList<>(getAdapter().getDataHolder().getData());
        if (dataList.isEmpty())
            return;

        for (LiveGiftModel item : dataList)
        {
            // The first gift with a matching id is selected; if none matches, the selection stays
            // as it was.
            if (TextUtils.equals(item.getId(), id))
            {
                getAdapter().getSelectManager().setSelected(item, true);
                break;
            }
        }
    }

    /**
     * 清空选中项
     */
    public void clearSelectedGift()
    {
        // Used before rebinding, so that a selection from the old list does not carry over.
        getAdapter().getSelectManager().clearSelected();
    }

    protected SendGiftTabAdapter getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = new SendGiftTabAdapter();
            mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<LiveGiftModel>()
            {
                @Override
                public void onItemClick(LiveGiftModel data, View view)
                {
                    // Routing taps through performClick means the selection mode and the
                    // interceptor both apply.
                    mAdapter.getSelectManager().performClick(data);
                }
            });
            mAdapter.getSelectManager().setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
            mAdapter.getSelectManager().addStateInterceptor(new SelectManager.StateInterceptor<LiveGiftModel>()
            {
                @Override
                public boolean interceptItem(LiveGiftModel item, boolean willSelected)
                {
                    // Only selecting can be vetoed; deselection always passes, and the Callback
                    // decides for each gift that is about to become selected.
                    return willSelected && mCallback.interceptSelectGift(item);
                }
            });
            mAdapter.getSelectManager().addSingleSelectCallback(new SelectManager.SingleSelectCallback<LiveGiftModel>()
            {
                @Override
                public void onSelectedChanged(LiveGiftModel item)
                {
                    // Fires on each change of the single selected item and reaches the host
                    // through the Callback.
                    mCallback.onGiftSelectedChanged(item);
                }
            });
        }
        return mAdapter;
    }

    private void initIndicator()
    {
        // The indicator follows the pages of the content pager.
        mBinding.viewPagerIndicator.setViewPager(mBinding.vpgContent);
        mBinding.viewPagerIndicator.setAdapter(new PagerIndicatorAdapter()
        {
            private ImageIndicatorItem.IndicatorConfig indicatorLeft;
            private ImageIndicatorItem.IndicatorConfig indicatorMiddle;
            private ImageIndicatorItem.IndicatorConfig indicatorRight;

            // Each config is cached and rebuilt when the page count moves across the width
            // threshold, so widths follow the current page count.
            private ImageIndicatorItem.IndicatorConfig getIndicatorLeft(int count)
            {
                // Worked example: with 6 pages the width is 10dp, and with 5 or fewer it is 15dp.
                // A cached 15dp config checked against a count of 6 fails this test and is
                // rebuilt.
                if (indicatorLeft == null || (count > 5) != (indicatorLeft.widthNormal == FResUtil.dp2px(10)))
                {
                    indicatorLeft = getIndicatorConfig(R.drawable.ic_pager_indicator_gray_rect_left, count);
                }
                return indicatorLeft;
            }

            private ImageIndicatorItem.IndicatorConfig getIndicatorMiddle(int count)
            {
                if (indicatorMiddle == null || (count > 5) != (indicatorMiddle.widthNormal == FResUtil.dp2px(10)))
                {
                    indicatorMiddle = getIndicatorConfig(R.drawable.ic_pager_indicator_gray_rect, count);
                }
                return indicatorMiddle;
            }

            private ImageIndicatorItem.IndicatorConfig getIndicatorRight(int count)
            {
                if (indicatorRight == null || (count > 5) != (indicatorRight.widthNormal == FResUtil.dp2px(10)))
                {
                    indicatorRight = getIndicatorConfig(R.drawable.ic_pager_indicator_gray_rect_right, count);
                }
                return indicatorRight;

            }

            // Builds one segment config. The unselected image is the one passed in and the
            // selected image is always the white rect. Each segment is 3dp high with no margin,
            // and 10dp wide above five pages or 15dp otherwise.
            private ImageIndicatorItem.IndicatorConfig getIndicatorConfig(int resIdNormal, int count)
            {
                final ImageIndicatorItem.IndicatorConfig config = new ImageIndicatorItem.IndicatorConfig(getContext());
                config.imageResIdNormal = resIdNormal;
                config.imageResIdSelected = R.drawable.ic_pager_indicator_white_rect;
                if (count > 5)
                {
                    config.widthNormal = FResUtil.dp2px(10);
                    config.widthSelected = FResUtil.dp2px(10);
                } else
                {
                    config.widthNormal = FResUtil.dp2px(15);
                    config.widthSelected = FResUtil.dp2px(15);
                }
                config.heightNormal = FResUtil.dp2px(3);
                config.heightSelected = FResUtil.dp2px(3);
                config.margin = FResUtil.dp2px(0);
                return config;
            }

            @Override
            protected PagerIndicatorItem onCreatePagerIndicatorItem(int position, ViewGroup parent)
            {
                final PagerAdapter adapter = mBinding.vpgContent.getAdapter();
                if (adapter != null)
                {
                    final int count = adapter.getCount();

                    final ImagePagerIndicatorItem item = new ImagePagerIndicatorItem(getContext());
                    // The first page uses the left-end image, the last page the right-end image
                    // and the rest the middle image. With a single page, position 0 is both first
                    // and last and gets the left image.
                    if (position == 0)
                    {
                        item.setIndicatorConfig(getIndicatorLeft(count));
                    } else if (position == count - 1)
                    {
                        item.setIndicatorConfig(getIndicatorRight(count));
                    } else
                    {
                        item.setIndicatorConfig(getIndicatorMiddle(count));
                    }

                    // Each new item starts drawn in the unselected state.
                    item.onSelectChanged(false);
                    return item;
                } else
                {
                    // With no adapter, the middle config is built with count 0, which gives 15dp
                    // width. It is rebuilt later if the real page count needs another width.
                    final ImagePagerIndicatorItem item = new ImagePagerIndicatorItem(getContext());
                    item.setIndicatorConfig(getIndicatorMiddle(0));
                    item.onSelectChanged(false);
                    return item;
                }
            }
        });
    }

    /**
     * Host hooks: one reports selection changes, and one is a veto consulted before each gift is
     * selected.
     */
    public interface Callback
    {
        void onGiftSelectedChanged(LiveGiftModel gift);

        boolean interceptSelectGift(LiveGiftModel gift);
    }
}
