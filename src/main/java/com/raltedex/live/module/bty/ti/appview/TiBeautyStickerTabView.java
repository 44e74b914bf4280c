/*
 * A tab view that loads the sticker list from the server once it is attached to a window. It shows
 * the list with a "无" entry placed first. The stored response marks the list as loaded, so
 * reattaching does not request again. The request handler is kept so that a new request or
 * detaching can cancel the pending one.
 */
package com.raltedex.live.module.bty.ti.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyResourceTabView;
import com.raltedex.live.module.bty.ti.common.TiBeautyInterface;
import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.raltedex.live.module.bty.ti.model.response.TiStickerListResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.http.RequestHandler;

import java.util.List;

public class TiBeautyStickerTabView extends BeautyResourceTabView<TiBeautyStickerModel> {
    private RequestHandler mRequestStickerListHandler;
    /**
     * Set only on a successful response; while it is null, each attach starts a new request.
     */
    private TiStickerListResponse mStickerListResponse;

    public TiBeautyStickerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Cancels any earlier request still in flight, so only one handler is tracked at a time.
        cancelRequest();
        mRequestStickerListHandler = TiBeautyInterface.requestStickerList(new AppRequestCallback<TiStickerListResponse>() {
            @Override
            public void onSuccess() {
                // A response that is not ok leaves both the cached response and the shown data
                // unchanged, so the next attach retries.
                if (getActModel().isOk()) {
                    mStickerListResponse = getActModel();
                    List<TiBeautyStickerModel> listData = getActModel().getList();
                    // The placeholder is added only to a non-empty list. A null or empty list goes
                    // to setData unchanged.
                    if (listData != null && listData.size() > 0) {
                        TiBeautyStickerModel emptyModel = new TiBeautyStickerModel();
                        emptyModel.setName("无");
                        listData.add(0, emptyModel);
                    }
                    setData(listData);
                }
            }
        });
    }

    /**
     * 取消请求
     */
    private void cancelRequest() {
        if (mRequestStickerListHandler != null) {
            mRequestStickerListHandler.cancel();
            mRequestStickerListHandler = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStickerListResponse == null) {
            requestData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending request. A detach before the response arrives leaves
        // mStickerListResponse null, so the next attach requests again.
        cancelRequest();
    }
}
