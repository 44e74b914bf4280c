/*
 * Single-tab gift panel that shows only the first tab's gifts in a SendGiftTabView above a
 * SendGiftBottomView. It implements ISendGiftView by delegating to those two views. Selection
 * changes from the tab view are stored in mSelectedGift and passed through a proxy holder to
 * GiftSelectedChangeCallback listeners. Bottom-bar taps go to the Callback in a second holder; a
 * tap on send passes the stored gift, and a tap on group send does nothing.
 */
package com.raltedex.module_live.room.module_send_gift.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewSendGiftGraffitiBinding;
import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FViewGroup;

import java.util.List;

public class SendGiftSingleView extends FViewGroup implements ISendGiftView
{
    /**
     * Callers register their Callback later through getCallbackHolder; every bottom-bar action is
     * forwarded through get().
     */
    private final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    private final ProxyHolder<GiftSelectedChangeCallback> mGiftSelectedChangeCallbackHolder = new FProxyHolder<>(GiftSelectedChangeCallback.class);

    private final ViewSendGiftGraffitiBinding mBinding;
    private LiveGiftModel mSelectedGift;

    /**
     * This callback never vetoes a selection, and every change reported by the tab view goes to
     * setSelectedGift.
     */
    private final SendGiftTabView.Callback mGiftTabViewCallback = new SendGiftTabView.Callback()
    {
        @Override
        public void onGiftSelectedChanged(LiveGiftModel gift)
        {
            setSelectedGift(gift);
        }

        @Override
        public boolean interceptSelectGift(LiveGiftModel gift)
        {
            return false;
        }
    };

    private final SendGiftBottomView.Callback mBottomCallback = new SendGiftBottomView.Callback()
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
        public void onClickGroupSend()
        {
        }

        @Override
        public void onClickSend()
        {
            // Sends the gift the tab view last reported, which is null if none has been reported
            // since the last bind.
            mCallbackHolder.get().sendGift(mSelectedGift);
        }
    };

    public SendGiftSingleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setConsumeTouchEvent(true);

        setContentView(R.layout.view_send_gift_graffiti);

        mBinding = ViewSendGiftGraffitiBinding.bind(getContentView());

        mBinding.vpgGiftTab.setCallback(mGiftTabViewCallback);
        mBinding.viewBottom.setCallback(mBottomCallback);
    }

    public ProxyHolder<Callback> getCallbackHolder()
    {
        return mCallbackHolder;
    }

    public ProxyHolder<GiftSelectedChangeCallback> getGiftSelectedChangeCallbackHolder()
    {
        return mGiftSelectedChangeCallbackHolder;
    }

    @Override
    public LiveGiftModel getSelectedGift()
    {
        // Reads the live selection from the tab view rather than the stored mSelectedGift field.
        return mBinding.vpgGiftTab.getSelectedGift();
    }

    @Override
    public void selectGift(String id)
    {
        mBinding.vpgGiftTab.selectGift(id);
    }

    @Override
    public void bindData(List<AppPropModel.GiftTabModel> list, boolean isFirstBind)
    {
        // Only the first tab is used; if no first tab is returned, the grid is left unchanged.
        // isFirstBind is not consulted.
        final AppPropModel.GiftTabModel giftTabModel = FCollectionUtil.get(list, 0);
        if (giftTabModel == null)
            return;

        final List<LiveGiftModel> dataList = giftTabModel.getGift_list();
        mBinding.vpgGiftTab.bindData(dataList);
        // Resets the stored selection after new data; listeners get null only if a gift had been
        // stored.
        setSelectedGift(null);
    }

    @Override
    public void bindUserData(UserModel model)
    {
        if (model == null)
            return;

        // Diamonds and lucky coins go to the bottom bar; the group-send count is not bound here.
        mBinding.viewBottom.bindDiamondsCount(model.getDiamonds());
        mBinding.viewBottom.bindLuckyCount(model.getLucky_coin());
    }

    @Override
    public void showLucky(boolean show)
    {
        mBinding.viewBottom.showLucky(show);
    }

    @Override
    public void setSendButtonEnable(boolean enable)
    {
        mBinding.viewBottom.setSendButtonEnable(enable);
    }

    @Override
    public void addTitleView(View v)
    {
        FViewUtil.addView(mBinding.llContainerGiftTitle, v);
    }

    @Override
    public void updateGiftData(LiveGiftModel gift)
    {

    }

    /**
     * Compares by reference, so listeners fire only when a different model object is stored;
     * reporting the same object again does nothing.
     */
    private void setSelectedGift(LiveGiftModel gift)
    {
        if (mSelectedGift != gift)
        {
            mSelectedGift = gift;
            mGiftSelectedChangeCallbackHolder.get().onGiftSelectedChanged(gift);
        }
    }

    /**
     * Host actions for this panel; sendGift receives the stored selection, which may be null.
     */
    public interface Callback
    {
        void onClickDiamonds();

        void onClickLucky();

        void sendGift(LiveGiftModel gift);
    }

}
