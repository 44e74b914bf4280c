/*
 * Sends a request to delete the current room's replay video and reports the outcome through the
 * Callback stream. It is driven by the LiveInterface request callback, which shows a progress
 * indicator from getProgress() when the request starts and hides it when it finishes. Each step is
 * logged with a per-call UUID.
 */
package com.raltedex.module_live.room.module_room_result.bvc_business;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInterface;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;

import java.util.UUID;

public class RoomCreatorResultBusiness extends RoomResultBusiness
{

    public RoomCreatorResultBusiness(String streamTag)
    {
        super(streamTag);
    }

//--------------------------------- Request start ---------------------------------

    /**
     * 删除直播回放
     */
    public void requestDeleteVideo()
    {
        // A random id for this call lets the start, success and error log lines of one delete
        // request be matched.
        final String uuid = UUID.randomUUID().toString();
        final int roomId = getRoomId();
        FLogger.get(CreatorLogger.class).info("requestDeleteVideo roomId:" + roomId + " uuid:" + uuid);

        LiveInterface.requestDeleteVideo(roomId, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(CreatorLogger.class).info("requestDeleteVideo onSuccess uuid:" + uuid);
                // This runs whenever the request succeeds at the transport level. Whether the
                // server accepted the delete is left to the receiver, which checks isOk() on the
                // passed response.
                getStream(Callback.class).bsRequestDeleteVideoSuccess(getActModel());
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(CreatorLogger.class).severe("requestDeleteVideo onError exception:" + e + " uuid:" + uuid);
                // The exception goes through String.valueOf, so a null exception becomes the text
                // "null" instead of throwing here.
                getStream(Callback.class).bsRequestDeleteVideoError(String.valueOf(e));
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // onFinish is the counterpart of onStart for both the success and the error path,
                // so the progress shown at start is hidden either way.
                getProgress().bsHideProgress();
            }
        });
    }

//--------------------------------- Request end ---------------------------------

    public interface Callback extends FStream
    {
        /**
         * 删除视频成功
         */
        void bsRequestDeleteVideoSuccess(BaseResponse response);

        /**
         * 删除视频失败
         */
        void bsRequestDeleteVideoError(String error);
    }
}
