/*
 * Binds a private-chat gift message into a list row. onCreate looks up the icon and text views
 * once, and each onBindData casts the message data to the gift type, shows its description and
 * loads its icon with Glide. Left and Right differ only in layout name and in their own empty
 * Model types.
 */
package com.raltedex.live.module.chat.viewholder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateGift;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.im.msg.FIMMsg;

/**
 * 私聊礼物：礼物图标和描述
 */
public abstract class ChatGiftViewHolder<T extends IMChatViewHolder.Model> extends IMChatViewHolder<T>
{
    private ImageView iv_gift;
    private TextView tv_msg;

    public ChatGiftViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        iv_gift = findViewById(R.id.iv_gift);
        tv_msg = findViewById(R.id.tv_msg);
    }

    @Override
    public void onBindData(int position, T model)
    {
        super.onBindData(position, model);
        final FIMMsg msg = model.getSource();
        // The cast assumes only gift messages reach this holder; any other data throws
        // ClassCastException.
        final CustomMsgPrivateGift gift = (CustomMsgPrivateGift) msg.getData();
        tv_msg.setText(gift.getDesc());
        // Glide's into replaces any earlier request on this recycled view, so an old icon does not
        // land on the newly bound row.
        Glide.with(iv_gift.getContext()).load(gift.getIcon()).into(iv_gift);
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_gift_left")
    public static class Left extends ChatGiftViewHolder<Left.Model>
    {
        public Left(View itemView)
        {
            super(itemView);
        }

        public static class Model extends IMChatViewHolder.Model
        {
        }
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_gift_right")
    public static class Right extends ChatGiftViewHolder<Right.Model>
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
