/*
 * Holds a room's current game state: the game id, the latest round and the auto-start flag. Every
 * round, whether from a room message or a request reply, comes in through notifyGameData. That
 * method stores the round, fans it out on GameMsgCallback and refreshes the shown currency. For a
 * non-creator, it also requests income when a live message reports a draw. The start, stop, info,
 * income and auto-start requests report through callbacks, and results go out on the nested stream
 * interfaces. A stop message clears the round and removes the panel. onDestroy cancels the pending
 * delayed info request.
 */
package com.raltedex.module_live_game.bvc_business;

import android.os.Handler;
import android.os.Looper;

import com.raltedex.live.model.App_gameExchangeRateActModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.raltedex.module_live_game.common.GameInterface;
import com.raltedex.module_live_game.model.App_getGamesActModel;
import com.raltedex.module_live_game.model.App_requestGameIncomeActModel;
import com.raltedex.module_live_game.model.App_startGameActModel;
import com.raltedex.module_live_game.model.Games_autoStartActModel;
import com.raltedex.module_live_game.model.Games_logActModel;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.raltedex.module_live_game.model.custommsg.CustomMsgStopGame;
import com.sd.lib.http.IRequest;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

/**
 * 直播间游戏业务类：选择和开始游戏、游戏消息、游戏币、收益
 */
public class GameBusiness extends BaseRoomBusiness
{
    /**
     * 倒计时结束后延迟请求游戏信息的时间
     */
    private static final long DELAY_REQUEST_GAME_INFO = 2000;

    /**
     * Tied to the main looper, so the delayed game info request runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 当前游戏id
     */
    private int mGameId;
    /**
     * 当前这一局的数据，没有游戏为null
     */
    private CustomMsgGameData mGameData;
    /**
     * Set from each round's auto_start value and from the auto-start request's reply; 1 means on.
     */
    private boolean mIsAutoStartMode;

    public GameBusiness(String tag)
    {
        super(tag);
    }

    public int getGameId()
    {
        return mGameId;
    }

    /**
     * 主播选择游戏后开始游戏
     */
    public void selectGame(int gameId)
    {
        // The id is stored before the request, since requestStartGame reads mGameId.
        mGameId = gameId;
        requestStartGame();
    }

    public boolean isAutoStartMode()
    {
        return mIsAutoStartMode;
    }

    /**
     * 是否在一局游戏的下注中
     */
    public boolean isInGameRound()
    {
        // Only status 1 counts as betting; no round, or any other status, returns false.
        return mGameData != null && mGameData.getGame_status() == 1;
    }

    /**
     * 游戏币余额
     */
    public long getGameCurrency()
    {
        final UserModel user = UserModelDao.query();
        // With no stored user the balance counts as 0, so canGameCurrencyPay then passes only
        // amounts of 0 or less.
        return user == null ? 0 : user.getCoin();
    }

    public boolean canGameCurrencyPay(long gameCurrency)
    {
        // e.g. a balance of 100 can pay 100 but not 101.
        return getGameCurrency() >= gameCurrency;
    }

    /**
     * 本地用户信息变化后刷新游戏币
     */
    public void refreshGameCurrency()
    {
        getStream(GamePanelCallback.class).bsGameCurrency(getGameCurrency());
    }

    /**
     * 从服务端更新用户信息（游戏币）
     */
    public void requestGameCurrency()
    {
        // This only starts the updater; the panel shows a new balance only when
        // refreshGameCurrency runs afterwards.
        UserInfoUpdater.getInstance().start();
    }

    public void requestStartGame()
    {
        GameInterface.requestStartGame(mGameId, new AppRequestCallback<App_startGameActModel>()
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
                // the round reaches the room (and this page) as a game message
            }
        });
    }

    public void requestStopGame()
    {
        GameInterface.requestStopGame(new AppRequestCallback<BaseResponse>()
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
            }
        });
    }

    /**
     * 请求房间当前的游戏，有游戏时作为缓存的游戏消息分发
     */
    public void requestGameInfo()
    {
        GameInterface.requestGameInfo(getRoomId(), new AppRequestCallback<App_getGamesActModel>()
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
                    // Coins are updated even when the room currently has no game.
                    UserModelDao.updateCoins(getActModel().getCoin());
                    if (getActModel().getGame() != null)
                    {
                        // Passed as cached, so this round never triggers an income request.
                        notifyGameData(getActModel().getGame(), true);
                    }
                }
            }
        });
    }

    /**
     * Kept as a single instance so it can be removed from the handler again.
     */
    private final Runnable mRequestGameInfoRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            requestGameInfo();
        }
    };

    public void startRequestGameInfoDelay()
    {
        // Removing first makes repeated calls restart the wait instead of queuing more; e.g. two
        // calls 1s apart give one request 2s after the second call.
        mHandler.removeCallbacks(mRequestGameInfoRunnable);
        mHandler.postDelayed(mRequestGameInfoRunnable, DELAY_REQUEST_GAME_INFO);
    }

    public void requestAutoStartGame(boolean autoStart)
    {
        GameInterface.requestAutoStartGame(autoStart ? 1 : 0, new AppRequestCallback<Games_autoStartActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The flag changes only on an ok reply; otherwise it keeps its old value.
                    mIsAutoStartMode = getActModel().getAuto_start() == 1;
                }
            }
        });
    }

    /**
     * 开奖后请求自己的收益（主播不下注）
     */
    public void requestGameIncome()
    {
        GameInterface.requestGameIncome(getRoomId(), new AppRequestCallback<App_requestGameIncomeActModel>()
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
                    // Coins are stored before listeners hear of the income, so they can read the
                    // new balance.
                    UserModelDao.updateCoins(getActModel().getCoin());
                    getStream(RequestGameIncomeCallback.class).bsRequestGameIncomeSuccess(getActModel());
                }
            }
        });
    }

    /**
     * 点击充值：服务端开放兑换时打开兑换游戏币，否则打开充值
     */
    public void clickRecharge()
    {
        GameInterface.requestGameExchangeRate(new AppRequestCallback<App_gameExchangeRateActModel>()
        {
            @Override
            public void onSuccess()
            {
                // Exactly one of the two callbacks fires per reply; a failed reply or a rate of 0
                // or less falls back to recharge.
                if (getActModel().isOk() && getActModel().getExchange_rate() > 0)
                {
                    getStream(RechargeCallback.class).bsShowGameExchange(getActModel());
                } else
                {
                    getStream(RechargeCallback.class).bsShowRecharge();
                }
            }
        });
    }

    /**
     * 游戏记录，交给游戏面板
     */
    void notifyGameLog(Games_logActModel model)
    {
        getStream(GamePanelCallback.class).bsGameLog(model);
    }

    /**
     * 分发一局游戏的数据
     *
     * @param isCache true-来自接口（游戏信息、下注结果），false-房间消息
     */
    public void notifyGameData(CustomMsgGameData data, boolean isCache)
    {
        // State is replaced before dispatch, so listeners that call isInGameRound or getGameId see
        // this round.
        mGameData = data;
        mGameId = data.getGame_id();
        mIsAutoStartMode = data.getAuto_start() == 1;
        getStream(GameMsgCallback.class).bsGameMsg(data, isCache);
        // Re-reads the stored user's coins after every round, including request replies that have
        // just updated them.
        refreshGameCurrency();
        // Income is requested only for a live room message with status 2 seen by a non-creator;
        // e.g. a bet reply with status 2 does not trigger it.
        if (!isCache && data.getGame_status() == 2 && !LiveInfo.get(getTag()).isCreator())
        {
            requestGameIncome();
        }
    }

    /**
     * 移除游戏面板
     */
    public void notifyRemovePanel()
    {
        // Clearing the round makes isInGameRound return false.
        mGameData = null;
        getStream(GamePanelCallback.class).bsRemovePanel();
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        // Other message types are handled only by the base class.
        if (msg.getData() instanceof CustomMsgGameData)
        {
            notifyGameData((CustomMsgGameData) msg.getData(), false);
        } else if (msg.getData() instanceof CustomMsgStopGame)
        {
            notifyRemovePanel();
            getStream(GameMsgStopCallback.class).bsStopGame();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancels any pending delayed info request so it cannot run after destroy.
        mHandler.removeCallbacks(mRequestGameInfoRunnable);
    }

    /**
     * Answers clickRecharge: exchange when the reply gives a positive rate, recharge otherwise.
     */
    public interface RechargeCallback extends FStream
    {
        void bsShowRecharge();

        void bsShowGameExchange(App_gameExchangeRateActModel model);
    }

    public interface GameMsgCallback extends FStream
    {
        void bsGameMsg(CustomMsgGameData data, boolean isCache);
    }

    /**
     * Fired after the panel has been removed on a stop message.
     */
    public interface GameMsgStopCallback extends FStream
    {
        void bsStopGame();
    }

    public interface RequestGameIncomeCallback extends FStream
    {
        void bsRequestGameIncomeSuccess(App_requestGameIncomeActModel model);
    }

    /**
     * 游戏面板：游戏币、游戏记录、移除
     */
    public interface GamePanelCallback extends FStream
    {
        void bsGameCurrency(long gameCurrency);

        void bsGameLog(Games_logActModel model);

        void bsRemovePanel();
    }
}
