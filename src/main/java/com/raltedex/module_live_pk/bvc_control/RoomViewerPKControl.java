/*
 * Viewer-side PK control that, on entering PK, makes the room's video container follow the
 * position and size of the PK viewer container inside the display view, and undoes this when PK
 * ends. It owns a RoomViewerPKBusiness for the room, which is initialised on attach and destroyed
 * on detach. It tells that business whether the played stream is already the mixed PK video by
 * comparing the player's resolution with the configured PK resolution. While in PK it also follows
 * the tallest send-gift view through a layout-change updater and asks the display view to keep
 * clear of the band that view covers at the bottom of the screen. Gift-view visibility and mode
 * events restart or release that tracking.
 */
package com.raltedex.module_live_pk.bvc_control;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.livesdk.common.VideoInfo;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.play.TCPlaySDK;
import com.raltedex.live.module.log.RoomViewerPKLogger;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamPlaySDK;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewExt;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewModeListener;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewVisibilityListener;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness.State;
import com.raltedex.module_live_pk.bvc_business.RoomViewerPKBusiness;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.utils.extend.FViewSizeTracker;
import com.sd.lib.vtrack.ext.FPositionTracker;
import com.sd.lib.vtrack.tracker.ViewTracker;
import com.sd.lib.vtrack.updater.ViewUpdater;
import com.sd.lib.vtrack.updater.impl.OnLayoutChangeUpdater;
import com.sd.libcore.utils.LogUtil;

/**
 * 房间用户端的PK操作
 */
public class RoomViewerPKControl extends RoomPKControl
{
    /**
     * Created in the constructor with the room tag; its state gates the gift-view work below,
     * which runs only during PK.
     */
    private final RoomViewerPKBusiness mBusiness;

    /**
     * The trackers are created lazily and nulled on release, so each PK round gets new ones.
     */
    private FPositionTracker mPositionTracker;
    private FViewSizeTracker mSizeTracker;
    /**
     * Rechecks the bottom overlap whenever the tracked gift view's layout changes.
     */
    private ViewUpdater mGiftViewUpdater;

    /**
     * Runs startGiftViewUpdater after a delay of 100 once the gift view reports visible;
     * removeDelay in releaseGiftViewUpdater cancels a pending run.
     */
    private final FDelayTask mStartGiftViewUpdaterTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            startGiftViewUpdater();
        }
    };

    private final RoomViewerPKBusiness.PKVideoCallback mPKVideoCallback = new RoomViewerPKBusiness.PKVideoCallback()
    {
        @Override
        public boolean bsIsPKVideoMixed()
        {
            final TCPlaySDK playSDK = new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamPlaySDK.class)
                    .getPlaySDK();
            // With no player or no video info yet, this falls through to true.
            if (playSDK != null)
            {
                final VideoInfo videoInfo = playSDK.getVideoInfo();
                if (videoInfo != null)
                {
                    return isPKVideoResolution(videoInfo.width, videoInfo.height);
                }
            }
            return true;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final IPlaySDK.ResolutionCallback mResolutionCallback = new IPlaySDK.ResolutionCallback()
    {
        @Override
        public void onResolution(int width, int height)
        {
            // Only a matching resolution marks the video as mixed; any other resolution leaves the
            // business unchanged.
            if (isPKVideoResolution(width, height))
            {
                mBusiness.setVideoMixed();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    public RoomViewerPKControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Created before the streams below are bound, so mResolutionCallback can reach it.
        mBusiness = new RoomViewerPKBusiness(getStreamTagRoom());

        FStreamManager.getInstance().bindStream(mPKVideoCallback, this);
        FStreamManager.getInstance().bindStream(mResolutionCallback, this);
        // These two listeners are declared below the constructor, but field initializers run
        // before the constructor body, so both are non-null here.
        FStreamManager.getInstance().bindStream(mSendGiftViewVisibilityListener, this);
        FStreamManager.getInstance().bindStream(mSendGiftViewModeListener, this);
    }

    private final StreamSendGiftViewVisibilityListener mSendGiftViewVisibilityListener = new StreamSendGiftViewVisibilityListener()
    {
        @Override
        public void onSendGiftViewVisibilityChanged(boolean visible)
        {
            if (visible)
            {
                // The start is deferred; hiding the gift view cancels it through
                // releaseGiftViewUpdater.
                mStartGiftViewUpdaterTask.runDelay(100);
            } else
            {
                releaseGiftViewUpdater();
                // Only an existing display view is restored, so hiding the gift view outside PK
                // does not create one.
                if (mDisplayView != null)
                {
                    mDisplayView.restoreBottomIntersect();
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamSendGiftViewModeListener mSendGiftViewModeListener = new StreamSendGiftViewModeListener()
    {
        @Override
        public void onSendGiftViewModeNormal()
        {
            // Each mode change re-queries the tallest gift view and restarts tracking on it.
            startGiftViewUpdater();
        }

        @Override
        public void onSendGiftViewModeGraffiti()
        {
            startGiftViewUpdater();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private FPositionTracker getPositionTracker()
    {
        if (mPositionTracker == null)
        {
            mPositionTracker = new FPositionTracker();
            // TopLeft tracking yields the target's top-left x and y, which onUpdate writes as the
            // source's left and top margins.
            mPositionTracker.setPosition(ViewTracker.Position.TopLeft);
            mPositionTracker.setCallback(new ViewTracker.Callback()
            {
                @Override
                public void onUpdate(int x, int y, View source, View target)
                {
                    LogUtil.i("FPositionTracker onUpdate");

                    if (FViewUtil.setMargin(source, x, y, 0, 0))
                    {
                        getLogger().info(new FLogBuilder()
                                .add("update video view container margin")
                                .pair("x", x)
                                .pair("y", y)
                                .toString());
                    }
                }
            });
        }
        return mPositionTracker;
    }

    private FViewSizeTracker getSizeTracker()
    {
        if (mSizeTracker == null)
        {
            mSizeTracker = new FViewSizeTracker()
            {
                @Override
                protected void updateSourceSize(View view, int width, int height)
                {
                    super.updateSourceSize(view, width, height);
                    getLogger().info(new FLogBuilder()
                            .add("update video view container size")
                            .pair("width", width)
                            .pair("height", height)
                            .toString());
                }
            };
        }
        return mSizeTracker;
    }

    private ViewUpdater getGiftViewUpdater()
    {
        if (mGiftViewUpdater == null)
        {
            mGiftViewUpdater = new OnLayoutChangeUpdater();
            mGiftViewUpdater.setUpdatable(new ViewUpdater.Updatable()
            {
                @Override
                public void update()
                {
                    // releaseGiftViewUpdater can null the field, so it is checked again inside the
                    // callback.
                    if (mGiftViewUpdater != null)
                    {
                        checkUIIntersect(mGiftViewUpdater.getView());
                    }
                }
            });
        }
        return mGiftViewUpdater;
    }

    private void startGiftViewUpdater()
    {
        // Outside PK, or when no gift view is available, nothing starts.
        if (mBusiness.getState() == State.PK)
        {
            final View view = new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamSendGiftViewExt.class)
                    .getMaxHeightGiftView();
            if (view != null)
            {
                getGiftViewUpdater().setView(view);
                getGiftViewUpdater().start();
                getGiftViewUpdater().notifyUpdatable();
            }
        }
    }

    private void checkUIIntersect(final View view)
    {
        if (mBusiness.getState() != State.PK)
        {
            return;
        }

        if (view == null)
        {
            return;
        }

        // A gift view that has not been measured has height 0 and is skipped.
        final int viewHeight = view.getHeight();
        if (viewHeight <= 0)
        {
            return;
        }

        final View content = getActivity().findViewById(android.R.id.content);
        if (content == null)
        {
            return;
        }

        // A gift view that is not shown leaves the current bottom intersect as it is.
        if (view.isShown())
        {
            final Rect rect = new Rect();
            if (content.getGlobalVisibleRect(rect))
            {
                // Example: content visible from top 0 to bottom 1920 with a 600-high gift view
                // gives a rect from 1320 to 1920, the bottom band the gift view is treated as
                // covering.
                rect.top = rect.bottom - viewHeight;
                getDisplayView().checkBottomIntersect(rect);
            }
        }
    }

    private void releasePositionTracker()
    {
        if (mPositionTracker != null)
        {
            mPositionTracker.stop();
            mPositionTracker = null;
        }
    }

    private void releaseSizeTracker()
    {
        if (mSizeTracker != null)
        {
            mSizeTracker.setSource(null);
            mSizeTracker.setTarget(null);
            mSizeTracker = null;
        }
    }

    private void releaseGiftViewUpdater()
    {
        if (mGiftViewUpdater != null)
        {
            mGiftViewUpdater.stop();
            mGiftViewUpdater = null;
        }

        // A pending delayed start is also cancelled, so a hide shortly after a show cannot restart
        // tracking.
        mStartGiftViewUpdaterTask.removeDelay();
    }

    @Override
    protected void changeUIToPK(State state)
    {
        // super attaches the cached display view first, so getContainerPKViewer below returns a
        // container inside the attached view.
        super.changeUIToPK(state);

        final View videoViewParent = getVideoViewParent();
        if (videoViewParent != null)
        {
            // The video container is the source: it is moved and resized to follow the viewer
            // container.
            getPositionTracker().setSource(videoViewParent);
            getPositionTracker().setTarget(getContainerPKViewer());
            getPositionTracker().start();

            getSizeTracker().setSource(videoViewParent);
            getSizeTracker().setTarget(getContainerPKViewer());
        }

        // Picks up a gift view that is already showing when PK begins; startGiftViewUpdater does
        // nothing in PKResult.
        startGiftViewUpdater();
    }

    @Override
    protected void changeUIToNormal()
    {
        super.changeUIToNormal();

        // The trackers are released before the margins and size are reset, so they stop applying
        // the PK layout to the video container.
        releasePositionTracker();
        releaseSizeTracker();
        releaseGiftViewUpdater();

        final View videoViewParent = getVideoViewParent();
        if (videoViewParent != null)
        {
            // Puts the video container back to full size with no offset.
            FViewUtil.setMargin(videoViewParent, 0, 0, 0, 0);
            FViewUtil.setSize(videoViewParent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected FLogger getLogger()
    {
        return FLogger.get(RoomViewerPKLogger.class);
    }

    /**
     * Compares against the configured PK size, returning true when no config exists or either
     * configured dimension is not positive. Example: configured 720x640, a 720x640 stream gives
     * true and 720x1280 gives false.
     */
    private static boolean isPKVideoResolution(int width, int height)
    {
        final InitActModel initActModel = InitActModelDao.query();
        if (initActModel != null)
        {
            final int pkVideoWidth = initActModel.getPk_video_width();
            final int pkVideoHeight = initActModel.getPk_video_height();
            if (pkVideoWidth > 0 && pkVideoHeight > 0)
            {
                return pkVideoWidth == width && pkVideoHeight == height;
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // init here pairs with onDestroy in onDetachedFromWindow.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // super releases the base checker and VS overlay; the viewer trackers and gift updater are
        // released here, and the business last.
        super.onDetachedFromWindow();

        releasePositionTracker();
        releaseSizeTracker();
        releaseGiftViewUpdater();

        mBusiness.onDestroy();
    }
}
