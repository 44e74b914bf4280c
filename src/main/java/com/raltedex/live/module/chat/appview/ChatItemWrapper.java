/*
 * Wraps a chat item view in a full-width frame that adds a time label above it. setTextMsgTime
 * shows that label only when it is given non-empty text.
 */
package com.raltedex.live.module.chat.appview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.chat.databinding.ChatItemViewWrapperBinding;

/**
 * 聊天列表item的外层，在消息上方显示消息时间
 */
public class ChatItemWrapper extends FrameLayout
{
    private final ChatItemViewWrapperBinding mBinding;

    public ChatItemWrapper(View itemView)
    {
        super(itemView.getContext());
        // Uses RecyclerView layout params because the wrapper itself is the row the list lays out:
        // full width and as tall as its content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding = ChatItemViewWrapperBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.flItemContent.addView(itemView);
    }

    /**
     * 设置消息时间，为空时不显示
     */
    public void setTextMsgTime(String text)
    {
        mBinding.tvMsgTime.setText(text);
        mBinding.tvMsgTime.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
