/*
 * Picks at most one video view in a scrolling list to autoplay and pauses the others. bindData
 * records each view's list position and model in a weak map keyed by the view. bindData,
 * findPreview and resumePreview schedule a delayed search of 1000 or 500 ms, and each call cancels
 * the pending one, so quick repeated calls lead to one search. The search applies the cached mute
 * flag to every tracked view, prefers the lowest-position fully visible view or a partly visible
 * one already playing, and pauses the rest. It starts the pick only on network type 1 and a VIDEO
 * live type. pausePreview cancels the search; destroy also forgets every view.
 */
package com.raltedex.live.module.moments.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.moments.appview.MomentsVideoView;
import com.raltedex.live.module.moments.model.MomentsVideoModel;
import com.raltedex.live.module_model.constant.LiveType;
import com.sd.lib.cache.FCache;
import com.sd.lib.context.FContext;
import com.sd.lib.receiver.FNetworkReceiver;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * 朋友圈视频管理
 */
public class MomentsVideoManager implements IMomentsVideoManager {

    /**
     * Keyed weakly by view, so an entry disappears once the list no longer holds the view; one
     * entry per view, not per item, since recycled views reuse theirs.
     */
    private final Map<MomentsVideoView, RoomInfo> mRoomInfoHolder = new WeakHashMap<>();

    private final FDelayTask mFindPreviewTask = new FDelayTask() {
        @Override
        protected void onRun() {
            findPreviewInternal();
        }
    };

    @Override
    public void bindData(int position, MomentsVideoView momentsVideoView, MomentsVideoModel roomModel, ViewGroup container) {
        Objects.requireNonNull(container, "container is null");
        Objects.requireNonNull(roomModel, "roomModel is null");

        // A recycled view keeps its existing RoomInfo and tag; only position and model are
        // overwritten below.
        RoomInfo info = mRoomInfoHolder.get(momentsVideoView);
        if (info == null) {
            // The tag comes from the view's toString at first bind and never changes afterwards.
            info = new RoomInfo(momentsVideoView.toString(), container);
            mRoomInfoHolder.put(momentsVideoView, info);
        }
        info.position = position;
        info.videoModel = roomModel;
        momentsVideoView.bindData(info);

        // Each bind pushes the search 1000 ms further out, so it runs only after binding has
        // stopped for that long.
        startFindPreviewTask(1000);
    }

    @Override
    public void findPreview() {
        startFindPreviewTask(500);
    }

    /**
     * Applies to every tracked view, playing or not.
     */
    public void setMute(boolean mute) {
        for (Map.Entry<MomentsVideoView, RoomInfo> item : mRoomInfoHolder.entrySet()) {
            MomentsVideoView playerView = item.getKey();
            playerView.setMute(mute);
        }
    }

    private void findPreviewInternal() {
        // Clears any queued run so this search is the only one until the next schedule call.
        stopFindPreviewTask();

        // Defaults to unmuted when nothing has been cached under the key.
        boolean mute = FCache.disk().cacheBoolean().get(MomentsCons.CACHE_KEY_MUTE, false);

        MomentsVideoView bestVideoView = null;
        RoomInfo bestRoomInfo = null;
        Integer bestPosition = null;

        // With no tracked views it returns before muting, pausing or playing anything.
        if (mRoomInfoHolder.size() <= 0) {
            return;
        }

        setMute(mute);

        for (Map.Entry<MomentsVideoView, RoomInfo> item : mRoomInfoHolder.entrySet()) {
            MomentsVideoView playerView = item.getKey();

            int position = item.getValue().position;
            boolean completelyVisible = isCompletelyVisible(playerView);

            // Only a lower position than the current best can replace it. A fully visible view
            // wins outright. A partly visible view wins only if it is already playing, and then
            // the loop stops. Example: met in order, position 3 fully visible is taken first, then
            // position 2, half visible and playing, replaces it and ends the loop.
            if (bestPosition == null || position < bestPosition) {
                if (completelyVisible) {
                    bestPosition = position;
                    bestVideoView = playerView;
                    bestRoomInfo = item.getValue();
                } else if (isHalfVisible(playerView)) {
                    if (playerView.isPlaying()) {
                        bestPosition = position;
                        bestVideoView = playerView;
                        bestRoomInfo = item.getValue();
                        break;
                    }
                }
            }
        }

        // Second pass is only a fallback when the first pass picked nothing. Then any fully
        // visible view wins, and the last one met in iteration order is kept.
        for (Map.Entry<MomentsVideoView, RoomInfo> item : mRoomInfoHolder.entrySet()) {
            MomentsVideoView playerView = item.getKey();
            int position = item.getValue().position;
            if (bestVideoView == null && isCompletelyVisible(playerView)) {
                bestPosition = position;
                bestVideoView = playerView;
                bestRoomInfo = item.getValue();
            }
        }

        // Every view except the pick is paused, including when nothing was picked and
        // bestVideoView is null.
        for (Map.Entry<MomentsVideoView, RoomInfo> item : mRoomInfoHolder.entrySet()) {
            MomentsVideoView playerView = item.getKey();
            if (playerView != bestVideoView) {
                playerView.pausePlay();
            }
        }

        // bestPosition is set exactly when a view was picked.
        if (bestPosition != null) {
            playVideo(bestVideoView, bestRoomInfo);
        }
    }

    @Override
    public void pausePreview() {
        stopFindPreviewTask();
        for (Map.Entry<MomentsVideoView, RoomInfo> item : mRoomInfoHolder.entrySet()) {
            MomentsVideoView playerView = item.getKey();
            if (playerView != null) {
                playerView.pausePlay();
            }
        }
    }

    @Override
    public void resumePreview() {
        startFindPreviewTask(1000);
    }

    private void playVideo(MomentsVideoView playerView, RoomInfo info) {
        if (info == null) {
            return;
        }
        if (playerView == null) {
            return;
        }

        int networkType = FNetworkReceiver.getNetworkType(FContext.get());

        ViewGroup container = info.getContainer();
        MomentsVideoModel roomModel = info.videoModel;


        // Only network type 1 continues; any other type returns here, leaving every view paused.
        if (networkType == 1) {
            //wifi
        } else {
            //非wifi
            return;
        }

        // Models whose live type is not VIDEO are never started.
        if (roomModel.getLive_type() != LiveType.VIDEO) {
            return;
        }

        playerView.startPlay();
    }

    private void startFindPreviewTask(long delayMillis) {
        stopFindPreviewTask();
        mFindPreviewTask.runDelay(delayMillis);
    }

    private void stopFindPreviewTask() {
        mFindPreviewTask.removeDelay();
    }

    @Override
    public void destroy() {
        // Cancels the search and forgets all views; no method is called on the views themselves.
        stopFindPreviewTask();
        mRoomInfoHolder.clear();
    }

    /**
     * view是否部分可见（宽度完全可见，高度至少五分之一可见）
     *
     * @param view
     * @return
     */
    private static boolean isHalfVisible(View view) {
        if (view == null) {
            return false;
        }

        if (!FViewUtil.isAttached(view)) {
            return false;
        }

        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        } else {
            int rectWidth = rect.width();
            int rectHeight = rect.height();
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            // Width must be shown in full and height to at least a fifth, using integer division:
            // a 300x500 view with a visible rect of 300x100 passes, since 100 >= 500 / 5 = 100.
            if (rectWidth >= viewWidth && rectHeight >= (viewHeight / 5)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * view是否完全可见
     *
     * @param view
     * @return
     */
    private static boolean isCompletelyVisible(View view) {
        if (view == null) {
            return false;
        }

        if (!FViewUtil.isAttached(view)) {
            return false;
        }

        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, which counts
        // as not visible.
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        } else {
            int rectWidth = rect.width();
            int rectHeight = rect.height();
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            // Both visible dimensions must reach the view's full size; any clipping on either side
            // fails.
            if (rectWidth >= viewWidth && rectHeight >= viewHeight) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Per-view record of list position and model, with the container held weakly so this record
     * does not keep it alive.
     */
    public static final class RoomInfo {
        private final String tag;
        private final WeakReference<ViewGroup> container;

        private int position;
        private MomentsVideoModel videoModel;

        public RoomInfo(String tag, ViewGroup container) {
            this.tag = tag;
            this.container = new WeakReference<>(container);
        }

        public String getTag() {
            return tag;
        }

        private ViewGroup getContainer() {
            return container.get();
        }

        public int getPosition() {
            return position;
        }

        public MomentsVideoModel getVideoModel() {
            return videoModel;
        }

        /**
         * Equality and hash use only tag and videoModel, so position and container are ignored and
         * equal objects hash alike.
         */
        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{tag, videoModel});
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj == null || obj.getClass() != getClass()) {
                return false;
            }

            RoomInfo other = (RoomInfo) obj;
            if (!tag.equals(other.tag)) {
                return false;
            }
            if (!videoModel.equals(other.videoModel)) {
                return false;
            }
            return true;
        }
    }
}
