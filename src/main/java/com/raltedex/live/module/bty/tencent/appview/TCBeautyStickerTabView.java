/*
 * Fetches the sticker resource list from the server and shows it in this tab through the inherited
 * setData. The fetch starts on attach, but only until a successful response has been cached in
 * mStickerListResponse. requestData cancels the previous handler first, so at most one request is
 * tracked at a time, and onDetachedFromWindow cancels the tracked one.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyResourceTabView;
import com.raltedex.live.module.bty.tencent.common.TCBeautyInterface;
import com.raltedex.live.module.bty.tencent.model.TCBeautyStickerModel;
import com.raltedex.live.module.bty.tencent.model.response.TCStickerListResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.http.RequestHandler;

import java.util.List;

/**
 * 贴纸
 */
public class TCBeautyStickerTabView extends BeautyResourceTabView<TCBeautyStickerModel>
{
    /**
     * Non-null only after an isOk response; this is what stops repeat fetches on later attaches.
     */
    private TCStickerListResponse mStickerListResponse;
    private RequestHandler mRequestStickerListHandler;

    public TCBeautyStickerTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void requestData()
    {
        cancelRequest();
        mRequestStickerListHandler = TCBeautyInterface.requestStickerList(new AppRequestCallback<TCStickerListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The response is cached before the list is changed, so the cached object
                    // holds the same list that gets the "无" entry below.
                    mStickerListResponse = getActModel();

                    List<TCBeautyStickerModel> list = getActModel().getList();
                    if (list != null && list.size() > 0)
                    {
                        // A "无" entry is put first only in a non-empty list. Both an empty list
                        // and a null one are passed to setData as they are.
                        TCBeautyStickerModel model = new TCBeautyStickerModel();
                        model.setName("无");
                        list.add(0, model);
                    }

                    setData(list);
                }
            }
        });
    }

    private void cancelRequest()
    {
        if (mRequestStickerListHandler != null)
        {
            mRequestStickerListHandler.cancel();
            mRequestStickerListHandler = null;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (mStickerListResponse == null)
        {
            requestData();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        cancelRequest();
    }
}
