/*
 * Gift tab whose list comes from the bag-gift request. It fetches the list when attached to a
 * window and cancels any pending request when detached. It fetches again when a bag gift's count
 * reaches zero. After each successful fetch it rebinds the list and tries to reselect the
 * previously selected gift by id.
 */
package com.raltedex.module_live.room.module_send_gift.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LiveBagGiftResponse;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.ViewerLogger;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

import java.util.UUID;

public class SendBagGiftTabView extends SendGiftTabView
{
    /**
     * Handle of the pending bag request; set to null when the request finishes or is cancelled
     * here.
     */
    private RequestHandler mRequestBagGiftHandler;

    public SendBagGiftTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void requestBagGift()
    {
        // The random id tags the start, success and error log lines, so one request's entries can
        // be matched.
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(ViewerLogger.class).info("requestBagGift" + new FLogBuilder().uuid(uuid));
        // Cancelling first keeps at most one request outstanding, so an older response cannot
        // overwrite a newer list.
        cancelRequestBagGiftHandler();
        mRequestBagGiftHandler = CommonInterface.requestBagGift(new AppRequestCallback<LiveBagGiftResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(ViewerLogger.class).info("requestBagGift onSuccess" +
                        new FLogBuilder()
                                .pair("status", getActModel().getStatus())
                                .pair("msg", getActModel().getError())
                                .uuid(uuid));

                if (getActModel().isOk())
                {
                    // Remember the selected id before rebinding, because the new list holds new
                    // model objects; use an empty string when nothing is selected, which
                    // selectGift ignores.
                    final String selectedGiftId = getSelectedGift() == null ? "" : getSelectedGift().getId();
                    // The selection is cleared before the new data is bound and then restored by
                    // id; if the id is not in the new list, nothing ends up selected.
                    clearSelectedGift();
                    bindData(getActModel().getList());
                    selectGift(selectedGiftId);
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);

                FLogger.get(ViewerLogger.class).severe("requestBagGift onError" +
                        new FLogBuilder()
                                .pair("exception", e)
                                .uuid(uuid));
            }

            @Override
            public void onFinish()
            {
                super.onFinish();

                mRequestBagGiftHandler = null;
            }
        });
    }

    public void updateGiftData(LiveGiftModel gift)
    {
        if (gift == null)
            return;

        // Only bag gifts (flag 1) are handled. A count of 0 triggers a full refetch, and any other
        // count just redraws the grid with the model's current count.
        if (gift.getIs_bag_gift() == 1)
        {
            if (gift.getNum() == 0)
            {
                requestBagGift();
            } else
            {
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void cancelRequestBagGiftHandler()
    {
        if (mRequestBagGiftHandler != null)
        {
            mRequestBagGiftHandler.cancel();
            mRequestBagGiftHandler = null;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Each attach fetches a fresh list; the detach below cancels whatever is still pending.
        requestBagGift();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        cancelRequestBagGiftHandler();
    }
}
