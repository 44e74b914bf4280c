/*
 * Wraps each message-module server call in a static helper that builds a PostRequest, fills in its
 * parameters and starts it with the caller's AppRequestCallback, so results arrive only through
 * that callback. Every request names its endpoint by a ctl and act pair, and the other parameters
 * come straight from the arguments without checks. Nothing is shared between calls and no call
 * order is required. Only requestUserMessageHome hands back the RequestHandler that execute
 * returns; the other helpers discard it.
 */
package com.raltedex.live.module.msg.common;

import android.text.TextUtils;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.msg.model.MsgGetListResponse;
import com.raltedex.live.module.msg.model.MsgSystemMessageResponse;
import com.raltedex.live.module.msg.model.MsgUserMessageModel;
import com.raltedex.live.module.msg.model.MsgfollowResponse;
import com.raltedex.live.module.msg.model.UserBaseInfoResponse;
import com.raltedex.live.module.msg.model.UserMessageHomeResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class MsgInterface {

    /**
     * 消息首页接口
     */
    public static RequestHandler requestUserMessageHome(AppRequestCallback<UserMessageHomeResponse> callback) {
        PostRequest request = new PostRequest();
        request.getParams()
                .put("ctl", "message")
                .put("act", "user_message_home");

        return request.execute(callback);
    }

    /**
     * 获取用户基本信息接口
     *
     * @param userId
     * @param callback
     */
    public static void requestUserBaseInfo(String userId, AppRequestCallback<UserBaseInfoResponse> callback) {
        // Wraps the single id in a one-element list so that both overloads build the same request.
        List<String> list = new ArrayList<>(1);
        list.add(userId);
        requestUserBaseInfo(list, callback);
    }

    /**
     * 获取用户基本信息接口
     *
     * @param callback
     */
    private static void requestUserBaseInfo(List<String> userIds, AppRequestCallback<UserBaseInfoResponse> callback) {
        // Stays empty when the list is null or has no items, so the request still goes out, with a
        // blank user_ids value, instead of failing here.
        String uids = "";
        if (userIds != null && userIds.size() > 0) {
            // Ids are joined with commas in list order, so ["12", "34"] becomes "12,34";
            // duplicates are kept.
            uids = TextUtils.join(",", userIds);
        }
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "baseinfo")
                .put("user_ids", uids);
        request.execute(callback);
    }

    /**
     * 获取点赞数据接口
     *
     * @param callback
     */
    public static void requestMessageLike(int page, AppRequestCallback<MsgUserMessageModel> callback) {
        // Shares ctl, act and paging with requestMessageFans and requestMessageCommmet. Only the
        // type value 1 sets this call apart from those two, which send 2 and 3.
        PostRequest request = new PostRequest();
        request.getParams()
                .put("page", page)
                .put("type", 1)
                .put("ctl", "message")
                .put("act", "user_message");

        request.execute(callback);
    }


    /**
     * 获取粉丝数据接口
     *
     * @param callback
     */
    public static void requestMessageFans(int page, AppRequestCallback<MsgUserMessageModel> callback) {
        // Same request as requestMessageLike except that type is 2.
        PostRequest request = new PostRequest();
        request.getParams()
                .put("page", page)
                .put("type", 2)
                .put("ctl", "message")
                .put("act", "user_message");

        request.execute(callback);
    }

    /**
     * 获取评论数据接口
     *
     * @param callback
     */
    public static void requestMessageCommmet(int page, AppRequestCallback<MsgUserMessageModel> callback) {
        // Same request as requestMessageLike except that type is 3.
        PostRequest request = new PostRequest();
        request.getParams()
                .put("page", page)
                .put("type", 3)
                .put("ctl", "message")
                .put("act", "user_message");

        request.execute(callback);
    }

    /**
     * 获取后台推送消息
     *
     * @param callback
     */
    public static void requestSystemMessage(int page, AppRequestCallback<MsgSystemMessageResponse> callback) {
        // Paged like the user_message calls, but it sends no type parameter.
        PostRequest request = new PostRequest();
        request.getParams()
                .put("page", page)
                .put("ctl", "message")
                .put("act", "system_message");

        request.execute(callback);
    }

    /**
     * 设置消息已读接口
     *
     * @param callback
     */
    public static void requestSetMsgRead(int type, AppRequestCallback<BaseResponse> callback) {
        // The caller's type value is forwarded unchanged, and no range is checked here.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "message")
                .put("act", "update_message_status")
                .put("type", type);

        request.execute(callback);
    }

    /**
     * 删除消息
     *
     * @param callback
     */
    public static void requestDeleteMsg(String msgId, AppRequestCallback<BaseResponse> callback) {
        // msgId is sent as given, and a null or blank id is not rejected before the request
        // starts.
        PostRequest request = new PostRequest();
        request.getParams()
                .put("ctl", "message")
                .put("act", "del_message")
                .put("msg_id", msgId);

        request.execute(callback);
    }

    /**
     * 获取首页数据
     */
    public static void requestMessage_getlist(int p, AppRequestCallback<MsgGetListResponse> callback) {
        // Unlike the other paged calls, this one sends the page number under the key p rather than
        // page.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "message")
                .put("act", "getlist")
                .put("p", p);
        request.execute(callback);
    }
    /**
     * 关注
     */
    public static void requestFollow(String to_user_id, AppRequestCallback<MsgfollowResponse> callback) {
        // to_user_id is forwarded without checks, and the outcome reaches the caller only through
        // the MsgfollowResponse callback.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "follow")
                .put("to_user_id", to_user_id);
        request.execute(callback);
    }
}
