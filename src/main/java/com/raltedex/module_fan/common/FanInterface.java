/*
 * Builds the fan group requests. Each method creates a PostRequest, sets ctl to fans along with
 * its own act and parameters, executes it with the caller's callback, and returns the
 * RequestHandler. Results reach the caller only through the callback.
 */
package com.raltedex.module_fan.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_fan.model.FansLightModelResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

/**
 * 粉丝团接口
 */
public class FanInterface
{
    private FanInterface()
    {
    }

    /**
     * 加入主播的粉丝团
     *
     * @param anchorId 主播id
     */
    public static RequestHandler requestJoinFans(String anchorId, AppRequestCallback<BaseResponse> httpHandler)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "fans")
                .put("act", "join")
                .put("anchor_id", anchorId);
        return request.execute(httpHandler);
    }

    /**
     * 在直播间观看增加亲密度
     */
    public static RequestHandler requestVideoAddIntimacy(int roomId, AppRequestCallback<BaseResponse> httpHandler)
    {
        Request request = new PostRequest();
        // room_id goes out as an int, unlike the string anchor ids used by the other requests.
        request.getParams()
                .put("ctl", "fans")
                .put("act", "add_intimacy")
                .put("room_id", roomId);
        return request.execute(httpHandler);
    }

    /**
     * 主播粉丝团的成员，按亲密度排列
     *
     * @param anchorId 主播id
     */
    public static RequestHandler requestFansList(String anchorId, AppRequestCallback<FansLightModelResponse> httpHandler)
    {
        Request request = new PostRequest();
        // Answered with FansLightModelResponse, whose fans_info holds the members in intimacy
        // order.
        request.getParams()
                .put("ctl", "fans")
                .put("act", "fans_list")
                .put("anchor_id", anchorId);
        return request.execute(httpHandler);
    }

    /**
     * 我加入的粉丝团（点亮服务）
     */
    public static RequestHandler requestLightMedalList(int page, AppRequestCallback<FansLightModelResponse> httpHandler)
    {
        Request request = new PostRequest();
        // page is sent as given; the response's page_info describes the paging.
        request.getParams()
                .put("ctl", "fans")
                .put("act", "light_list")
                .put("page", page);
        return request.execute(httpHandler);
    }

    /**
     * 开启或关闭某个粉丝团的自动点亮
     *
     * @param isLight  1开启，0关闭
     * @param anchorId 主播id
     */
    public static RequestHandler requestToggleLightMedal(int isLight, String anchorId, AppRequestCallback<BaseResponse> httpHandler)
    {
        Request request = new PostRequest();
        // is_light is sent as the raw int, so callers pass 1 or 0 as the parameter doc says.
        request.getParams()
                .put("ctl", "fans")
                .put("act", "set_light")
                .put("is_light", isLight)
                .put("anchor_id", anchorId);
        return request.execute(httpHandler);
    }
}
