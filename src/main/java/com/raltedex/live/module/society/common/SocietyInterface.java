/*
 * Provides static helpers that each build a POST request, set the ctl and act parameters that
 * select the server action, add the action's own fields and then execute it with the caller's
 * typed callback. The list request uses ctl index and act society, and every other helper uses ctl
 * society_app. The helpers share no state. Only requestSocietyList changes the callback's config
 * before executing.
 */
package com.raltedex.live.module.society.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.society.model.Index_societyResponse;
import com.raltedex.live.module.society.model.Society_app_createResponse;
import com.raltedex.live.module.society.model.Society_app_join_checkResponse;
import com.raltedex.live.module.society.model.Society_app_member_delResponse;
import com.raltedex.live.module.society.model.Society_app_out_checkResponse;
import com.raltedex.live.module.society.model.Society_app_saveResponse;
import com.raltedex.live.module.society.model.Society_app_society_detailsResponse;
import com.raltedex.live.module.society.model.Society_app_society_joinResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.impl.PostRequest;

public class SocietyInterface
{

    /**
     * Sends the search keyword and page number exactly as given; SocietyListView passes the
     * current search text and the page from its page model.
     */
    public static void requestSocietyList(int page, String keyword, AppRequestCallback<Index_societyResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "society")
                .put("keyword", keyword)
                .put("page", page);

        // Changes the caller's callback config so this request does not show the server's response
        // message; the other helpers leave the config as it is.
        callback.getConfig().showResponseMsg = false;
        request.execute(callback);
    }

    /**
     * 创建社团
     *
     * @param logo
     * @param name
     * @param manifesto
     * @param notice
     * @param callback
     */
    public static void requestSocietyCreate(String logo, String name, String manifesto, String notice, AppRequestCallback<Society_app_createResponse> callback)
    {
        // Sends no id, unlike requestSocietySave, which posts the same four fields plus an id and
        // uses act save.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "create")
                .put("logo", logo)
                .put("name", name)
                .put("manifesto", manifesto)
                .put("notice", notice);
        request.execute(callback);
    }

    /**
     * 修改社团
     *
     * @param id
     * @param logo
     * @param name
     * @param manifesto
     * @param notice
     * @param callback
     */
    public static void requestSocietySave(int id, String logo, String name, String manifesto, String notice, AppRequestCallback<Society_app_saveResponse> callback)
    {
        // The id is sent as id, while the other calls send it as society_id.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "save")
                .put("id", id)
                .put("logo", logo)
                .put("name", name)
                .put("manifesto", manifesto)
                .put("notice", notice);
        request.execute(callback);
    }

    /**
     * 社团详情
     *
     * @param societyId
     * @param societyStatus
     * @param page
     * @param callback
     */
    public static void requestSocietyDetails(int societyId, int societyStatus, int page, AppRequestCallback<Society_app_society_detailsResponse> callback)
    {
        // Both societyStatus and page are passed through unchanged; SocietyDetailsVM always sends
        // 0 and 1.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "society_details")
                .put("society_id", societyId)
                .put("society_status", societyStatus)
                .put("page", page);
        request.execute(callback);
    }

    /**
     * 通过审核
     *
     * @param societyId
     * @param callback
     */
    public static void requestSocietyAgree(int societyId, AppRequestCallback<BaseResponse> callback)
    {

        // Posts only the society id; the caller's callback receives a plain BaseResponse.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "society_agree")
                .put("society_id", societyId);
        request.execute(callback);
    }

    /**
     * 加入社团
     *
     * @param societyId
     * @param callback
     */
    public static void requestSocietyJoin(int societyId, AppRequestCallback<Society_app_society_joinResponse> callback)
    {
        // Returns a response type that carries a society_id field.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "society_join")
                .put("society_id", societyId);
        request.execute(callback);
    }

    /**
     * 离开社团
     *
     * @param societyId
     * @param callback
     */
    public static void requestSocietyOut(int societyId, AppRequestCallback<BaseResponse> callback)
    {
        // Posts only the society id, like the agree call, but uses act society_out.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "society_out")
                .put("society_id", societyId);
        request.execute(callback);
    }

    /**
     * 同意/拒绝入社申请
     *
     * @param applyForId
     * @param isAgree
     * @param societyId
     * @param callback
     */
    public static void requestSocietyJoinCheck(int applyForId, int isAgree, int societyId, AppRequestCallback<Society_app_join_checkResponse> callback)
    {
        // The field names and order match requestSocietyOutCheck; the two differ only in act and
        // response type. isAgree is sent as an int without checking.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "join_check")
                .put("applyFor_id", applyForId)
                .put("is_agree", isAgree)
                .put("society_id", societyId);
        request.execute(callback);
    }

    /**
     * 允许/拒绝退社申请
     *
     * @param applyForId
     * @param isAgree
     * @param societyId
     * @param callback
     */
    public static void requestSocietyOutCheck(int applyForId, int isAgree, int societyId, AppRequestCallback<Society_app_out_checkResponse> callback)
    {

        // Uses the same fields as the join check but act out_check.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "out_check")
                .put("applyFor_id", applyForId)
                .put("is_agree", isAgree)
                .put("society_id", societyId);
        request.execute(callback);
    }

    /**
     * 踢人
     *
     * @param memberId
     * @param societyId
     * @param callback
     */
    public static void requestSocietyKick(int memberId, int societyId, AppRequestCallback<Society_app_member_delResponse> callback)
    {

        // Sends member_id together with society_id, so the server receives both the member and the
        // society.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "society_app")
                .put("act", "member_del")
                .put("member_id", memberId)
                .put("society_id", societyId);

        request.execute(callback);
    }

}
