/*
 * Inflates one live-room list item and fills it from a LiveRoomModel in bindData, switching
 * badges, labels and the distance or watcher text by the model's fields and the caller's flags,
 * while getPreviewContainer hands callers the preview frame.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveRoomItemBinding;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FControlView;

public class LiveRoomItemView extends FControlView
{
    private ViewLiveRoomItemBinding mBinding;

    public LiveRoomItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_room_item);
        mBinding = ViewLiveRoomItemBinding.bind(getContentView());
    }

    /**
     * Returns the preview frame from the binding. This view never adds anything to it.
     */
    public ViewGroup getPreviewContainer()
    {
        return mBinding.flContainerPreview;
    }

    /**
     * 绑定数据
     *
     * @param showDistance 是否显示距离，false-显示观看人数
     */
    public void bindData(LiveRoomModel model, boolean showDistance, int drawRes)
    {
        // A null model returns early and leaves whatever the views showed before.
        if (model == null)
        {
            return;
        }
        //房间封面
        GlideUtil.load(model.getLive_image()).into(mBinding.ivRoomCover);
        //房间名
        String roomName = model.getTitle();
        // The title falls back to the nick name when the title is null or empty.
        if (TextUtils.isEmpty(roomName))
        {
            roomName = model.getNick_name();
        }
        mBinding.tvRoomTitle.setText(roomName);
        //房间地点
        mBinding.tvRoomPlace.setText(model.getCity());

        // 检测是否有红包
        FViewUtil.setVisibleOrGone(mBinding.ivRedEnvelope, model.hasRed());

        // 直播间标签
        FViewBinder.setTextViewVisibleOrGone(mBinding.tvLiveState, model.getLive_state());

        // Label text containing 付费 gets the fee icon, and any other non-empty text gets the state
        // icon. An empty label leaves the icon untouched.
        if (!TextUtils.isEmpty(model.getLive_state())) {
            if (model.getLive_state().contains("付费")) {
                mBinding.tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_fee, 0, 0, 0);
            } else {
                mBinding.tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_state, 0, 0, 0);
            }
        }

        // 直播间付费金额
        FViewBinder.setTextViewVisibleOrGone(mBinding.tvLiveFee, model.getLivePayFee());

        //房间游戏状态
        if (model.getIs_gaming() == 1) {
            FViewUtil.setVisibility(mBinding.tvGameState, View.VISIBLE);
            mBinding.tvGameState.setText(model.getGame_name());
        } else {
            FViewUtil.setVisibility(mBinding.tvGameState, View.GONE);
        }

        // The PK badge, like the game label above, is shown only when its flag is exactly 1.
        if(model.getIs_pk() == 1){
            mBinding.ivIsPk.setVisibility(VISIBLE);
        }else {
            mBinding.ivIsPk.setVisibility(GONE);
        }

        if (showDistance)
        {
            mBinding.tvRoomWatcher.setVisibility(GONE);
            mBinding.tvRoomDistance.setVisibility(VISIBLE);
            // The number and unit are joined and wrapped in parentheses. For example, 1.2 and km
            // give (1.2km).
            String distance = model.getDistance_number() + model.getDistance_unit();
            if (!TextUtils.isEmpty(distance)) {
                mBinding.tvRoomDistance.setText("(" + distance + ")");
            }
        } else
        {
            mBinding.tvRoomWatcher.setVisibility(VISIBLE);
            mBinding.tvRoomDistance.setVisibility(GONE);
            mBinding.tvRoomWatcher.setText(model.getWatch_number());
        }

        // A drawRes of 0 hides the rank image. Any other value is used as a drawable resource id.
        if (drawRes == 0)
        {
            mBinding.ivRank.setVisibility(View.GONE);
        } else
        {
            mBinding.ivRank.setVisibility(View.VISIBLE);
            mBinding.ivRank.setImageResource(drawRes);
        }
    }
}
