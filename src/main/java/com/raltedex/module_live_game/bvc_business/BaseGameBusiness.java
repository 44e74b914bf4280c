/*
 * Base class for one game's room business. onGameMsg passes a round on to the subclass only when
 * the round's game id matches the subclass's own id. Bet and log requests use the shared
 * GameBusiness's current game id and send their results back through it. This keeps the current
 * round, and the panel updates, in that single object. Subclasses supply their id and how to show
 * a round.
 */
package com.raltedex.module_live_game.bvc_business;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live_game.common.GameInterface;
import com.raltedex.module_live_game.model.Games_betActModel;
import com.raltedex.module_live_game.model.Games_logActModel;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.sd.lib.http.IRequest;

/**
 * 一种游戏的业务类：只处理自己游戏id的游戏消息；下注和记录用当前游戏的id
 */
public abstract class BaseGameBusiness extends BaseRoomBusiness
{
    /**
     * The shared game business, which is read for the current game id and receives bet results and
     * logs.
     */
    private final GameBusiness mGameBusiness;

    public BaseGameBusiness(String tag, GameBusiness gameBusiness)
    {
        super(tag);
        mGameBusiness = gameBusiness;
    }

    /**
     * 游戏id（主播插件的child_id）
     */
    protected abstract int getGameId();

    /**
     * 显示或者更新这个游戏的一局
     */
    protected abstract void onShowGame(CustomMsgGameData data);

    /**
     * isCache is not used here, and rounds for other games are dropped.
     */
    public void onGameMsg(CustomMsgGameData data, boolean isCache)
    {
        if (data.getGame_id() == getGameId())
        {
            onShowGame(data);
        }
    }

    /**
     * 下注
     *
     * @param position 下注区域，从1开始
     */
    public void requestDoBet(int position, long gameCurrency)
    {
        // Uses the GameBusiness id rather than getGameId(), so a bet goes to whichever game is
        // current there.
        GameInterface.requestDoBet(mGameBusiness.getGameId(), position, gameCurrency, new AppRequestCallback<Games_betActModel>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The stored coins are updated before notifying, because notifyGameData
                    // re-reads the balance from the stored user when it refreshes the panel.
                    UserModelDao.updateCoins(getActModel().getCoin());
                    // The returned round is passed as cached (isCache true), which in GameBusiness
                    // means no income request is made for it.
                    mGameBusiness.notifyGameData(getActModel().getGame(), true);
                }
            }
        });
    }

    public void requestGameLog()
    {
        // The room id is sent as a string here, unlike the int-based game calls.
        GameInterface.requestGamesLog(mGameBusiness.getGameId(), String.valueOf(getRoomId()), new AppRequestCallback<Games_logActModel>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The log reaches the game panel through GameBusiness's GamePanelCallback.
                    mGameBusiness.notifyGameLog(getActModel());
                }
            }
        });
    }
}
