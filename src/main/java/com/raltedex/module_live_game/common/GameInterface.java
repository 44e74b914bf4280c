/*
 * Builds and sends game-related POST requests to the server, one static method per action. Each
 * method creates a new PostRequest, puts ctl=games plus an act value naming the action and any
 * action parameters, then executes it with the caller's AppRequestCallback, whose type parameter
 * selects the response model. No state is shared between calls, so they can be made in any order.
 * Some methods return the RequestHandler from execute while others discard it.
 */
package com.raltedex.module_live_game.common;

import com.raltedex.live.model.App_gameExchangeRateActModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live_game.model.App_banker_applyActModel;
import com.raltedex.module_live_game.model.App_getGamesActModel;
import com.raltedex.module_live_game.model.App_requestGameIncomeActModel;
import com.raltedex.module_live_game.model.App_startGameActModel;
import com.raltedex.module_live_game.model.BankerApplyListResponse;
import com.raltedex.module_live_game.model.Games_autoStartActModel;
import com.raltedex.module_live_game.model.Games_betActModel;
import com.raltedex.module_live_game.model.Games_logActModel;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class GameInterface
{

    /**
     * 请求开始游戏
     *
     * @param game_id 游戏id
     */
    public static RequestHandler requestStartGame(int game_id, AppRequestCallback<App_startGameActModel> callback)
    {
        // A new request per call keeps the parameters of one action out of the next.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "start")
                .put("id", game_id);
        // Returns the handle from execute so the caller can keep it; the result arrives through
        // callback as an App_startGameActModel.
        return request.execute(callback);
    }

    /**
     * 请求结束游戏
     */
    public static RequestHandler requestStopGame(AppRequestCallback<BaseResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "stop");
        // Only ctl and act are sent; no game or video id goes with the stop.
        return request.execute(callback);
    }

    /**
     * 请求游戏信息
     *
     * @param video_id 直播id
     */
    public static RequestHandler requestGameInfo(int video_id, AppRequestCallback<App_getGamesActModel> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "get_video")
                .put("video_id", video_id);
        return request.execute(callback);
    }

    /**
     * 切换本场是否自动开始游戏
     *
     * @param auto_start 是否自动开始
     */
    public static void requestAutoStartGame(int auto_start, AppRequestCallback<Games_autoStartActModel> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "autoStart")
                .put("auto_start", auto_start);
        // The handle from execute is discarded, so callers cannot hold this request.
        request.execute(callback);
    }

    /**
     * 请求下注
     *
     * @param game_id 游戏id
     * @param bet     下注
     */
    public static void requestDoBet(int game_id, int bet, long money, AppRequestCallback<Games_betActModel> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "bet")
                .put("id", game_id)
                .put("bet", bet)
                .put("money", money);
        request.execute(callback);
    }

    /**
     * 请求游戏收入
     */
    public static RequestHandler requestGameIncome(int video_id, AppRequestCallback<App_requestGameIncomeActModel> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "userDiamonds")
                .put("id", video_id);
        return request.execute(callback);
    }

    /**
     * 请求游戏记录
     *
     * @param game_id    游戏id
     * @param podcast_id 直播id
     */
    public static void requestGamesLog(int game_id, String podcast_id, AppRequestCallback<Games_logActModel> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "log")
                .put("game_id", game_id)
                .put("podcast_id", podcast_id);
        request.execute(callback);
    }


    /**
     * 开启上庄
     */
    public static void requestOpenGameBanker(AppRequestCallback<BaseResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "openBanker")
        ;
        // Like stopBanker and getBankerList, this action sends no parameters beyond ctl and act.
        request.execute(callback);
    }

    /**
     * 结束坐庄
     */
    public static void requestStopBanker(AppRequestCallback<BaseResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "stopBanker")
        ;
        request.execute(callback);
    }
    /**
     * 选择庄家
     */
    public static void requestChooseBanker(String banker_log_id, AppRequestCallback<BaseResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "chooseBanker")
                .put("banker_log_id", banker_log_id)
        ;
        request.execute(callback);
    }

    /**
     * 坐庄申请列表
     */
    public static void requestBankerApplyList(AppRequestCallback<BankerApplyListResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "getBankerList")
        ;
        // The list carried by BankerApplyListResponse is what GameBankerApplyListDialog.bindData
        // renders.
        request.execute(callback);
    }

    /**
     * 申请坐庄
     */
    public static void requestApplyBanker(int video_id, long coin, AppRequestCallback<App_banker_applyActModel> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "applyBanker")
                .put("video_id", video_id)
                .put("coin", coin)
        ;
        request.execute(callback);
    }

    /**
     * 钻石兑换游戏币的比例
     */
    public static void requestGameExchangeRate(AppRequestCallback<App_gameExchangeRateActModel> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "exchangeRate");
        request.execute(callback);
    }
}
