/*
 * Anchor's end-of-live screen. It shows the anchor's avatar, which is also used as the background
 * image, the nickname, the viewer count and the tickets received. The back, share and delete video
 * taps are relayed to a ClickCallback. Taps are dropped while no callback is set.
 */
package com.raltedex.module_live.room.module_room_result.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ViewRoomCreatorResultDisplayBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module.umeng.share.common.UmengShareManager;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.sd.libcore.view.FViewGroup;

/**
 * 主播结算界面
 */
public class RoomCreatorResultDisplayView extends FViewGroup
{
    private final ViewRoomCreatorResultDisplayBinding mBinding;
    private ClickCallback mClickCallback;

    public RoomCreatorResultDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_creator_result_display);
        mBinding = ViewRoomCreatorResultDisplayBinding.bind(getContentView());
        mBinding.tvBackHome.setOnClickListener(this);
        mBinding.tvShare.setOnClickListener(this);
        mBinding.tvDeleteVideo.setOnClickListener(this);
    }

    public void setClickCallback(ClickCallback clickCallback)
    {
        mClickCallback = clickCallback;
    }

    public void bindCreatorData(UserModel creator)
    {
        if (creator == null)
        {
            return;
        }
        GlideUtil.loadHeadImage(creator.getHead_image()).into(mBinding.ivHeadImage);
        // The same head image url feeds both the round avatar and the background.
        GlideUtil.load(creator.getHead_image()).into(mBinding.ivBg);
        mBinding.tvNickName.setText(creator.getNick_name());
    }

    /**
     * 私密直播间不能分享
     */
    public void bindShowShare(boolean isPrivate)
    {
        // Share shows only for a non-private room when sharing is enabled. Private rooms, or
        // sharing turned off, hide it.
        final boolean show = !isPrivate && UmengShareManager.isShareEnable();
        mBinding.tvShare.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The model must be non-null, as its fields are read without a check. The labels read, e.g.,
     * "观看人数：120" and "获得" plus the ticket name and the vote number.
     */
    public void bindResultData(Video_end_videoResponse model)
    {
        mBinding.tvViewerNumber.setText("观看人数：" + model.getWatch_number());
        mBinding.tvTicket.setText("获得" + AppRuntimeWorker.getTicketName() + "：" + model.getVote_number());
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Each tap calls at most one callback method, matched by the view that was tapped.
        if (mClickCallback == null)
        {
            return;
        }
        if (v == mBinding.tvBackHome)
        {
            mClickCallback.onClickBackHome();
        } else if (v == mBinding.tvShare)
        {
            mClickCallback.onClickShare();
        } else if (v == mBinding.tvDeleteVideo)
        {
            mClickCallback.onClickDeleteVideo();
        }
    }

    public interface ClickCallback
    {
        void onClickBackHome();

        void onClickShare();

        void onClickDeleteVideo();
    }
}
