/*
 * Static helpers that each start one call to the app's HTTP API. Every method builds a PostRequest
 * and picks the server action with the "ctl" and "act" params. It then adds the arguments under
 * the exact key names the server reads and executes the request with the caller's
 * AppRequestCallback. Methods that return RequestHandler pass back the handle from execute so the
 * caller can keep track of the running request. requestInit and requestFollow wrap the caller's
 * callback through RequestCallbackProxy so they can read the parsed model and add side effects:
 * storing the init config, and broadcasting a follow change. categoryVideo only builds its
 * request, so the caller must execute it.
 */
package com.raltedex.live.common;

import android.text.TextUtils;

import com.raltedex.live.event.ERequestFollowSuccess;
import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.App_contActModel;
import com.raltedex.live.model.App_distribution_indexActModel;
import com.raltedex.live.model.App_exchangeRuleActModel;
import com.raltedex.live.model.App_game_distributionActModel;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.App_live_agreementActModel;
import com.raltedex.live.model.App_tipoff_typeActModel;
import com.raltedex.live.model.App_user_authentActModel;
import com.raltedex.live.model.App_user_replayActModel;
import com.raltedex.live.model.LiveBagGiftResponse;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.model.ExamineTextModel;
import com.raltedex.live.model.HomeRecommendModelResponse;
import com.raltedex.live.model.IndexSearch_areaActModel;
import com.raltedex.live.model.LiveRoomListModel;
import com.raltedex.live.model.LuckNumberRenewModelResponse;
import com.raltedex.live.model.ProfitDetailDateModel;
import com.raltedex.live.model.ProfitDetailModelResponse;
import com.raltedex.live.model.User_set_blackActModel;
import com.raltedex.live.model.Video_add_videoActModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.utils.AppLogUploader;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live.model.User_friendsResponse;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.callback.RequestCallback;
import com.sd.lib.http.callback.RequestCallbackProxy;
import com.sd.lib.http.impl.PostRequest;

import java.util.List;

/**
 * 通用接口
 */
public class CommonInterface
{
    /**
     * The private constructor blocks instantiation, since every member is a static request
     * builder.
     */
    private CommonInterface()
    {
    }

    /**
     * 初始化，成功的结果保存到InitActModelDao
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestInit(final AppRequestCallback<InitActModel> callback)
    {
        // The "ctl"/"act" pair names the server endpoint, here the app init action; only this
        // method and requestFollow wrap the callback instead of passing it straight to execute.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "init");
        // RequestCallbackProxy.get pairs the caller's callback with this extra RequestCallback.
        // Both handlers below read the model from the caller's callback through getActModel rather
        // than parsing the response themselves.
        return request.execute(RequestCallbackProxy.get(callback, new RequestCallback()
        {
            @Override
            protected void onSuccessBackground(IResponse response) throws Exception
            {
                // The base implementation runs first, so the extra persistence step below adds to
                // its behaviour rather than replacing it.
                super.onSuccessBackground(response);
                // runs after callback parsed the model, before its onSuccess
                final InitActModel model = callback.getActModel();
                // Only a non-null model that reports isOk is stored. A failed or unparsed init
                // leaves whatever InitActModelDao already holds untouched.
                if (model != null && model.isOk())
                {
                    // Because this runs before the caller's onSuccess, anything reading
                    // InitActModelDao from that onSuccess already sees this response's config.
                    InitActModelDao.insertOrUpdate(model);
                }
            }

            @Override
            protected void onSuccess()
            {
                // 按初始化配置设置日志等级，有user_log_code时上传日志
                final InitActModel model = callback.getActModel();
                // The same null and isOk guard as above, so log checking and uploading happen only
                // for a successful init response.
                if (model != null && model.isOk())
                {
                    AppLogUploader.getInstance().checkLog(model);
                }
            }
        }));
    }

    /**
     * 退出登录
     *
     * @param callback
     */
    public static void requestLogout(AppRequestCallback<BaseResponse> callback)
    {
        // Only the server-side logout is requested here. The callback is passed through unwrapped,
        // so any local sign-out handling is up to the caller's onSuccess.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "logout");
        // The result is not returned, so callers of this and the other void methods get no handle
        // to the running request.
        request.execute(callback);
    }

    /**
     * app回到前台
     *
     * @param callback
     */
    public static void requestStateChangeLogin(AppRequestCallback<BaseResponse> callback)
    {
        // This request and requestStateChangeLogout differ only in their "act" value; together
        // they report foreground and background transitions.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "state_change_login");
        request.execute(callback);
    }

    /**
     * app退到后台
     *
     * @param callback
     */
    public static void requestStateChangeLogout(AppRequestCallback<BaseResponse> callback)
    {
        // This is the background counterpart of requestStateChangeLogin, sent under the same
        // "user" ctl.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "state_change_logout");
        request.execute(callback);
    }

    /**
     * 设置推送开关
     *
     * @param isRemind 1-开，0-关
     * @param callback
     */
    public static void requestSet_push(int isRemind, AppRequestCallback<BaseResponse> callback)
    {
        // isRemind goes to the server as a plain int under "is_remind"; per the doc, 1 turns push
        // on and 0 turns it off, and no other value is checked here.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "set_push")
                .put("is_remind", isRemind);
        request.execute(callback);
    }

    /**
     * 我的用户信息
     *
     * @param callback
     */
    public static void requestMyUserInfo(AppRequestCallback<UserInfoResponse> callback)
    {
        // This is the same "userinfo" action as requestUserInfo; it differs only in sending no
        // "to_user_id" param.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "userinfo");
        request.execute(callback);
    }

    /**
     * 用户信息
     *
     * @param toUserId
     * @param callback
     */
    public static void requestUserInfo(String toUserId, AppRequestCallback<UserInfoResponse> callback)
    {
        // The same action as requestMyUserInfo, with the target user's id added as "to_user_id".
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "userinfo")
                .put("to_user_id", toUserId);
        request.execute(callback);
    }

    /**
     * 关注/取消关注
     *
     * @param toUserId
     * @param roomId   直播间外为0
     * @param callback
     */
    public static void requestFollow(final String toUserId, int roomId, final AppRequestCallback<UserFollowResponse> callback)
    {
        // roomId is sent even outside a live room, where per the doc it is 0, so the server always
        // receives a "room_id" key.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "follow")
                .put("to_user_id", toUserId)
                .put("room_id", roomId);
        // The callback is wrapped so a shared event can be posted after the caller has handled the
        // response.
        request.execute(RequestCallbackProxy.get(callback, new RequestCallback()
        {
            @Override
            protected void onSuccess()
            {
                // after callback's onSuccess: everyone showing this user's follow state hears of it
                final UserFollowResponse model = callback.getActModel();
                // The event is posted only for a non-null model that reports isOk, so listeners
                // never see a failed follow or unfollow.
                if (model != null && model.isOk())
                {
                    final ERequestFollowSuccess event = new ERequestFollowSuccess();
                    // toUserId is declared final so this anonymous callback can capture it. The
                    // event carries both the id and the response model, so listeners can tell
                    // which user changed.
                    event.userId = toUserId;
                    event.actModel = model;
                    FEventBus.getDefault().post(event);
                }
            }
        }));
    }

    /**
     * 关注列表
     *
     * @param toUserId 用户id，空时是自己
     * @param type     1：关注的人，2：粉丝
     * @param page
     * @param callback
     */
    public static void requestUserFocus(String toUserId, int type, int page, AppRequestCallback<User_friendsResponse> callback)
    {
        // This endpoint reads the page number under "p", while requestCont and others use "page".
        // The key names must match each action exactly.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "user_focus")
                .put("to_user_id", toUserId)
                .put("type", type)
                .put("p", page);
        request.execute(callback);
    }

    /**
     * 批量关注
     *
     * @param userIds  用户id，逗号隔开
     * @param callback
     */
    public static void requestBatchFollow(String userIds, AppRequestCallback<BaseResponse> callback)
    {
        // userIds is sent exactly as given. Callers must already have joined the ids with commas,
        // for example "5,9,12", since nothing here splits or checks them.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "batch_follow")
                .put("user_ids", userIds);
        request.execute(callback);
    }

    /**
     * 用户主页
     *
     * @param toUserId
     * @param callback
     * @return
     */
    public static RequestHandler requestUser_home(String toUserId, AppRequestCallback<App_user_homeActModel> callback)
    {
        // Unlike most void methods nearby, this returns the RequestHandler from execute so the
        // home page can keep a handle on the request.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "user_home")
                .put("to_user_id", toUserId);
        return request.execute(callback);
    }

    /**
     * 用户的贡献榜
     *
     * @param toUserId
     * @param type     0-今日，1-总榜
     * @param page
     * @param callback
     */
    public static void requestCont(String toUserId, int type, int page, AppRequestCallback<App_contActModel> callback)
    {
        // type selects today's board (0) or the all-time board (1). The page number goes under
        // "page", not "p".
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "cont")
                .put("to_user_id", toUserId)
                .put("type", type)
                .put("page", page);
        request.execute(callback);
    }

    /**
     * 拉黑/取消拉黑
     *
     * @param toUserId
     * @param callback
     */
    public static void requestSet_black(String toUserId, AppRequestCallback<User_set_blackActModel> callback)
    {
        // One action serves both blocking and unblocking per the doc; only the target id is sent,
        // so no block or unblock flag is passed.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "set_black")
                .put("to_user_id", toUserId);
        request.execute(callback);
    }

    /**
     * 举报类型列表
     *
     * @param callback
     */
    public static void requestTipoff_type(AppRequestCallback<App_tipoff_typeActModel> callback)
    {
        // This request takes no arguments beyond ctl and act; the returned report type ids are
        // what requestTipoff expects in its type argument.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "tipoff_type");
        request.execute(callback);
    }

    /**
     * 举报用户
     *
     * @param roomId
     * @param toUserId
     * @param type     举报类型id
     * @param callback
     */
    public static void requestTipoff(int roomId, String toUserId, long type, AppRequestCallback<BaseResponse> callback)
    {
        // type is a long here while most other ids in this class are ints. The report also names
        // the room, so callers outside a room still have to pass a room id.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "tipoff")
                .put("room_id", roomId)
                .put("to_user_id", toUserId)
                .put("type", type);
        request.execute(callback);
    }

    /**
     * 文字审核
     *
     * @param content
     * @param callback
     */
    public static void requestExamineText(String content, AppRequestCallback<ExamineTextModel> callback)
    {
        // The text to check is sent as-is under "content"; the verdict comes back in
        // ExamineTextModel.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "examine_text")
                .put("content", content);
        request.execute(callback);
    }

    /**
     * 图片审核
     *
     * @param imageUrl
     * @param callback
     */
    public static void requestExamineImage(String imageUrl, AppRequestCallback<BaseResponse> callback)
    {
        // Only the image URL is sent, under the key "image"; the result is a plain BaseResponse.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "examine_image")
                .put("image", imageUrl);
        request.execute(callback);
    }

    /**
     * 检查是否可以发布小视频
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestSmvVerifyUser(AppRequestCallback<BaseResponse> callback)
    {
        // The fixed "itype" value "xr" is part of the request, so callers cannot choose it.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "publish")
                .put("act", "verify_user")
                .put("itype", "xr");
        return request.execute(callback);
    }

    /**
     * 充值页数据
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestRecharge(AppRequestCallback<App_rechargeActModel> callback)
    {
        // This request and requestFirstRecharge share the App_rechargeActModel response type and
        // differ only in "act".
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "pay")
                .put("act", "recharge");
        return request.execute(callback);
    }

    /**
     * 首充礼包数据
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestFirstRecharge(AppRequestCallback<App_rechargeActModel> callback)
    {
        // This is the first-recharge variant of requestRecharge; it uses the same "pay" ctl and
        // model and returns a handle too.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "pay")
                .put("act", "first_recharge");
        return request.execute(callback);
    }

    /**
     * 充值下单
     *
     * @param paymentId 支付方式id
     * @param ruleId    充值规则id，0表示按金额充值
     * @param money     充值金额（元），按规则充值时为0
     * @param callback
     */
    public static void requestPay(int paymentId, int ruleId, int money, AppRequestCallback<App_payActModel> callback)
    {
        // ruleId and money are exclusive per the doc: buying rule 3 sends rule_id=3, money=0,
        // while a custom 50 yuan top-up sends rule_id=0, money=50. Both keys are always sent.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "pay")
                .put("act", "pay")
                .put("pay_id", paymentId)
                .put("rule_id", ruleId)
                .put("money", money);
        request.execute(callback);
    }

    /**
     * 收益明细
     *
     * @param page
     * @param type     类型，为空表示全部
     * @param dates    选中的日期，为空表示全部
     * @param callback
     */
    public static void requestGainDetail(int page, String type, List<ProfitDetailDateModel> dates, AppRequestCallback<ProfitDetailModelResponse> callback)
    {
        // The page is always sent; "type" and "date" are added below only when they narrow the
        // results.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "gain_detail")
                .put("page", page);
        // When type is null or empty, the "type" key is left out entirely, which the doc describes
        // as showing all types.
        if (!TextUtils.isEmpty(type))
        {
            request.getParams().put("type", type);
        }
        // A null or empty list likewise omits "date", so both cases mean all dates.
        if (dates != null && !dates.isEmpty())
        {
            // The selected values are joined into one comma-separated string before being sent.
            final StringBuilder sb = new StringBuilder();
            for (ProfitDetailDateModel item : dates)
            {
                // A comma is added only once the builder already has content. Three items whose
                // getValue gives a, b and c produce "a", then "a,b", then "a,b,c".
                sb.append(sb.length() > 0 ? "," : "").append(item.getValue());
            }
            // All the selected dates travel in this one "date" param rather than as repeated keys.
            request.getParams().put("date", sb.toString());
        }
        request.execute(callback);
    }

    /**
     * 绑定微信（提现）
     *
     * @param openid
     * @param access_token
     * @param callback
     */
    public static void requestBindingWz(String openid, String access_token, AppRequestCallback<Settings_mobile_bindingResponse> callback)
    {
        // This binds the WeChat account by sending the openid and access_token under those exact
        // keys, with act "binding_wx".
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "binding_wx")
                .put("openid", openid)
                .put("access_token", access_token);
        request.execute(callback);
    }

    /**
     * 收益兑换钻石的规则
     *
     * @param callback
     */
    public static void requestExchangeRule(AppRequestCallback<App_exchangeRuleActModel> callback)
    {
        // This fetches the rules for exchanging earnings into diamonds; it takes no arguments.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "exchange_rule");
        request.execute(callback);
    }

    /**
     * 收益兑换钻石
     *
     * @param ruleId   兑换规则id
     * @param callback
     */
    public static void requestDoExchange(int ruleId, AppRequestCallback<BaseResponse> callback)
    {
        // Only the chosen rule id is sent, under "rule_id". The amount exchanged is not passed
        // from here.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "do_exchange")
                .put("rule_id", ruleId);
        request.execute(callback);
    }

    /**
     * 绑定支付宝
     *
     * @param account  支付宝账号
     * @param name     支付宝姓名
     * @param callback
     */
    public static void requestBindingAlipay(String account, String name, AppRequestCallback<BaseResponse> callback)
    {
        // The Alipay account and name are sent under "alipay_account" and "alipay_name".
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "binding_alipay")
                .put("alipay_account", account)
                .put("alipay_name", name);
        request.execute(callback);
    }

    /**
     * 分享收益：邀请的用户
     *
     * @param page
     * @param callback
     */
    public static void requestDistribution(int page, AppRequestCallback<App_distribution_indexActModel> callback)
    {
        // This lists invited users page by page, with the page number under "page".
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "distribution")
                .put("page", page);
        request.execute(callback);
    }

    /**
     * 游戏分销：我的推荐人和游戏贡献者
     *
     * @param page
     * @param callback
     */
    public static void requestGameDistribution(int page, AppRequestCallback<App_game_distributionActModel> callback)
    {
        // This endpoint has the same shape as requestDistribution, but with act
        // "game_distribution" and a different response model.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "game_distribution")
                .put("page", page);
        request.execute(callback);
    }

    /**
     * 我的靓号和续费选项
     *
     * @param callback
     */
    public static void requestLuckNumber(AppRequestCallback<LuckNumberRenewModelResponse> callback)
    {
        // This fetches the current lucky number together with its renewal options in a single
        // response.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "luck_num");
        request.execute(callback);
    }

    /**
     * 靓号续费
     *
     * @param renewId  续费选项id
     * @param callback
     */
    public static void requestLuckNumberRenew(int renewId, AppRequestCallback<BaseResponse> callback)
    {
        // The renewal option's id goes under the bare key "id", not a prefixed name like the other
        // ids in this class.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "luck_num_renew")
                .put("id", renewId);
        request.execute(callback);
    }

    /**
     * 钻石兑换游戏币
     *
     * @param diamonds 兑换的钻石
     * @param callback
     */
    public static void requestGameExchange(int diamonds, AppRequestCallback<BaseResponse> callback)
    {
        // This endpoint uses ctl "games" and the camel-case act "exchangeCoin", unlike the
        // snake_case actions elsewhere. The diamonds amount is sent as an int.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "games")
                .put("act", "exchangeCoin")
                .put("diamonds", diamonds);
        request.execute(callback);
    }

    /**
     * 直播间礼物列表
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestGiftLive(AppRequestCallback<AppPropModel> callback)
    {
        // The live-room, graffiti and chat gift lists differ only in "act" and all parse into
        // AppPropModel.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "prop");
        return request.execute(callback);
    }

    /**
     * 涂鸦礼物列表
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestGiftGraffiti(AppRequestCallback<AppPropModel> callback)
    {
        // This is the graffiti gift list; it has the same shape and response type as
        // requestGiftLive.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "graffiti_prop");
        return request.execute(callback);
    }

    /**
     * 背包礼物列表
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestBagGift(AppRequestCallback<LiveBagGiftResponse> callback)
    {
        // The bag list is the one gift request that parses into LiveBagGiftResponse instead of
        // AppPropModel.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "bag_prop");
        return request.execute(callback);
    }

    /**
     * 私聊礼物列表
     *
     * @param callback
     * @return
     */
    public static RequestHandler requestGiftChat(AppRequestCallback<AppPropModel> callback)
    {
        // This is the private-chat gift list, with the same shape as the other AppPropModel gift
        // requests.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "chat_prop");
        return request.execute(callback);
    }

    /**
     * 首页热门
     *
     * @param page
     * @param sex          性别，0-全部
     * @param renovateType 刷新类型
     * @param city         城市，空-全部
     * @param callback
     * @return
     */
    public static RequestHandler requestHotIndex(int page, int sex, int renovateType, String city, AppRequestCallback<LiveRoomListModel> callback)
    {
        // The hot feed sends page, sex, renovate_type and city. Per the doc, sex 0 and an empty
        // city mean no filter.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "index")
                .put("page", page)
                .put("sex", sex)
                .put("renovate_type", renovateType)
                .put("city", city);
        return request.execute(callback);
    }

    /**
     * 首页推荐
     *
     * @param page
     * @param sex          性别，0-全部
     * @param renovateType 刷新类型
     * @param city         城市，空-全部
     * @param callback
     * @return
     */
    public static RequestHandler requestRecommendIndex(int page, int sex, int renovateType, String city, AppRequestCallback<LiveRoomListModel> callback)
    {
        // This matches requestHotIndex except for act "recommend"; the arguments come in the same
        // order.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "recommend")
                .put("page", page)
                .put("sex", sex)
                .put("renovate_type", renovateType)
                .put("city", city);
        return request.execute(callback);
    }

    /**
     * 首页附近
     *
     * @param page
     * @param renovateType 刷新类型
     * @param city         城市，空-全部
     * @param sex          性别，0-全部
     * @param callback
     * @return
     */
    public static RequestHandler requestNewVideo(int page, int renovateType, String city, int sex, AppRequestCallback<LiveRoomListModel> callback)
    {
        // The signature order here is page, renovateType, city, sex, unlike the hot and recommend
        // methods. Swapping the two ints would compile without error and send the wrong filter.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "new_video")
                .put("page", page)
                .put("renovate_type", renovateType)
                .put("city", city)
                .put("sex", sex);
        return request.execute(callback);
    }

    /**
     * 刷新可见的直播间状态
     *
     * @param roomIds  可见的直播间id
     * @param type     列表类型
     * @param callback
     * @return
     */
    public static RequestHandler requestRefreshVideo(List<Integer> roomIds, int type, AppRequestCallback<LiveRoomListModel> callback)
    {
        // This refreshes only the rooms currently visible, so the request stays small.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "refresh_video")
                .put("room_ids", TextUtils.join(",", roomIds))
                .put("type", type);
        return request.execute(callback);
    }

    /**
     * 分类直播列表
     *
     * @param classifiedId 分类id
     * @param callback
     */
    public static void requestCategoryVideo(int classifiedId, AppRequestCallback<LiveRoomListModel> callback)
    {
        // This request has no page param; the paged form of the same "classify" action is
        // categoryVideo.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "classify")
                .put("classified_id", classifiedId);
        request.execute(callback);
    }

    /**
     * 分类派对列表
     *
     * @param classifiedId 分类id
     * @param callback
     */
    public static void requestIndexParty(int classifiedId, AppRequestCallback<LiveRoomListModel> callback)
    {
        // This uses the same classified_id key as requestCategoryVideo but a different act,
        // "party".
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "party")
                .put("classified_id", classifiedId);
        request.execute(callback);
    }

    /**
     * 附近筛选：有直播的城市
     *
     * @param sex      性别 0全部 1男 2女
     * @param callback
     */
    public static void requestIndexSearch_area(int sex, AppRequestCallback<IndexSearch_areaActModel> callback)
    {
        // sex filters which cities are returned: 0 for all, 1 for male, 2 for female.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "search_area")
                .put("sex", sex);
        request.execute(callback);
    }

    /**
     * 首次进入推荐关注的主播
     *
     * @param callback
     */
    public static void requestHomeRecommend(AppRequestCallback<HomeRecommendModelResponse> callback)
    {
        // This request takes no arguments; the server picks which streamers to suggest.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "home_recommend");
        request.execute(callback);
    }

    /**
     * 分类直播列表（分页）
     *
     * @param categoryId 分类id
     * @param page
     * @return
     */
    public static Request categoryVideo(String categoryId, int page)
    {
        // This builds the same "classify" request as requestCategoryVideo, but with a String id
        // and a page number.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "classify")
                .put("classified_id", categoryId)
                .put("page", page);
        // The request is returned without being executed, so the caller must call execute with its
        // own callback.
        return request;
    }

    /**
     * 创建视频直播间
     *
     * @param liveImage      封面的上传路径
     * @param title          话题
     * @param categoryId     分类id，没有选择为null
     * @param city
     * @param province
     * @param shareType      开播时分享到的平台，空为不分享
     * @param locationSwitch 1-开启了定位
     * @param isPrivate      1-私密直播
     * @param videoGoods     推荐商品id，逗号分隔
     * @param callback
     */
    public static void requestAddVideo(String liveImage, String title, String categoryId, String city, String province, String shareType,
                                       int locationSwitch, int isPrivate, String videoGoods, AppRequestCallback<Video_add_videoActModel> callback)
    {
        // Every field is sent even when it is empty; per the doc, categoryId is null when no
        // category is chosen and an empty shareType means no sharing.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "add_video")
                .put("live_image", liveImage)
                .put("title", title)
                .put("classified_id", categoryId)
                .put("city", city)
                .put("province", province)
                .put("share_type", shareType)
                .put("location_switch", locationSwitch)
                .put("is_private", isPrivate)
                .put("video_goods", videoGoods);
        request.execute(callback);
    }

    /**
     * 开播协议页面
     */
    public static void requestLiveAgreement(AppRequestCallback<App_live_agreementActModel> callback)
    {
        // This fetches the agreement content shown before going live; it takes no arguments.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "live_agreement");
        request.execute(callback);
    }

    /**
     * 同意开播协议，返回更新后的用户
     */
    public static void requestAgreeLive(AppRequestCallback<UserInfoResponse> callback)
    {
        // Agreeing returns a UserInfoResponse, so the caller receives the user as updated after
        // agreeing.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "agree_live");
        request.execute(callback);
    }

    /**
     * 主播认证的状态和提交过的资料
     */
    public static void requestAuthentInfo(AppRequestCallback<App_user_authentActModel> callback)
    {
        // This fetches the current verification status together with previously submitted data.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "authent_info");
        request.execute(callback);
    }

    /**
     * 提交主播认证，返回更新后的用户
     *
     * @param inviteType 0不填邀请，1邀请人id（invite），2公会邀请码（inviteCode）
     * @param positiveImage 身份证正面照片的上传路径，negativeImage反面，handImage手持身份证
     */
    public static void requestAuthent(String name, String mobile, String identifyNumber, int inviteType, String invite, String inviteCode,
                                      String positiveImage, String negativeImage, String handImage, AppRequestCallback<UserInfoResponse> callback)
    {
        // invite and invite_code are both always sent. inviteType tells the server which of them
        // applies: 0 for neither, 1 for invite, 2 for inviteCode.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user_center")
                .put("act", "authent")
                .put("name", name)
                .put("mobile", mobile)
                .put("identify_number", identifyNumber)
                .put("invite_type", inviteType)
                .put("invite", invite)
                .put("invite_code", inviteCode)
                .put("positive_image", positiveImage)
                .put("negative_image", negativeImage)
                .put("hand_image", handImage);
        request.execute(callback);
    }

    /**
     * 我的回放
     *
     * @param sort 1最热，2最新
     */
    public static void requestUserReplay(int sort, int page, AppRequestCallback<App_user_replayActModel> callback)
    {
        // Like requestUserFocus, this endpoint takes the page under "p". sort is 1 for hottest or
        // 2 for newest, per the doc.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "replay_list")
                .put("sort", sort)
                .put("p", page);
        request.execute(callback);
    }
}
