/*
 * Normal gift panel mode, built from a data-bound layout that holds a gift list, a graffiti-mode
 * tips view and a close view. Every click or request from those child views is forwarded to a
 * single Callback kept in mCallbackHolder. The owner sets its handler through getCallbackHolder()
 * and receives list events as if it talked to the list directly. The panel starts invisible and
 * toggles between VISIBLE and INVISIBLE.
 */
package com.raltedex.module_live.room.module_send_gift.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewSendGiftNormalDisplayBinding;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftGraffitiGiftTipsView;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftView;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;

/**
 * 普通送礼物：礼物列表和进入涂鸦模式的入口
 */
public class SendGiftNormalDisplayView extends SendGiftDisplayView
{
    private final ViewSendGiftNormalDisplayBinding mBinding;
    /**
     * Holds the outer Callback. Each forwarding method below reads it at call time with get(), so
     * a handler set after construction still receives events.
     */
    private final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    public SendGiftNormalDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_send_gift_normal_display);
        mBinding = ViewSendGiftNormalDisplayBinding.bind(getContentView());
        // Starts INVISIBLE rather than GONE, so the panel keeps its layout space until showView is
        // called.
        setVisibility(View.INVISIBLE);

        mBinding.viewClose.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideView();
            }
        });
        mBinding.viewGraffitiGiftTips.setCallback(new SendGiftGraffitiGiftTipsView.Callback()
        {
            @Override
            public void onClickEnterMode()
            {
                // Hands the list's current selection to the outer callback, so entering graffiti
                // mode uses whichever gift was last selected in viewSendGift.
                mCallbackHolder.get().onClickEnterGraffitiMode(mBinding.viewSendGift.getSelectedGift());
            }
        });
        mBinding.viewSendGift.getCallbackHolder().set(new SendGiftView.Callback()
        {
            @Override
            public void onClickDiamonds()
            {
                mCallbackHolder.get().onClickDiamonds();
            }

            @Override
            public void onClickLucky()
            {
                mCallbackHolder.get().onClickLucky();
            }

            @Override
            public void sendGift(LiveGiftModel model, int count)
            {
                mCallbackHolder.get().sendGift(model, count);
            }

            @Override
            public boolean interceptSelectGift(LiveGiftModel model)
            {
                // Both intercept answers pass straight back to the list, so a true from the outer
                // callback is what blocks the selection or the send.
                return mCallbackHolder.get().interceptSelectGift(model);
            }

            @Override
            public boolean interceptClickSend(LiveGiftModel model)
            {
                return mCallbackHolder.get().interceptClickSend(model);
            }
        });
    }

    public ProxyHolder<Callback> getCallbackHolder()
    {
        return mCallbackHolder;
    }

    @Override
    public void showView()
    {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView()
    {
        setVisibility(View.INVISIBLE);
    }

    @Override
    public SendGiftView getSendGiftView()
    {
        return mBinding.viewSendGift;
    }

    public interface Callback
    {
        void onClickEnterGraffitiMode(LiveGiftModel model);

        void onClickDiamonds();

        void onClickLucky();

        /**
         * 返回true拦截选中
         */
        boolean interceptSelectGift(LiveGiftModel model);

        /**
         * 返回true拦截发送
         */
        boolean interceptClickSend(LiveGiftModel model);

        void sendGift(LiveGiftModel model, int giftCount);
    }
}
