/*
 * Tracks whether banker info is shown and keeps it in step with two sources: banker messages from
 * the room, and the banker fields of each game round from GameBusiness. Both sources go through
 * onBankerChanged. It reports the state to subclasses and then shows or removes the banker info. A
 * removal is sent only if info was shown, so repeated non-banker states give a single removal.
 * Banker messages mark the change as needing a game info refresh, and rounds do not. The game
 * callbacks are registered in init and unregistered in onDestroy, and a game stop hides all
 * controls.
 */
package com.raltedex.module_live_game.bvc_business.banker;

import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live_game.bvc_business.GameBusiness;
import com.raltedex.module_live_game.model.GameBankerModel;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameBanker;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 坐庄业务类的基类，收到上庄消息后交给{@link #onBankerMsg(CustomMsgGameBanker)}；
 * 坐庄状态来自上庄消息和每一局的游戏数据，游戏结束隐藏所有坐庄控制
 */
public abstract class BankerBusiness extends BaseRoomBusiness
{
    /**
     * 是否显示着庄家信息
     */
    private boolean mHasBanker;

    public BankerBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();
        // Registered here and not at construction, paired with the unregisters in onDestroy; both
        // callbacks return this business's tag as their stream tag.
        FStreamManager.getInstance().register(mGameMsgCallback);
        FStreamManager.getInstance().register(mGameMsgStopCallback);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FStreamManager.getInstance().unregister(mGameMsgCallback);
        FStreamManager.getInstance().unregister(mGameMsgStopCallback);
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
        onBankerChanged(msgBanker.getBanker_status(), msgBanker.getBanker(), true);
    }

    private void onBankerChanged(int bankerState, GameBankerModel banker, boolean isRefreshGameInfo)
    {
        // The subclass hook runs on every update, including repeats of the same state.
        onBankerStateChanged(bankerState);
        // Only state 2 with a banker shows info; e.g. state 2 with a null banker is handled like
        // having no banker.
        if (bankerState == 2 && banker != null)
        {
            mHasBanker = true;
            getStream(BankerInfoCallback.class).bsShowBankerInfo(banker, isRefreshGameInfo);
        } else if (mHasBanker)
        {
            mHasBanker = false;
            getStream(BankerInfoCallback.class).bsRemoveBankerInfo(isRefreshGameInfo);
        }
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

    private final GameBusiness.GameMsgCallback mGameMsgCallback = new GameBusiness.GameMsgCallback()
    {
        @Override
        public void bsGameMsg(CustomMsgGameData data, boolean isCache)
        {
            // Rounds pass false, so banker changes seen in a round do not ask for a game info
            // refresh.
            onBankerChanged(data.getBanker_status(), data.getBanker(), false);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

    private final GameBusiness.GameMsgStopCallback mGameMsgStopCallback = new GameBusiness.GameMsgStopCallback()
    {
        @Override
        public void bsStopGame()
        {
            // mHasBanker is left unchanged here, so the next non-banker state still sends a
            // removal.
            hideAllControl();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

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
