/*
 * Shows the banner pager at the top of a list, with a dot indicator. setData hides the whole view
 * when the list is empty and gives the list to the pager adapter. Each page is inflated from a
 * binding with its image loaded, and a tap reports the position, model and view to an optional
 * callback. The indicator is tied to the same ViewPager that shows the banners.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ItemLiveTabHotBannerPagerBinding;
import com.raltedex.live.databinding.ViewLiveTabHeaderHotBinding;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.indicator.adapter.PagerIndicatorAdapter;
import com.sd.lib.indicator.item.PagerIndicatorItem;
import com.sd.lib.indicator.item.impl.ImageIndicatorItem;
import com.sd.lib.indicator.item.impl.ImagePagerIndicatorItem;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;

import java.util.List;

/**
 * 列表头部-轮播图
 */
public class LiveTabHeaderBannerView extends BaseAppView
{
    private final ViewLiveTabHeaderHotBinding mBinding;
    /**
     * This stays null until setBannerItemClickCallback is called; until then, taps on banners do
     * nothing.
     */
    private ItemClickCallback<LiveBannerModel> mBannerItemClickCallback;

    private final FPagerAdapter<LiveBannerModel> mAdapter = new FPagerAdapter<LiveBannerModel>()
    {
        @Override
        public View getView(ViewGroup container, final int position)
        {
            // The model and position are read once per page and captured by the click listener
            // below.
            final LiveBannerModel model = getDataHolder().get(position);
            // attachToRoot is false because the pager adapter adds the returned view to the
            // container itself.
            final ItemLiveTabHotBannerPagerBinding item = ItemLiveTabHotBannerPagerBinding.inflate(LayoutInflater.from(getContext()), container, false);
            GlideUtil.load(model.getImage()).into(item.ivImage);
            item.getRoot().setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The callback is checked at tap time, so it can be set after pages have
                    // already been built.
                    if (mBannerItemClickCallback != null)
                    {
                        mBannerItemClickCallback.onItemClick(position, model, v);
                    }
                }
            });
            return item.getRoot();
        }
    };

    public LiveTabHeaderBannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_tab_header_hot);
        mBinding = ViewLiveTabHeaderHotBinding.bind(getContentView());

        mBinding.viewPagerIndicator.setAdapter(new PagerIndicatorAdapter()
        {
            @Override
            protected PagerIndicatorItem onCreatePagerIndicatorItem(int position, ViewGroup parent)
            {
                // Every dot is 5 dp wide and 5 dp high with a 5 dp margin, whether selected or
                // not; the two states differ only in their drawable.
                final ImageIndicatorItem.IndicatorConfig config = new ImageIndicatorItem.IndicatorConfig(getContext());
                config.imageResIdNormal = R.drawable.ic_pager_indicator_white_circle;
                config.imageResIdSelected = R.drawable.res_layer_main_color_corner_l;
                config.widthNormal = config.widthSelected = FResUtil.dp2px(5);
                config.heightNormal = config.heightSelected = FResUtil.dp2px(5);
                config.margin = FResUtil.dp2px(5);

                final ImagePagerIndicatorItem item = new ImagePagerIndicatorItem(getContext());
                item.setIndicatorConfig(config);
                // Each new dot starts in the unselected state.
                item.onSelectChanged(false);
                return item;
            }
        });
        // The indicator follows this pager, which shows the banners through mAdapter.
        mBinding.viewPagerIndicator.setViewPager(mBinding.vpgContent);
        mBinding.vpgContent.setAdapter(mAdapter);
    }

    public void setBannerItemClickCallback(ItemClickCallback<LiveBannerModel> callback)
    {
        mBannerItemClickCallback = callback;
    }

    /**
     * 设置轮播图，没有数据时隐藏
     */
    public void setData(List<LiveBannerModel> list)
    {
        // A null or empty list gives GONE, and any other list gives VISIBLE. Either way the list
        // is still passed to the adapter, so an empty update also clears the old pages.
        setVisibility(FCollectionUtil.isEmpty(list) ? GONE : VISIBLE);
        mAdapter.getDataHolder().setData(list);
    }

    /**
     * Does exactly what setData does.
     */
    public void bindDataBanner(List<LiveBannerModel> list)
    {
        setData(list);
    }
}
