/*
 * Lets a live room show merchant goods. Two stream callbacks bound in the constructor react to
 * room business events by creating or removing a MerchantGoodsDisplayView and by feeding push
 * messages into it. The display view is built lazily, handed to the subclass through
 * attachDisplayView, and reports clicks back here. A tag click opens the pushed-goods dialog, and
 * a push click opens the goods page from either the model's own url or a url fetched from the
 * server. Detaching from the window cancels pending requests.
 */
package com.raltedex.module_merchant.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_merchant.bvc_view.MerchantGoodsDisplayView;
import com.raltedex.module_merchant.dialog.MerchantGoodsPushedDialog;
import com.raltedex.module_shop.bvc_business.RoomShopBusiness;
import com.raltedex.module_shop.common.ShopCommonInterface;
import com.raltedex.module_shop.model.App_pai_user_open_goods_urlActModel;
import com.raltedex.module_shop.model.ShopGoodsDetailModel;
import com.raltedex.module_shop.model.custommsg.CustomMsgShopPush;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.RequestManager;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 直播间-控制器
 */
abstract class RoomMerchantControl extends BaseRoomControl {
    private MerchantGoodsDisplayView mDisplayView;
    private MerchantGoodsPushedDialog mPushedDialog;

    private RequestHandler mRequestShopGoodsUrlHandler;

    public RoomMerchantControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both callbacks are field initialisers, which run before the rest of the constructor
        // body, so they are non-null here.
        FStreamManager.getInstance().bindStream(mShopGoodsTagCallback, this);
        FStreamManager.getInstance().bindStream(mShopGoodsPushCallback, this);
    }

    /**
     * Showing builds the display view if it is absent. Hiding detaches it and drops the reference,
     * so the next show builds and attaches a fresh one.
     */
    private final RoomShopBusiness.ShopGoodsTagCallback mShopGoodsTagCallback = new RoomShopBusiness.ShopGoodsTagCallback() {
        @Override
        public void bsShowShopGoodsTag(boolean show) {
            if (show) {
                getDisplayView();
            } else {
                removeDisplayView();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls) {
            return getStreamTagRoom();
        }
    };

    private final RoomShopBusiness.ShopGoodsPushCallback mShopGoodsPushCallback = new RoomShopBusiness.ShopGoodsPushCallback() {
        @Override
        public void bsShowShopGoodsPush(CustomMsgShopPush msg) {
            // getDisplayView creates and attaches the view if the tag callback has not, so a push
            // can appear on its own. The push view then dismisses itself after 5000 ms.
            getDisplayView().getPushView().bindData(msg);
            getDisplayView().getPushView().startDismissDelay(5 * 1000L);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls) {
            return getStreamTagRoom();
        }
    };

    private MerchantGoodsDisplayView getDisplayView() {
        if (mDisplayView == null) {
            mDisplayView = new MerchantGoodsDisplayView(getContext(), null);
            mDisplayView.setCallback(mClickCallback);
            // attachDisplayView runs once per created view, and runs again only after
            // removeDisplayView has cleared it.
            attachDisplayView(mDisplayView);
        }
        return mDisplayView;
    }

    private MerchantGoodsPushedDialog getPushedDialog() {
        if (mPushedDialog == null) {
            mPushedDialog = new MerchantGoodsPushedDialog(getActivity());
            // The creator id and isCreator are read once, when the dialog is first built, and are
            // reused for every later show.
            mPushedDialog.setData(LiveInfo.get(getActivity()).getCreatorId(), LiveInfo.get(getActivity()).isCreator());
        }
        return mPushedDialog;
    }

    private final MerchantGoodsDisplayView.Callback mClickCallback = new MerchantGoodsDisplayView.Callback() {
        @Override
        public void onClickGoodsTag() {
            getPushedDialog().show();
        }

        @Override
        public void onClickGoodsPush(ShopGoodsDetailModel model) {
            // Type 1 goods carry their own url and open at once, while other types need a server
            // lookup first. In both paths setNeedFloat(true) is set before the web page opens.
            if (model.getType() == 1) {
                LiveInfo.get(getActivity()).setNeedFloat(true);
                LiveWebViewActivity.startNotTitle(getActivity(), model.getUrl());
            } else {
                requestShopGoodsUrl(model);
            }
        }
    };

    /**
     * 获取商品相关跳转链接
     *
     * @param model
     */
    private void requestShopGoodsUrl(ShopGoodsDetailModel model) {
        // Cancelling the previous request means that rapid taps on different pushes open only the
        // last one's page.
        cancelRequestShopGoodsUrlHandler();
        String podcastUserId = LiveInfo.get(getActivity()).getCreatorId();
        mRequestShopGoodsUrlHandler = ShopCommonInterface.requestShopGoodsUrl(model.getGoods_id(), podcastUserId, new AppRequestCallback<App_pai_user_open_goods_urlActModel>() {

            @Override
            public void onPrepare(IRequest request) {
                super.onPrepare(request);
                // Tagging with getHttpTag lets onDetachedFromWindow cancel this request along with
                // any other request carrying the same tag.
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    LiveInfo.get(getActivity()).setNeedFloat(true);
                    LiveWebViewActivity.startNotTitle(getActivity(), getActModel().getUrl());
                }
            }
        });
    }

    private void removeDisplayView() {
        if (mDisplayView != null) {
            mDisplayView.detach();
            mDisplayView = null;
        }
    }

    private void cancelRequestShopGoodsUrlHandler() {
        if (mRequestShopGoodsUrlHandler != null) {
            mRequestShopGoodsUrlHandler.cancel();
            mRequestShopGoodsUrlHandler = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelRequestShopGoodsUrlHandler();
        RequestManager.getInstance().cancelTag(getHttpTag());
    }

    /**
     * Subclasses place the display view in their own layout.
     */
    protected abstract void attachDisplayView(MerchantGoodsDisplayView displayView);
}
