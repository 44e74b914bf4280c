/*
 * Plays full-screen animations for big gifts and for viewer mounts in one shared container. Gift
 * messages that carry animation configs are queued. processGift hands one gift at a time to an
 * AnimatorViewBusiness and polls every PROCESS_INTERVAL until no gift is current or queued. Mount
 * animations come from RoomViewerJoinSeatBusiness through mSeatCallback, which uses the same view
 * factory and container.
 */
package com.raltedex.module_live.room.module_seq_anim.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.model.GifConfigModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_animator.appview.gift_confg.RoomGiftConfigView;
import com.raltedex.module_live.room.module_animator.appview.gift_confg.RoomGiftConfigViewGif;
import com.raltedex.module_live.room.module_animator.appview.gift_confg.RoomGiftConfigViewSvga;
import com.raltedex.module_live.room.module_animator.appview.gift_confg.RoomGiftConfigViewVap;
import com.raltedex.module_live.room.module_animator.bvc_business.AnimatorViewBusiness;
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_seq_anim.bvc_dao.BlockAnimatorDao;
import com.raltedex.module_live.room.module_viewer_join.bvc_business.RoomViewerJoinSeatBusiness;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FCollectionUtil;

import java.util.LinkedList;

/**
 * 全屏动画：大礼物的动画按顺序播放，观众座驾进场动画
 */
public class RoomSeqAnimControl extends BaseRoomControl
{
    /**
     * Milliseconds between processGift passes while a gift is playing or waiting.
     */
    private static final long PROCESS_INTERVAL = 500;

    private FrameLayout mContainer;
    private final LinkedList<CustomMsgGift> mGiftQueue = new LinkedList<>();
    /**
     * Gift currently handed to mGiftBusiness. createView reads its sender and desc, and onIdle
     * clears it so polling can stop.
     */
    private CustomMsgGift mCurrentGift;
    private final RoomViewerJoinSeatBusiness mSeatBusiness = new RoomViewerJoinSeatBusiness(getStreamTagRoom());

    private final AnimatorViewBusiness<GifConfigModel> mGiftBusiness = new AnimatorViewBusiness<GifConfigModel>()
    {
        @Override
        protected AnimatorView createView(GifConfigModel data)
        {
            final UserModel sender = mCurrentGift.getSender();
            // A missing sender leaves only the description, and no separator is added, e.g. nick
            // "Amy" and desc "x" give "Amyx".
            return createConfigView(data, (sender == null ? "" : sender.getNick_name()) + mCurrentGift.getDesc());
        }

        @Override
        protected void attachToWindow(AnimatorView view)
        {
            getContainer().addView((View) view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        protected void onIdle()
        {
            mCurrentGift = null;
        }
    };

    public RoomSeqAnimControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Both callbacks answer getTagForStream with the room tag, so they are registered under
        // this room's stream tag.
        FStreamManager.getInstance().bindStream(mRoomMsgCallback, this);
        FStreamManager.getInstance().bindStream(mSeatCallback, this);
    }

    private FrameLayout getContainer()
    {
        if (mContainer == null)
        {
            mContainer = new FrameLayout(getContext());
            // Built once. The Callback implementation for this room places it in the layout, and
            // both gift and mount views are later added to it.
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachSeqAnimView(mContainer);
        }
        return mContainer;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Creates the container on attach so it is in place before the first animation arrives.
        getContainer();
        mSeatBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mSeatBusiness.onDestroy();
        // Drops the pending poll and the queued gifts; mCurrentGift is left as is.
        removeCallbacks(mProcessRunnable);
        mGiftQueue.clear();
    }

    /**
     * 按配置的文件类型创建动画view：svga、gif，其他（mp4）用vap
     */
    private RoomGiftConfigView createConfigView(GifConfigModel config, String textTop)
    {
        // String.valueOf turns a null url into "null", so toLowerCase does not throw and the null
        // case falls through to the vap view. Case is ignored, so "A.SVGA" picks the svga view.
        final String url = String.valueOf(config.getUrl()).toLowerCase();
        final RoomGiftConfigView view;
        if (url.endsWith(".svga"))
        {
            view = new RoomGiftConfigViewSvga(getContext(), null);
        } else if (url.endsWith(".gif"))
        {
            view = new RoomGiftConfigViewGif(getContext(), null);
        } else
        {
            view = new RoomGiftConfigViewVap(getContext(), null);
        }
        view.setConfig(config);
        view.setTextTop(textTop);
        return view;
    }

    /**
     * 推进大礼物动画：当前礼物的动画都播完后取下一个礼物
     */
    private void processGift()
    {
        // A new gift is taken only when the business is idle; an empty queue sets mCurrentGift to
        // null.
        if (mGiftBusiness.isIdle())
        {
            mCurrentGift = mGiftQueue.poll();
            if (mCurrentGift != null)
            {
                mGiftBusiness.setData(mCurrentGift.getAnim_cfg());
            }
        }
        mGiftBusiness.process();
        // Removing first keeps at most one pending runnable when both a new message and the
        // runnable call in.
        removeCallbacks(mProcessRunnable);
        // Polling stops once no gift is current or queued, and the next accepted gift message
        // restarts it.
        if (mCurrentGift != null || !mGiftQueue.isEmpty())
        {
            postDelayed(mProcessRunnable, PROCESS_INTERVAL);
        }
    }

    private final Runnable mProcessRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            processGift();
        }
    };

    private final RoomBusiness.RoomMsgCallback mRoomMsgCallback = new RoomBusiness.RoomMsgCallback()
    {
        @Override
        public void bsReceiveMsg(FIMMsg msg)
        {
            if (msg.getData() instanceof CustomMsgGift)
            {
                final CustomMsgGift gift = (CustomMsgGift) msg.getData();
                // Gifts without animation configs, and any gift while big gift animation is turned
                // off, are dropped rather than queued.
                if (!FCollectionUtil.isEmpty(gift.getAnim_cfg()) && BlockAnimatorDao.isOpenBigGiftAnim())
                {
                    mGiftQueue.add(gift);
                    processGift();
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 座驾动画放在同一个容器
     */
    private final RoomViewerJoinSeatBusiness.Callback mSeatCallback = new RoomViewerJoinSeatBusiness.Callback()
    {
        @Override
        public AnimatorView createView(CustomMsgViewerJoin msg, GifConfigModel data)
        {
            if (!BlockAnimatorDao.isOpenMountSound())
            {
                // With mount sound off, the config object passed in is marked muted before the
                // view is built.
                data.setIs_mute(1);
            }
            final UserModel sender = msg.getSender();
            // The ternary binds looser than +, so a null sender yields an empty string. Otherwise
            // the text is the nick followed by 进入直播间, e.g. "Amy进入直播间".
            return createConfigView(data, sender == null ? "" : sender.getNick_name() + "进入直播间");
        }

        @Override
        public void attachToWindow(AnimatorView view)
        {
            getContainer().addView((View) view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    public interface Callback extends FStream
    {
        void attachSeqAnimView(View view);
    }
}
