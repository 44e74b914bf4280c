/*
 * Plays seat (mount) animations for viewers who join, one message at a time. checkMsg admits only
 * messages that have a seat and a non-empty animation config list, and it drops join_type 1 when
 * mount animation is turned off. The loop queue ticks every 1000 ms: while the inner
 * AnimatorViewBusiness is busy, a tick only advances it; when it is idle, the next message's
 * config list is loaded into it. Views are created and attached through the stream Callback, and
 * mCurrentMsg is shared by both sides until onIdle removes it from the queue.
 */
package com.raltedex.module_live.room.module_viewer_join.bvc_business;

import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.module_live.model.GifConfigModel;
import com.raltedex.module_live.room.module_animator.bvc_business.AnimatorViewBusiness;
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView;
import com.raltedex.module_live.room.module_seq_anim.bvc_dao.BlockAnimatorDao;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.libcore.utils.LogUtil;

import java.util.List;

/**
 * 观众进场座驾
 */
public class RoomViewerJoinSeatBusiness extends RoomViewerJoinBusiness
{
    private Callback mCallback;
    /**
     * Set when a message starts playing; createView and onIdle both read it, so it must not change
     * while the inner business is busy.
     */
    private CustomMsgViewerJoin mCurrentMsg;

    private final AnimatorViewBusiness<GifConfigModel> mPlayBusiness = new AnimatorViewBusiness<GifConfigModel>()
    {
        @Override
        protected AnimatorView createView(GifConfigModel data)
        {
            return getCallback().createView(mCurrentMsg, data);
        }

        @Override
        protected void attachToWindow(AnimatorView view)
        {
            getCallback().attachToWindow(view);
            LogUtil.i("PlayBusiness attachToWindow view " + view);
        }

        @Override
        protected void onIdle()
        {
            // Removing the finished message only at this point keeps the queue from handing out
            // the next one while the current animations still run.
            mLoopQueue.removeData(mCurrentMsg);
            LogUtil.i("PlayBusiness onIdle");
        }
    };

    public RoomViewerJoinSeatBusiness(String streamTag)
    {
        super(streamTag);
        mLoopQueue.setLoopInterval(1000);
    }

    private Callback getCallback()
    {
        // The stream proxy is looked up once and cached for later calls.
        if (mCallback == null)
        {
            mCallback = getStream(Callback.class);
        }
        return mCallback;
    }

    @Override
    protected boolean checkMsg(CustomMsgViewerJoin msg)
    {
        final boolean isOpenMountAnim = BlockAnimatorDao.isOpenMountAnim();
        // Only join_type 1 is filtered by the mount setting; other join types go on to the seat
        // check.
        if (!isOpenMountAnim && msg.getJoin_type() == 1)
        {
            return false;
        }

        final List<GifConfigModel> animCfg = msg.getAnim_cfg();
        if (msg.hasSeat() && !FCollectionUtil.isEmpty(animCfg))
        {
            return true;
        }

        return false;
    }

    @Override
    protected void onLoopQueue(CustomMsgViewerJoin msg)
    {
        // While an animation is in progress, the message from this tick is ignored and the inner
        // business is just advanced.
        if (!mPlayBusiness.isIdle())
        {
            mPlayBusiness.process();
            return;
        }

        // A null message means the queue has run dry, so the loop stops.
        if (msg == null)
        {
            mLoopQueue.stopLoop();
        } else
        {
            mCurrentMsg = msg;
            // 把座驾组件列表设置进去
            mPlayBusiness.setData(mCurrentMsg.getAnim_cfg());
            // 如果还有数据就播放
            mPlayBusiness.process();
        }
    }


    // ============================== Stream

    public interface Callback extends FStream
    {
        /**
         * Builds the view for one config entry of the given message; attachToWindow then places it
         * on screen.
         */
        AnimatorView createView(CustomMsgViewerJoin mCurrentMsg, GifConfigModel data);

        void attachToWindow(AnimatorView view);
    }
}
