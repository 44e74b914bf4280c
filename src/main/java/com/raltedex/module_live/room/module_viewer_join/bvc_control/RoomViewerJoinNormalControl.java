/*
 * Shows viewer join notices one at a time in a lazily created container handed to this room's
 * Callback implementation. Every join message is queued. Whenever the business is idle, process
 * gives the head to an AnimatorViewBusiness as a one-item list. It keeps polling every
 * PROCESS_INTERVAL while the business is busy or the queue is not empty. Each notice view opens
 * the user info dialog for the clicked user.
 */
package com.raltedex.module_live.room.module_viewer_join.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamUserInfoDialog;
import com.raltedex.module_live.room.module_animator.bvc_business.AnimatorViewBusiness;
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_viewer_join.appview.RoomViewerJoinNormalView;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

import java.util.Collections;
import java.util.LinkedList;

/**
 * 观众进入提示：进入的观众排队，一次滑入一条
 */
public class RoomViewerJoinNormalControl extends BaseRoomControl
{
    /**
     * Milliseconds between process passes.
     */
    private static final long PROCESS_INTERVAL = 300;

    private FrameLayout mContainer;
    private final LinkedList<CustomMsgViewerJoin> mQueue = new LinkedList<>();

    private final AnimatorViewBusiness<CustomMsgViewerJoin> mPlayBusiness = new AnimatorViewBusiness<CustomMsgViewerJoin>()
    {
        @Override
        protected AnimatorView createView(CustomMsgViewerJoin data)
        {
            // A new view per message, carrying its own click callback.
            final RoomViewerJoinNormalView view = new RoomViewerJoinNormalView(getContext(), null);
            view.setCallback(new RoomViewerJoinNormalView.Callback()
            {
                @Override
                public void onClickUser(UserModel userModel)
                {
                    new RoomStreamFactory(getStreamTagRoom()).build(StreamUserInfoDialog.class).showUserInfoDialog(userModel.getUser_id());
                }
            });
            view.setData(data);
            return view;
        }

        @Override
        protected void attachToWindow(AnimatorView view)
        {
            // Added without explicit layout params, unlike the full-size views of
            // RoomSeqAnimControl.
            getContainer().addView((View) view);
        }

        // Nothing to reset: no current message is tracked, because the idle check alone drives
        // polling.
        @Override
        protected void onIdle()
        {
        }
    };

    public RoomViewerJoinNormalControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mRoomMsgCallback, this);
    }

    private FrameLayout getContainer()
    {
        if (mContainer == null)
        {
            mContainer = new FrameLayout(getContext());
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachViewerJoinNormalView(mContainer);
        }
        return mContainer;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getContainer();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancels polling and drops waiting messages on detach.
        removeCallbacks(mProcessRunnable);
        mQueue.clear();
    }

    private void process()
    {
        if (mPlayBusiness.isIdle() && !mQueue.isEmpty())
        {
            // Wrapping one message per setData hands a burst over piece by piece, e.g. three
            // queued joins are handed over in three separate idle passes.
            mPlayBusiness.setData(Collections.singletonList(mQueue.poll()));
        }
        mPlayBusiness.process();
        // Removed before any repost, so only one runnable is pending.
        removeCallbacks(mProcessRunnable);
        // Unlike processGift, the busy state is read from the business itself, so polling ends
        // only after the business is idle and the queue is empty.
        if (!mPlayBusiness.isIdle() || !mQueue.isEmpty())
        {
            postDelayed(mProcessRunnable, PROCESS_INTERVAL);
        }
    }

    private final Runnable mProcessRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            process();
        }
    };

    private final RoomBusiness.RoomMsgCallback mRoomMsgCallback = new RoomBusiness.RoomMsgCallback()
    {
        @Override
        public void bsReceiveMsg(FIMMsg msg)
        {
            if (msg.getData() instanceof CustomMsgViewerJoin)
            {
                // Join messages are queued unfiltered and processed at once.
                mQueue.add((CustomMsgViewerJoin) msg.getData());
                process();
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
        void attachViewerJoinNormalView(View view);
    }
}
