/*
 * Plays one room's video, muted, inside the container the list gives for that room. The
 * constructor creates the video view and places it in the container. loadRoom fetches the room
 * info, and when a play url comes back, startPlay sets up the player on that view.
 * updatePreviewContainer moves the same video view to a new container. destroy is one-way: it
 * cancels the request, releases the player, removes the view and tells the callback, and after it
 * loadRoom does nothing.
 */
package com.raltedex.module_main.room;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.livesdk.tencent.play.TCPlaySDK;
import com.raltedex.live.module.log.RoomPreviewLogger;
import com.raltedex.module_live.common.LiveInterface;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 列表里一个房间的视频预览：取房间的播放地址，静音播放在房间的预览容器里
 */
public class RoomVideoPreviewView
{
    /**
     * The tag, room and position are taken from the RoomInfo at creation. Only the position and
     * the container can change afterwards.
     */
    private final String mTag;
    private final LiveRoomModel mRoomModel;
    private int mPosition;
    private ViewGroup mContainer;

    /**
     * One video view serves this object's whole life. It moves between containers rather than
     * being rebuilt.
     */
    private final TXCloudVideoView mVideoView;
    private TCPlaySDK mPlaySDK;
    private RequestHandler mRequestHandler;
    private Callback mCallback;
    /**
     * Set by destroy and never cleared, so this object cannot be reused after destroy.
     */
    private boolean mIsDestroyed;

    public RoomVideoPreviewView(RoomVideoPreviewManager.RoomInfo roomInfo, ViewGroup container)
    {
        mTag = roomInfo.getTag();
        mRoomModel = roomInfo.getRoomModel();
        mPosition = roomInfo.getPosition();
        mVideoView = new TXCloudVideoView(container.getContext());
        updatePreviewContainer(container);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public String getPreviewTag()
    {
        return mTag;
    }

    public LiveRoomModel getPreviewRoomModel()
    {
        return mRoomModel;
    }

    public int getPreviewPosition()
    {
        return mPosition;
    }

    public ViewGroup getPreviewContainer()
    {
        return mContainer;
    }

    public void updatePreviewPosition(int position)
    {
        mPosition = position;
    }

    /**
     * 视频移到新的容器里
     */
    public void updatePreviewContainer(ViewGroup container)
    {
        // For the same container there is nothing to do, so the view is not removed and added
        // again.
        if (mContainer == container)
        {
            return;
        }
        // A view can have only one parent, so it is detached from its old container before being
        // added to the new one.
        final ViewParent parent = mVideoView.getParent();
        if (parent instanceof ViewGroup)
        {
            ((ViewGroup) parent).removeView(mVideoView);
        }
        mContainer = container;
        // The new container is emptied first, so the video view becomes its only child.
        container.removeAllViews();
        container.addView(mVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 请求房间信息，拿到播放地址后开始播放
     */
    public void loadRoom()
    {
        if (mIsDestroyed)
        {
            return;
        }
        // A second call cancels the first request, so only one room info request is outstanding at
        // a time.
        cancelRequest();
        mRequestHandler = LiveInterface.requestRoomInfo(mRoomModel.getRoom_id(), 0, mRoomModel.getPrivateKey(), new AppRequestCallback<Video_get_videoResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Cleared because the request is done, so a later cancelRequest has nothing to
                // cancel.
                mRequestHandler = null;
                final Video_get_videoResponse roomInfo = getActModel();
                // A reply that is not ok leaves the preview in place without playing, and a reply
                // that arrives after destroy is ignored.
                if (!roomInfo.isOk() || mIsDestroyed)
                {
                    return;
                }
                final String url = roomInfo.getPlay_url();
                // With no url there is nothing to play, so the preview destroys itself and reports
                // onDestroy.
                if (TextUtils.isEmpty(url))
                {
                    destroy();
                    return;
                }
                startPlay(url, roomInfo.isVod());
            }
        });
    }

    private void startPlay(String url, boolean isVod)
    {
        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewView.class)
                .add("startPlay")
                .pair("room_id", mRoomModel.getRoom_id())
                .pair("url", url)
                .toString());

        // The player is created once and reused. On a later loadRoom it is set up again with the
        // new url and type.
        if (mPlaySDK == null)
        {
            mPlaySDK = new TCPlaySDK(toString());
        }
        mPlaySDK.setSDKType(isVod);
        mPlaySDK.init(mVideoView.getContext());
        mPlaySDK.setVideoView(mVideoView);
        // Muted so that list previews make no sound.
        mPlaySDK.setMute(true);
        mPlaySDK.setUrl(url);
        mPlaySDK.startPlay();
    }

    private void cancelRequest()
    {
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
            mRequestHandler = null;
        }
    }

    /**
     * 停止播放，从容器移除
     */
    public void destroy()
    {
        // Repeated calls return here, so the callback receives onDestroy only once.
        if (mIsDestroyed)
        {
            return;
        }
        mIsDestroyed = true;
        cancelRequest();
        if (mPlaySDK != null)
        {
            mPlaySDK.destroy();
            mPlaySDK = null;
        }
        // Removes only the video view and leaves the container in place.
        if (mContainer != null)
        {
            mContainer.removeView(mVideoView);
        }
        if (mCallback != null)
        {
            // Called last, after the player is released and the view is removed.
            mCallback.onDestroy(this);
        }
    }

    public interface Callback
    {
        void onDestroy(RoomVideoPreviewView view);
    }
}
