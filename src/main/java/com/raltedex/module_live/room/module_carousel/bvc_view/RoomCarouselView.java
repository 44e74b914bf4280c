/*
 * Shows a paged carousel of LiveCarouselModel items with a dot indicator and routes taps by item
 * type. setData hides the view for a null or empty list; otherwise it fills the adapter and starts
 * the pager player. Attaching to and detaching from the window start and stop that same player.
 * The player and the dialog are each created on first use and then kept, so every start and stop
 * acts on one instance bound to the content pager.
 */
package com.raltedex.module_live.room.module_carousel.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.databinding.ViewRoomCarouselBinding;
import com.raltedex.module_live.room.module_carousel.adapter.RoomCarouselAdapter;
import com.raltedex.module_live.room.module_carousel.dialog.RoomCarouselDialog;
import com.raltedex.module_live.room.module_carousel.model.LiveCarouselModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.indicator.adapter.PagerIndicatorAdapter;
import com.sd.lib.indicator.item.PagerIndicatorItem;
import com.sd.lib.indicator.item.impl.ImageIndicatorItem;
import com.sd.lib.indicator.item.impl.ImagePagerIndicatorItem;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.viewpager.helper.FPagerPlayer;
import com.sd.libcore.view.FControlView;

import java.util.List;

public class RoomCarouselView extends FControlView
{
    private ViewRoomCarouselBinding mBinding;
    private RoomCarouselAdapter mAdapter;
    /**
     * Created by getPlayer on first use and never replaced, so setData and the window callbacks
     * share it.
     */
    private FPagerPlayer mPlayer;

    private RoomCarouselDialog mCarouselDialog;

    public RoomCarouselView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_carousel);
        mBinding = ViewRoomCarouselBinding.bind(getContentView());

        // Must run after mBinding is bound, because it reads the indicator and pager from the
        // binding.
        initViewPager();
    }

    private void initViewPager()
    {
        mBinding.viewPagerIndicator.setAdapter(new PagerIndicatorAdapter()
        {
            private ImageIndicatorItem.IndicatorConfig indicatorConfig;

            // Builds the config on the first call and reuses it, so every dot shares one config.
            // Normal and selected dots are both 5dp square with a 5dp margin; only the drawable
            // differs between the two states.
            private ImageIndicatorItem.IndicatorConfig getIndicatorConfig()
            {
                if (indicatorConfig == null)
                {
                    indicatorConfig = new ImageIndicatorItem.IndicatorConfig(getContext());
                    indicatorConfig.imageResIdNormal = R.drawable.ic_pager_indicator_white_circle;
                    indicatorConfig.imageResIdSelected = R.drawable.res_layer_main_color_corner_l;
                    indicatorConfig.widthNormal = FResUtil.dp2px(5);
                    indicatorConfig.widthSelected = FResUtil.dp2px(5);
                    indicatorConfig.heightNormal = FResUtil.dp2px(5);
                    indicatorConfig.heightSelected = FResUtil.dp2px(5);
                    indicatorConfig.margin = FResUtil.dp2px(5);
                }
                return indicatorConfig;
            }

            @Override
            protected PagerIndicatorItem onCreatePagerIndicatorItem(int position, ViewGroup parent)
            {
                ImagePagerIndicatorItem item = new ImagePagerIndicatorItem(getContext());
                item.setIndicatorConfig(getIndicatorConfig());
                // Each new dot starts in the unselected state.
                item.onSelectChanged(false);
                return item;
            }
        });
        // Binds the indicator to the content pager so that the dots follow its pages.
        mBinding.viewPagerIndicator.setViewPager(mBinding.vpgContent);

        mAdapter = new RoomCarouselAdapter();
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<LiveCarouselModel>()
        {
            @Override
            public void onItemClick(LiveCarouselModel data, View view)
            {
                if (data.getType() == 1)
                {
                    // A type 1 item opens its URL and title in LiveWebViewActivity.
                    LiveWebViewActivity.start(getActivity(), data.getUrl(), true, true, data.getTitle());
                } else if (data.getType() == 2)
                {
                    // The dialog instance is reused, so each tap resizes it and loads the tapped
                    // item's URL before showing it. Only an Is_transparent_bg value of exactly 1
                    // gives a transparent background; any other value gives white.
                    getCarouselDialog().setData(data.getUrl(), data.getRatio(), data.getIs_transparent_bg() == 1);
                    getCarouselDialog().show();
                } else if (data.getType() == 3)
                {
                }
            }
        });
        mBinding.vpgContent.setAdapter(mAdapter);
    }

    public RoomCarouselDialog getCarouselDialog()
    {
        if (mCarouselDialog == null)
        {
            mCarouselDialog = new RoomCarouselDialog(getActivity());
        }
        return mCarouselDialog;
    }

    /**
     * Lazily binds the player to the content pager, so the first caller creates it. That caller
     * may be setData or onAttachedToWindow.
     */
    private FPagerPlayer getPlayer()
    {
        if (mPlayer == null)
        {
            mPlayer = new FPagerPlayer();
            mPlayer.setViewPager(mBinding.vpgContent);
        }
        return mPlayer;
    }

    /**
     * For a null or empty list, only the visibility changes. The adapter keeps its earlier items
     * and the player is left running or stopped as it was.
     */
    public void setData(List<LiveCarouselModel> list)
    {
        if (FCollectionUtil.isEmpty(list))
        {
            setVisibility(GONE);
        } else
        {
            setVisibility(VISIBLE);
            mAdapter.getDataHolder().setData(list);
            getPlayer().startPlay();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Starts the player each time the view is attached, creating it if setData has not yet
        // run.
        getPlayer().startPlay();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Stops the player when the view leaves the window.
        getPlayer().stopPlay();
    }
}
