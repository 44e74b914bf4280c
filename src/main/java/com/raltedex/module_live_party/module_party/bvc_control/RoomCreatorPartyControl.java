/*
 * Drives the anchor's side of a party room by wiring three business objects to the room's event
 * streams and turning their callbacks into view updates and dialogs. Stream callbacks are bound in
 * the constructor, while the businesses are initialised on attach and destroyed on detach. When OK
 * room info arrives and the RTC SDK is still idle, it joins the room and shows the mic and sound
 * side bar. Seat callbacks lazily create the main seat view and hand it to the page through
 * Callback. Tapping an empty seat opens the waiting list for that seat, and tapping a filled seat
 * offers to remove its user.
 */
package com.raltedex.module_live_party.module_party.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.livesdk.rtc.IRtcSDK;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuPartyEmoji;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomCreatorBusiness;
import com.raltedex.module_live_party.appview.RoomPartyMainView;
import com.raltedex.module_live_party.appview.RoomPartyMicroApplyView;
import com.raltedex.module_live_party.appview.RoomPartySideBarView;
import com.raltedex.module_live_party.constant.OperateType;
import com.raltedex.module_live_party.dialog.LivePartyEmojiDialog;
import com.raltedex.module_live_party.dialog.LivePartyRoomApplyDialog;
import com.raltedex.module_live_party.dialog.RoomPartyMicroOperateDialog;
import com.raltedex.module_live_party.model.LivePartyMicroSeatModel;
import com.raltedex.module_live_party.model.PartySeat;
import com.raltedex.module_live_party.module_party.bvc_business.RoomCreatorPartyBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomCreatorPartySDKBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomPartySeatBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

import java.util.List;

/**
 * 主播的派对房间：有房间信息后进入连麦房间，显示麦位，选排麦的用户上麦，把用户抱下麦，开关麦克风和声音
 */
public class RoomCreatorPartyControl extends BaseRoomControl
{
    /**
     * Each business is built with the same room stream tag that the callbacks below return from
     * getTagForStream.
     */
    private final RoomCreatorPartyBusiness mBusiness;
    private final RoomCreatorPartySDKBusiness mSDKBusiness;
    private final RoomPartySeatBusiness mSeatBusiness;

    /**
     * Created on first use by getMainView, so it exists only after the first seat, apply-count or
     * emoji callback.
     */
    private RoomPartyMainView mMainView;
    private RoomPartySideBarView mSideBarView;
    /**
     * Created once in showApplyDialog and reused afterwards; only its target seat changes between
     * taps.
     */
    private LivePartyRoomApplyDialog mApplyDialog;

    public RoomCreatorPartyControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mBusiness = new RoomCreatorPartyBusiness(getStreamTagRoom());
        mSDKBusiness = new RoomCreatorPartySDKBusiness(getStreamTagRoom());
        mSeatBusiness = new RoomPartySeatBusiness(getStreamTagRoom());

        // Registers each stream callback with this view; every one returns the room tag from
        // getTagForStream, which scopes it to this room.
        FStreamManager.getInstance().bindStream(mRoomInfoCallback, this);
        FStreamManager.getInstance().bindStream(mCreatorQuitRoomCallback, this);
        FStreamManager.getInstance().bindStream(mCreatorSeatCallback, this);
        FStreamManager.getInstance().bindStream(mViewerSeatCallback, this);
        FStreamManager.getInstance().bindStream(mSeatApplyCountCallback, this);
        FStreamManager.getInstance().bindStream(mPartyEmojiCallback, this);
        FStreamManager.getInstance().bindStream(mStreamClickMenuPartyEmoji, this);
    }

    /**
     * 由房间页面实现，放置麦位和侧边栏
     */
    public interface Callback extends FStream
    {
        void attachMainView(View view);

        void attachSideBarView(View view);
    }

    private RoomPartyMainView getMainView()
    {
        // Built on first use and attached to the page once through the Callback stream; every
        // later call returns the same view.
        if (mMainView == null)
        {
            mMainView = new RoomPartyMainView(getContext(), null);
            mMainView.showWaitCount();
            mMainView.setPartyMainClickCallback(mPartyMainClickCallback);
            getStreamFactory().build(Callback.class).attachMainView(mMainView);
        }
        return mMainView;
    }

    private RoomStreamFactory getStreamFactory()
    {
        // Builds a fresh factory keyed by the room tag on every call; nothing is cached.
        return new RoomStreamFactory(getStreamTagRoom());
    }

    private void showSideBar()
    {
        // Only the first call builds and attaches the side bar; later calls do nothing.
        if (mSideBarView == null)
        {
            mSideBarView = new RoomPartySideBarView(getContext(), null);
            mSideBarView.setToggleCallback(new RoomPartySideBarView.ToggleCallback()
            {
                @Override
                public boolean toggleAudio()
                {
                    return mSDKBusiness.toggleAudio();
                }

                @Override
                public boolean toggleMic()
                {
                    return mSDKBusiness.toggleMic();
                }
            });
            // Seeds the labels from the SDK's current state, so the first display matches it
            // before any toggle.
            mSideBarView.setStatus(mSDKBusiness.isAudioEnable(), mSDKBusiness.isMicEnable());
            getStreamFactory().build(Callback.class).attachSideBarView(mSideBarView);
        }
    }

    /**
     * 排麦列表，选中的用户上到这个麦位（0为第一个空麦位）
     */
    private void showApplyDialog(int location)
    {
        // The dialog and its callback are made once; the apply and cancel hooks do nothing for the
        // anchor, and only close dismisses.
        if (mApplyDialog == null)
        {
            mApplyDialog = new LivePartyRoomApplyDialog(getActivity());
            mApplyDialog.setApplyCallback(new RoomPartyMicroApplyView.ApplyCallback()
            {
                @Override
                public void onClose()
                {
                    mApplyDialog.dismiss();
                }

                @Override
                public void onJoinApply()
                {
                }

                @Override
                public void onCancelApply()
                {
                }
            });
        }
        // Set on every call so that a reused dialog targets the seat just tapped; 0 means the
        // first empty seat.
        mApplyDialog.setMicroLocation(location);
        mApplyDialog.show();
    }

    private final RoomPartyMainView.PartyMainClickCallback mPartyMainClickCallback = new RoomPartyMainView.PartyMainClickCallback()
    {
        @Override
        public void onClickAnchor(UserModel anchorModel)
        {
        }

        @Override
        public void onClickMicro(final LivePartyMicroSeatModel model)
        {
            // An empty seat opens the waiting list for that seat's position; every other state is
            // treated as occupied and offers removal.
            if (model.getMicroState() == LivePartyMicroSeatModel.MicroState.EMPTY)
            {
                showApplyDialog(model.getMicro_position());
            } else
            {
                new RoomPartyMicroOperateDialog(getActivity()).setOperateType(OperateType.REMOVE)
                        .setUserName(model.getNick_name())
                        .setConfirmCallback(new RoomPartyMicroOperateDialog.ConfirmCallback()
                        {
                            @Override
                            public void onClickConfirm()
                            {
                                // Runs only after the anchor confirms in the dialog, using the
                                // user id from the model captured when the seat was tapped.
                                mBusiness.kickLeaveParty(model.getUser_id());
                            }
                        }).show();
            }
        }

        @Override
        public void onClickDelete(LivePartyMicroSeatModel model)
        {
        }
    };

    /**
     * 有房间信息后进入连麦房间
     */
    private final RoomBusiness.RoomInfoCallback mRoomInfoCallback = new RoomBusiness.RoomInfoCallback()
    {
        @Override
        public void bsRoomInfoChanged(Video_get_videoResponse video)
        {
            // Joins only when the response is OK and the RTC state is none, so later room info
            // updates rejoin only if the SDK state is back to none.
            if (video.isOk() && mSDKBusiness.getRtcSDK().getState() == IRtcSDK.State.none)
            {
                mSDKBusiness.joinRoom();
                showSideBar();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorBusiness.CreatorQuitRoomCallback mCreatorQuitRoomCallback = new RoomCreatorBusiness.CreatorQuitRoomCallback()
    {
        @Override
        public void bsCreatorQuitRoom()
        {
            // Leaves the media room when the anchor quits; the businesses themselves are destroyed
            // separately on detach.
            mSDKBusiness.quitRoom();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPartySeatBusiness.CreatorSeatCallback mCreatorSeatCallback = new RoomPartySeatBusiness.CreatorSeatCallback()
    {
        @Override
        public void bsUpdateCreatorSeat(PartySeat partySeat)
        {
            // Fills the anchor's own seat; like the other seat callbacks, this creates the main
            // view if it does not exist yet.
            getMainView().setAnchorInfo(partySeat);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPartySeatBusiness.ViewerSeatCallback mViewerSeatCallback = new RoomPartySeatBusiness.ViewerSeatCallback()
    {
        @Override
        public void bsUpdateViewerSeat(PartySeat partySeat)
        {
            // Single-seat and whole-list updates both go to the main view, creating it if needed.
            getMainView().updateMicro(partySeat);
        }

        @Override
        public void bsUpdateViewerSeat(List<PartySeat> listPartySeat)
        {
            getMainView().updateMicroList(listPartySeat);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPartySeatBusiness.SeatApplyCountCallback mSeatApplyCountCallback = new RoomPartySeatBusiness.SeatApplyCountCallback()
    {
        @Override
        public void bsUpdateSeatApplyCount(int count)
        {
            getMainView().updateApplyCount(count);
            // Refreshes the open waiting list only when its item count differs from the new total.
            // For example, a count of 3 while the dialog shows 2 items triggers a refresh, while 2
            // and 2 does not.
            if (mApplyDialog != null && mApplyDialog.isShowing() && mApplyDialog.getItemCount() != count)
            {
                mApplyDialog.refreshData();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPartySeatBusiness.PartyEmojiCallback mPartyEmojiCallback = new RoomPartySeatBusiness.PartyEmojiCallback()
    {
        @Override
        public void bsShowPartyEmoji(String userId, String emojiName)
        {
            // Shows the emoji on the seat of the user with this id.
            getMainView().updateMicroEmoji(userId, emojiName);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickMenuPartyEmoji mStreamClickMenuPartyEmoji = new StreamClickMenuPartyEmoji()
    {
        @Override
        public void onClickMenuPartyEmoji()
        {
            // A new emoji dialog is created on every menu tap.
            new LivePartyEmojiDialog(getActivity()).show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Businesses start when the view attaches and stop when it detaches, so a re-attached
        // control initialises them again.
        mBusiness.init();
        mSDKBusiness.init();
        mSeatBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mBusiness.onDestroy();
        mSDKBusiness.onDestroy();
        mSeatBusiness.onDestroy();
    }
}
