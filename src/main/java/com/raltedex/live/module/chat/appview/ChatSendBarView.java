/*
 * Input bar with two modes: text mode shows the edit box and send button, and voice mode shows the
 * hold-to-talk button that ChatRecordView listens to through getRecordView. The voice and keyboard
 * buttons switch between the modes. Clicks on more, send and the edit box are passed to Callback.
 */
package com.raltedex.live.module.chat.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedex.live.module.chat.databinding.ChatViewChatSendBarBinding;
import com.sd.lib.utils.FKeyboardUtil;

/**
 * 私聊输入栏：文字输入和发送、切换按住说话、更多
 */
public class ChatSendBarView extends FrameLayout implements View.OnClickListener
{
    private final ChatViewChatSendBarBinding mBinding;
    private Callback mCallback;

    public ChatSendBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mBinding = ChatViewChatSendBarBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.ivVoice.setOnClickListener(this);
        mBinding.ivVoiceKeyboard.setOnClickListener(this);
        mBinding.ivMore.setOnClickListener(this);
        mBinding.tvSend.setOnClickListener(this);
        mBinding.etContent.setOnClickListener(this);
        // Starts in text mode, so the record button stays hidden until the voice button is tapped.
        setVoiceMode(false);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 按住说话的按钮
     */
    public View getRecordView()
    {
        return mBinding.tvRecord;
    }

    public void clearText()
    {
        mBinding.etContent.setText("");
    }

    /**
     * 切换语音（按住说话）和文字输入
     */
    private void setVoiceMode(boolean voice)
    {
        mBinding.etContent.setVisibility(voice ? GONE : VISIBLE);
        mBinding.tvSend.setVisibility(voice ? GONE : VISIBLE);
        // each button stands in a frame with its word
        ((View) mBinding.ivVoice.getParent()).setVisibility(voice ? GONE : VISIBLE);
        mBinding.tvRecord.setVisibility(voice ? VISIBLE : GONE);
        ((View) mBinding.ivVoiceKeyboard.getParent()).setVisibility(voice ? VISIBLE : GONE);
        // The keyboard is hidden when switching to voice but is not shown again when switching
        // back; tapping the edit box then reports onInputMode.
        if (voice)
            FKeyboardUtil.hide(mBinding.etContent);
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBinding.ivVoice)
        {
            setVoiceMode(true);
        } else if (v == mBinding.ivVoiceKeyboard)
        {
            setVoiceMode(false);
        } else if (v == mBinding.ivMore)
        {
            // These branches use mCallback without a null check, so setCallback must be called
            // before the bar can be tapped.
            FKeyboardUtil.hide(mBinding.etContent);
            mCallback.onClickMore();
        } else if (v == mBinding.tvSend)
        {
            // The text is passed untrimmed; the listener decides what counts as empty.
            mCallback.onClickSend(mBinding.etContent.getText().toString());
        } else if (v == mBinding.etContent)
        {
            mCallback.onInputMode();
        }
    }

    public interface Callback
    {
        void onClickSend(String text);

        void onClickMore();

        /**
         * 点击输入框准备输入文字
         */
        void onInputMode();
    }
}
