/*
 * Collects viewer join messages that pass the subclass's checkMsg into a LoopQueue. Once the first
 * message arrives, the LoopQueue calls onLoopQueue with the head of the list on the main thread at
 * a fixed interval. The head is only peeked, so a subclass removes handled messages with
 * removeData and stops polling with stopLoop. onDestroy stops the loop and empties the list.
 */
package com.raltedex.module_live.room.module_viewer_join.bvc_business;

import android.os.Handler;
import android.os.Looper;

import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.sd.lib.im.msg.FIMMsg;

import java.util.LinkedList;

/**
 * 观众进入的消息排队处理：通过检查的消息进入队列，队列按间隔轮询
 */
public abstract class RoomViewerJoinBusiness extends BaseRoomBusiness
{
    protected final LoopQueue mLoopQueue = new LoopQueue();

    public RoomViewerJoinBusiness(String tag)
    {
        super(tag);
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        if (msg.getData() instanceof CustomMsgViewerJoin)
        {
            final CustomMsgViewerJoin join = (CustomMsgViewerJoin) msg.getData();
            if (checkMsg(join))
            {
                mLoopQueue.addData(join);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mLoopQueue.clear();
    }

    /**
     * 返回true消息进入队列
     */
    protected abstract boolean checkMsg(CustomMsgViewerJoin msg);

    /**
     * 轮询到队列的第一条消息，队列为空时msg为null
     */
    protected abstract void onLoopQueue(CustomMsgViewerJoin msg);

    /**
     * 按间隔轮询的消息队列，加入消息时开始轮询
     */
    protected final class LoopQueue
    {
        /**
         * Bound to the main looper, so onLoopQueue runs on the main thread.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final LinkedList<CustomMsgViewerJoin> mList = new LinkedList<>();
        /**
         * Default 1000 ms; a change applies from the next repost.
         */
        private long mInterval = 1000;
        private boolean mLooping;

        public void setLoopInterval(long interval)
        {
            mInterval = interval;
        }

        public void addData(CustomMsgViewerJoin msg)
        {
            mList.add(msg);
            // Only the first add after a stop starts the loop, so repeated adds do not post a
            // second runnable.
            if (!mLooping)
            {
                mLooping = true;
                mHandler.post(mLoopRunnable);
            }
        }

        public void removeData(CustomMsgViewerJoin msg)
        {
            mList.remove(msg);
        }

        public void stopLoop()
        {
            mLooping = false;
            mHandler.removeCallbacks(mLoopRunnable);
        }

        void clear()
        {
            stopLoop();
            mList.clear();
        }

        private final Runnable mLoopRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // With a 1000 ms interval and one message that is never removed, onLoopQueue
                // receives that same message every second. Once the list is empty it receives null
                // while looping continues.
                onLoopQueue(mList.peek());
                if (mLooping)
                {
                    mHandler.postDelayed(this, mInterval);
                }
            }
        };
    }
}
