/*
 * Keeps one society id and a LiveData that holds the latest details response for that society.
 * setSocietyId must be called before any request, because getSocietyId throws until then. The
 * agree, join and quit calls each post their action, and on an OK response they call
 * requestSocietyDetails, which publishes through getDataSocietyDetails. Every request is tagged
 * with this instance's toString so that onCleared can cancel the ones still pending.
 */
package com.raltedex.live.module.society.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.society.common.SocietyInterface;
import com.raltedex.live.module.society.model.Society_app_society_detailsResponse;
import com.raltedex.live.module.society.model.Society_app_society_joinResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestManager;

public class SocietyDetailsVM extends ViewModel
{
    /**
     * -1 means no id has been set; any id of 0 or above is accepted.
     */
    private int mSocietyId = -1;
    private MutableLiveData<Society_app_society_detailsResponse> mDataSocietyDetails;

    public MutableLiveData<Society_app_society_detailsResponse> getDataSocietyDetails()
    {
        // The LiveData is created on first access, so observers and onFinish both get the same
        // instance.
        if (mDataSocietyDetails == null)
        {
            mDataSocietyDetails = new MutableLiveData<>();
        }
        return mDataSocietyDetails;
    }

    public void setSocietyId(int societyId)
    {
        // Negative ids are rejected, which means the -1 sentinel cannot be set again.
        if (societyId < 0)
            throw new IllegalArgumentException();
        mSocietyId = societyId;
    }

    public int getSocietyId()
    {
        if (mSocietyId < 0)
            throw new RuntimeException();
        return mSocietyId;
    }

    /**
     * 请求社团详情
     */
    public void requestSocietyDetails()
    {
        // Always asks for status 0 and page 1.
        SocietyInterface.requestSocietyDetails(getSocietyId(), 0, 1, new AppRequestCallback<Society_app_society_detailsResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // This tag is what onCleared uses to cancel the request.
                request.setTag(SocietyDetailsVM.this.toString());
            }

            @Override
            public void onSuccess()
            {

            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // The value is published in onFinish rather than onSuccess, so observers receive
                // whatever getActModel returns, including responses that are not OK, and must
                // check it themselves.
                getDataSocietyDetails().setValue(getActModel());
            }
        });
    }

    /**
     * 请求通过社团
     */
    public void requestReviewSociety()
    {
        SocietyInterface.requestSocietyAgree(getSocietyId(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(SocietyDetailsVM.this.toString());
            }

            @Override
            public void onSuccess()
            {
                // Only an OK response triggers a reload of the details; a failure leaves the
                // LiveData unchanged.
                if (getActModel().isOk())
                {
                    requestSocietyDetails();
                }
            }
        });
    }

    /**
     * 请求加入社团
     */
    public void requestJoinSociety()
    {
        SocietyInterface.requestSocietyJoin(getSocietyId(), new AppRequestCallback<Society_app_society_joinResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(SocietyDetailsVM.this.toString());
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // A successful join reloads the details so observers see the new membership
                    // state.
                    requestSocietyDetails();
                }
            }
        });
    }

    /**
     * 请求退出社团
     */
    public void requestQuitSociety()
    {
        SocietyInterface.requestSocietyOut(getSocietyId(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(SocietyDetailsVM.this.toString());
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // A successful quit reloads the details in the same way.
                    requestSocietyDetails();
                }
            }
        });
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // Matches the tag set in each onPrepare, so this ViewModel's pending requests are
        // cancelled when it is cleared.
        RequestManager.getInstance().cancelTag(this.toString());
    }
}
