/*
 * Connects the room's business events to a single room-info display view and routes taps on that
 * view to dialogs and room streams. The constructor binds twelve callbacks, each reporting the
 * room stream tag so it is scoped to this room, and each forwards its data to the display view.
 * The display view is created on first use by getDisplayView(). That method hands it to the
 * Callback listener for placement and registers it as an ignored view on the vertical scroll view
 * while attached. Taps go out through room-scoped streams or open dialogs that take the room id
 * from LiveInfo.
 */
package com.raltedex.module_live.room.module_room_info.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.raltedex.live.dialog.LiveAddViewerDialog;
import com.raltedex.live.dialog.room.RoomInviteFriendsDialog;
import com.raltedex.live.dialog.room.RoomRemoveViewerDialog;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgFans;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.module_fan.bvc_business.RoomFansGroupBusiness;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.VideoQualityData;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamFollowHandler;
import com.raltedex.module_live.room.common.stream.StreamUserInfoDialog;
import com.raltedex.module_live.room.common.stream.StreamVerticalScrollView;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live.room.module_quality.bvc_business.RoomVideoQualityBusiness;
import com.raltedex.module_live.room.module_room_info.bvc_view.RoomInfoDisplayView;
import com.raltedex.module_live.room.module_room_info.stream.StreamClickFansGroup;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

import java.util.List;

public class RoomInfoControl extends BaseRoomControl
{

    public RoomInfoControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mFansGroupInfoCallback, this);
        FStreamManager.getInstance().bindStream(mFansGroupInfoMsgCallback, this);
        FStreamManager.getInstance().bindStream(mCreatorInfoCallback, this);
        FStreamManager.getInstance().bindStream(mRoomInfoCallback, this);
        FStreamManager.getInstance().bindStream(mViewerListCallback, this);
        FStreamManager.getInstance().bindStream(mTicketNumberChangeCallback, this);
        FStreamManager.getInstance().bindStream(mViewerNumberChangeCallback, this);
        FStreamManager.getInstance().bindStream(mShowPrivateAdminUICallback, this);
        FStreamManager.getInstance().bindStream(mShowVideoQualityCallback, this);
        FStreamManager.getInstance().bindStream(mShowCreatorLeaveCallback, this);
        FStreamManager.getInstance().bindStream(mPKStateChangeCallback, this);
        FStreamManager.getInstance().bindStream(mFollowStateCallback, this);
    }

    /**
     * Null until the first callback or tap needs the view; after that, the same instance is
     * reused.
     */
    private RoomInfoDisplayView mDisplayView;

    /**
     * Whichever caller comes first creates the view, wires its tap callback and attach listener,
     * and passes it to the room's Callback listener for placement. Later calls return the existing
     * instance.
     */
    private RoomInfoDisplayView getDisplayView()
    {
        if (mDisplayView == null)
        {
            mDisplayView = new RoomInfoDisplayView(getContext(), null);
            mDisplayView.setCallback(mDisplayViewCallback);
            // The attach listener is added before attachRoomInfoView places the view; if it were
            // added after, the attach event caused by placement could be missed and the view never
            // registered with the scroll view.
            mDisplayView.addOnAttachStateChangeListener(mOnAttachStateChangeListener);
            new RoomStreamFactory(getStreamTagRoom())
                    .build(Callback.class)
                    .attachRoomInfoView(mDisplayView);
        }
        return mDisplayView;
    }

    /**
     * Registration follows attachment: the view is added to the room's vertical scroll view ignore
     * list when it enters a window and removed when it leaves, so a detached view is never left
     * registered.
     */
    private final View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(View v)
        {
            new RoomStreamFactory(getStreamTagRoom()).build(StreamVerticalScrollView.class).addIgnoreView(v);
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            new RoomStreamFactory(getStreamTagRoom()).build(StreamVerticalScrollView.class).removeIgnoreView(v);
        }
    };

    /**
     * Turns taps on the display view into dialogs or room stream calls; none of these taps changes
     * the display view directly.
     */
    private final RoomInfoDisplayView.Callback mDisplayViewCallback = new RoomInfoDisplayView.Callback()
    {
        @Override
        public void onClickAddViewer()
        {
            // The private share value from the current room info is handed to the add-viewer
            // dialog.
            String privateShare = LiveInfo.get(getActivity()).getRoomInfo().getPrivate_share();
            LiveAddViewerDialog dialog = new LiveAddViewerDialog(getActivity(), privateShare);
            dialog.setCallback(new LiveAddViewerDialog.Callback()
            {
                @Override
                public void onClickShareFriends(View v)
                {
                    RoomInviteFriendsDialog inviteFriendsDialog = new RoomInviteFriendsDialog(getActivity());
                    // The invite dialog needs the room id set on its inner view before show().
                    inviteFriendsDialog.getRoomInviteFriendsView().setRoomId(LiveInfo.get(getActivity()).getRoomId());
                    inviteFriendsDialog.show();
                }
            });
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }

        @Override
        public void onClickMinusViewer()
        {
            RoomRemoveViewerDialog dialog = new RoomRemoveViewerDialog(getActivity());
            // The remove-viewer dialog's inner view is given the room id before show().
            dialog.getRoomRemoveViewerView().setRoomId(LiveInfo.get(getActivity()).getRoomId());
            dialog.show();
        }

        @Override
        public void onClickFollow()
        {
            // The follow request goes to the room's StreamFollowHandler listener; the follow state
            // on the display changes only when bsFollowStateChanged arrives below.
            new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamFollowHandler.class)
                    .requestFollow();
        }

        @Override
        public void onClickViewer(UserModel viewer)
        {
            // Viewer and creator taps open the same user info dialog and differ only in where the
            // user id comes from.
            final String userId = viewer.getUser_id();
            new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamUserInfoDialog.class)
                    .showUserInfoDialog(userId);
        }

        @Override
        public void onClickCreator()
        {
            final String userId = LiveInfo.get(getActivity()).getCreatorId();
            new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamUserInfoDialog.class)
                    .showUserInfoDialog(userId);
        }

        @Override
        public void onClickFansGroup()
        {
            // The fans-group tap is forwarded to the room's StreamClickFansGroup listener rather
            // than handled here.
            new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamClickFansGroup.class)
                    .onClickFansGroup();
        }
    };

    private final RoomFansGroupBusiness.FansGroupInfoCallback mFansGroupInfoCallback = new RoomFansGroupBusiness.FansGroupInfoCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsFansGroupInfo(RoomUserInfoModel info)
        {
            // A full fans-group info model is bound, replacing what the display showed.
            getDisplayView().bindFansGroupInfo(info);
        }
    };

    private final RoomFansGroupBusiness.FansGroupInfoMsgCallback mFansGroupInfoMsgCallback = new RoomFansGroupBusiness.FansGroupInfoMsgCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsFansGroupInfoMsg(CustomMsgFans msg)
        {
            // Fans-group messages go to updateFansGroupInfo, separate from the full binding above.
            getDisplayView().updateFansGroupInfo(msg);
        }
    };

    private final RoomBusiness.CreatorInfoCallback mCreatorInfoCallback = new RoomBusiness.CreatorInfoCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsCreatorInfo(UserModel creator)
        {
            // Creator data arriving before any other event also triggers creation of the display
            // view.
            getDisplayView().bindCreatorData(creator);
        }
    };

    private final RoomBusiness.RoomInfoCallback mRoomInfoCallback = new RoomBusiness.RoomInfoCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsRoomInfoChanged(Video_get_videoResponse videoResponse)
        {
            // Each room info change rebinds the whole display from the new response.
            getDisplayView().bindData(videoResponse);
        }
    };

    /**
     * Keeps the displayed viewer list in step with the room. A full list replaces it, while single
     * removals and insertions at an index patch it in place.
     */
    private final RoomBusiness.ViewerListCallback mViewerListCallback = new RoomBusiness.ViewerListCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsViewerList(List<UserModel> viewerList)
        {
            getDisplayView().setViewerList(viewerList);
        }

        @Override
        public void bsRemoveViewer(UserModel viewer)
        {
            getDisplayView().removeViewer(viewer);
        }

        @Override
        public void bsInsertViewer(int index, UserModel viewer)
        {
            getDisplayView().insertViewer(index, viewer);
        }
    };

    private final RoomBusiness.TicketNumberChangeCallback mTicketNumberChangeCallback = new RoomBusiness.TicketNumberChangeCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsTicketNumberChanged(long ticketNumber)
        {
            // The new ticket count is passed through unchanged.
            getDisplayView().updateTicket(ticketNumber);
        }
    };

    private final RoomBusiness.ViewerNumberChangeCallback mViewerNumberChangeCallback = new RoomBusiness.ViewerNumberChangeCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsViewerNumberChanged(int viewerNumber)
        {
            // The new viewer count is passed through unchanged.
            getDisplayView().updateViewerNumber(viewerNumber);
        }
    };

    private final RoomBusiness.ShowPrivateAdminUICallback mShowPrivateAdminUICallback = new RoomBusiness.ShowPrivateAdminUICallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsShowPrivateAdminUI(boolean show)
        {
            // The flag decides whether the add and remove viewer controls are shown.
            getDisplayView().showOperateViewerView(show);
        }
    };

    private final RoomVideoQualityBusiness.ShowVideoQualityCallback mShowVideoQualityCallback = new RoomVideoQualityBusiness.ShowVideoQualityCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsShowVideoQuality(VideoQualityData data)
        {
            // Quality data is routed to the display's nested quality view rather than the display
            // itself.
            getDisplayView().getQualityView().updateQuality(data);
        }
    };

    private final RoomViewerBusiness.ShowCreatorLeaveCallback mShowCreatorLeaveCallback = new RoomViewerBusiness.ShowCreatorLeaveCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsViewerShowCreatorLeave(boolean show)
        {
            // Shows or hides the creator-left state on the display.
            getDisplayView().showCreatorLeave(show);
        }
    };

    private final RoomPKBusiness.PKStateChangeCallback mPKStateChangeCallback = new RoomPKBusiness.PKStateChangeCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsPKStateChanged(RoomPKBusiness.State state)
        {
            // Both PK and PKResult count as in PK, so the PK state holds through the result phase;
            // every other state turns it off.
            if (state == RoomPKBusiness.State.PK || state == RoomPKBusiness.State.PKResult)
            {
                getDisplayView().setPKState(true);
            } else
            {
                getDisplayView().setPKState(false);
            }
        }
    };

    private final RoomViewerBusiness.FollowStateCallback mFollowStateCallback = new RoomViewerBusiness.FollowStateCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsFollowStateChanged(boolean hasFollow)
        {
            // This is the only place the display's follow state is updated.
            getDisplayView().bindHasFollow(hasFollow, true);
        }
    };


    /**
     * The room's listener for this tag places the display view; getDisplayView() calls it once,
     * when the view is first created.
     */
    public interface Callback extends FStream
    {
        void attachRoomInfoView(View view);
    }
}
