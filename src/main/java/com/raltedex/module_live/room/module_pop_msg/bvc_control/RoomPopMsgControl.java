/*
 * Shows pop messages as danmaku that cross the screen from right to left. A room message callback
 * keeps only messages whose data is CustomMsgPopMsg. A lazily created display view is handed out
 * once through a tagged Callback stream, at the latest when this control attaches to a window.
 * Each message goes to the top or bottom row in turn. Each row holds one reused item view, which
 * is filled with sender and content, then slid linearly across the screen.
 */
package com.raltedex.module_live.room.module_pop_msg.bvc_control;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.raltedex.live.databinding.ViewRoomPopMsgBinding;
import com.raltedex.live.databinding.ViewRoomPopMsgDisplayBinding;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 弹幕：从右往左飘过，上下两行交替
 */
public class RoomPopMsgControl extends BaseRoomControl
{
    /**
     * Time in milliseconds for one message to cross from the right edge to fully off the left
     * edge.
     */
    private static final long DURATION = 8000;

    private ViewRoomPopMsgDisplayBinding mBinding;
    /**
     * Starts true, so the first message uses the top row, the second the bottom, the third the top
     * again.
     */
    private boolean mNextTop = true;

    public RoomPopMsgControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mRoomMsgCallback, this);
    }

    /**
     * The binding is inflated only once; after that, later calls return the same binding, so
     * attachPopMsgView fires only for the first creation.
     */
    private ViewRoomPopMsgDisplayBinding getBinding()
    {
        if (mBinding == null)
        {
            mBinding = ViewRoomPopMsgDisplayBinding.inflate(LayoutInflater.from(getContext()));
            // The display view is handed out through a Callback proxy built with the room tag;
            // this control does not add it to a parent itself.
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachPopMsgView(mBinding.getRoot());
        }
        return mBinding;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Called here so the display view is created and handed out before any message arrives,
        // not only on the first message.
        getBinding();
    }

    private void showPopMsg(CustomMsgPopMsg msg)
    {
        final ViewRoomPopMsgBinding item = getTrack(mNextTop ? getBinding().flContainerPopMsgTop : getBinding().flContainerPopMsgBottom);
        // The row choice flips after every message, whichever row was used.
        mNextTop = !mNextTop;

        final UserModel sender = msg.getSender();
        // With no sender, the nickname is cleared and the head image is loaded with null, so
        // values from the previous message on this reused row do not remain.
        if (sender != null)
        {
            item.tvNickname.setText(sender.getNick_name());
            GlideUtil.loadHeadImage(sender.getHead_image()).into(item.ivHeadImage);
        } else
        {
            item.tvNickname.setText(null);
            GlideUtil.loadHeadImage(null).into(item.ivHeadImage);
        }
        item.tvContent.setText(msg.getDesc());

        final View view = item.getRoot();
        final int width = getResources().getDisplayMetrics().widthPixels;
        // Each row has one item view, so a new message on a busy row cancels the one still moving;
        // setting VISIBLE after the cancel keeps the row shown for the new message.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        // On a screen 1080 px wide the item starts at translationX 1080, just off the right edge,
        // and moves to -1080, covering 2160 px linearly in 8000 ms.
        view.setTranslationX(width);
        view.animate().translationX(-width)
                .setDuration(DURATION)
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // INVISIBLE rather than GONE, so the row keeps its size after the message
                        // passes.
                        view.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * 一行弹幕的view
     */
    private ViewRoomPopMsgBinding getTrack(ViewGroup track)
    {
        // On the first use of a row an item view is inflated into it and attached; after that the
        // row's first child is bound again, so each row keeps a single item view.
        if (track.getChildCount() == 0)
        {
            return ViewRoomPopMsgBinding.inflate(LayoutInflater.from(getContext()), track, true);
        }
        return ViewRoomPopMsgBinding.bind(track.getChildAt(0));
    }

    private final RoomBusiness.RoomMsgCallback mRoomMsgCallback = new RoomBusiness.RoomMsgCallback()
    {
        @Override
        public void bsReceiveMsg(FIMMsg msg)
        {
            // Every room message reaches this callback, but only those whose data is
            // CustomMsgPopMsg are shown; other messages are ignored here.
            if (msg.getData() instanceof CustomMsgPopMsg)
            {
                showPopMsg((CustomMsgPopMsg) msg.getData());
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
        void attachPopMsgView(View view);
    }
}
