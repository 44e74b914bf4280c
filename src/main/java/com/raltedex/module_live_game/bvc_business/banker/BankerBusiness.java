package com.raltedex.module_live_game.bvc_business.banker;

import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live_game.model.GameBankerModel;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameBanker;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

/**
 * 坐庄业务类的基类，收到上庄消息后交给{@link #onBankerMsg(CustomMsgGameBanker)}
 */
public abstract class BankerBusiness extends BaseRoomBusiness
{
    public BankerBusiness(String tag)
    {
        super(tag);
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        if (msg.getData() instanceof CustomMsgGameBanker)
        {
            onBankerMsg((CustomMsgGameBanker) msg.getData());
        }
    }

    /**
     * 收到上庄消息
     */
    protected void onBankerMsg(CustomMsgGameBanker msgBanker)
    {
    }

    /**
     * 坐庄状态变化，0没在坐庄，1等待坐庄，2正在坐庄
     */
    protected void onBankerStateChanged(int bankerState)
    {
    }

    /**
     * 隐藏所有坐庄控制
     */
    protected abstract void hideAllControl();

    public interface BankerInfoCallback extends FStream
    {
        /**
         * 显示庄家信息
         */
        void bsShowBankerInfo(GameBankerModel bankerModel, boolean isRefreshGameInfo);

        /**
         * 移除庄家信息
         */
        void bsRemoveBankerInfo(boolean isRefreshGameInfo);
    }
}
