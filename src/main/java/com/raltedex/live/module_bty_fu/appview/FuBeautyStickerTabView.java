/*
 * Shows a sticker list in a resource tab and fetches it from the server the first time the view is
 * attached to a window. A successful response is kept in mStickerListResponse, and later
 * attachments skip the request once it is set. Detaching cancels any request still in flight. Each
 * new request first cancels the previous one.
 */
package com.raltedex.live.module_bty_fu.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyResourceTabView;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_bty_fu.common.FuBeautyInterface;
import com.raltedex.live.module_bty_fu.model.FuBeautyStickerModel;
import com.raltedex.live.module_bty_fu.model.response.FuStickerListResponse;
import com.sd.lib.http.RequestHandler;

import java.util.List;

public class FuBeautyStickerTabView extends BeautyResourceTabView<FuBeautyStickerModel>
{
    private RequestHandler mRequestStickerListHandler;
    /**
     * Set only inside a successful callback, so a non-null value means the list has loaded and
     * onAttachedToWindow will not request it again.
     */
    private FuStickerListResponse mStickerListResponse;

    public FuBeautyStickerTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void requestData()
    {
        // Cancelling first keeps at most one sticker-list request outstanding for this view.
        cancelRequest();

        mRequestStickerListHandler = FuBeautyInterface.requestStickerList(new AppRequestCallback<FuStickerListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mStickerListResponse = getActModel();
                    
                    List<FuBeautyStickerModel> listStickerModel = mStickerListResponse.getList();
                    // A null or empty list gets no placeholder and is passed to setData unchanged.
                    if (listStickerModel != null && listStickerModel.size() > 0)
                    {
                        // first item means "no sticker"
                        FuBeautyStickerModel stickerModel = new FuBeautyStickerModel();
                        stickerModel.setName("\u65e0");
                        // Inserting at index 0 shifts the server items down, so 3 stickers from
                        // the server give the view 4 entries with the placeholder first; the list
                        // inside the stored response is changed too.
                        listStickerModel.add(0, stickerModel);
                    }
                    

                    setData(listStickerModel);
                }
            }
        });
    }

    private void cancelRequest()
    {
        // The handler is read into a local and the field is cleared after cancel, so a second
        // cancelRequest call does nothing.
        RequestHandler requestHandler = mRequestStickerListHandler;
        if (requestHandler != null)
        {
            requestHandler.cancel();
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
        // A request cancelled here leaves mStickerListResponse null, so the next attach requests
        // the list again.
        cancelRequest();
    }
}
