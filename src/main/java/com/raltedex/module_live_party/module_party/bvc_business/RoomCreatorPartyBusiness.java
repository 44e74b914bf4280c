/*
 * Handles the room creator's party screen. When room info arrives it pushes the party image and
 * whether the emoji menu is shown to listeners obtained through getStream. From incoming IM
 * messages it raises tip text for one party type. kickLeaveParty sends a kick request for one user
 * and logs its start, success and error under one random UUID so those log lines can be matched.
 * Both room hooks call the base class first, then add party handling on top.
 */
package com.raltedex.module_live_party.module_party.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live_party.common.PartyCommonInterface;
import com.raltedex.module_live_party.immsg.CustomMsgPartyInfo;
import com.raltedex.module_live_party.model.LivePartyInfoModel;
import com.sd.lib.http.IRequest;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;

import java.util.UUID;

/**
 * 主播派对相关业务类
 */
public class RoomCreatorPartyBusiness extends BaseRoomBusiness
{
    public RoomCreatorPartyBusiness(String roomId)
    {
        super(roomId);
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);
        // Only successful responses are handled; a failed one leaves the image and emoji menu as
        // they were.
        if (response.isOk())
        {
            final LivePartyInfoModel infoModel = response.getParty_info();
            if (infoModel != null)
            {
                final String imageUrl = infoModel.getParty_image();
                // A null or empty URL is skipped, so listeners keep whatever image they already
                // show.
                if (!TextUtils.isEmpty(imageUrl))
                {
                    getStream(PartyImageCallback.class).bsShowPartyImage(imageUrl);
                }

                // The menu is shown only when open_emoticon is exactly 1; 0 or any other value
                // hides it.
                getStream(PartyEmojiMenuCallback.class).bsShowPartyEmoji(infoModel.getOpen_emoticon() == 1);
            }
        }
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);

        // 派对消息
        if (104 == msg.getDataType())
        {
            // The cast assumes every message with data type 104 carries a CustomMsgPartyInfo; any
            // other payload would throw ClassCastException here.
            final CustomMsgPartyInfo data = (CustomMsgPartyInfo) msg.getData();
            final int partyType = data.getParty_type();

            FLogger.get(CreatorLogger.class).info("receive party msg" + new FLogBuilder()
                    .pair("party_type", partyType)
            );
            // Every party type is logged, but only type 3 shows its description as a tip; other
            // types do nothing more here.
            if (3 == partyType)
            {
                getTipsCallback().bsShowTips(data.getDesc());
            }
        }
    }

    public void kickLeaveParty(String userId)
    {
        // One UUID per call links the request log to its later success or error log.
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(CreatorLogger.class).info("kickLeaveParty" + new FLogBuilder()
                .pair("userId", userId)
                .uuid(uuid)
        );
        PartyCommonInterface.requestKickLeaveParty(getRoomId(), userId, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // The request is tagged with this business's HTTP tag before it is sent.
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                // Automatic display of the response message is turned off before the response
                // arrives, so the result only goes to the log in onSuccess.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                // This override does not call super; it only logs the status and error text from
                // the parsed response.
                FLogger.get(CreatorLogger.class).info("kickLeaveParty onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                );
            }

            @Override
            public void onError(Exception e)
            {
                // super runs first, then the exception is logged at severe level under the same
                // UUID.
                super.onError(e);
                FLogger.get(CreatorLogger.class).severe("kickLeaveParty onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(uuid)
                );
            }
        });
    }

    /**
     * Listeners learn from this whether to show the party emoji menu; the flag comes from
     * open_emoticon in the room info.
     */
    public interface PartyEmojiMenuCallback extends FStream
    {
        void bsShowPartyEmoji(boolean show);
    }

    public interface PartyImageCallback extends FStream
    {
        void bsShowPartyImage(String imageUrl);
    }
}
