/*
 * Room chat list that receives room messages through a RoomBusiness stream callback bound to this
 * view under the room tag. Only group live chat messages are appended. If the list was at the
 * bottom, it follows the new message. Otherwise a "new messages" counter appears, and tapping it
 * or scrolling to the bottom clears it. The list view is inflated lazily and handed to a Callback
 * stream for placement. A StreamMsgView listener shrinks a transparent edge view when other room
 * UI overlaps it.
 */
package com.raltedex.module_live.room.module_room_msg.bvc_control;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.databinding.ViewRoomMsgDisplayBinding;
import com.raltedex.live.model.custommsg.LiveMsg;
import com.raltedex.live.module.im.constant.CustomMsgType;
import com.raltedex.module_live.adapter.LiveMsgRecyclerAdapter;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_room_msg.stream.StreamMsgView;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;

/**
 * 房间消息列表：房间群组的聊天消息，在底部时跟随最新消息，否则提示新消息条数
 */
public class RoomMsgControl extends BaseRoomControl
{
    private ViewRoomMsgDisplayBinding mBinding;
    private LiveMsgRecyclerAdapter mAdapter;
    /**
     * Number of messages added while the user was scrolled up. It is reset whenever the bottom is
     * reached.
     */
    private int mNewMsgCount;

    public RoomMsgControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Both listeners are tied to this view through bindStream and report the room tag. As a
        // result, only streams of the same room reach them.
        FStreamManager.getInstance().bindStream(mRoomMsgCallback, this);
        FStreamManager.getInstance().bindStream(mStreamMsgView, this);
    }

    private ViewRoomMsgDisplayBinding getBinding()
    {
        // Built once. The adapter is created here too, so mAdapter is usable only after the first
        // getBinding call.
        if (mBinding == null)
        {
            mBinding = ViewRoomMsgDisplayBinding.inflate(LayoutInflater.from(getContext()));
            mAdapter = new LiveMsgRecyclerAdapter(getActivity());
            mBinding.lvContent.setAdapter(mAdapter);
            mBinding.lvContent.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    // A list that cannot scroll further down is at the bottom. Reaching it by hand
                    // clears the counter.
                    if (!recyclerView.canScrollVertically(1))
                    {
                        setNewMsgCount(0);
                    }
                }
            });
            mBinding.llMsgNum.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    scrollToBottom();
                }
            });
            // The inflated root is given to whoever implements Callback for this room. This
            // control does not add it to its own hierarchy.
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachRoomMsgView(mBinding.getRoot());
        }
        return mBinding;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getBinding();
    }

    /**
     * 添加一条消息
     */
    private void addMsg(FIMMsg msg)
    {
        final RecyclerView recyclerView = getBinding().lvContent;
        // Checked before adding, because after the add the list can always scroll down and the
        // result would read as not at bottom.
        final boolean atBottom = !recyclerView.canScrollVertically(1);
        mAdapter.getDataHolder().addData(msg);
        if (atBottom)
        {
            scrollToBottom();
        } else
        {
            setNewMsgCount(mNewMsgCount + 1);
        }
    }

    private void scrollToBottom()
    {
        // Callers reach this only after getBinding has created the adapter. The position guard
        // avoids scrolling an empty list to -1.
        if (mAdapter.getItemCount() > 0)
        {
            getBinding().lvContent.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        setNewMsgCount(0);
    }

    private void setNewMsgCount(int count)
    {
        mNewMsgCount = count;
        getBinding().tvMsgNum.setText(count + "条新消息");
        // The counter label is hidden at zero and shown for any positive count, e.g. "3条新消息".
        FViewUtil.setVisibleOrGone(getBinding().llMsgNum, count > 0);
    }

    private final RoomBusiness.RoomMsgCallback mRoomMsgCallback = new RoomBusiness.RoomMsgCallback()
    {
        @Override
        public void bsReceiveMsg(FIMMsg msg)
        {
            // All three checks must pass: group conversation, a live chat data type, and LiveMsg
            // data. Any other room message is skipped.
            if (msg.getConversation().getType() == FIMConversationType.Group
                    && CustomMsgType.isLiveChatMsg(msg.getDataType())
                    && msg.getData() instanceof LiveMsg)
            {
                addMsg(msg);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamMsgView mStreamMsgView = new StreamMsgView()
    {
        @Override
        public void checkUIIntersect(Rect uiRect)
        {
            // the list keeps only its part below the intersecting ui
            final View view = getBinding().viewEdgeTransparent;
            final Rect rect = new Rect();
            // Acts only when the edge view is on screen and overlaps the given rect. For example,
            // an edge bottom at 1500 and a UI bottom at 1200 give a height of 300. A UI reaching
            // past the edge gives 0.
            if (view.getGlobalVisibleRect(rect) && Rect.intersects(rect, uiRect))
            {
                FViewUtil.setHeight(view, Math.max(0, rect.bottom - uiRect.bottom));
            }
        }

        @Override
        public void restoreUIIntersect()
        {
            // Returns the edge view to its content height, undoing any height set by
            // checkUIIntersect.
            FViewUtil.setHeight(getBinding().viewEdgeTransparent, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    public interface Callback extends FStream
    {
        void attachRoomMsgView(View view);
    }
}
