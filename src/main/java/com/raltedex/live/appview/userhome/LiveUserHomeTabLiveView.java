/*
 * Live tab of a user home page: a list holding at most one row, the room currently live, and an
 * FStateLayout that switches between the empty and content states. Tapping the row joins the room
 * through AppRuntimeWorker.joinRoom with the hosting activity.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ItemLiveUserHomeTabLiveBinding;
import com.raltedex.live.databinding.ViewLiveUserHomeTabLiveBinding;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.statelayout.FStateLayout;

import java.util.Collections;

/**
 * 用户主页的直播页：正在进行的直播，点击进入直播间
 */
public class LiveUserHomeTabLiveView extends BaseAppView
{
    private final ViewLiveUserHomeTabLiveBinding mBinding;

    private final FSimpleAdapter<LiveRoomModel> mAdapter = new FSimpleAdapter<LiveRoomModel>()
    {
        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent)
        {
            return R.layout.item_live_user_home_tab_live;
        }

        @Override
        public void onBindData(int position, View convertView, ViewGroup parent, final LiveRoomModel model)
        {
            // Row views are reused by the list, so the binding is taken from convertView on every
            // bind.
            final ItemLiveUserHomeTabLiveBinding item = ItemLiveUserHomeTabLiveBinding.bind(convertView);
            item.tvTitle.setText(model.getTitle());
            item.tvBeginTimeFormat.setText(model.getBegin_time_format());
            // For example, a watch number of 120 shows "120人观看".
            item.tvWatchNumberFormat.setText(model.getWatch_number() + "人观看");
            // A new listener on each bind captures this row's current model, so a reused row opens
            // the room it now shows.
            convertView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    AppRuntimeWorker.joinRoom(model, getActivity());
                }
            });
        }
    };

    public LiveUserHomeTabLiveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_user_home_tab_live);
        mBinding = ViewLiveUserHomeTabLiveBinding.bind(getContentView());
        mBinding.lvLiveContent.setAdapter(mAdapter);
    }

    /**
     * @param video 正在直播的直播间，没有为null
     */
    public void bindData(LiveRoomModel video)
    {
        // Null gives no data and the empty state; a room gives a one-item list and the content
        // state.
        mAdapter.getDataHolder().setData(video == null ? null : Collections.singletonList(video));
        mBinding.viewStateLayout.setShowType(video == null ? FStateLayout.ShowType.Empty : FStateLayout.ShowType.Content);
    }
}
