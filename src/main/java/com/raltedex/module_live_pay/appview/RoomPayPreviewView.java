/*
 * Shows a paid-room preview. previewWatch starts a lazily built player on the given URL, hides the
 * video surface for audio-only streams and labels the countdown. The owner then calls
 * updatePreviewCountDown until it reaches zero, which destroys the player. Two stream callbacks
 * bound to this view pass the first frame on to the owner's Callback and retry playback after
 * errors. The player is also torn down when the view leaves the window, and a later previewWatch
 * builds a fresh one.
 */
package com.raltedex.module_live_pay.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPayPreviewBinding;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.play.TCPlaySDK;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.view.FControlView;

/**
 * 预览
 */
public class RoomPayPreviewView extends FControlView {
    private final ViewRoomPayPreviewBinding mBinding;

    private TCPlaySDK mPlaySDK;

    private boolean mIsOnlyAudio;

    private Callback mCallback;


    /**
     * Forwards the first frame to mCallback with no null check, so setCallback has to be called
     * before playback delivers a frame.
     */
    private final IPlaySDK.PlayReceiveFirstFrameCallback mPlayReceiveFirstFrameCallback = new IPlaySDK.PlayReceiveFirstFrameCallback() {
        @Override
        public void onPlayReceiveFirstFrame() {
            mCallback.onPlayReceiveFirstFrame();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz) {
            // Both callbacks return the same stream tag that getPlaySDK passes to the player,
            // which ties them to this view's player.
            return getStreamTagView();
        }
    };

    private final IPlaySDK.PlayErrorCallback mPlayErrorCallback = new IPlaySDK.PlayErrorCallback() {
        @Override
        public void onPlayError() {
            // Asks the current player to retry after 3000 ms.
            getPlaySDK().retryPlay(3000);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz) {
            return getStreamTagView();
        }
    };

    public RoomPayPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setConsumeTouchEvent(true);
        setContentView(R.layout.view_room_pay_preview);
        mBinding = ViewRoomPayPreviewBinding.bind(getContentView());

        FStreamManager.getInstance().bindStream(mPlayReceiveFirstFrameCallback, this);
        FStreamManager.getInstance().bindStream(mPlayErrorCallback, this);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setTextTips(String text){
        mBinding.tvTips.setText(text);
    }

    public void previewWatch(String playUrl, boolean isOnlyAudio, boolean isCdn) {
        mIsOnlyAudio = isOnlyAudio;
        // The SDK type is chosen from isCdn before the URL is set and playback starts.
        getPlaySDK().setSDKType(isCdn);
        getPlaySDK().setUrl(playUrl);
        getPlaySDK().startPlay();
        mBinding.viewPayPreviewVideo.setVisibility(isOnlyAudio ? GONE : VISIBLE);
        String previewTag = mIsOnlyAudio ? "声音" : "视频";
        mBinding.tvPreviewTimeTag.setText( previewTag + "预览倒计时：");
    }

    public void updatePreviewCountDown(long millisInFuture) {
        // Integer division truncates, so 2999 ms shows 2 and anything under 1000 ms shows 0.
        int sec = (int) (millisInFuture / 1000);
        mBinding.tvPreviewTime.setText(String.valueOf(sec));
        // At zero or below, the player is destroyed and the video hidden; the text keeps its last
        // value.
        if (millisInFuture <= 0) {
            stopPreview();
        }
    }

    private void stopPreview() {
        if (mPlaySDK != null) {
            mPlaySDK.destroy();
            mPlaySDK = null;
        }
        mBinding.viewPayPreviewVideo.setVisibility(GONE);
    }

    /**
     * Built on first use and reused until stopPreview clears it. Render mode, init and the video
     * view are applied once, at creation.
     */
    private TCPlaySDK getPlaySDK() {
        if (mPlaySDK == null) {
            mPlaySDK = new TCPlaySDK(getStreamTagView());
            mPlaySDK.setAutoRenderMode(0.3f);
            mPlaySDK.init(getContext());
            mPlaySDK.setVideoView(mBinding.viewPayPreviewVideo);
        }
        return mPlaySDK;
    }

    public interface Callback {
        /**
         * 视频播放器首帧返回
         */
        void onPlayReceiveFirstFrame();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPreview();
    }
}
