/*
 * Handles a viewer tapping the anchor's shop. It requests store info for the room creator's id and
 * tags the request with this business's HTTP tag. A progress indicator is shown when the request
 * starts and hidden in onFinish. Only a response whose model reports isOk is passed to the stream
 * Callback, which does the navigation.
 */
package com.raltedex.module_live.room.module_viewer_plugin.bvc_business;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_shop.common.ShopCommonInterface;
import com.raltedex.module_shop.model.StoreInfoResponse;
import com.sd.lib.http.IRequest;
import com.sd.lib.stream.FStream;

public class RoomViewerPluginBusiness extends BaseRoomBusiness
{

    public RoomViewerPluginBusiness(String streamTag)
    {
        super(streamTag);
    }

    /**
     * 点击小店
     */
    public void clickShopStore()
    {
        final String creatorId = getCreatorId();
        ShopCommonInterface.requestStoreInfo(creatorId, new AppRequestCallback<StoreInfoResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // Ties the request to this business's HTTP tag so it is grouped with the
                // business's other requests.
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
                // When the response model is not ok, nothing is forwarded and the user stays on
                // the room screen.
                if (getActModel().isOk())
                {
                    getStream(Callback.class).bsGotoStore(getActModel());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
            }
        });
    }

    // ================= Stream

    public interface Callback extends FStream
    {
        /**
         * Receives the successful store-info model; an implementation registered under the room's
         * stream tag decides where to go.
         */
        void bsGotoStore(StoreInfoResponse actModel);
    }
}
