/*
 * Fetches the green-screen resource list from the server and shows it in this tab through the
 * inherited setData. Attaching to a window starts the fetch only while no successful response is
 * cached. requestData cancels any pending request before it starts a new one, and detaching
 * cancels it again. A successful response is kept in mGreenListResponse, so a later attach reuses
 * it and does not fetch again.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyResourceTabView;
import com.raltedex.live.module.bty.tencent.common.TCBeautyInterface;
import com.raltedex.live.module.bty.tencent.model.TCBeautyGreenModel;
import com.raltedex.live.module.bty.tencent.model.response.TCGreenListResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.http.RequestHandler;

import java.util.List;

/**
 * 绿幕
 */
public class TCBeautyGreenTabView extends BeautyResourceTabView<TCBeautyGreenModel>
{
    /**
     * Set only in a successful callback; while it is null, every attach starts a new request.
     */
    private TCGreenListResponse mGreenListResponse;
    private RequestHandler mRequestGreenListHandler;

    public TCBeautyGreenTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void requestData()
    {
        cancelRequest();
        mRequestGreenListHandler = TCBeautyInterface.requestGreenList(new AppRequestCallback<TCGreenListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mGreenListResponse = getActModel();

                    List<TCBeautyGreenModel> list = getActModel().getList();
                    if (list != null && list.size() > 0)
                    {
                        // A placeholder entry named "无" goes in at index 0, but only when the list
                        // has at least one item. An empty or null list reaches setData without it.
                        TCBeautyGreenModel model = new TCBeautyGreenModel();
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
        if (mRequestGreenListHandler != null)
        {
            mRequestGreenListHandler.cancel();
            mRequestGreenListHandler = null;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (mGreenListResponse == null)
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
