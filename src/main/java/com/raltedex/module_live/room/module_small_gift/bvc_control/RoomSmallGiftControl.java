/*
 * Shows incoming gift messages in two play slots from a lazily inflated layout that is handed to
 * this room's Callback implementation. Every gift message is appended to mQueue. playQueue tries
 * each queued message against the slots, preferring one already playing the same message and
 * otherwise a free one. Messages a slot accepts leave the queue, and the rest are retried every
 * QUEUE_INTERVAL until the queue is empty.
 */
package com.raltedex.module_live.room.module_small_gift.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.raltedex.live.databinding.ViewRoomSmallGiftDisplayBinding;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.ISmallGiftMsg;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamUserInfoDialog;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_small_gift.appview.SmallGiftPlayView;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 小礼物：两个展示位，同一个用户连击同一个礼物时合并展示数字，展示位都在用时排队
 */
public class RoomSmallGiftControl extends BaseRoomControl
{
    /**
     * Milliseconds between retries while messages remain unplaced.
     */
    private static final long QUEUE_INTERVAL = 300;

    private ViewRoomSmallGiftDisplayBinding mBinding;
    /**
     * Kept in arrival order. Entries leave it only through playQueue's iterator or the clear on
     * detach.
     */
    private final List<ISmallGiftMsg> mQueue = new ArrayList<>();

    public RoomSmallGiftControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mRoomMsgCallback, this);
    }

    private ViewRoomSmallGiftDisplayBinding getBinding()
    {
        if (mBinding == null)
        {
            // Inflated without a parent; its root is attached by the Callback implementation just
            // below.
            mBinding = ViewRoomSmallGiftDisplayBinding.inflate(LayoutInflater.from(getContext()));
            final SmallGiftPlayView.Callback callback = new SmallGiftPlayView.Callback()
            {
                @Override
                public void onClickHeadImage(UserModel userModel)
                {
                    new RoomStreamFactory(getStreamTagRoom()).build(StreamUserInfoDialog.class).showUserInfoDialog(userModel.getUser_id());
                }
            };
            mBinding.viewPlay0.setCallback(callback);
            mBinding.viewPlay1.setCallback(callback);
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachSmallGiftView(mBinding.getRoot());
        }
        return mBinding;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getBinding();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        removeCallbacks(mQueueRunnable);
        mQueue.clear();
    }

    /**
     * 排队的消息交给展示位：优先合并到正在展示同一条消息的展示位，否则找空闲的展示位
     */
    private void playQueue()
    {
        // Array order sets priority: viewPlay0 is checked before viewPlay1 in both searches.
        final SmallGiftPlayView[] views = {getBinding().viewPlay0, getBinding().viewPlay1};
        final Iterator<ISmallGiftMsg> it = mQueue.iterator();
        while (it.hasNext())
        {
            final ISmallGiftMsg msg = it.next();
            SmallGiftPlayView target = null;
            for (SmallGiftPlayView view : views)
            {
                if (view.isPlaying() && view.containsMsg(msg))
                {
                    target = view;
                    break;
                }
            }
            if (target == null)
            {
                for (SmallGiftPlayView view : views)
                {
                    if (!view.isPlaying())
                    {
                        target = view;
                        break;
                    }
                }
            }
            // A message with no slot, or one that playMsg refuses, stays queued while later
            // messages are still tried, so order can change. For example, with both slots busy on
            // other messages, a later message that matches a playing slot is merged before an
            // earlier waiting one.
            if (target != null && target.playMsg(msg))
            {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                it.remove();
            }
        }
        // Cancels any pending retry first, so at most one is pending.
        removeCallbacks(mQueueRunnable);
        if (!mQueue.isEmpty())
        {
            postDelayed(mQueueRunnable, QUEUE_INTERVAL);
        }
    }

    private final Runnable mQueueRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            playQueue();
        }
    };

    private final RoomBusiness.RoomMsgCallback mRoomMsgCallback = new RoomBusiness.RoomMsgCallback()
    {
        @Override
        public void bsReceiveMsg(FIMMsg msg)
        {
            if (msg.getData() instanceof CustomMsgGift)
            {
                // Gift messages are queued without filtering. The add compiles only because
                // CustomMsgGift is an ISmallGiftMsg.
                mQueue.add((CustomMsgGift) msg.getData());
                playQueue();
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
        void attachSmallGiftView(View view);
    }
}
