/*
 * Binds a private-chat text message into a list row by showing its text. Long presses on the
 * content area are reported with the message to the callback from mCallbackHolderBase. Left and
 * Right differ only in layout name and in their own empty Model types.
 */
package com.raltedex.live.module.chat.viewholder.chat;

import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.im.msg.FIMMsg;

/**
 * 私聊文本，长按弹出菜单
 */
public abstract class ChatTextViewHolder<T extends IMChatViewHolder.Model> extends IMChatViewHolder<T>
{
    private View ll_content;
    private TextView tv_text;

    public ChatTextViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        ll_content = findViewById(R.id.ll_content);
        tv_text = findViewById(R.id.tv_text);
    }

    @Override
    public void onBindData(int position, T model)
    {
        super.onBindData(position, model);
        final FIMMsg msg = model.getSource();
        // The cast assumes only text messages reach this holder; any other data throws
        // ClassCastException.
        tv_text.setText(((CustomMsgPrivateText) msg.getData()).getText());
        // Set again on each bind so the recycled holder reports the message it now shows.
        ll_content.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                mCallbackHolderBase.get().onLongClick(msg, v);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_text_left")
    public static class Left extends ChatTextViewHolder<Left.Model>
    {
        public Left(View itemView)
        {
            super(itemView);
        }

        public static class Model extends IMChatViewHolder.Model
        {
        }
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_text_right")
    public static class Right extends ChatTextViewHolder<Right.Model>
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
