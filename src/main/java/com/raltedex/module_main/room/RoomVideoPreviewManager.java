/*
 * Picks one room card in the active home list and plays a video preview inside it. bindData
 * records, per tag and per card container, which room and adapter position that card shows. Other
 * calls schedule a delayed search, findPreviewInternal, which keeps or destroys the current
 * RoomVideoPreviewView and then starts a preview in a random fully visible card. A second delayed
 * task destroys the preview once its tag has no bound cards left. The preview, the active tag and
 * the binding map are shared by all these paths; destroy resets them all.
 */
package com.raltedex.module_main.room;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.log.RoomPreviewLogger;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.receiver.FNetworkReceiver;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class RoomVideoPreviewManager implements IRoomVideoPreviewManager {
    private static RoomVideoPreviewManager sInstance;
    /**
     * Lazily creates the single shared instance; synchronized so concurrent first calls cannot
     * build two managers.
     */
    public static synchronized RoomVideoPreviewManager getInstance() {
        if (sInstance == null) {
            sInstance = new RoomVideoPreviewManager();
        }
        return sInstance;
    }

    private RoomVideoPreviewManager() {
    }

    /**
     * Maps a tag to its bound containers, each with the latest RoomInfo for that container. The
     * inner WeakHashMap lets a container's entry go away once the container is no longer strongly
     * reachable.
     */
    private final Map<String, Map<ViewGroup, RoomInfo>> mRoomInfoHolder = new ConcurrentHashMap<>();

    /**
     * The one preview currently shown, or null; it is cleared both here and by the view's own
     * onDestroy callback.
     */
    private RoomVideoPreviewView mPreviewView;
    /**
     * Either HOME_LIVE or null, because setActiveTag turns every other value into null.
     */
    private String mActiveTag;

    @Override
    public void setActiveTag(String activeTag) {
        // Any tag other than HOME_LIVE turns previews off, so a later search logs and returns at
        // once.
        if (!TextUtils.equals(activeTag, RoomPreviewTag.HOME_LIVE)) {
            activeTag = null;
        }

        if (!TextUtils.equals(mActiveTag, activeTag)) {
            mActiveTag = activeTag;

            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("setActiveTag")
                    .pair("mActiveTag", mActiveTag)
                    .toString()
            );

            // The old preview is destroyed before a search is scheduled, so findPreviewInternal
            // never sees a preview whose tag differs from the active tag; otherwise it throws.
            destroyPreviewView();
            startFindPreviewTask(1000);
        }
    }

    @Override
    public void bindData(int position, LiveRoomModel roomModel, ViewGroup container, String tag) {
        // Bindings for any tag other than HOME_LIVE are ignored and never stored.
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (!TextUtils.equals(tag, RoomPreviewTag.HOME_LIVE)) {
            return;
        }

        Objects.requireNonNull(container, "container is null");
        Objects.requireNonNull(roomModel, "roomModel is null");

        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("bindData")
                .pair("tag", tag)
                .pair("position", position)
                .pair("room_id", roomModel.getRoom_id())
                .pair("live_type", roomModel.getLive_type())
                .pair("container", container)
                .toString()
        );

        // Each container keeps one RoomInfo, which is reused and overwritten as the list rebinds
        // that container with new positions and rooms.
        Map<ViewGroup, RoomInfo> infoMap = mRoomInfoHolder.get(tag);
        if (infoMap == null) {
            infoMap = new WeakHashMap<>();
            mRoomInfoHolder.put(tag, infoMap);
        }

        RoomInfo info = infoMap.get(container);
        if (info == null) {
            info = new RoomInfo(tag, container);
            infoMap.put(container, info);
        }
        info.position = position;
        info.roomModel = roomModel;

        //如果当前预览的房间有变化，更新显示内容
        final RoomVideoPreviewView previewView = mPreviewView;

        //只要当前预览的tag与当前绑定的tag相同，就进行数据更新
        if (previewView != null && TextUtils.equals(previewView.getPreviewTag(), tag)) {
            // Same room: the preview follows the room into this container and position. Different
            // room: this container no longer shows the previewed room, so any views inside it are
            // cleared.
            if (roomModel.equals(previewView.getPreviewRoomModel())) {
                //预览的房间位置发生变化，更新预览容器
                previewView.updatePreviewContainer(container);

                //预览的房间位置发生变化，更新预览位置
                previewView.updatePreviewPosition(position);
            } else {
                if (container.getChildCount() > 0) {
                    //移除当前项预览内容
                    container.removeAllViews();
                }
            }
        }

        // Rebinding in the active list reschedules the search 1000 ms out, so a burst of binds
        // during scrolling leads to one search after binding settles.
        if (TextUtils.equals(tag, mActiveTag)) {
            startFindPreviewTask(1000);
        }
    }

    @Override
    public void findPreview() {
        // Public trigger with a shorter 500 ms delay than the internal reschedules.
        startFindPreviewTask(500);
    }

    private void findPreviewInternal() {
        final String activeTag = mActiveTag;
        if (TextUtils.isEmpty(activeTag)) {
            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("findPreviewInternal cancelled tag is empty")
                    .toString()
            );
            return;
        }

        // A missing config does not block previews; only a loaded config with home_preview_android
        // equal to 0 cancels the search.
        final InitActModel initActModel = InitActModelDao.query();
        if (initActModel != null) {
            if (initActModel.getHome_preview_android() == 0) {
                FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                        .clazz(RoomVideoPreviewManager.class)
                        .add("findPreviewInternal cancelled home_preview_android == 0")
                        .toString()
                );
                return;
            }
        }

        final RoomVideoPreviewView previewView = mPreviewView;
        if (previewView != null && !TextUtils.equals(previewView.getPreviewTag(), activeTag)) {
            throw new RuntimeException("preview view should be destroy after tag changed");
        }

        // Any still-pending search is dropped, since this run already does the work.
        stopFindPreviewTask();

        final Map<ViewGroup, RoomInfo> infoMap = mRoomInfoHolder.get(activeTag);
        final int size = infoMap == null ? 0 : infoMap.size();

        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("findPreviewInternal")
                .pair("mActiveTag", mActiveTag)
                .pair("previewTag", mPreviewView == null ? null : mPreviewView.getPreviewTag())
                .pair("previewRoomId", mPreviewView == null ? -1 : mPreviewView.getPreviewRoomModel().getRoom_id())
                .pair("previewPosition", mPreviewView == null ? -1 : mPreviewView.getPreviewPosition())
                .pair("previewContainer", mPreviewView == null ? null : mPreviewView.getPreviewContainer())
                .pair("mPreviewView", mPreviewView)
                .pair("mapSize", size)
                .toString()
        );

        // With nothing bound for the active tag there is nothing to preview; the empty-room check
        // will later destroy a preview left for this tag.
        if (size <= 0) {
            startCheckEmptyRoom();
            return;
        }

        // min and max are the lowest and highest positions among containers that are completely
        // visible. For example, fully visible cards at positions 3, 4 and 5 give min 3 and max 5,
        // and all three go into visibleRoomList.
        Integer min = null;
        Integer max = null;
        final List<RoomInfo> visibleRoomList = new ArrayList<>();
        for (Map.Entry<ViewGroup, RoomInfo> item : infoMap.entrySet()) {
            final ViewGroup view = item.getKey();
            final int position = item.getValue().position;
            final boolean completelyVisible = isCompletelyVisible(view);

            if ((min == null || position < min) && completelyVisible) {
                min = position;
            }

            if ((max == null || position > max) && completelyVisible) {
                max = position;
            }

            if (completelyVisible) {
                visibleRoomList.add(item.getValue());
            }
        }

        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("findPreviewInternal")
                .pair("min", min)
                .pair("max", max)
                .toString()
        );

        // Both stay null only when no card is completely visible; then any preview is torn down
        // and no new one starts.
        if (min == null || max == null) {
            if (mPreviewView != null) {
                FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                        .clazz(RoomVideoPreviewManager.class)
                        .add("visible bounds was not found try destroy")
                        .toString()
                );
                destroyPreviewView();
            }
            return;
        }

        //检测旧的预览
        if (previewView != null) {
            // The old preview is looked up by its container. A null result means the container is
            // no longer bound for this tag.
            final RoomInfo oldInfo = infoMap.get(previewView.getPreviewContainer());
            if (oldInfo != null) {
                final LiveRoomModel oldRoom = mPreviewView.getPreviewRoomModel();
                final LiveRoomModel newRoom = oldInfo.roomModel;
                final int newPosition = oldInfo.position;

                FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                        .clazz(RoomVideoPreviewManager.class)
                        .add("findPreviewInternal check old preview")
                        .pair("oldRoom", oldRoom.getRoom_id())
                        .pair("newRoom", newRoom.getRoom_id())
                        .pair("oldPosition", mPreviewView.getPreviewPosition())
                        .pair("newPosition", newPosition)
                        .toString()
                );

                // Same room id and a position inside [min, max] keeps the running preview and only
                // updates its position. With min 3 and max 5, a preview now at position 6 is
                // destroyed and a new one is chosen.
                if (oldRoom.getRoom_id() == newRoom.getRoom_id()) {
                    //房间没变，判断位置是否可见
                    final boolean positionVisible = checkPosition(newPosition, min, max);
                    if (positionVisible) {
                        mPreviewView.updatePreviewPosition(newPosition);
                        return;
                    } else {
                        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                                .clazz(RoomVideoPreviewManager.class)
                                .add("findPreviewInternal new position is not visible try destroy")
                                .toString()
                        );
                        destroyPreviewView();
                    }
                } else {
                    FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                            .clazz(RoomVideoPreviewManager.class)
                            .add("findPreviewInternal room changed try destroy")
                            .toString()
                    );
                    destroyPreviewView();
                }
            } else {
                FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                        .clazz(RoomVideoPreviewManager.class)
                        .add("findPreviewInternal old room info not found try destroy")
                        .toString()
                );
                destroyPreviewView();
            }
        }

        // Reaching here means min was found, so visibleRoomList has at least one entry and the
        // range 0..size-1 is valid. With 3 visible cards, an index from 0 to 2 is chosen.
        final int random = getRandomPosition(0, visibleRoomList.size() - 1);
        final RoomInfo randomInfo = FCollectionUtil.get(visibleRoomList, random);
        if (randomInfo != null) {
            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("findPreviewInternal success")
                    .pair("mActiveTag", mActiveTag)
                    .pair("size", visibleRoomList.size())
                    .pair("random", random)
                    .toString()
            );
            playVideo(randomInfo);
        } else {
            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("findPreviewInternal failed room info is null")
                    .pair("mActiveTag", mActiveTag)
                    .pair("size", visibleRoomList.size())
                    .pair("random", random)
                    .toString()
            );
        }
    }

    @Override
    public void pausePreview() {
        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("pausePreview")
                .pair("mActiveTag", mActiveTag)
                .pair("previewPosition", mPreviewView == null ? -1 : mPreviewView.getPreviewPosition())
                .pair("mPreviewView", mPreviewView)
                .toString()
        );

        // The pending search is stopped before the preview is destroyed, so no search can start a
        // new preview after a pause; resumePreview schedules one again.
        stopFindPreviewTask();
        destroyPreviewView();
    }

    @Override
    public void resumePreview() {
        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("resumePreview")
                .pair("mActiveTag", mActiveTag)
                .pair("previewPosition", mPreviewView == null ? -1 : mPreviewView.getPreviewPosition())
                .pair("mPreviewView", mPreviewView)
                .toString()
        );

        startFindPreviewTask(1000);
    }

    @Override
    public void checkPreview(String tag) {
        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("checkPreview")
                .pair("mActiveTag", mActiveTag)
                .pair("tag", tag)
                .pair("previewPosition", mPreviewView == null ? -1 : mPreviewView.getPreviewPosition())
                .pair("mPreviewView", mPreviewView)
                .toString()
        );

        // An empty tag does nothing. Otherwise the empty-room check is scheduled, and the preview
        // reloads its room only if it belongs to this tag.
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        startCheckEmptyRoom();

        final RoomVideoPreviewView previewView = mPreviewView;
        if (previewView != null && TextUtils.equals(previewView.getPreviewTag(), tag)) {
            previewView.loadRoom();
        }
    }

    private void playVideo(RoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }

        // The network type is read before the log so it can be logged whether or not playback goes
        // ahead.
        final int networkType = FNetworkReceiver.getNetworkType(FContext.get());
        final ViewGroup container = roomInfo.getContainer();
        final LiveRoomModel roomModel = roomInfo.roomModel;

        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("playVideo")
                .pair("mActiveTag", mActiveTag)
                .pair("roomInfo_tag", roomInfo.tag)
                .pair("roomInfo_position", roomInfo.position)
                .pair("roomInfo_container", container)
                .pair("roomInfo_room_id", roomModel.getRoom_id())
                .pair("roomInfo_roomImage", roomModel.getLive_image())
                .pair("roomInfo_live_type", roomModel.getLive_type())
                .pair("previewPosition", mPreviewView == null ? -1 : mPreviewView.getPreviewPosition())
                .pair("networkType", networkType)
                .toString()
        );

        // Playback only goes ahead when the network type is 1; any other value cancels it and
        // keeps the current preview.
        if (networkType != 1) {
            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("playVideo cancelled")
                    .pair("networkType", networkType)
                    .toString()
            );
            return;
        }

        // Only rooms whose live_type is LiveType.VIDEO get a preview; other rooms leave the
        // current preview running.
        if (roomModel.getLive_type() != LiveType.VIDEO) {
            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("playVideo cancelled")
                    .pair("live_type", roomModel.getLive_type())
                    .toString()
            );
            return;
        }

        // At most one preview exists at a time, so the previous one is destroyed before the new
        // view is created.
        destroyPreviewView();

        final RoomVideoPreviewView previewView = new RoomVideoPreviewView(roomInfo, container);
        mPreviewView = previewView;
        // The callback clears the field when the view destroys itself, so mPreviewView does not
        // keep pointing at a dead preview.
        previewView.setCallback(new RoomVideoPreviewView.Callback() {
            @Override
            public void onDestroy(RoomVideoPreviewView view) {
                mPreviewView = null;
            }
        });
        previewView.loadRoom();
    }

    private final FDelayTask mCheckEmptyRoomTask = new FDelayTask() {
        @Override
        protected void onRun() {
            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("mCheckEmptyRoomTask onRun")
                    .pair("previewTag", mPreviewView == null ? null : mPreviewView.getPreviewTag())
                    .pair("previewPosition", mPreviewView == null ? -1 : mPreviewView.getPreviewPosition())
                    .pair("mPreviewView", mPreviewView)
                    .toString()
            );

            // Destroys the preview only when its own tag has no bound containers left, for example
            // after destroy cleared the map or the bindings went away.
            final RoomVideoPreviewView previewView = mPreviewView;
            if (previewView != null) {
                final String tag = previewView.getPreviewTag();
                final Map<ViewGroup, RoomInfo> infoMap = mRoomInfoHolder.get(tag);
                if (infoMap == null || infoMap.isEmpty()) {
                    destroyPreviewView();
                }
            }
        }
    };

    private void startCheckEmptyRoom() {
        // The pending check is removed before scheduling, so each call restarts the 1000 ms wait.
        stopCheckEmptyRoom();
        mCheckEmptyRoomTask.runDelay(1000);
    }

    private void stopCheckEmptyRoom() {
        mCheckEmptyRoomTask.removeDelay();
    }

    private void destroyPreviewView() {
        if (mPreviewView != null) {
            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("destroyPreviewView")
                    .pair("previewPosition", mPreviewView == null ? -1 : mPreviewView.getPreviewPosition())
                    .pair("mPreviewView", mPreviewView)
                    .toString()
            );

            // Once the preview is gone the empty-room check has nothing to act on, so it is
            // cancelled along with it.
            stopCheckEmptyRoom();
            mPreviewView.destroy();
            mPreviewView = null;
        }
    }

    private final FDelayTask mFindPreviewTask = new FDelayTask() {
        @Override
        protected void onRun() {
            FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                    .clazz(RoomVideoPreviewManager.class)
                    .add("mFindPreviewTask onRun")
                    .toString()
            );
            findPreviewInternal();
        }
    };

    private void startFindPreviewTask(long delayMillis) {
        // Cancelling before scheduling means repeated calls push the search back instead of
        // running it once per call.
        stopFindPreviewTask();
        mFindPreviewTask.runDelay(delayMillis);
    }

    private void stopFindPreviewTask() {
        mFindPreviewTask.removeDelay();
    }

    @Override
    public void destroy() {
        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("destroy start")
                .toString()
        );

        // Both timers are stopped before the preview is destroyed, so neither task can act on
        // state that is being reset.
        stopFindPreviewTask();
        stopCheckEmptyRoom();
        destroyPreviewView();

        mActiveTag = null;
        // All bindings are dropped, so after destroy only new bindData calls can make previews
        // possible again.
        mRoomInfoHolder.clear();

        FLogger.get(RoomPreviewLogger.class).info(new FLogBuilder()
                .clazz(RoomVideoPreviewManager.class)
                .add("destroy finish")
                .toString()
        );
    }

    /**
     * A view counts as completely visible only if it is attached and its on-screen visible rect is
     * at least as large as the view in both width and height. A 300x200 card with a 300x150
     * visible rect returns false.
     */
    private static boolean isCompletelyVisible(View view) {
        if (view == null) {
            return false;
        }

        if (!FViewUtil.isAttached(view)) {
            return false;
        }

        final Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }

        final int visibleW = rect.width();
        final int visibleH = rect.height();

        final int viewW = view.getWidth();
        final int viewH = view.getHeight();

        //可见范围大于等于整个View的范围
        return visibleW >= viewW && visibleH >= viewH;
    }

    /**
     * Returns a uniform value in [min, max]. For min 0 and max 3, the gap is 3, nextInt(4) gives 0
     * to 3, and the result is 0 to 3. When min equals max, min is returned and no Random is used.
     */
    private static int getRandomPosition(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException();
        }

        final int gap = max - min;
        int result = min;
        if (gap > 0) {
            result += new Random().nextInt(gap + 1);
        }
        return result;
    }

    /**
     * Inclusive bounds check used to decide whether a kept preview's new position lies within the
     * visible range.
     */
    private static boolean checkPosition(int position, int min, int max) {
        return position >= min && position <= max;
    }

    /**
     * One card binding: the tag is fixed, while position and room are overwritten on each bind of
     * the same container.
     */
    public static final class RoomInfo {
        private final String tag;
        /**
         * The container is held weakly so this value, stored in a WeakHashMap keyed by the same
         * container, does not keep its own key reachable.
         */
        private final WeakReference<ViewGroup> container;
        private int position;
        private LiveRoomModel roomModel;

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

        public LiveRoomModel getRoomModel() {
            return roomModel;
        }

        @Override
        public int hashCode() {
            // Equality and hash use only the tag and the room. Two bindings of the same room under
            // the same tag are equal even in different containers or at different positions.
            return Arrays.hashCode(new Object[]{tag, roomModel});
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj == null || obj.getClass() != getClass()) {
                return false;
            }

            final RoomInfo other = (RoomInfo) obj;
            return tag.equals(other.tag) && roomModel.equals(other.roomModel);
        }
    }
}
