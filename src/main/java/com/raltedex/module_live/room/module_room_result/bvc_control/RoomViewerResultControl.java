/*
 * Builds the viewer's end-of-live screen. During the live it caches the viewer count, the share
 * flag and the follow flag from room business streams. When a result is requested, it fills a
 * lazily created display view. Two result paths exist: a live that ends while watching uses the
 * cached values, and a room that had already ended on entry uses the server response. The
 * display's back, share and follow taps are turned into room streams that close the page, open
 * sharing or request a follow.
 */
package com.raltedex.module_live.room.module_room_result.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamCloseRoomPage;
import com.raltedex.module_live.room.common.stream.StreamFollowHandler;
import com.raltedex.module_live.room.common.stream.StreamOpenShare;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live.room.module_room_result.bvc_view.RoomViewerResultDisplayView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 观众结算控制：直播结束后显示主播、观看人数、关注和分享
 */
public class RoomViewerResultControl extends BaseRoomControl
{
    private RoomViewerResultDisplayView mDisplayView;
    /**
     * Last count from bsViewerNumberChanged. It stays 0 if no change was reported before the live
     * ended.
     */
    private int mViewerNumber;
    private boolean mShowShare;
    /**
     * Set from room info and from follow state changes. It is read only on the live-ended path.
     */
    private boolean mHasFollow;

    public RoomViewerResultControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mViewerRoomResultCallback, this);
        FStreamManager.getInstance().bindStream(mViewerNumberChangeCallback, this);
        FStreamManager.getInstance().bindStream(mShowShareCallback, this);
        FStreamManager.getInstance().bindStream(mFollowStateCallback, this);
        FStreamManager.getInstance().bindStream(mRoomInfoCallback, this);
    }

    private RoomViewerResultDisplayView getDisplayView()
    {
        // Created on first use only. The click callback is set and the view is handed once to the
        // room's Callback implementer for placement.
        if (mDisplayView == null)
        {
            mDisplayView = new RoomViewerResultDisplayView(getContext(), null);
            mDisplayView.setClickCallback(mClickCallback);
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachResultView(mDisplayView);
        }
        return mDisplayView;
    }

    private final RoomViewerResultDisplayView.ClickCallback mClickCallback = new RoomViewerResultDisplayView.ClickCallback()
    {
        @Override
        public void onClickBackHome()
        {
            new RoomStreamFactory(getStreamTagRoom()).build(StreamCloseRoomPage.class).closeRoomPage();
        }

        @Override
        public void onClickShare()
        {
            // Sharing is requested with the host activity and a null second argument. The handling
            // is left to whichever StreamOpenShare listener serves this room.
            new RoomStreamFactory(getStreamTagRoom()).build(StreamOpenShare.class).openShare(getActivity(), null);
        }

        @Override
        public void onClickFollow()
        {
            new RoomStreamFactory(getStreamTagRoom()).build(StreamFollowHandler.class).requestFollow();
        }
    };

    private final RoomViewerBusiness.ViewerRoomResultCallback mViewerRoomResultCallback = new RoomViewerBusiness.ViewerRoomResultCallback()
    {
        @Override
        public void bsShowViewerRoomResult()
        {
            // 直播中收到结束消息
            getDisplayView().bindCreatorData(LiveInfo.get(getStreamTagRoom()).getCreatorInfo());
            // Cached values are used here, since no fresh response is available when the end
            // message arrives.
            getDisplayView().bindWatchNumber(mViewerNumber);
            getDisplayView().bindHasFollow(mHasFollow);
            getDisplayView().bindShowShare(mShowShare);
        }

        @Override
        public void bsShowViewerRoomResult(Video_get_videoResponse response)
        {
            // 进入时直播已经结束
            final RoomUserModel podcast = response.getPodcast();
            // A missing podcast passes null, and the display view then keeps its creator fields
            // unchanged.
            getDisplayView().bindCreatorData(podcast == null ? null : podcast.getUser());
            getDisplayView().bindWatchNumber(response.getViewer_num());
            getDisplayView().bindHasFollow(response.getHas_focus() == 1);
            // Share stays hidden on this path whatever the room's share flag was.
            getDisplayView().bindShowShare(false);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomBusiness.ViewerNumberChangeCallback mViewerNumberChangeCallback = new RoomBusiness.ViewerNumberChangeCallback()
    {
        @Override
        public void bsViewerNumberChanged(int count)
        {
            // Only cached. The display is not updated until a result is shown.
            mViewerNumber = count;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomBusiness.ShowShareCallback mShowShareCallback = new RoomBusiness.ShowShareCallback()
    {
        @Override
        public void bsShowShare(boolean show)
        {
            mShowShare = show;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerBusiness.FollowStateCallback mFollowStateCallback = new RoomViewerBusiness.FollowStateCallback()
    {
        @Override
        public void bsFollowStateChanged(boolean hasFollow)
        {
            // Unlike the other cached values, this one also updates an existing display at once.
            // As a result, following from the result screen hides its follow button.
            mHasFollow = hasFollow;
            if (mDisplayView != null)
            {
                mDisplayView.bindHasFollow(hasFollow);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomBusiness.RoomInfoCallback mRoomInfoCallback = new RoomBusiness.RoomInfoCallback()
    {
        @Override
        public void bsRoomInfoChanged(Video_get_videoResponse video)
        {
            final RoomUserModel podcast = video.getPodcast();
            // Responses that are not ok, or that have no podcast, keep the previous follow flag.
            if (video.isOk() && podcast != null)
            {
                mHasFollow = podcast.getHas_focus() == 1;
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    public interface Callback extends FStream
    {
        /**
         * Implemented by the room page to place the result view in its layout.
         */
        void attachResultView(View view);
    }
}
