/*
 * Message input bar whose send button, more button and pop switch each report to one Callback set
 * through setCallback. The owner pushes text, hint and enabled state back in. isPopMode reads the
 * switch directly, so it reflects the switch's current state.
 */
package com.raltedex.module_live.room.module_send_msg.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomSendMsgDisplayBinding;
import com.sd.lib.switchbutton.SwitchButton;
import com.sd.libcore.view.FViewGroup;

/**
 * 发消息输入框：普通消息或者弹幕（大喇叭）
 */
public class RoomSendMsgDisplayView extends FViewGroup
{
    private final ViewRoomSendMsgDisplayBinding mBinding;
    /**
     * Single listener used by all three handlers. setCallback must be called before the user can
     * interact, since the handlers call it without a null check.
     */
    private Callback mCallback;

    public RoomSendMsgDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_send_msg_display);
        mBinding = ViewRoomSendMsgDisplayBinding.bind(getContentView());
        // Hidden until the user opens the input from the bottom menu.
        setVisibility(INVISIBLE);
        mBinding.tvSend.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the raw text, untrimmed and possibly empty; any validation is left to the
                // callback.
                mCallback.onClickSend(mBinding.etContent.getText().toString());
            }
        });
        mBinding.flMore.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mCallback.onClickMore();
            }
        });
        mBinding.sbPop.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback()
        {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton switchButton)
            {
                // Reports the switch's new checked state, where true means pop mode, as isPopMode
                // reads it.
                mCallback.onSendModeChanged(checked);
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 是否是弹幕模式
     */
    public boolean isPopMode()
    {
        return mBinding.sbPop.isChecked();
    }

    public void setEditContent(String content)
    {
        mBinding.etContent.setText(content);
        // Places the cursor after the last character, e.g. content of length 5 gives selection 5.
        mBinding.etContent.setSelection(mBinding.etContent.length());
    }

    public void setEditHint(String hint)
    {
        mBinding.etContent.setHint(hint);
    }

    public void setEditEnable(boolean enable)
    {
        mBinding.etContent.setEnabled(enable);
    }

    public interface Callback
    {
        void onClickSend(String msg);

        void onClickMore();

        void onSendModeChanged(boolean isPopMode);
    }
}
