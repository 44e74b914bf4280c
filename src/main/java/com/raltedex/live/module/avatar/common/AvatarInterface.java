/*
 * Static helpers that build POST requests for the avatar store. Each request sets ctl to
 * avatar_store, sets act to name the operation, adds that operation's own parameters, and then
 * executes with the caller's AppRequestCallback wrapped by RequestCallbackProxy. Two methods fetch
 * paged lists, one fetches a single avatar's detail, one buys with a price and an open time, and
 * one sends employ_avatar for an id. The methods keep no shared state and return nothing, so
 * results arrive only through the callback.
 */
package com.raltedex.live.module.avatar.common;

import com.raltedex.live.module.avatar.model.AvatarDetailModel;
import com.raltedex.live.module.avatar.model.AvatarListResponse;
import com.raltedex.live.module.avatar.model.AvatarUserListResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.callback.RequestCallbackProxy;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.utils.HttpDataHolder;

public class AvatarInterface
{
    public static void requestAvatarList(int page, AppRequestCallback<AvatarListResponse> callback)
    {
        final Request request = new PostRequest();
        HttpDataHolder<String, Object> data = request.getParams();
        data.put("ctl", "avatar_store");
        data.put("act", "avatar_list");
        // The page is sent exactly as given; nothing here checks its range, so the caller must use
        // the numbering the server expects.
        data.put("page", page);
        request.execute(RequestCallbackProxy.get(callback));
    }


    public static void requestAvatarUserList(int page, AppRequestCallback<AvatarUserListResponse> callback)
    {
        final Request request = new PostRequest();
        HttpDataHolder<String, Object> data = request.getParams();
        data.put("ctl", "avatar_store");
        data.put("act", "user_avatar");
        data.put("page", page);
        request.execute(RequestCallbackProxy.get(callback));
    }

    public static void requestAvatarDetail(String avatar_id, AppRequestCallback<AvatarDetailModel> callback)
    {
        final Request request = new PostRequest();
        HttpDataHolder<String, Object> data = request.getParams();
        data.put("ctl", "avatar_store");
        data.put("act", "show");
        data.put("avatar_id", avatar_id);
        request.execute(RequestCallbackProxy.get(callback));
    }


    /**
     * All three values are sent exactly as the caller passes them. Nothing here checks that money
     * or open_time match what the detail request returned.
     */
    public static void requestAvatarBuy(String avatar_id, String money, String open_time, AppRequestCallback<BaseResponse> callback)
    {
        final Request request = new PostRequest();
        HttpDataHolder<String, Object> data = request.getParams();
        data.put("ctl", "avatar_store");
        data.put("act", "pay");
        data.put("avatar_id", avatar_id);
        data.put("money", money);
        data.put("open_time", open_time);
        request.execute(RequestCallbackProxy.get(callback));
    }

    /**
     * This call uses the key id, unlike the detail and buy calls, which send avatar_id.
     */
    public static void requestAvatarEmploy(String id, AppRequestCallback<BaseResponse> callback)
    {
        final Request request = new PostRequest();
        HttpDataHolder<String, Object> data = request.getParams();
        data.put("ctl", "avatar_store");
        data.put("act", "employ_avatar");
        data.put("id", id);
        request.execute(RequestCallbackProxy.get(callback));
    }
}
