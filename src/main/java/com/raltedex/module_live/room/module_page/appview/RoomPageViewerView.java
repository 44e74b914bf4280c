/*
 * Viewer's room page. On attach it initialises four businesses that share the room tag and
 * requests room info for the JoinRoomModel. Joining the room waits until the IM business reports
 * that the chat group was joined, and then joinRoom runs. The stream callbacks bound in the
 * constructor place the video, result, gift, message and red-envelope views, forward quit, close,
 * share and follow requests, and react to orientation changes. On detach, pending HTTP requests
 * are cancelled and all four businesses are destroyed.
 */
package com.raltedex.module_live.room.module_page.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamCloseRoomPage;
import com.raltedex.module_live.room.common.stream.StreamFollowHandler;
import com.raltedex.module_live.room.common.stream.StreamOpenShare;
import com.raltedex.module_live.room.common.stream.StreamOrientationHandler;
import com.raltedex.module_live.room.common.stream.StreamOrientationListener;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.common.stream.StreamRoomLoadingImage;
import com.raltedex.module_live.room.module_im.bvc_business.RoomViewerIMBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live.room.module_quality.bvc_business.RoomVideoQualityBusiness;
import com.raltedex.module_live.room.module_red_envelope.bvc_control.RoomViewerRedEnvelopeControl;
import com.raltedex.module_live.room.module_room_result.bvc_control.RoomViewerResultControl;
import com.raltedex.module_live.room.module_send_gift.bvc_control.RoomSendGiftControl;
import com.raltedex.module_live.room.module_send_msg.bvc_control.RoomSendMsgControl;
import com.raltedex.module_live.room.module_viewer_video.bvc_control.RoomViewerVideoControl;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestManager;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.swipemenu.FSwipeMenu;
import com.sd.lib.utils.FViewUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 观众的房间页面：请求房间信息，加入聊天群组后加入房间开始播放，离开页面时退出房间
 */
public abstract class RoomPageViewerView extends RoomPageCommonView
{
    /**
     * All four businesses use the same room tag that the callbacks below report.
     */
    protected final RoomBusiness mRoomBusiness = new RoomBusiness(getStreamTagRoom());
    protected final RoomViewerBusiness mViewerBusiness = new RoomViewerBusiness(getStreamTagRoom());
    private final RoomViewerIMBusiness mIMBusiness = new RoomViewerIMBusiness(getStreamTagRoom());
    private final RoomVideoQualityBusiness mQualityBusiness = new RoomVideoQualityBusiness(getStreamTagRoom());

    public RoomPageViewerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Eleven callbacks are bound to this view, each returning the room tag.
        FStreamManager.getInstance().bindStream(mRoomSendMsgControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomViewerRedEnvelopeControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomSendGiftControlCallback, this);
        FStreamManager.getInstance().bindStream(mStreamQuitRoom, this);
        FStreamManager.getInstance().bindStream(mStreamCloseRoomPage, this);
        FStreamManager.getInstance().bindStream(mStreamOpenShare, this);
        FStreamManager.getInstance().bindStream(mStreamFollowHandler, this);
        FStreamManager.getInstance().bindStream(mViewerJoinGroupSuccessCallback, this);
        FStreamManager.getInstance().bindStream(mRoomViewerVideoControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomViewerResultControlCallback, this);
        FStreamManager.getInstance().bindStream(mStreamOrientationListener, this);
    }

    /**
     * 初始化全屏：全屏按钮返回竖屏
     */
    protected final void initFullScreen()
    {
        // Starts hidden; the orientation listener shows it only in landscape.
        final View backView = findViewById(R.id.view_full_screen_back);
        backView.setVisibility(GONE);
        backView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // true asks for portrait, matching this button's purpose of leaving full screen.
                new RoomStreamFactory(getStreamTagRoom()).build(StreamOrientationHandler.class).setOrientation(true);
            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mRoomBusiness.init();
        mViewerBusiness.init();
        mIMBusiness.init();
        mQualityBusiness.init();
        // Only room info is requested here; joining the room waits for the chat-group callback
        // further down.
        requestRoomInfo();
    }

    /**
     * 请求房间信息
     */
    private void requestRoomInfo()
    {
        final JoinRoomModel model = getRoomModel();
        // A page attached before setRoomModel requests nothing.
        if (model == null)
        {
            return;
        }
        // The second argument is 1 when model.isVod is true and 0 otherwise; the private key is
        // passed as given.
        LiveInterface.requestRoomInfo(model.roomId, model.isVod ? 1 : 0, model.privateKey, new AppRequestCallback<Video_get_videoResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // Tagging the request lets onDetachedFromWindow cancel it if the page goes away
                // first.
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                mRoomBusiness.setRoomInfo(getActModel());
            }
        });
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Requests are cancelled first, then the businesses are destroyed, with the room business
        // last.
        RequestManager.getInstance().cancelTag(getHttpTag());
        mIMBusiness.onDestroy();
        mViewerBusiness.onDestroy();
        mQualityBusiness.onDestroy();
        mRoomBusiness.onDestroy();
    }

    /**
     * 放置视频View
     */
    protected abstract void attachVideoView(View view);

    /**
     * 放置结算View
     */
    protected abstract void attachResultView(View view);

    private final StreamQuitRoom mStreamQuitRoom = new StreamQuitRoom()
    {
        @Override
        public void quitRoom(boolean closeRoom)
        {
            mViewerBusiness.quitRoom(closeRoom);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamCloseRoomPage mStreamCloseRoomPage = new StreamCloseRoomPage()
    {
        @Override
        public void closeRoomPage()
        {
            mRoomBusiness.closeRoomPage();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamOpenShare mStreamOpenShare = new StreamOpenShare()
    {
        @Override
        public void openShare(Activity activity, final UMShareListener listener)
        {
            // The caller's listener is wrapped so that a finished share also runs the two
            // viewer-business calls, while every event is still forwarded to the caller.
            mRoomBusiness.openShare(activity, new UMShareListener()
            {
                @Override
                public void onStart(SHARE_MEDIA platform)
                {
                    // The caller may pass null; each forward checks for it first.
                    if (listener != null)
                    {
                        listener.onStart(platform);
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA platform)
                {
                    // a finished share is told to the room and rewarded
                    mViewerBusiness.sendShareSuccessMsg();
                    // The platform's toString is sent as the share type, after the room message
                    // has gone out.
                    mViewerBusiness.requestShareReward(platform.toString());
                    if (listener != null)
                    {
                        listener.onResult(platform);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t)
                {
                    if (listener != null)
                    {
                        listener.onError(platform, t);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA platform)
                {
                    if (listener != null)
                    {
                        listener.onCancel(platform);
                    }
                }
            });
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamFollowHandler mStreamFollowHandler = new StreamFollowHandler()
    {
        @Override
        public void requestFollow()
        {
            mViewerBusiness.requestFollow();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 加入聊天群组后才加入房间
     */
    private final RoomViewerIMBusiness.ViewerJoinGroupSuccessCallback mViewerJoinGroupSuccessCallback = new RoomViewerIMBusiness.ViewerJoinGroupSuccessCallback()
    {
        @Override
        public void bsViewerJoinGroupSuccess(String groupID)
        {
            // The room is joined only here, after the group join succeeded; without that callback
            // this page never calls joinRoom.
            mViewerBusiness.joinRoom();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerVideoControl.Callback mRoomViewerVideoControlCallback = new RoomViewerVideoControl.Callback()
    {
        @Override
        public void attachVideoView(View videoView)
        {
            // Delegates to the subclass, which decides where in its layout the video sits.
            RoomPageViewerView.this.attachVideoView(videoView);
        }

        @Override
        public void onPlayReceiveFirstFrame()
        {
            // the video replaces the room's cover
            new RoomStreamFactory(getStreamTagRoom()).build(StreamRoomLoadingImage.class).showRoomLoadingImage(false);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerResultControl.Callback mRoomViewerResultControlCallback = new RoomViewerResultControl.Callback()
    {
        @Override
        public void attachResultView(View view)
        {
            // Delegates to the subclass, which decides where the result view is placed.
            RoomPageViewerView.this.attachResultView(view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 横屏时只显示视频，滑开房间的其他界面
     */
    private final StreamOrientationListener mStreamOrientationListener = new StreamOrientationListener()
    {
        @Override
        public void onOrientationChanged(boolean isPortrait)
        {
            // Found by id on each change; a layout missing either the swipe menu or the back view
            // ignores orientation entirely.
            final FSwipeMenu swipeMenu = findViewById(R.id.view_swipe_menu);
            final View backView = findViewById(R.id.view_full_screen_back);
            if (swipeMenu == null || backView == null)
            {
                return;
            }
            // For example, isPortrait false gives OpenLeft with dragging locked, the back view
            // visible and the bottom extension hidden, and true reverses all four.
            swipeMenu.setState(isPortrait ? FSwipeMenu.State.Close : FSwipeMenu.State.OpenLeft);
            swipeMenu.setLockDrag(!isPortrait);
            backView.setVisibility(isPortrait ? GONE : VISIBLE);
            FViewUtil.setVisibility(findViewById(R.id.control_bottom_extend), isPortrait ? VISIBLE : GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomSendGiftControl.Callback mRoomSendGiftControlCallback = new RoomSendGiftControl.Callback()
    {
        @Override
        public void attachGiftView(View v)
        {
            // The gift and message panels both go through attachBottomPanel, so each is moved to
            // the bottom of this page as the top-most child.
            attachBottomPanel(v);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomSendMsgControl.Callback mRoomSendMsgControlCallback = new RoomSendMsgControl.Callback()
    {
        @Override
        public void attachSendMsgView(View editView)
        {
            attachBottomPanel(editView);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * The tag view currently in the icon list, kept so that the next attach can remove it.
     */
    private View mDelayRedEnvelopeTagView;

    /**
     * 限时红包的标签放在图标列表
     */
    private final RoomViewerRedEnvelopeControl.Callback mRoomViewerRedEnvelopeControlCallback = new RoomViewerRedEnvelopeControl.Callback()
    {
        @Override
        public void attachDelayRedEnvelopeTagView(View view)
        {
            // Removing the old tag first keeps at most one tag in the list; a null view then
            // leaves none.
            FViewUtil.removeView(mDelayRedEnvelopeTagView);
            mDelayRedEnvelopeTagView = view;
            final ViewGroup iconList = findViewById(R.id.ll_icon_list);
            // Without an icon list the view is still remembered but never added.
            if (view != null && iconList != null)
            {
                iconList.addView(view);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
