/*
 * Binds a private voice chat message to a list row. onCreate looks up the voice area and the
 * duration text. onBindData then reads the message's CustomMsgPrivateVoice payload, shows its
 * formatted duration, sizes the area to the payload's width and sends clicks and long clicks to
 * the shared callback. Left and Right differ only in the layout their annotation names and in
 * their own empty Model type.
 */
package com.raltedex.live.module.chat.viewholder.chat;

import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.utils.FViewUtil;

/**
 * 私聊语音，宽度随时长变化，点击播放
 */
public abstract class ChatVoiceViewHolder<T extends IMChatViewHolder.Model> extends IMChatViewHolder<T>
{
    private View ll_voice;
    private TextView tv_duration;

    public ChatVoiceViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        ll_voice = findViewById(R.id.ll_voice);
        tv_duration = findViewById(R.id.tv_duration);
    }

    @Override
    public void onBindData(int position, T model)
    {
        super.onBindData(position, model);
        final FIMMsg msg = model.getSource();
        // The cast assumes the message data is a CustomMsgPrivateVoice; any other payload throws
        // ClassCastException here.
        final CustomMsgPrivateVoice voice = (CustomMsgPrivateVoice) msg.getData();
        tv_duration.setText(voice.getDurationFormat());
        FViewUtil.setWidth(ll_voice, voice.getViewWidth());
        // Both listeners are set again on every bind and replace the previous ones, so a reused
        // row reports the msg of its latest bind.
        ll_voice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbackHolderBase.get().onClick(msg, v);
            }
        });
        ll_voice.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                mCallbackHolderBase.get().onLongClick(msg, v);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_voice_left")
    public static class Left extends ChatVoiceViewHolder<Left.Model>
    {
        public Left(View itemView)
        {
            super(itemView);
        }

        public static class Model extends IMChatViewHolder.Model
        {
        }
    }

    @ASuperViewHolder(layoutName = "chat_item_private_chat_voice_right")
    public static class Right extends ChatVoiceViewHolder<Right.Model>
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
