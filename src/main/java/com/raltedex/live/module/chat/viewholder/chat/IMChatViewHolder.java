/*
 * Base view holder for chat message rows. The item view is wrapped in a ChatItemWrapper before the
 * superclass sees it. Each bind fills the sender avatar, an optional time label on the wrapper and
 * the send-state indicators from the FIMMsg held by the model. The message data is cast straight
 * to CustomMsg, so every bound message must carry one. Avatar and error-icon clicks go out through
 * mCallbackHolderBase, and subclasses can override bindHeadImage and bindSendState or pass them
 * other views.
 */
package com.raltedex.live.module.chat.viewholder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.appview.ChatItemWrapper;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.adapter.viewholder.FSuperRecyclerViewHolder;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.utils.FDurationFormatter;

public abstract class IMChatViewHolder<T extends IMChatViewHolder.Model> extends FSuperRecyclerViewHolder<T>
{
    /**
     * Click listeners call get() on this holder when the click happens, not at bind time, so the
     * Callback in place at click time receives the bound message.
     */
    public final FProxyHolder<Callback> mCallbackHolderBase = new FProxyHolder<>(Callback.class);

    private ImageView iv_head_img;
    private ImageView iv_send_error;
    private ProgressBar pb_sending;

    public IMChatViewHolder(View itemView)
    {
        // The passed layout is wrapped before reaching the superclass, so itemView is the wrapper
        // and the instanceof check in onBindData holds for holders built through this constructor.
        super(wrapItemView(itemView));
    }

    @Override
    public void onCreate()
    {
        iv_head_img = (ImageView) findViewById(R.id.iv_head_img);
        iv_send_error = (ImageView) findViewById(R.id.iv_send_error);
        pb_sending = (ProgressBar) findViewById(R.id.pb_sending);
    }

    @Override
    public void onBindData(final int position, T model)
    {
        final FIMMsg msg = model.getSource();
        final CustomMsg customMsg = (CustomMsg) msg.getData();

        bindHeadImage(msg, customMsg.getSender(), iv_head_img);

        if (itemView instanceof ChatItemWrapper)
        {
            final ChatItemWrapper wrapper = (ChatItemWrapper) itemView;
            // Whether the time shows is decided by whoever builds the model; the holder only
            // reflects the flag.
            if (model.showMsgTime)
            {
                final long timestamp = msg.getTimestamp();
                final FDurationFormatter formatter = new FDurationFormatter(timestamp);
                wrapper.setTextMsgTime(formatter.format());
            } else
            {
                // Holders are recycled, so the label is cleared explicitly; otherwise a row
                // without a time would keep the previous message's time.
                wrapper.setTextMsgTime(null);
            }
        }

        bindSendState(msg, iv_send_error, pb_sending);
    }

    /**
     * 绑定头像
     */
    protected void bindHeadImage(final FIMMsg msg, final UserModel user, final ImageView iv_head_img)
    {
        // Without a sender, no image is loaded and any image or click listener left from a previous message is cleared.
        if (user == null)
        {
            if (iv_head_img != null)
            {
                iv_head_img.setImageDrawable(null);
                iv_head_img.setOnClickListener(null);
            }
            return;
        }

        ComStreamImageLoader.DEFAULT.comLoadImageHead(getAdapter().getContext(), user.getHead_image(), iv_head_img);
        iv_head_img.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbackHolderBase.get().onClickHeadImage(msg);
            }
        });
    }

    /**
     * 绑定消息发送状态
     */
    protected void bindSendState(final FIMMsg msg, ImageView iv_send_error, ProgressBar pb_sending)
    {
        // Returns before touching visibility or the resend listener when either view is absent.
        if (iv_send_error == null || pb_sending == null)
        {
            return;
        }

        // Attached on every bind, even when the icon ends up hidden, and captures this bind's
        // message, so a click resends the row's current message.
        iv_send_error.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallbackHolderBase.get().onClickResend(msg);
            }
        });

        // Only Sending and SendFail show an indicator; any other state hides both, so a row shows
        // at most one of spinner or error icon.
        switch (msg.getState())
        {
            case Sending:
            {
                iv_send_error.setVisibility(View.GONE);
                pb_sending.setVisibility(View.VISIBLE);
                break;
            }
            case SendFail:
            {
                iv_send_error.setVisibility(View.VISIBLE);
                pb_sending.setVisibility(View.GONE);
                break;
            }
            default:
            {
                iv_send_error.setVisibility(View.GONE);
                pb_sending.setVisibility(View.GONE);
                break;
            }
        }
    }

    private static View wrapItemView(View itemView)
    {
        return new ChatItemWrapper(itemView);
    }

    /**
     * Of these four methods, this class itself calls only onClickHeadImage and onClickResend.
     */
    public interface Callback
    {
        void onClickHeadImage(FIMMsg msg);

        void onClickResend(FIMMsg msg);

        void onClick(FIMMsg msg, View v);

        void onLongClick(FIMMsg msg, View v);
    }

    /**
     * Row model whose source is the FIMMsg, plus a flag for showing the time label.
     */
    public static class Model extends FSuperRecyclerViewHolder.Model<FIMMsg>
    {
        public boolean showMsgTime;
    }
}
