/*
 * Abstract base for one mode of the gift panel: each mode shows and hides itself and exposes the
 * gift list view it contains.
 */
package com.raltedex.module_live.room.module_send_gift.bvc_view;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_live.room.module_send_gift.appview.ISendGiftView;
import com.sd.libcore.view.FViewGroup;

/**
 * 礼物面板的一种模式（普通、涂鸦）
 */
public abstract class SendGiftDisplayView extends FViewGroup
{
    public SendGiftDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * SendGiftNormalDisplayView implements this and hideView by switching between VISIBLE and
     * INVISIBLE.
     */
    public abstract void showView();

    public abstract void hideView();

    /**
     * 礼物列表
     */
    public abstract ISendGiftView getSendGiftView();
}
