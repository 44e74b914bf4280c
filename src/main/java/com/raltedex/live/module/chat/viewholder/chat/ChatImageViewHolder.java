/*
 * Binds a private-chat image message into a list row. It shows the received address when present,
 * else the local path. Clicks and long clicks on the image are forwarded with the message to the
 * callback from mCallbackHolderBase. Left and Right differ only in layout name and in their own
 * empty Model types.
 */
package com.raltedex.live.module.chat.viewholder.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.im.msg.FIMMsg;

/**
 * 私聊图片：自己发的显示本地图片，收到的显示图片地址，点击预览
 */
public abstract class ChatImageViewHolder<T extends IMChatViewHolder.Model> extends IMChatViewHolder<T>
{
    private ImageView iv_image;

    public ChatImageViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        iv_image = findViewById(R.id.iv_image);
    }

    @Override
    public void onBindData(int position, T model)
    {
        super.onBindData(position, model);
        final FIMMsg msg = model.getSource();
        final CustomMsgPrivateImage image = (CustomMsgPrivateImage) msg.getData();
        // A message whose url is null or empty, such as one filled without an image element, falls
        // back to its local path; a non-empty url is used even when a path is also set.
        final String source = TextUtils.isEmpty(image.getUrl()) ? image.getPath() : image.getUrl();
        Glide.with(iv_image.getContext()).load(source).into(iv_image);
        // Listeners are set on every bind because the holder is recycled; each new listener
        // replaces the old one, so clicks report the message now bound.
        iv_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbackHolderBase.get().onClick(msg, v);
            }
        });
        iv_image.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                mCallbackHolderBase.get().onLongClick(msg, v);
                return true;
            }
        });
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_image_left")
    public static class Left extends ChatImageViewHolder<Left.Model>
    {
        public Left(View itemView)
        {
            super(itemView);
        }

        public static class Model extends IMChatViewHolder.Model
        {
        }
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_image_right")
    public static class Right extends ChatImageViewHolder<Right.Model>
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
