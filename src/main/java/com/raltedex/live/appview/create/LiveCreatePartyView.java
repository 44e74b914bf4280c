/*
 * Specialises the live-room setup screen for party rooms. It hides the camera, beauty and goods
 * controls, shows a background picker, and takes its categories from the party tag list. Tapping
 * start only notifies the host through Callback. requestAddParty, called separately, gathers every
 * base field plus the uploaded background path into one create request and reports an ok reply
 * back through Callback.
 */
package com.raltedex.live.appview.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.raltedex.live.activity.LiveCreateAgreementActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.Video_add_videoActModel;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ComStreamUploadAppImage;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.module_live_party.common.PartyCommonInterface;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.utils.FCommonCallback;

import java.util.List;

public class LiveCreatePartyView extends LiveCreateBaseView
{
    private String mBackgroundImage;
    private Callback mCallback;

    public LiveCreatePartyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        ll_camera_flip.setVisibility(GONE);
        // ll_beauty is INVISIBLE rather than GONE, so it keeps its space in the layout.
        ll_beauty.setVisibility(INVISIBLE);
        ll_live_goods.setVisibility(GONE);
        fl_room_background.setVisibility(VISIBLE);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        // The base switch has no case for the background frame, so it is matched here by identity
        // after super runs.
        super.onClick(v);
        if (fl_room_background == v)
        {
            clickPartyImageBg();
        }
    }

    private void clickPartyImageBg()
    {
        // Uses the origin-image upload variant, unlike the cover upload. Only the upload path is
        // sent, and the URL is used for the preview.
        ComStreamUploadAppImage.DEFAULT.comUploadOriginAppImageAlbum(getActivity(), new FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                mBackgroundImage = result.getUploadPath();
                Glide.with(FContext.get()).load(result.getUrl()).apply(new RequestOptionsDefault())
                        .into(iv_room_background);
            }

            @Override
            public void onError(int code, String desc)
            {
                FToast.show(desc);
            }
        });
    }

    @Override
    protected List<LiveCategoryModel> getCategoryList()
    {
        // Runs during the base constructor, so it reads a static source rather than instance
        // fields.
        return AppRuntimeWorker.getPartyListTags();
    }

    @Override
    protected void onClickStart()
    {
        if (mCallback != null)
        {
            mCallback.onClickStart();
        }
    }

    @Override
    protected void onClickAgreement()
    {
        LiveCreateAgreementActivity.startParty(getActivity());
    }

    /**
     * Guards against overlapping requests. It is set before sending and reset in onFinish, so
     * repeated calls while a request is pending are ignored.
     */
    private boolean mProcessIntercept;

    public void requestAddParty()
    {
        if (mProcessIntercept)
        {
            return;
        }
        mProcessIntercept = true;

        showProgressDialog("");
        PartyCommonInterface.requestAddParty(getCoverImage(),
                getLiveTopic(),
                getCategoryId(),
                getCity(),
                getProvince(),
                getSharePlatform(),
                getEnableLocation(),
                getEnablePrivate(),
                mBackgroundImage,
                new AppRequestCallback<Video_add_videoActModel>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // A reply that is not ok produces no callback. The progress dialog is
                        // still dismissed in onFinish.
                        if (getActModel().isOk())
                        {
                            if (mCallback != null)
                            {
                                mCallback.onCreateSuccess(getActModel());
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e)
                    {
                        super.onError(e);
                        FToast.show(e.getMessage());
                    }

                    @Override
                    public void onFinish()
                    {
                        // Resetting the guard here re-enables requestAddParty once the request has
                        // finished.
                        super.onFinish();
                        LiveCreatePartyView.this.dismissProgressDialog();
                        mProcessIntercept = false;
                    }
                });
    }

    /**
     * onClickStart fires on the start tap. onCreateSuccess fires only after an ok create reply.
     */
    public interface Callback
    {
        void onClickStart();

        void onCreateSuccess(Video_add_videoActModel videoActModel);
    }
}
