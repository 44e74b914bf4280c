/*
 * Plays one moment's video inside a sized box, looping and fit to the view, through a TCVodPlaySDK
 * created on first use. Four play callbacks are bound to this view and return the same stream tag
 * that the SDK is built with; they forward state, progress and errors to VideoCallback. Mute lives
 * in mIsMute, which the volume button flips and toggleMute applies to both the SDK and the icon.
 * An activity pause pauses playback and records it, and a later resume restarts only if the
 * content is fully on screen. Attaching to a window rebinds the stored video and preloads its
 * first frame, while destroy releases the SDK so the next call builds a fresh one.
 */
package com.raltedex.live.module.moments.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.play.TCVodPlaySDK;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.common.MomentsVideoManager;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FMathUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.libcore.view.FControlView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MomentsVideoView extends FControlView {
    private FrameLayout fl_content;
    private TXCloudVideoView view_video;
    private FrameLayout fl_volume;
    private ImageView iv_mute;

    /**
     * Set only when an activity pause actually paused playback; cleared by the resume that
     * restarts it.
     */
    private boolean mIsPausedByLifecycle = false;
    /**
     * Box size from setViewSize, reapplied by resState after setFullScreen has stretched the box.
     */
    private int mCurrentWidth;
    private int mCurrentHeight;
    private boolean mIsMute = false;
    private VideoCallback mCallback;
    private TCVodPlaySDK mPlaySDK;
    private MuteChangeCallback mMuteChangeCallback;
    private MomentsVideoManager.RoomInfo mVideoInfo;

    public MomentsVideoView(Context context) {
        super(context, null);
        init();
    }

    public MomentsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setContentView(R.layout.moments_view_video);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        view_video = (TXCloudVideoView) findViewById(R.id.view_video);
        fl_volume = (FrameLayout) findViewById(R.id.fl_volume);
        iv_mute = (ImageView) findViewById(R.id.iv_mute);

        fl_volume.setOnClickListener(this);

        // Binding to this view ties the callbacks to it. Their tag, getStreamTagView(), is also
        // passed to the SDK constructor.
        FStreamManager.getInstance().bindStream(mPlayStateChangeCallback, this);
        FStreamManager.getInstance().bindStream(mPlayReceiveFirstFrameCallback, this);
        FStreamManager.getInstance().bindStream(mPlayProgressCallback, this);
        FStreamManager.getInstance().bindStream(mPlayErrorCallback, this);
    }

    /**
     * The box width is fixed by screen and orientation, and its height follows the video's
     * height/width ratio. For example, on a 1080px-wide screen at 3x density, a 1920x1080 video
     * gets width 1080-231=849 and height about 849*0.56=475. Equal width and height take the
     * portrait branch.
     */
    public void setViewSize(int width, int height) {
        if (width > height) { // 横屏
            int w = FResUtil.getScreenWidth() - FResUtil.dp2px(77);
            int h = Math.round((float) FMathUtil.multiply(w, FMathUtil.divide(height, width, 2)));
            mCurrentWidth = w;
            mCurrentHeight = h;
            FViewUtil.setSize(fl_content, w, h);
        } else { // 竖屏
            int w = FResUtil.getScreenWidth() / 2 + FResUtil.dp2px(15);
            int h = Math.round((float) FMathUtil.multiply(w, FMathUtil.divide(height, width, 2)));
            mCurrentWidth = w;
            mCurrentHeight = h;
            FViewUtil.setSize(fl_content, w, h);
        }
    }

    /**
     * Configured only once, when created; loop mode means playback restarts at the end.
     */
    private TCVodPlaySDK getPlaySDK() {
        if (mPlaySDK == null) {
            mPlaySDK = new TCVodPlaySDK(getStreamTagView());
            mPlaySDK.init(getContext());
            mPlaySDK.setVideoView(view_video);
            mPlaySDK.setRenderMode(RenderMode.Fit);
            mPlaySDK.setLoop(true);
        }
        return mPlaySDK;
    }

    /**
     * The info is kept so onAttachedToWindow can bind it again. The mute state is applied only
     * while the view is enabled, and resState re-enables it.
     */
    public void bindData(MomentsVideoManager.RoomInfo info) {
        mVideoInfo = info;
        setVideoUrl(info.getVideoModel().getUrl(), true);
        if (isEnabled()) {
            toggleMute();
        }
    }

    /**
     * Forces sound on without touching mIsMute, so a later resState restores the user's previous
     * mute choice.
     */
    public void playSpeaker() {
        fl_volume.setVisibility(GONE);
        getPlaySDK().setMute(false);
        startPlay();
    }

    public void resState() {
        setEnabled(true);
        FViewUtil.setSize(fl_content, mCurrentWidth, mCurrentHeight);
        fl_volume.setVisibility(VISIBLE);
        getPlaySDK().setMute(mIsMute);
        startPlay();
    }

    public void setFullScreen() {
        FViewUtil.setSize(fl_content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public void setMute(boolean mute) {
        mIsMute = mute;
        toggleMute();
    }

    /**
     * Does not flip the flag; it pushes the current mIsMute to the SDK and picks the matching
     * icon.
     */
    public void toggleMute() {
        getPlaySDK().setMute(mIsMute);
        if (mIsMute) {
            iv_mute.setImageResource(R.drawable.moments_ic_volume_off);
        } else {
            iv_mute.setImageResource(R.drawable.moments_ic_volume_on);
        }
    }

    /**
     * True only when the on-screen rectangle covers the view's full size. A 600x400 view scrolled
     * halfway off shows 600x200 and returns false.
     */
    private boolean isCompletelyVisible(View view) {
        if (view == null) {
            return false;
        }

        if (!FViewUtil.isAttached(view)) {
            return false;
        }

        Rect rect = new Rect();
        boolean visible = view.getGlobalVisibleRect(rect);
        if (!visible) {
            return false;
        }

        int visibleWidth = rect.width();
        int visibleHeight = rect.height();
        int width = view.getWidth();
        int height = view.getHeight();
        return visibleWidth >= width && visibleHeight >= height;
    }

    /**
     * An empty URL releases the player instead of loading.
     */
    private void setVideoUrl(String url, boolean isClick) {
        if (TextUtils.isEmpty(url)) {
            destroy();
            return;
        }
        getPlaySDK().setUrl(url);
    }

    /**
     * Tries a fresh start first, and if the SDK reports false, resumes a paused playback.
     */
    public boolean startPlay() {
        return getPlaySDK().startPlay() || getPlaySDK().resume();
    }

    public boolean pausePlay() {
        return getPlaySDK().pause();
    }

    private void stopPlay(boolean clearLastFrame) {
        if (clearLastFrame) {
            getPlaySDK().clearLastFrame();
        }
        getPlaySDK().stopPlay();
    }

    public void seek(int time) {
        getPlaySDK().seek(time);
    }

    /**
     * Loads up to the first frame and stops there; returns false without preloading when the SDK
     * reports it is not initialized.
     */
    public boolean preloadStop() {
        if (!getPlaySDK().hasInit()) {
            return false;
        }
        return getPlaySDK().preload(IPlaySDK.PreloadType.first_frame_stop);
    }

    public boolean isPlaying() {
        if (!getPlaySDK().hasInit()) {
            return false;
        }
        return getPlaySDK().getPlayState() == IPlaySDK.PlayState.Playing;
    }

    /**
     * The listener hears the new value before it is applied to the SDK and icon.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == fl_volume) {
            mIsMute = !mIsMute;
            if (mMuteChangeCallback != null) {
                mMuteChangeCallback.onMuteChanged(mIsMute);
            }
            toggleMute();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // Restarts only playback this view paused itself, so a video paused by other code stays
        // paused.
        if (mIsPausedByLifecycle && isCompletelyVisible(getContentView())) {
            mIsPausedByLifecycle = false;
            startPlay();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // The flag is set only when the pause succeeded, so a video that was not playing is not
        // restarted on resume.
        boolean result = pausePlay();
        if (result) {
            mIsPausedByLifecycle = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVideoInfo != null) {
            bindData(mVideoInfo);
        }
        boolean result = preloadStop();
        if (result) {
            forceLayoutView();
        }
    }

    /**
     * Setting the same layout params again makes the view request a new layout.
     */
    public void forceLayoutView() {
        setLayoutParams(getLayoutParams());
    }

    /**
     * Stops and releases the SDK and clears the field; any later player call creates and
     * configures a new instance.
     */
    public void destroy() {
        if (mPlaySDK != null) {
            mPlaySDK.stopPlay();
            mPlaySDK.destroy();
            mPlaySDK = null;
        }
    }

    public void setVideoCallback(VideoCallback callback) {
        mCallback = callback;
    }

    public void setMuteChangeCallback(MuteChangeCallback callback) {
        mMuteChangeCallback = callback;
    }

    public interface VideoCallback {
        void onPlayStateChanged(IPlaySDK.PlayState state);

        void onPlayProgress(long curPosMilSec, long durationMilSec);

        void onPlayError();
    }

    public interface MuteChangeCallback {
        void onMuteChanged(boolean isMute);
    }

    private final IPlaySDK.PlayStateChangeCallback mPlayStateChangeCallback = new IPlaySDK.PlayStateChangeCallback() {

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz) {
            return getStreamTagView();
        }

        @Override
        public void onPlayStateChanged(IPlaySDK.PlayState playState) {
            if (mCallback != null) {
                mCallback.onPlayStateChanged(playState);
            }
        }
    };

    private final IPlaySDK.PlayReceiveFirstFrameCallback mPlayReceiveFirstFrameCallback = new IPlaySDK.PlayReceiveFirstFrameCallback() {

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz) {
            return getStreamTagView();
        }

        @Override
        public void onPlayReceiveFirstFrame() {
        }
    };

    /**
     * On an error the SDK is asked to retry, with 3000 as the argument, before the listener is
     * told.
     */
    private final IPlaySDK.PlayErrorCallback mPlayErrorCallback = new IPlaySDK.PlayErrorCallback() {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz) {
            return getStreamTagView();
        }

        @Override
        public void onPlayError() {
            getPlaySDK().retryPlay(3000);
            if (mCallback != null) {
                mCallback.onPlayError();
            }
        }
    };

    private final IPlaySDK.PlayProgressCallback mPlayProgressCallback = new IPlaySDK.PlayProgressCallback() {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz) {
            return getStreamTagView();
        }

        @Override
        public void onPlayProgress(long curPosMilSec, long durationMilSec) {
            if (mCallback != null) {
                mCallback.onPlayProgress(curPosMilSec, durationMilSec);
            }
        }
    };
}
