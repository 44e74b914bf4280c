/*
 * Message home screen with a contacts shortcut in the title bar and a conversation view that lists
 * system messages and private chats. Tapping a chat opens the private chat, tapping a system entry
 * opens its message list, and a long press offers deletion. Message data is reloaded through
 * AppMsgBusiness each time the screen resumes and whenever an ERefreshIMUnread event arrives.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewChatHomeBinding;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.im.event.ERefreshIMUnread;
import com.raltedex.live.module.msg.activity.MsgUserMessageActivity;
import com.raltedex.live.module.msg.appview.MsgConversationView;
import com.raltedex.live.module.msg.business.AppMsgBusiness;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module.msg.model.UnreadStateModel;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.eventbus.FEventObserver;

/**
 * 消息：系统消息入口和私聊会话
 */
public class LiveChatC2CActivity extends BaseActivity
{
    private ViewChatHomeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_chat_home);
        mBinding = ViewChatHomeBinding.bind(getContentView());
        mBinding.viewTitle.getItemMiddle().textTop().setText(getString(R.string.chat_message));
        mBinding.viewTitle.getItemRight().textTop().setText(getString(R.string.select_contacts));
        // The click listener goes on the right text item, so only the select-contacts label opens
        // SelectContactsActivity.
        mBinding.viewTitle.getItemRight().textTop().item().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectContactsActivity.start(LiveChatC2CActivity.this);
            }
        });

        mBinding.viewConversation.setConversationCallback(new MsgConversationView.ConversationCallback()
        {
            // Unread state reported by the conversation view is not used on this screen.
            @Override
            public void onUnreadState(boolean hasUnread)
            {
            }

            @Override
            public void onUnreadStateMultiple(UnreadStateModel model)
            {
            }

            @Override
            public void onClickConversation(ConversationListModel model)
            {
                PrivateChatActivity.start(model.getPeer(), LiveChatC2CActivity.this);
            }

            @Override
            public void onLongClickConversation(final ConversationListModel model)
            {
                final DialogMenuView dialog = new FDialogMenuView(LiveChatC2CActivity.this);
                // The menu has a single entry, so any clicked index means delete and the index is
                // not checked.
                dialog.setItems(getString(R.string.msg_del));
                dialog.setCallback(new DialogMenuView.Callback()
                {
                    @Override
                    public void onClickItem(View view, int index, DialogMenuView dialog)
                    {
                        super.onClickItem(view, index, dialog);
                        // Removal goes through the conversation view, using the model captured
                        // from the long-pressed row.
                        mBinding.viewConversation.removeConversation(model);
                    }
                });
                dialog.getDialoger().show();
            }

            @Override
            public void onClickSystem(SystemMessageBean bean)
            {
                MsgUserMessageActivity.start(LiveChatC2CActivity.this, bean);
            }
        });
        // The observer field is created together with the activity, before onCreate runs, so it
        // already exists here; this call gives it the activity as its lifecycle.
        mERefreshIMUnreadObserver.setLifecycle(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloading on every resume picks up changes made while a chat or system message page was
        // open.
        AppMsgBusiness.getInstance().loadData();
    }

    private final FEventObserver<ERefreshIMUnread> mERefreshIMUnreadObserver = new FEventObserver<ERefreshIMUnread>()
    {
        @Override
        public void onEvent(ERefreshIMUnread event)
        {
            // Runs the same reload as onResume, triggered by an unread-refresh event.
            AppMsgBusiness.getInstance().loadData();
        }
    };
}
