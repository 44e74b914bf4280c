/*
 * Picks one of four layouts for the logged-in user's store according to its status: the applying
 * layout for 1, the applied layout with a web page for 2, the failed layout with its reason for 3,
 * and the apply form for any other value. Each store-info response rebuilds the container. The
 * apply and resubmit buttons call requestApply, and an OK response to that requests store info
 * again, so the screen moves to the new status. For status 2 the activity title is hidden.
 */
package com.raltedex.module_shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ActivityStoreStatusBinding;
import com.raltedex.live.databinding.StoreAppliedBinding;
import com.raltedex.live.databinding.StoreApplyBinding;
import com.raltedex.live.databinding.StoreApplyFailedBinding;
import com.raltedex.live.databinding.StoreApplyingBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.init.InitH5Model;
import com.raltedex.module_shop.common.ShopCommonInterface;
import com.raltedex.module_shop.model.StoreInfoResponse;
import com.sd.lib.title.FTitle;

/**
 * 我的店铺：按店铺状态显示申请、审核中、未通过，已开通时显示店铺页面（extra_h5_url：InitH5Model）
 */
public class StoreStatusActivity extends BaseActivity
{
    private ActivityStoreStatusBinding mBinding;
    /**
     * May be null if start was given null. The status 2 page then shows without loading a url.
     */
    private InitH5Model mH5Url;
    private FTitle mTitleView;

    public static void start(Activity activity, InitH5Model h5Url)
    {
        final Intent intent = new Intent(activity, StoreStatusActivity.class);
        // Read back in onCreate with getSerializableExtra and cast to InitH5Model.
        intent.putExtra("extra_h5_url", h5Url);
        activity.startActivity(intent);
    }

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        mTitleView.getItemMiddle().textTop().setText("我的店铺");
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreStatusBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mH5Url = (InitH5Model) getIntent().getSerializableExtra("extra_h5_url");
        // The container stays empty until the first OK response.
        requestStoreInfo();
    }

    private void requestStoreInfo()
    {
        ShopCommonInterface.requestStoreInfo(AppRuntimeWorker.getLoginUserID(), new AppRequestCallback<StoreInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    showStatus(getActModel());
                }
            }
        });
    }

    private void showStatus(StoreInfoResponse model)
    {
        // Remove the previous status layout so that, after applying, only the new layout shows.
        mBinding.flContainer.removeAllViews();
        // the open store's page has its own title
        mTitleView.setVisibility(model.getStore_status() == 2 ? View.GONE : View.VISIBLE);
        // Shared by the apply form and the resubmit button of the failed layout.
        final View.OnClickListener applyListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                requestApply();
            }
        };
        switch (model.getStore_status())
        {
            case 1:
                // No buttons are wired for this status.
                StoreApplyingBinding.inflate(getLayoutInflater(), mBinding.flContainer, true);
                break;
            case 2:
                final StoreAppliedBinding applied = StoreAppliedBinding.inflate(getLayoutInflater(), mBinding.flContainer, true);
                // Back and close both finish the screen, since the activity title is hidden for
                // this status.
                final View.OnClickListener closeListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        finish();
                    }
                };
                applied.ivBack.setOnClickListener(closeListener);
                applied.tvClose.setOnClickListener(closeListener);
                if (mH5Url != null)
                {
                    applied.webview.get(mH5Url.getUrl_podcast_goods());
                }
                break;
            case 3:
                final StoreApplyFailedBinding failed = StoreApplyFailedBinding.inflate(getLayoutInflater(), mBinding.flContainer, true);
                // The reason text is taken straight from the response.
                failed.tvReason.setText(model.getReason());
                failed.tvSubmit.setOnClickListener(applyListener);
                break;
            // Any status other than 1, 2 or 3, for example 0, shows the apply form.
            default:
                StoreApplyBinding.inflate(getLayoutInflater(), mBinding.flContainer, true).tvSubmit.setOnClickListener(applyListener);
                break;
        }
    }

    /**
     * 申请开通店铺，申请后显示审核中
     */
    private void requestApply()
    {
        ShopCommonInterface.requestApplyStore(new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Reload the status instead of switching layouts locally, so the next layout
                    // follows the server's answer.
                    requestStoreInfo();
                }
            }
        });
    }
}
