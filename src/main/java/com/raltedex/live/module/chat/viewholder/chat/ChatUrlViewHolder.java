/*
 * Binds a private-chat link message into a list row, showing the link's title and address. Taps on
 * the content area are reported with the message to the callback from mCallbackHolderBase. Left
 * and Right differ only in layout name and in their own empty Model types.
 */
package com.raltedex.live.module.chat.viewholder.chat;

import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.im.msg.FIMMsg;

/**
 * 私聊网址：标题和网址，点击打开
 */
public abstract class ChatUrlViewHolder<T extends IMChatViewHolder.Model> extends IMChatViewHolder<T>
{
    private View rl_content;
    private TextView tv_title;
    private TextView tv_desc;

    public ChatUrlViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        rl_content = findViewById(R.id.rl_content);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
    }

    @Override
    public void onBindData(int position, T model)
    {
        super.onBindData(position, model);
        final FIMMsg msg = model.getSource();
        // The link model is null on a message whose model was never set; both text views are then
        // cleared, since TextView shows null as empty text.
        final ChatUrlMsgModel url = ((CustomMsgPrivateUrl) msg.getData()).getCustomMsg();
        tv_title.setText(url == null ? null : url.getTitle());
        tv_desc.setText(url == null ? null : url.getUrl());
        // Set again on each bind so a recycled row reports the message it currently shows rather
        // than an earlier one.
        rl_content.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbackHolderBase.get().onClick(msg, v);
            }
        });
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_custom_left")
    public static class Left extends ChatUrlViewHolder<Left.Model>
    {
        public Left(View itemView)
        {
            super(itemView);
        }

        public static class Model extends IMChatViewHolder.Model
        {
        }
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_custom_right")
    public static class Right extends ChatUrlViewHolder<Right.Model>
    {
        public Right(View itemView)
        {
            super(itemView);
        }

        public static class Model extends IMChatViewHolder.Model
        {
        }
    }
}
