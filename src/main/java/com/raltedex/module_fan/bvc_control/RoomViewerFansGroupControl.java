/*
 * View control that connects room events and viewer UI to RoomViewerFansGroupBusiness. Joining and
 * leaving the room start and stop the intimacy countdown. Clicks on either fans group entry open
 * the level dialog for members or a join dialog for others. A gift-selection interceptor blocks
 * fans-only gifts the viewer may not send. An IM send interceptor writes the viewer's fans data
 * onto outgoing custom messages in the room group. The business and the interceptor are set up
 * when the view is attached and torn down when it is detached.
 */
package com.raltedex.module_fan.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.module_fan.bvc_business.RoomViewerFansGroupBusiness;
import com.raltedex.module_fan.dialog.FanLiveJoinGiftDialog;
import com.raltedex.module_fan.dialog.FanLiveJoinPluginDialog;
import com.raltedex.module_fan.dialog.FanLiveLevelGroupDialog;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live.room.module_room_info.stream.StreamClickFansGroup;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftInterceptSelectGift;
import com.raltedex.module_live.room.module_viewer_plugin.stream.StreamClickPluginFansGroup;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMSendInterceptor;
import com.sd.lib.im.common.SendMsgParam;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

public class RoomViewerFansGroupControl extends RoomFansGroupControl
{
    private FanLiveJoinGiftDialog mJoinGiftDialog;
    private FanLiveJoinPluginDialog mJoinPluginDialog;

    public RoomViewerFansGroupControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Field initializers, including mBusiness, have already run by this point. Each bound
        // callback reports getStreamTagRoom() as its stream tag, the same tag mBusiness is built
        // with.
        FStreamManager.getInstance().bindStream(mViewerJoinRoomCallback, this);
        FStreamManager.getInstance().bindStream(mViewerQuitRoomCallback, this);
        FStreamManager.getInstance().bindStream(mStreamClickFansGroup, this);
        FStreamManager.getInstance().bindStream(mStreamClickPluginFansGroup, this);
        FStreamManager.getInstance().bindStream(mStreamSendGiftInterceptSelectGift, this);
        FStreamManager.getInstance().bindStream(mRequestJoinFansGroupCallback, this);
    }

    private final RoomViewerBusiness.ViewerJoinRoomCallback mViewerJoinRoomCallback = new RoomViewerBusiness.ViewerJoinRoomCallback()
    {
        @Override
        public void bsViewerJoinRoom()
        {
            // startFansTimer may stop again at once if the viewer is not a member or no interval
            // is configured.
            mBusiness.startFansTimer();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomViewerBusiness.ViewerQuitRoomCallback mViewerQuitRoomCallback = new RoomViewerBusiness.ViewerQuitRoomCallback()
    {
        @Override
        public void bsViewerQuitRoom()
        {
            // Also keeps a pending intimacy request from restarting the countdown after the viewer
            // leaves.
            mBusiness.stopFansTimer();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickFansGroup mStreamClickFansGroup = new StreamClickFansGroup()
    {
        @Override
        public void onClickFansGroup()
        {
            clickFansGroup();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickPluginFansGroup mStreamClickPluginFansGroup = new StreamClickPluginFansGroup()
    {
        @Override
        public void onClickPluginFansGroup()
        {
            clickFansGroup();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamSendGiftInterceptSelectGift mStreamSendGiftInterceptSelectGift = new StreamSendGiftInterceptSelectGift()
    {
        @Override
        public boolean interceptSelectGift(LiveGiftModel giftModel)
        {
            // Only gifts with marker type 2 are checked; when no fans info is known, the gift is
            // let through.
            if (giftModel.getMarker_type() == 2)
            {
                final RoomUserInfoModel fans = LiveInfo.get(getActivity()).getFans();
                if (fans != null)
                {
                    final int is_join_fans = fans.getIs_join_fans();
                    // 没有加入粉丝团
                    if (is_join_fans != 1)
                    {
                        // Returning true blocks the selection and offers joining instead.
                        getJoinGiftDialog().show();
                        return true;
                    } else
                    {
                        final int fans_level = fans.getFans_level();
                        final int gift_fans_level = giftModel.getFans_level();
                        // For example, a gift needing level 3 is blocked for a member at level 2
                        // but allowed at level 3.
                        if (gift_fans_level > fans_level)
                        {
                            FToast.show("等级不足，请提升粉丝团等级");
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final FIMSendInterceptor mFIMSendInterceptor = new FIMSendInterceptor()
    {
        @Override
        public boolean interceptMsg(SendMsgParam param, FIMMsgData data)
        {
            // Only group messages sent to this room's group are changed; isRoomInfoOK is checked
            // before getGroupId is compared with the peer.
            if (param.conversationType == FIMConversationType.Group)
            {
                if (mBusiness.isRoomInfoOK() && mBusiness.getGroupId().equals(param.peer))
                {
                    if (data instanceof CustomMsg)
                    {
                        final CustomMsg msg = (CustomMsg) data;
                        final RoomUserInfoModel fans = LiveInfo.get(getActivity()).getFans();
                        if (fans != null)
                        {
                            // The fans level is sent as a string, and the message is changed in
                            // place before it goes out.
                            msg.setFans(fans.getIs_join_fans(), String.valueOf(fans.getFans_level()), fans.getFans_name());
                        }
                    }
                }
            }
            // Always false, so this interceptor only adds data and never stops a send.
            return false;
        }
    };

    /**
     * Shared by the room-info click and the plugin click. Nothing happens until LiveInfo holds
     * fans info.
     */
    private void clickFansGroup()
    {
        final RoomUserInfoModel fans = LiveInfo.get(getActivity()).getFans();
        if (fans == null)
        {
            return;
        }

        // 检查是否已加入粉丝团
        if (fans.getIs_join_fans() == 1)
        {
            new FanLiveLevelGroupDialog(getActivity()).show();
        } else
        {
            getJoinPluginDialog().show();
        }
    }

    /**
     * 加入粉丝团请求回调
     */
    private final RoomViewerFansGroupBusiness.RequestJoinFansGroupCallback mRequestJoinFansGroupCallback = new RoomViewerFansGroupBusiness.RequestJoinFansGroupCallback()
    {
        @Override
        public void bsRequestJoinFansGroupSuccess()
        {
            // Either join dialog may be the one showing. Both are dismissed and nulled, so the
            // next request builds a fresh dialog.
            dismissJoinGiftDialog();
            dismissJoinPluginDialog();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private FanLiveJoinGiftDialog getJoinGiftDialog()
    {
        // Created lazily and reused across shows until a successful join dismisses and clears it.
        if (mJoinGiftDialog == null)
        {
            mJoinGiftDialog = new FanLiveJoinGiftDialog(getActivity());
            mJoinGiftDialog.setCallback(new FanLiveJoinGiftDialog.Callback()
            {
                @Override
                public void onClickJoin()
                {
                    // Both join dialogs send the same join request, so either one can end in the
                    // shared success callback.
                    mBusiness.requestJoinFansGroup();
                }
            });
        }
        return mJoinGiftDialog;
    }

    private void dismissJoinGiftDialog()
    {
        if (mJoinGiftDialog != null)
        {
            mJoinGiftDialog.dismiss();
            mJoinGiftDialog = null;
        }
    }

    private FanLiveJoinPluginDialog getJoinPluginDialog()
    {
        // Same lazy build-and-reuse pattern as the gift join dialog.
        if (mJoinPluginDialog == null)
        {
            mJoinPluginDialog = new FanLiveJoinPluginDialog(getActivity());
            mJoinPluginDialog.setCallback(new FanLiveJoinPluginDialog.Callback()
            {
                @Override
                public void onClickJoin()
                {
                    mBusiness.requestJoinFansGroup();
                }
            });
        }
        return mJoinPluginDialog;
    }

    private void dismissJoinPluginDialog()
    {
        if (mJoinPluginDialog != null)
        {
            mJoinPluginDialog.dismiss();
            mJoinPluginDialog = null;
        }
    }

    /**
     * Created during field initialization, so getStreamTagRoom() is called once per control,
     * before the constructor body binds the streams.
     */
    private final RoomViewerFansGroupBusiness mBusiness = new RoomViewerFansGroupBusiness(getStreamTagRoom());

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Paired with onDestroy and removeSendInterceptor in onDetachedFromWindow, so the
        // interceptor is registered only while the view is attached.
        mBusiness.init();
        FIMManager.getInstance().addSendInterceptor(mFIMSendInterceptor);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // onDestroy stops the intimacy countdown as well.
        mBusiness.onDestroy();
        FIMManager.getInstance().removeSendInterceptor(mFIMSendInterceptor);
    }
}
