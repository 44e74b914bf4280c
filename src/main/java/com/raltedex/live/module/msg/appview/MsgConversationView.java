/*
 * Shows the message home screen: system message entries and private chat conversations in a single
 * list, or system entries in a top menu and conversations in the list. It is bound through
 * FStreamManager as an AppMsgBusiness.Callback, asks AppMsgBusiness to load each time it is
 * attached to a window, and rebuilds its display in bsMsgData. Taps, long presses and unread state
 * are passed on to the ConversationCallback set by the owner, and nothing is passed on while that
 * callback is null.
 */
package com.raltedex.live.module.msg.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.business.AppMsgBusiness;
import com.raltedex.live.module.msg.databinding.MsgViewConversationBinding;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module.msg.model.UnreadStateModel;
import com.raltedex.live.module.msg.viewholder.ConversationViewHolder;
import com.raltedex.live.module.msg.viewholder.SystemMessageViewHolder;
import com.sd.lib.adapter.FSuperRecyclerAdapter;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.adapter.callback.OnItemLongClickCallback;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息首页：系统消息入口和私聊会话列表
 */
public class MsgConversationView extends FControlView implements AppMsgBusiness.Callback
{
    private final MsgViewConversationBinding mBinding;
    /**
     * Holds both SystemMessageBean and ConversationListModel items, and each type is drawn by its
     * own registered view holder.
     */
    private final FSuperRecyclerAdapter<Object> mAdapter = new FSuperRecyclerAdapter<>();

    /**
     * true时不显示顶部菜单，系统消息入口放在会话列表里
     */
    private boolean mIsOnlyConversation;
    private ConversationCallback mConversationCallback;

    public MsgConversationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.msg_view_conversation);
        mBinding = MsgViewConversationBinding.bind(getContentView());

        mAdapter.registerViewHolder(SystemMessageViewHolder.class, null);
        mAdapter.registerViewHolder(ConversationViewHolder.class, null);
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<Object>()
        {
            @Override
            public void onItemClick(Object item, View view)
            {
                // Taps are dropped while no callback is set.
                if (mConversationCallback == null)
                    return;
                // Anything that is not a system entry is cast to a conversation, which holds
                // because bsMsgData only puts these two types in the list.
                if (item instanceof SystemMessageBean)
                    mConversationCallback.onClickSystem((SystemMessageBean) item);
                else
                    mConversationCallback.onClickConversation((ConversationListModel) item);
            }
        });
        mAdapter.getCallbackHolder().setOnItemLongClickCallback(new OnItemLongClickCallback<Object>()
        {
            @Override
            public boolean onItemLongClick(Object item, View view)
            {
                // Only conversations react to a long press. Returning true consumes the event, and
                // false lets system entries fall through.
                if (mConversationCallback != null && item instanceof ConversationListModel)
                {
                    mConversationCallback.onLongClickConversation((ConversationListModel) item);
                    return true;
                }
                return false;
            }
        });
        mBinding.rvConversation.setLinearLayoutManager(RecyclerView.VERTICAL);
        mBinding.rvConversation.setAdapter(mAdapter);

        // Taps on the top menu go to the same onClickSystem as system entries in the list.
        mBinding.viewMenu.setCallback(new MsgHomeMenuView.Callback()
        {
            @Override
            public void onClickItem(SystemMessageBean model)
            {
                if (mConversationCallback != null)
                    mConversationCallback.onClickSystem(model);
            }
        });

        // Binds this view, which implements AppMsgBusiness.Callback, through FStreamManager so
        // that bsMsgData calls can reach it.
        FStreamManager.getInstance().bindStream(this, this);
    }

    /**
     * Only hides or shows the menu. The list is rebuilt in the new mode on the next bsMsgData
     * call.
     */
    public void setIsOnlyConversation(boolean isOnlyConversation)
    {
        mIsOnlyConversation = isOnlyConversation;
        mBinding.viewMenu.setVisibility(isOnlyConversation ? GONE : VISIBLE);
    }

    public void setConversationCallback(ConversationCallback conversationCallback)
    {
        mConversationCallback = conversationCallback;
    }

    /**
     * 删除会话
     */
    public void removeConversation(ConversationListModel model)
    {
        // Passes the removal to AppMsgBusiness; this view's list is not changed here.
        AppMsgBusiness.getInstance().removeConversation(model);
    }

    @Override
    public void bsMsgData(List<SystemMessageBean> listSystem, List<ConversationListModel> listConversation, UnreadStateModel unreadState)
    {
        // The list is rebuilt from scratch on each call and then replaces the adapter data.
        final List<Object> list = new ArrayList<>();
        if (mIsOnlyConversation)
        {
            // In list-only mode, system entries come before conversations. For example, 2 system
            // entries and 3 conversations give 5 rows, while in menu mode they give 3 rows and 2
            // menu items.
            list.addAll(listSystem);
        } else
        {
            mBinding.viewMenu.setData(listSystem);
        }
        list.addAll(listConversation);
        mAdapter.getDataHolder().setData(list);

        if (mConversationCallback != null)
        {
            // Reports unread when either the system messages or the conversations have unread
            // items, and then reports both flags separately.
            mConversationCallback.onUnreadState(unreadState.isHasUnreadSystem() || unreadState.isHasUnreadConversation());
            mConversationCallback.onUnreadStateMultiple(unreadState);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Every attach to a window asks for fresh data, so coming back to the screen reloads it.
        AppMsgBusiness.getInstance().loadData();
    }

    public interface ConversationCallback
    {
        /**
         * 是否有未读消息
         */
        void onUnreadState(boolean hasUnread);

        /**
         * 系统消息和私聊会话各自的未读状态
         */
        void onUnreadStateMultiple(UnreadStateModel model);

        void onClickConversation(ConversationListModel model);

        void onLongClickConversation(ConversationListModel model);

        void onClickSystem(SystemMessageBean bean);
    }
}
