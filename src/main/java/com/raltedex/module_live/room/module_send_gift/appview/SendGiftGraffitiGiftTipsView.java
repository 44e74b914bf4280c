/*
 * Entry view for graffiti gift mode. A tap on its click area calls the callback's
 * onClickEnterMode, and it does nothing until a callback is set.
 */
package com.raltedex.module_live.room.module_send_gift.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewSendGiftGraffitiGiftTipsBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 进入涂鸦模式的入口
 */
public class SendGiftGraffitiGiftTipsView extends FViewGroup
{
    private Callback mCallback;

    public SendGiftGraffitiGiftTipsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_send_gift_graffiti_gift_tips);
        // The binding is not kept, since the click area is the only child this view uses after
        // construction.
        ViewSendGiftGraffitiGiftTipsBinding.bind(getContentView()).viewClickEnterMode.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mCallback != null)
                {
                    mCallback.onClickEnterMode();
                }
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public interface Callback
    {
        void onClickEnterMode();
    }
}
