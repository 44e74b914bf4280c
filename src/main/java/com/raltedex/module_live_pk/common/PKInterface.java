/*
 * Static builders for PK requests to the server. Each builds a POST with ctl "video", an act name
 * and any arguments, then executes it with the caller's callback. The list, random-invite and
 * check calls return the RequestHandler from execute. The start and stop calls return nothing.
 */
package com.raltedex.module_live_pk.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live_pk.model.InvitePKRandomResponse;
import com.raltedex.module_live_pk.model.InvitePKUserResponse;
import com.raltedex.module_live_pk.model.StartPKResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class PKInterface {
    /**
     * 邀请随机主播PK
     */
    public static RequestHandler requestInvitePKRandom(AppRequestCallback<InvitePKRandomResponse> callback) {
        final Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "lianmai_random_anchor");

        // The handler is returned so the caller can keep a reference to the running request.
        return request.execute(callback);
    }

    /**
     * 获取可邀请PK的主播列表
     */
    public static RequestHandler requestInvitePKUser(int page, String keyword, AppRequestCallback<InvitePKUserResponse> callback) {
        final Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "lianmai_anchor_list")
                .put("p", page)
                .put("keyword", keyword);

        return request.execute(callback);
    }

    /**
     * 检测是否能PK
     */
    public static RequestHandler requestCheckPK(String userId, AppRequestCallback<BaseResponse> callback) {
        final Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "check_lianmai_pk")
                .put("to_user_id", userId);

        return request.execute(callback);
    }

    /**
     * 开始PK
     */
    public static void requestStartPK(String toUserId, String lianmaiTime, AppRequestCallback<StartPKResponse> callback) {
        final Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "lianmai_pk_start")
                .put("room_id", toUserId)
                .put("lianmai_time", lianmaiTime);
        // The handler from execute is dropped here, unlike the list and check requests.
        request.execute(callback);
    }

    /**
     * 结束PK
     */
    public static void requestStopPK(AppRequestCallback<BaseResponse> callback) {
        final Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "lianmai_pk_stop");
        request.execute(callback);
    }

}
