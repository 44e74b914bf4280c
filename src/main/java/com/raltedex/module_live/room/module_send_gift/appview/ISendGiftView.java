/*
 * Declares what a send-gift panel view offers its host. It binds gift tabs and user balances,
 * toggles the lucky-coin area and the send button, and selects or reads the current gift by id.
 */
package com.raltedex.module_live.room.module_send_gift.appview;

import android.view.View;

import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.common.model.UserModel;

import java.util.List;

public interface ISendGiftView
{
    /**
     * 绑定数据
     */
    void bindData(List<AppPropModel.GiftTabModel> list, boolean isFirstBind);

    /**
     * 绑定用户数据
     */
    void bindUserData(UserModel model);

    /**
     * 添加标题布局
     */
    void addTitleView(View v);

    /**
     * 设置是否显示幸运币
     */
    void showLucky(boolean show);

    /**
     * 设置是否能够点击发送
     */
    void setSendButtonEnable(boolean enable);

    /**
     * 通过id选中礼物
     */
    void selectGift(String id);

    /**
     * 返回选中的礼物
     */
    LiveGiftModel getSelectedGift();

    /**
     * 更新礼物数据
     *
     * @param gift
     */
    void updateGiftData(LiveGiftModel gift);

    /**
     * Listener told of the newly selected gift, which may be null when the stored selection is
     * reset after new data is bound.
     */
    interface GiftSelectedChangeCallback
    {
        void onGiftSelectedChanged(LiveGiftModel gift);
    }
}
