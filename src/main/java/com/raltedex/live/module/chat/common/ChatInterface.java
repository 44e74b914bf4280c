/*
 * Builds POST requests for chat actions, each identified by fixed ctl and act parameters. Each
 * method executes its request immediately and returns the handler, so the caller can cancel it.
 */
package com.raltedex.live.module.chat.common;

import android.text.TextUtils;

import com.raltedex.live.module.chat.model.CheckChatPermissionResponse;
import com.raltedex.live.module.chat.model.Deal_send_propResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class ChatInterface
{
    /**
     * Optional arguments are added only when non-empty, so both null and "" leave out the key.
     * sendNum is sent under the bag_id key.
     */
    public static RequestHandler requestSendGiftChat(String propId, String burstId, String chatUserId, String sendNum, AppRequestCallback<Deal_send_propResponse> requestCallback)
    {
        Request request = new PostRequest();
        request.getParams().put("ctl", "deal")
                .put("act", "send_prop")
                .put("prop_id", propId)
                .put("to_user_id",chatUserId);
        if (!TextUtils.isEmpty(burstId))
        {
            request.getParams().put("burst_id",burstId);
        }
        if (!TextUtils.isEmpty(sendNum))
        {
            request.getParams().put("bag_id",sendNum);
        }
        return request.execute(requestCallback);
    }

    /**
     * The answer arrives in CheckChatPermissionResponse, which the caller reads for the permission
     * flag and the image-permission fields.
     */
    public static RequestHandler requestCheckChatPermission(String user_id, AppRequestCallback<CheckChatPermissionResponse> requestCallback)
    {
        Request request = new PostRequest();
        request.getParams().put("ctl", "user")
                .put("act", "private_message_right")
                .put("to_user_id",user_id);
        return request.execute(requestCallback);
    }
}
