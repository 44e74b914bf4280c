/*
 * Room header view that shows the anchor, a follow button, the fans group entry, a horizontal
 * viewer list with its count, the ticket total, the room number and a quality view. Data arrives
 * through the bind and update methods. Each tap on the anchor, follow, fans, add or minus viewer
 * buttons, or on a viewer item, is passed to a single Callback. Without a callback set, taps are
 * dropped. The viewer list is backed by RoomViewerListAdapter, and its contents are changed only
 * through setViewerList, insertViewer and removeViewer.
 */
package com.raltedex.module_live.room.module_room_info.bvc_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ViewRoomInfoDisplayBinding;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgFans;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.module_live.room.module_quality.bvc_view.RoomQualityDisplayView;
import com.raltedex.module_live.room.module_room_info.adapter.RoomViewerListAdapter;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.libcore.view.FViewGroup;

import java.util.List;

/**
 * 房间信息：主播、关注、粉丝团、观众列表、收益、房间号、直播质量
 */
public class RoomInfoDisplayView extends FViewGroup
{
    private final ViewRoomInfoDisplayBinding mBinding;
    private final RoomViewerListAdapter mAdapter = new RoomViewerListAdapter();
    /**
     * Optional. Each click path checks it for null before use.
     */
    private Callback mCallback;

    public RoomInfoDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_info_display);
        mBinding = ViewRoomInfoDisplayBinding.bind(getContentView());

        mBinding.rvViewer.setLinearLayoutManager(RecyclerView.HORIZONTAL);
        mBinding.rvViewer.setAdapter(mAdapter);
        // A tap on a viewer item delivers that item's UserModel to the callback.
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<UserModel>()
        {
            @Override
            public void onItemClick(UserModel data, View view)
            {
                if (mCallback != null)
                {
                    mCallback.onClickViewer(data);
                }
            }
        });

        mBinding.llClickCreator.setOnClickListener(this);
        mBinding.llFollow.setOnClickListener(this);
        mBinding.tvFans.setOnClickListener(this);
        mBinding.viewAddViewer.setOnClickListener(this);
        mBinding.viewMinusViewer.setOnClickListener(this);

        // Fills the ticket and viewer count labels with zero values, so they are not blank before
        // the first update.
        updateTicket(0);
        updateViewerNumber(0);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public RoomQualityDisplayView getQualityView()
    {
        return mBinding.viewQuality;
    }

    /**
     * 房间信息：房间号
     */
    public void bindData(Video_get_videoResponse video)
    {
        // Responses that are null or not ok leave the room number and the follow button as they
        // are.
        if (video == null || !video.isOk())
        {
            return;
        }
        mBinding.tvUserId.setText("房间号：" + video.getRoom_id());
        final RoomUserModel podcast = video.getPodcast();
        // A missing podcast is treated as not followed, so the follow button stays visible unless
        // the current user is the creator.
        bindHasFollow(podcast != null && podcast.getHas_focus() == 1, false);
    }

    /**
     * 主播信息
     */
    public void bindCreatorData(UserModel creator)
    {
        if (creator == null)
        {
            return;
        }
        GlideUtil.loadHeadImage(creator.getHead_image()).into(mBinding.ivHeadImage);
        mBinding.tvVideoTitle.setText(creator.getNick_name());
        // The level icon is hidden when the icon url is empty and shown and loaded otherwise, so a
        // reused view never keeps an old icon.
        if (TextUtils.isEmpty(creator.getV_icon()))
        {
            mBinding.ivLevel.setVisibility(GONE);
        } else
        {
            mBinding.ivLevel.setVisibility(VISIBLE);
            GlideUtil.load(creator.getV_icon()).into(mBinding.ivLevel);
        }
    }

    /**
     * 是否关注了主播：主播自己不显示关注按钮
     *
     * @param anim 是否是操作后的变化
     */
    public void bindHasFollow(boolean hasFollow, boolean anim)
    {
        // Without an activity, the user is not treated as the creator. In that case visibility
        // depends only on the follow flag.
        final boolean isCreator = getActivity() != null && LiveInfo.get(getActivity()).isCreator();
        mBinding.llFollow.setVisibility(hasFollow || isCreator ? GONE : VISIBLE);
    }

    public void bindFansGroupInfo(RoomUserInfoModel info)
    {
        if (info == null)
        {
            return;
        }
        // The group name and level are shown only when the user has joined and the name is
        // non-empty, e.g. "Stars Lv3". Otherwise the generic fans group label is shown.
        if (info.getIs_join_fans() == 1 && !TextUtils.isEmpty(info.getFans_name()))
        {
            mBinding.tvFans.setText(info.getFans_name() + " Lv" + info.getFans_level());
        } else
        {
            mBinding.tvFans.setText(R.string.room_fans_group);
        }
    }

    /**
     * 粉丝团消息，按更新后的粉丝团信息显示
     */
    public void updateFansGroupInfo(CustomMsgFans msg)
    {
        // The text is rebuilt from the fans info held by LiveInfo for the activity. Nothing
        // changes when the view has no activity.
        if (getActivity() != null)
        {
            bindFansGroupInfo(LiveInfo.get(getActivity()).getFans());
        }
    }

    public void updateTicket(long ticket)
    {
        mBinding.tvTicket.setText(AppRuntimeWorker.getTicketName() + " " + ticket);
    }

    public void updateViewerNumber(int number)
    {
        mBinding.tvViewerNumber.setText(number + "人");
    }

    public void setViewerList(List<UserModel> list)
    {
        mAdapter.getDataHolder().setData(list);
    }

    public void insertViewer(int index, UserModel viewer)
    {
        // The index is clamped into the list range. With 3 viewers, 7 becomes 3 (append) and -2
        // becomes 0 (front).
        index = Math.max(0, Math.min(index, mAdapter.getDataHolder().size()));
        mAdapter.getDataHolder().addData(index, viewer);
    }

    public void removeViewer(UserModel viewer)
    {
        mAdapter.getDataHolder().removeData(viewer);
    }

    /**
     * 显示私密直播间的加减观众按钮
     */
    public void showOperateViewerView(boolean show)
    {
        mBinding.viewOperateViewer.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCreatorLeave(boolean show)
    {
        mBinding.tvCreatorLeave.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * PK时收起观众列表和底部信息，给PK界面让出位置
     */
    public void setPKState(boolean isPK)
    {
        // The viewer list becomes INVISIBLE, so it keeps its space in the layout. The bottom info
        // becomes GONE and gives up its space.
        mBinding.rvViewer.setVisibility(isPK ? INVISIBLE : VISIBLE);
        mBinding.llBottomInfo.setVisibility(isPK ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Taps are ignored while no callback is set. Otherwise the tapped view picks exactly one
        // callback method.
        if (mCallback == null)
        {
            return;
        }
        if (v == mBinding.llClickCreator)
        {
            mCallback.onClickCreator();
        } else if (v == mBinding.llFollow)
        {
            mCallback.onClickFollow();
        } else if (v == mBinding.tvFans)
        {
            mCallback.onClickFansGroup();
        } else if (v == mBinding.viewAddViewer)
        {
            mCallback.onClickAddViewer();
        } else if (v == mBinding.viewMinusViewer)
        {
            mCallback.onClickMinusViewer();
        }
    }

    public interface Callback
    {
        void onClickAddViewer();

        void onClickMinusViewer();

        void onClickFollow();

        void onClickViewer(UserModel viewer);

        void onClickCreator();

        void onClickFansGroup();
    }
}
