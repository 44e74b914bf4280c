/*
 * Runs the viewer side of a party room. The constructor creates a party business, an SDK business
 * and a seat business on this room's stream tag, then binds the stream callbacks below to this
 * view. Seat updates from the seat business go first to the main view, whose returned micro seat
 * list is copied into the gift micro view, and they decide whether the SDK business starts or
 * stops link mic. Gift send hooks check which seats are selected and route sending through the
 * party business. On attach the close-room handler is registered and the three businesses are
 * initialised; on detach the handler is unregistered and the businesses are destroyed.
 */
package com.raltedex.module_live_party.module_party.bvc_control;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.common.stream.StreamRoomLoadingImage;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuApplyParty;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuPartyEmoji;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live.room.module_send_gift.model.GraffitiGiftData;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftInterceptClickSend;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftInterceptEnterGraffitiMode;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftInterceptSendGift;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftView;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewVisibility;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewVisibilityListener;
import com.raltedex.module_live_party.appview.RoomPartyGiftMicroView;
import com.raltedex.module_live_party.appview.RoomPartyMainView;
import com.raltedex.module_live_party.appview.RoomPartyMicroApplyView;
import com.raltedex.module_live_party.appview.RoomPartySideBarView;
import com.raltedex.module_live_party.constant.OperateType;
import com.raltedex.module_live_party.dialog.LivePartyEmojiDialog;
import com.raltedex.module_live_party.dialog.LivePartyRoomApplyDialog;
import com.raltedex.module_live_party.dialog.RoomPartyMicroOperateDialog;
import com.raltedex.module_live_party.model.LivePartyInfoModel;
import com.raltedex.module_live_party.model.LivePartyMicroSeatModel;
import com.raltedex.module_live_party.model.PartySeat;
import com.raltedex.module_live_party.model.SeatInfoModel;
import com.raltedex.module_live_party.module_party.bvc_business.RoomCreatorPartyBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomPartySeatBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomViewerPartyBusiness;
import com.raltedex.module_live_party.module_party.bvc_business.RoomViewerPartySDKBusiness;
import com.raltedex.module_live_party.module_party.stream.StreamPartySeat;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FToast;

import java.util.List;

/**
 * The three business fields are final and set in the constructor, while the two views, the gift
 * micro view and the apply dialog are created lazily by their getters and stay null until first
 * needed.
 */
public class RoomViewerPartyControl extends BaseRoomControl
{
    public RoomViewerPartyControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The businesses are built before any stream is bound because every callback below reads
        // them, and all three share the room stream tag so they exchange events with the same
        // room.
        mBusiness = new RoomViewerPartyBusiness(getStreamTagRoom());
        mSDKBusiness = new RoomViewerPartySDKBusiness(getStreamTagRoom());
        mSeatBusiness = new RoomPartySeatBusiness(getStreamTagRoom());

        // Every listener field is bound to this view here except mClickCloseRoomCallback, which is
        // registered separately with a priority in onAttachedToWindow.
        FStreamManager.getInstance().bindStream(mViewerJoinRoomCallback, this);
        FStreamManager.getInstance().bindStream(mViewerQuitRoomCallback, this);

        FStreamManager.getInstance().bindStream(mCreatorSeatCallback, this);
        FStreamManager.getInstance().bindStream(mViewerSeatCallback, this);
        FStreamManager.getInstance().bindStream(mSeatApplyCountCallback, this);

        FStreamManager.getInstance().bindStream(mLinkMicStateCallback, this);
        FStreamManager.getInstance().bindStream(mSDKBusinessCallback, this);
        FStreamManager.getInstance().bindStream(mRoomLoadingImageCallback, this);

        FStreamManager.getInstance().bindStream(mInviteUserCallback, this);
        FStreamManager.getInstance().bindStream(mAnchorReplyCallback, this);
        FStreamManager.getInstance().bindStream(mUserReplyCallback, this);
        FStreamManager.getInstance().bindStream(mLeavePartyCallback, this);

        FStreamManager.getInstance().bindStream(mStreamSendGiftViewVisibilityListener, this);
        FStreamManager.getInstance().bindStream(mStreamSendGiftInterceptEnterGraffitiMode, this);
        FStreamManager.getInstance().bindStream(mStreamSendGiftInterceptClickSend, this);
        FStreamManager.getInstance().bindStream(mStreamSendGiftInterceptSendGift, this);
        FStreamManager.getInstance().bindStream(mStreamPartySeat, this);

        FStreamManager.getInstance().bindStream(mStreamClickMenuApplyParty, this);
        FStreamManager.getInstance().bindStream(mStreamClickMenuPartyEmoji, this);
        FStreamManager.getInstance().bindStream(mStreamShowPartyEmoji, this);
    }

    /**
     * The host on this room tag implements this stream; getMainView and getSideBarView call it
     * once, when each view is first created, so the host places the view in its layout.
     */
    public interface Callback extends FStream
    {

        void attachMainView(View view);

        void attachSideBarView(View view);
    }


    /**
     * Handles taps on the anchor, on seats and on the delete control of the main party view.
     */
    private final RoomPartyMainView.PartyMainClickCallback mPartyMainClickCallback = new RoomPartyMainView.PartyMainClickCallback()
    {
        @Override
        public void onClickAnchor(UserModel userModel)
        {
            // Preselects the anchor in the gift micro view before opening the gift panel; the
            // visibility listener then adds that view as the panel's title, so the selection shows
            // there.
            getGiftMicroView().setMicroSelected(userModel.getUser_id());
            new RoomStreamFactory(getStreamTagRoom()).build(StreamSendGiftViewVisibility.class).showSendGiftView(true);
        }

        @Override
        public void onClickMicro(LivePartyMicroSeatModel model)
        {
            // On an empty seat, a viewer who already holds a seat asks to move to that position; a
            // viewer without a seat gets the apply dialog preset to that position instead.
            if (model.getMicroState() == LivePartyMicroSeatModel.MicroState.EMPTY)
            {
                PartySeat seat = mSeatBusiness.hasMyViewerSeat();
                if (seat != null)
                {
                    mBusiness.requestChangeLocation(model.getMicro_position());
                } else
                {
                    getApplyDialog().setMicroLocation(model.getMicro_position());
                    getApplyDialog().show();
                }
            } else
            {
                // On an occupied seat, only someone else's seat selects that user and opens the
                // gift panel; tapping your own seat does nothing.
                if (!model.getSeatInfo().isSelf())
                {
                    getGiftMicroView().setMicroSelected(model.getUser_id());
                    new RoomStreamFactory(getStreamTagRoom()).build(StreamSendGiftViewVisibility.class).showSendGiftView(true);
                }
            }
        }

        @Override
        public void onClickDelete(LivePartyMicroSeatModel model)
        {
            // Leaving goes through a QUIT confirmation dialog, and only the confirm button sends
            // the leave request.
            new RoomPartyMicroOperateDialog(getActivity()).setOperateType(OperateType.QUIT)
                    .setConfirmCallback(new RoomPartyMicroOperateDialog.ConfirmCallback()
                    {
                        @Override
                        public void onClickConfirm()
                        {
                            mBusiness.requestLeaveParty();
                        }
                    }).show();
        }
    };

    /**
     * The side bar's audio and mic toggles return the SDK business result unchanged, so the side
     * bar shows whatever state the SDK reports.
     */
    private final RoomPartySideBarView.ToggleCallback mToggleCallback = new RoomPartySideBarView.ToggleCallback()
    {

        @Override
        public boolean toggleAudio()
        {
            boolean result = mSDKBusiness.toggleAudio();
            return result;
        }

        @Override
        public boolean toggleMic()
        {
            boolean result = mSDKBusiness.toggleMic();
            return result;
        }
    };

    private final RoomPartyMicroApplyView.ApplyCallback mApplyCallback = new RoomPartyMicroApplyView.ApplyCallback()
    {
        @Override
        public void onClose()
        {
            // dismissApplyDialog also drops the reference, so the next getApplyDialog call builds
            // a fresh dialog.
            dismissApplyDialog();
        }

        @Override
        public void onJoinApply()
        {
            mBusiness.applyLinkMic();
        }

        @Override
        public void onCancelApply()
        {
            mBusiness.cancelApplyLinkMic();
        }
    };

    private final RoomViewerBusiness.ViewerJoinRoomCallback mViewerJoinRoomCallback = new RoomViewerBusiness.ViewerJoinRoomCallback()
    {
        @Override
        public void bsViewerJoinRoom()
        {
            // Joining the room also joins the SDK room, so link mic can start later once a seat is
            // assigned.
            mSDKBusiness.joinRoom();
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
            // The leave-party request is sent before the SDK room is quit, so a viewer sitting on
            // a seat gives it up when leaving the room.
            mBusiness.requestLeaveParty();
            mSDKBusiness.quitRoom();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPartySeatBusiness.CreatorSeatCallback mCreatorSeatCallback = new RoomPartySeatBusiness.CreatorSeatCallback()
    {
        @Override
        public void bsUpdateCreatorSeat(PartySeat seat)
        {
            getMainView().setAnchorInfo(seat);

            // The anchor is wrapped in a micro seat model built with argument 0 and fed to the
            // gift micro view separately from the viewer seat list.
            LivePartyMicroSeatModel microSeatModel = new LivePartyMicroSeatModel(0);
            microSeatModel.setSeatInfo(seat);
            getGiftMicroView().updateAnchorMicroSeat(microSeatModel);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPartySeatBusiness.ViewerSeatCallback mViewerSeatCallback = new RoomPartySeatBusiness.ViewerSeatCallback()
    {
        @Override
        public void bsUpdateViewerSeat(List<PartySeat> list)
        {
            // A full seat list update first applies the current user's own seat: a held seat sets
            // the forced mic flag and starts link mic, and no seat stops link mic. Then the main
            // view rebuilds its micro list and the gift micro view mirrors the result.
            final PartySeat seat = mSeatBusiness.hasMyViewerSeat();
            if (seat != null)
            {
                final int forceDisableMic = seat.getForceDisableMic();
                boolean disableMicState = false;
                // Only the value 1 forces the mic off; for example 1 gives true, while 0 or 2 give
                // false.
                if (forceDisableMic == 1)
                {
                    disableMicState = true;
                }
                mSDKBusiness.setForceDisableMic(disableMicState);
                getSideBarView().setForceDisableMic(disableMicState, mSDKBusiness.isMicEnable());
                // Runs on every full list update while the user holds a seat, not only when the
                // seat is first gained.
                mSDKBusiness.startLinkMic();
            } else
            {
                mSDKBusiness.stopLinkMic();
            }

            final List<LivePartyMicroSeatModel> microSeatModelList = getMainView().updateMicroList(list);
            getGiftMicroView().updateMicroSeatList(microSeatModelList);
        }

        @Override
        public void bsUpdateViewerSeat(PartySeat seat)
        {
            // A single-seat update applies the forced mic flag only when the seat is the current
            // user's own, and unlike the list update it never starts or stops link mic.
            if (seat.isSelf())
            {
                final int forceDisableMic = seat.getForceDisableMic();
                boolean disableMicState = false;
                if (forceDisableMic == 1)
                {
                    disableMicState = true;
                }
                mSDKBusiness.setForceDisableMic(disableMicState);
                getSideBarView().setForceDisableMic(disableMicState, mSDKBusiness.isMicEnable());
            }

            // updateMicro returns the main view's whole micro list, and the gift micro view is
            // refreshed from that list.
            final List<LivePartyMicroSeatModel> microSeatModelList = getMainView().updateMicro(seat);
            getGiftMicroView().updateMicroSeatList(microSeatModelList);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPartySeatBusiness.SeatApplyCountCallback mSeatApplyCountCallback = new RoomPartySeatBusiness.SeatApplyCountCallback()
    {
        @Override
        public void bsUpdateSeatApplyCount(int count)
        {
            // The main view count is always updated, but the apply dialog reloads only when it
            // exists, is showing and its item count differs: a dialog showing 3 items with count 4
            // refreshes, and one showing 4 does not.
            getMainView().updateApplyCount(count);

            if (mApplyDialog != null)
            {
                if (mApplyDialog.isShowing())
                {
                    int itemCount = mApplyDialog.getItemCount();
                    if (itemCount != count)
                    {
                        mApplyDialog.refreshData();
                    }
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPartySDKBusiness.LinkMicStateCallback mLinkMicStateCallback = new RoomViewerPartySDKBusiness.LinkMicStateCallback()
    {
        @Override
        public void bsIsInLinkMic(boolean isInMic)
        {
            // While in link mic, getSideBarView creates and attaches the side bar on first use and
            // sets its audio and mic state; on leaving, the side bar is detached and dropped so a
            // new one is built next time. The emoji menu follows the same flag.
            if (isInMic)
            {
                getSideBarView().setStatus(mSDKBusiness.isAudioEnable(), mSDKBusiness.isMicEnable());
            } else
            {
                removeSideBarView();
            }
            toggleShowEmoji(isInMic);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPartySDKBusiness.Callback mSDKBusinessCallback = new RoomViewerPartySDKBusiness.Callback()
    {
        @Override
        public void bsRequestStopLinkMic()
        {
            // The SDK's request to stop link mic is turned into a leave-party request through the
            // party business instead of being handled inside the SDK business.
            mBusiness.requestLeaveParty();
        }

        @Override
        public void bsLinkMicError(int error, String msg)
        {
            showLinkMicErrorDialog(error, msg);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPartySDKBusiness.RoomLoadingImageCallback mRoomLoadingImageCallback = new RoomViewerPartySDKBusiness.RoomLoadingImageCallback()
    {
        @Override
        public void bsShowRoomLoadingImage(boolean is_show)
        {
            // Forwards the loading image flag to the room's loading image stream.
            new RoomStreamFactory(getStreamTagRoom()).build(StreamRoomLoadingImage.class).showRoomLoadingImage(is_show);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPartyBusiness.InviteUserCallback mInviteUserCallback = new RoomViewerPartyBusiness.InviteUserCallback()
    {
        @Override
        public void inviteUser(int location)
        {
            // The invite dialog answers the invitation either way: confirm replies true and cancel
            // replies false.
            new RoomPartyMicroOperateDialog(getActivity()).setOperateType(OperateType.INVITED)
                    .setConfirmCallback(new RoomPartyMicroOperateDialog.ConfirmCallback()
                    {
                        @Override
                        public void onClickConfirm()
                        {
                            mBusiness.requestUserReply(true);
                        }
                    }).setCancelCallback(new RoomPartyMicroOperateDialog.CancelCallback()
            {
                @Override
                public void onClickCancel()
                {
                    mBusiness.requestUserReply(false);
                }
            }).show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPartyBusiness.AnchorReplyCallback mAnchorReplyCallback = new RoomViewerPartyBusiness.AnchorReplyCallback()
    {
        @Override
        public void anchorReply(boolean is_agree, PartySeat seat, String tip)
        {
            // An agreed reply shows the tip and refreshes the apply dialog if it is open; in every
            // case the main view redraws the seat from the reply.
            if (is_agree)
            {
                FToast.show(tip);
                if (mApplyDialog != null)
                {
                    if (mApplyDialog.isShowing())
                    {
                        mApplyDialog.refreshData();
                    }
                }
            }
            getMainView().updateMicro(seat);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPartyBusiness.UserReplyCallback mUserReplyCallback = new RoomViewerPartyBusiness.UserReplyCallback()
    {
        @Override
        public void userReply(PartySeat seat, String tip)
        {
            // The tip is shown only to the user whose seat changed, while every viewer redraws
            // that seat.
            if (seat.isSelf())
            {
                FToast.show(tip);
            }
            getMainView().updateMicro(seat);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPartyBusiness.LeavePartyCallback mLeavePartyCallback = new RoomViewerPartyBusiness.LeavePartyCallback()
    {
        @Override
        public void leaveParty(SeatInfoModel seatInfo, String tip)
        {
            // A seat holding only the location id is passed to the main view so that position is
            // redrawn without its former user, and the stored user id decides whether the tip is
            // shown.
            PartySeat partySeat = new PartySeat(seatInfo.getLocation_id());
            final boolean isSelf = seatInfo.checkUser(UserModelDao.getUserId());
            if (isSelf)
            {
                FToast.show(tip);
            }
            final List<LivePartyMicroSeatModel> microSeatModelList = getMainView().updateMicro(partySeat);
            getGiftMicroView().updateMicroSeatList(microSeatModelList);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomBusiness.ClickCloseRoomCallback mClickCloseRoomCallback = new RoomBusiness.ClickCloseRoomCallback()
    {
        @Override
        public void bsClickCloseRoom()
        {
            // Only while in link mic does this handler show the quit confirmation and break
            // dispatch, so later ClickCloseRoomCallback handlers do not run; otherwise dispatch
            // continues and the room closes as usual.
            if (mSDKBusiness.isInLinkMic())
            {
                showQuitRoomDialog();

                FStreamManager.getInstance().getConnection(this).breakDispatch(RoomBusiness.ClickCloseRoomCallback.class);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamSendGiftViewVisibilityListener mStreamSendGiftViewVisibilityListener = new StreamSendGiftViewVisibilityListener()
    {
        @Override
        public void onSendGiftViewVisibilityChanged(boolean visible)
        {
            // Each time the gift panel becomes visible, the gift micro view is added as its title
            // view; hiding the panel changes nothing here.
            if (visible)
            {
                new RoomStreamFactory(getStreamTagRoom()).build(StreamSendGiftView.class).addTitleView(getGiftMicroView());
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamSendGiftInterceptEnterGraffitiMode mStreamSendGiftInterceptEnterGraffitiMode = new StreamSendGiftInterceptEnterGraffitiMode()
    {
        @Override
        public boolean interceptEnterGraffitiMode(LiveGiftModel model)
        {
            // Returning true blocks graffiti mode until at least one seat is selected; otherwise
            // the price is multiplied by the seat count, so 3 seats triple the price, and false
            // lets the mode open.
            List<LivePartyMicroSeatModel> selectedMicro = getGiftMicroView().getSelectedMicro();
            if (FCollectionUtil.isEmpty(selectedMicro))
            {
                FToast.show("请先选择送礼嘉宾！");
                return true;
            }

            int microCount = selectedMicro.size();
            final StreamSendGiftView streamSendGiftView = new RoomStreamFactory(getStreamTagRoom()).build(StreamSendGiftView.class);
            streamSendGiftView.setPriceMultiple(microCount);
            return false;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamSendGiftInterceptClickSend mStreamSendGiftInterceptClickSend = new StreamSendGiftInterceptClickSend()
    {
        @Override
        public boolean interceptClickSend(LiveGiftModel liveGiftModel)
        {
            // 礼物如果是包裹礼物的话，需要判断礼物的个数够不够
            List<LivePartyMicroSeatModel> selectedMicro = getGiftMicroView().getSelectedMicro();
            // With no seat selected the send is blocked with a toast, the same rule graffiti mode
            // uses.
            if (FCollectionUtil.isEmpty(selectedMicro))
            {
                FToast.show("请先选择送礼嘉宾！");
                return true;
            }

            // Only bag gifts are checked against the stock in getNum. A burst gift needs seats
            // times burst size, so 3 seats with burst 10 need 30 and a stock of 25 is refused; any
            // other bag gift needs one per seat, so 3 seats with a stock of 2 are refused. Gifts
            // that are not from the bag always pass.
            if (liveGiftModel.getIs_bag_gift() == 1)
            {
                int microCount = selectedMicro.size();
                if (!TextUtils.isEmpty(liveGiftModel.getBurstId()))
                {
                    if (microCount * liveGiftModel.getBurstNum() > liveGiftModel.getNum())
                    {
                        FToast.show("礼物数量不足");
                        return true;
                    }
                } else
                {
                    if (microCount > liveGiftModel.getNum())
                    {
                        FToast.show("礼物数量不足");
                        return true;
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

    private final StreamSendGiftInterceptSendGift mStreamSendGiftInterceptSendGift = new StreamSendGiftInterceptSendGift()
    {
        @Override
        public boolean interceptSendGift(LiveGiftModel liveGiftModel, int neededDiamonds, String giftUrl)
        {
            // Always returns true, so the default send path is replaced by the party business call
            // with the selected user ids and the number of selected seats.
            String userIds = getGiftMicroView().getSelectedUserIds();
            mBusiness.sendGift(liveGiftModel, neededDiamonds, userIds, getGiftMicroView().getSelectedMicro().size());
            return true;
        }

        @Override
        public boolean interceptSendGraffitiGift(GraffitiGiftData data)
        {
            // Graffiti gifts are likewise taken over completely, but only the selected user ids
            // are passed, without a seat count.
            String userIds = getGiftMicroView().getSelectedUserIds();
            mBusiness.sendGraffitiGift(data, userIds);
            return true;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamPartySeat mStreamPartySeat = new StreamPartySeat()
    {
        @Override
        public PartySeat getViewerPartySeat(String userId)
        {
            // Lets other modules on this room tag look up a viewer's seat by user id through the
            // seat business.
            return mSeatBusiness.getViewerSeat(userId);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickMenuApplyParty mStreamClickMenuApplyParty = new StreamClickMenuApplyParty()
    {
        @Override
        public void onClickMenuApplyParty()
        {
            // The menu entry opens the apply dialog preset to location 0, whereas tapping an empty
            // seat passes that seat's own position.
            getApplyDialog().setMicroLocation(0);
            getApplyDialog().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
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
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPartySeatBusiness.PartyEmojiCallback mStreamShowPartyEmoji = new RoomPartySeatBusiness.PartyEmojiCallback()
    {
        @Override
        public void bsShowPartyEmoji(String emojiCode, String uid)
        {
            // Shows the emoji on the seat of the user with the given uid.
            getMainView().updateMicroEmoji(emojiCode, uid);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPartyBusiness mBusiness;
    private final RoomViewerPartySDKBusiness mSDKBusiness;
    private final RoomPartySeatBusiness mSeatBusiness;

    /**
     * Created lazily by the getters below; mSideBarView and mApplyDialog are set back to null when
     * removed or dismissed.
     */
    private RoomPartyMainView mMainView;
    private RoomPartySideBarView mSideBarView;
    private LivePartyRoomApplyDialog mApplyDialog;
    private RoomPartyGiftMicroView mGiftMicroView;

    /**
     * The first call creates the view, shows the wait count, hooks up the click callback and asks
     * the host to attach it; later calls return the same view, so any seat or reply callback
     * attaches the main view on first use.
     */
    private RoomPartyMainView getMainView()
    {
        if (mMainView == null)
        {
            mMainView = new RoomPartyMainView(getContext(), null);
            mMainView.showWaitCount();
            mMainView.setPartyMainClickCallback(mPartyMainClickCallback);
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachMainView(mMainView);
        }
        return mMainView;
    }

    /**
     * Built and attached only on first use, normally from the link mic state or seat callbacks;
     * removeSideBarView clears it again.
     */
    private RoomPartySideBarView getSideBarView()
    {
        if (mSideBarView == null)
        {
            mSideBarView = new RoomPartySideBarView(getContext(), null);
            mSideBarView.setToggleCallback(mToggleCallback);
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachSideBarView(mSideBarView);
        }
        return mSideBarView;
    }

    private LivePartyRoomApplyDialog getApplyDialog()
    {
        if (mApplyDialog == null)
        {
            mApplyDialog = new LivePartyRoomApplyDialog(getActivity());
            mApplyDialog.setApplyCallback(mApplyCallback);
        }
        return mApplyDialog;
    }

    /**
     * The host never attaches this view; it is shown only as the title of the send gift panel, and
     * its seat selection drives every gift hook above.
     */
    private RoomPartyGiftMicroView getGiftMicroView()
    {
        if (mGiftMicroView == null)
        {
            mGiftMicroView = new RoomPartyGiftMicroView(getContext(), null);
        }
        return mGiftMicroView;
    }

    private void toggleShowEmoji(boolean show)
    {
        // Does nothing without room info or party info; otherwise the emoji menu is shown only
        // when in link mic and open_emoticon equals 1, for example in mic with 0 still hides it.
        final Video_get_videoResponse roomInfo = mBusiness.getRoomInfo();
        if (roomInfo == null)
        {
            return;
        }
        final LivePartyInfoModel party_info = roomInfo.getParty_info();
        if (party_info != null)
        {
            new RoomStreamFactory(getStreamTagRoom()).build(RoomCreatorPartyBusiness.PartyEmojiMenuCallback.class).bsShowPartyEmoji(show && party_info.getOpen_emoticon() == 1);
        }
    }

    private void removeSideBarView()
    {
        // Detaches first and then clears the field so getSideBarView builds and attaches a new
        // side bar next time.
        if (mSideBarView != null)
        {
            mSideBarView.detach();
            mSideBarView = null;
        }
    }

    private void showQuitRoomDialog()
    {
        // Shown only from the close-room handler while in link mic; confirming quits the room with
        // true and closing the dialog keeps the user in the room.
        final DialogConfirmView view = new FDialogConfirmView(getActivity());
        view.setTextContent("当前正在上麦中，确定要退出吗？");
        view.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialogView)
            {
                super.onClickConfirm(v, dialogView);
                new RoomStreamFactory(getStreamTagRoom()).build(StreamQuitRoom.class).quitRoom(true);
            }
        });
        view.getDialoger().show();
    }

    private void showLinkMicErrorDialog(int error, String msg)
    {
        final DialogConfirmView view = new FDialogConfirmView(getActivity());
        // The error code and message are shown as given, for example code 1001 with message "x"
        // gives the prefix followed by "1001 x".
        view.setTextContent("上麦失败：" + error + " " + msg);
        view.setTextCancel(null);
        view.getDialoger().show();
    }

    private void dismissApplyDialog()
    {
        // Clearing the field makes the apply count and anchor reply callbacks skip the dialog
        // until it is opened again.
        if (mApplyDialog != null)
        {
            mApplyDialog.dismiss();
            mApplyDialog = null;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The close-room handler is registered with priority 1 on every attach, and the businesses
        // are initialised after it, in a fixed order: party, SDK, then seat.
        FStreamManager.getInstance().register(mClickCloseRoomCallback).setPriority(1);

        mBusiness.init();
        mSDKBusiness.init();
        mSeatBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Unregistering before destroying the businesses stops the close-room handler from
        // querying an SDK business that is already torn down.
        FStreamManager.getInstance().unregister(mClickCloseRoomCallback);

        mBusiness.onDestroy();
        mSDKBusiness.onDestroy();
        mSeatBusiness.onDestroy();
    }
}
