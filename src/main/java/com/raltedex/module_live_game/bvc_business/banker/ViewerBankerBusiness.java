/*
 * Drives the viewer's side of the banker game. It shows or hides the apply-banker control as the
 * banker state changes, and it sends a viewer's application along with the principal they stake.
 * The state override calls super first and then updates the single control through getStream.
 * requestApplyBanker follows the same logged, tagged, progress-wrapped request pattern as the
 * streamer's requests. When the server reports success, it stores the returned coin balance
 * locally.
 */
package com.raltedex.module_live_game.bvc_business.banker;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.BankerLogger;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live_game.common.GameInterface;
import com.raltedex.module_live_game.model.App_banker_applyActModel;
import com.sd.lib.http.IRequest;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;

import java.util.UUID;

/**
 * 观众端坐庄业务类
 */
public class ViewerBankerBusiness extends BankerBusiness
{
    public ViewerBankerBusiness(String roomId)
    {
        super(roomId);
    }


    @Override
    protected void onBankerStateChanged(int bankerState)
    {
        super.onBankerStateChanged(bankerState);

        if (bankerState == 0) // 没在坐庄
        {
            // Of the three handled states, only state 1 shows the apply control. States 0 and 2
            // hide it, and other values leave it unchanged.
            getStream(ControlViewCallback.class).bsShowApplyBanker(false);
        } else if (bankerState == 1) // 等待坐庄
        {
            getStream(ControlViewCallback.class).bsShowApplyBanker(true);
        } else if (bankerState == 2) // 正在坐庄
        {
            getStream(ControlViewCallback.class).bsShowApplyBanker(false);
        }
    }

    @Override
    protected void hideAllControl()
    {
        // With one control, hiding everything comes down to a single call.
        getStream(ControlViewCallback.class).bsShowApplyBanker(false);
    }

    /**
     * 申请坐庄
     */
    public void requestApplyBanker(final long principal)
    {
        // The principal is logged along with the request UUID, so a failed application can be
        // traced back to the amount that was offered.
        final String requestId = UUID.randomUUID().toString();
        FLogger.get(BankerLogger.class).info("requestApplyBanker" + new FLogBuilder()
                .pair("principal", principal)
                .uuid(requestId)
        );

        // The room id comes from the constructor through getRoomId(), so this object only applies
        // for banker in the room it was created for.
        GameInterface.requestApplyBanker(getRoomId(), principal, new AppRequestCallback<App_banker_applyActModel>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(BankerLogger.class).info("requestApplyBanker onSuccess" + new FLogBuilder()
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(requestId)
                );

                // The local coin balance is overwritten with the server's figure only when isOk()
                // holds. A non-OK status leaves the stored balance as it was.
                if (getActModel().isOk())
                {
                    UserModelDao.updateCoins(getActModel().getCoin());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(BankerLogger.class).severe("requestApplyBanker onError" + new FLogBuilder()
                        .pair("exception", e)
                        .uuid(requestId)
                );
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
            }
        });
    }

    public interface ControlViewCallback extends FStream
    {
        void bsShowApplyBanker(boolean enable);
    }
}
