/*
 * Plays graffiti gifts from room messages one at a time. The message callback queues each graffiti
 * that has points and calls playNext. playNext takes the head of the queue, loads one icon per
 * distinct gift id through Glide, and calls show once every load has answered, whether it
 * succeeded or failed. show groups the points by id onto a lazily created GraffitiImageView, then
 * after DURATION clears it, resets mIsPlaying and calls playNext again. mIsPlaying stops a second
 * graffiti from starting while one is loading or on screen.
 */
package com.raltedex.module_live.room.module_graffiti_gift.bvc_control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_send_gift.model.GraffitiGiftData;
import com.sd.lib.graffiti_image.GraffitiImageView;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FResUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 涂鸦礼物播放：收到的涂鸦按顺序一个一个地展示，每个展示几秒
 */
public class RoomGraffitiGiftPlayControl extends BaseRoomControl
{
    /**
     * Milliseconds each graffiti stays on screen before it is cleared.
     */
    private static final long DURATION = 3000;

    private GraffitiImageView mPlayView;
    /**
     * First in, first out: messages append, and playNext takes index 0.
     */
    private final List<GraffitiGiftData> mQueue = new ArrayList<>();
    private boolean mIsPlaying;

    public RoomGraffitiGiftPlayControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mRoomMsgCallback, this);
    }

    private GraffitiImageView getPlayView()
    {
        if (mPlayView == null)
        {
            mPlayView = new GraffitiImageView(getContext(), null);
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachGraffitiGiftDisplayView(mPlayView);
        }
        return mPlayView;
    }

    private void playNext()
    {
        // Returns while a graffiti is loading or showing. The delayed runnable in show calls back
        // here when that graffiti ends.
        if (mIsPlaying || mQueue.isEmpty())
        {
            return;
        }
        mIsPlaying = true;
        final GraffitiGiftData data = mQueue.remove(0);

        // 每种礼物的图标加载好以后才一起展示
        final Map<String, Bitmap> bitmaps = new LinkedHashMap<>();
        // Distinct ids in first-seen order: points with ids a, b, a give two loads, a then b.
        // There is at least one id, because only graffiti with points are queued.
        final List<String> giftIds = new ArrayList<>();
        for (GraffitiGiftData.Point point : data.getPoints())
        {
            if (!giftIds.contains(point.getId()))
            {
                giftIds.add(point.getId());
            }
        }
        // Icon edge in dp from the runtime setting, falling back to 25 when the setting is zero or
        // less. The dp value is then converted to pixels for the Glide target.
        final int size = FResUtil.dp2px(AppRuntimeWorker.getGraffitiItemSize() > 0 ? AppRuntimeWorker.getGraffitiItemSize() : 25);
        for (final String giftId : giftIds)
        {
            Glide.with(getContext()).asBitmap().load(data.getImageUrl(giftId)).into(new CustomTarget<Bitmap>(size, size)
            {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
                {
                    bitmaps.put(giftId, resource);
                    onLoaded();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable)
                {
                    // A failed icon still counts, as a null entry, so the total is reached; show
                    // skips the points that use it.
                    bitmaps.put(giftId, null);
                    onLoaded();
                }

                @Override
                public void onLoadCleared(Drawable placeholder)
                {
                }

                private void onLoaded()
                {
                    // Keys are distinct ids, so the map grows by one per answer and show runs
                    // once, on the last answer. With two ids, it runs on the second.
                    if (bitmaps.size() == giftIds.size())
                    {
                        show(data, bitmaps);
                    }
                }
            });
        }
    }

    private void show(GraffitiGiftData data, Map<String, Bitmap> bitmaps)
    {
        final GraffitiImageView view = getPlayView();
        final Map<String, GraffitiImageView.Group> groups = new LinkedHashMap<>();
        for (GraffitiGiftData.Point point : data.getPoints())
        {
            final Bitmap bitmap = bitmaps.get(point.getId());
            if (bitmap == null)
            {
                continue;
            }
            GraffitiImageView.Group group = groups.get(point.getId());
            if (group == null)
            {
                group = new GraffitiImageView.Group(bitmap);
                groups.put(point.getId(), group);
                view.addGroup(group);
            }
            group.addItem(point.getX(), point.getY());
        }
        view.showGraffiti();
        view.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Clearing and then redrawing leaves the view empty before the next graffiti
                // starts.
                view.clearGroups();
                view.showGraffiti();
                // The flag is reset before playNext, because otherwise the guard there would
                // return at once.
                mIsPlaying = false;
                playNext();
            }
        }, DURATION);
    }

    private final RoomBusiness.RoomMsgCallback mRoomMsgCallback = new RoomBusiness.RoomMsgCallback()
    {
        @Override
        public void bsReceiveMsg(FIMMsg msg)
        {
            if (msg.getData() instanceof CustomMsgGift)
            {
                final GraffitiGiftData graffiti = ((CustomMsgGift) msg.getData()).getGraffiti();
                // Null graffiti and graffiti with no points are dropped, so each queued item has
                // at least one icon to load.
                if (graffiti != null && !graffiti.getPoints().isEmpty())
                {
                    mQueue.add(graffiti);
                    playNext();
                }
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
        void attachGraffitiGiftDisplayView(View view);
    }
}
