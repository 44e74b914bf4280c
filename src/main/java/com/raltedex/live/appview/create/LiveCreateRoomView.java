/*
 * Sets up a live room before broadcasting. The base view supplies the form values: cover, topic,
 * category, city, province, share platform, location and privacy. This view adds camera flip,
 * beauty, recommended-goods selection and the create request. Button clicks go to an optional
 * Callback owner. The goods choice comes back asynchronously as a MerchantELiveGoods event, which
 * updates the count label and the goods string. requestAddVideo validates the category, sends
 * every form value plus that goods string, and reports an ok response through onCreateSuccess.
 */
package com.raltedex.live.appview.create;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreateAgreementActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.Video_add_videoActModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_merchant.event.MerchantELiveGoods;
import com.raltedex.module_shop.activity.SelectLiveRecommendGoodsActivity;
import com.raltedex.module_shop.model.SellItemModel;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.utils.context.FToast;

import java.util.List;

/**
 * 创建直播间
 */
public class LiveCreateRoomView extends LiveCreateBaseView
{

    private Callback mCallback;

    /**
     * Starts true and is inverted on each flip click; the view only keeps this flag and notifies
     * the callback.
     */
    private boolean mFrontCamera = true;
    /**
     * Set once a create request is sent and cleared in onFinish, so further calls to
     * requestAddVideo are ignored while one is in flight.
     */
    private boolean mProcessIntercept;
    /**
     * Latest selection from a MerchantELiveGoods event, handed to the goods selector when it is
     * opened; null until the first event arrives.
     */
    private List<SellItemModel> listGoods;
    /**
     * Sent unchanged with the create request; stays null if no goods event has arrived.
     */
    private String mVideoGoods; //直播间推荐商品

    public LiveCreateRoomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        fl_room_background.setVisibility(View.GONE);

        // When no user is cached, the goods entry keeps the visibility set by the layout.
        UserModel user = UserModelDao.query();
        if(user!=null){
            if(user.getStore_level() > 0){//store_level 大于0 才显示直播带货
                ll_live_goods.setVisibility(VISIBLE);
            }else{
                ll_live_goods.setVisibility(GONE);
            }
        }
    }

    @Override
    protected List<LiveCategoryModel> getCategoryList()
    {
        return AppRuntimeWorker.getListTags();
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        // The base view handles its own clicks first; the ids below are handled on top of that.
        super.onClick(v);
        if (v.getId() == R.id.ll_camera_flip)
        {
            clickToggleCamera();
        } else if (v.getId() == R.id.ll_beauty)
        {
            clickBeauty();
        }else if (R.id.ll_live_goods == v.getId()) {
            SelectLiveRecommendGoodsActivity.start(getActivity(), listGoods);
        }

    }

    /**
     * 美颜
     */
    private void clickBeauty()
    {
        if (mCallback != null)
        {
            mCallback.onClickBeauty();
        }
    }

    /**
     * Flips the flag first, then notifies the callback, so the flag already holds the new state
     * when onClickFlipCamera runs.
     */
    private void clickToggleCamera()
    {
        if (mFrontCamera)
        {
            mFrontCamera = false;
        } else
        {
            mFrontCamera = true;
        }
        if (mCallback != null)
        {
            mCallback.onClickFlipCamera();
        }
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
        LiveCreateAgreementActivity.startLive(getActivity());
    }

    /**
     * 请求创建视频
     */
    public void requestAddVideo()
    {
        if (mProcessIntercept)
        {
            return;
        }

        //开启分类且非私密直播时必须选择分类
        if (AppRuntimeWorker.getIs_classify() == 1 && getEnablePrivate()==0 && TextUtils.isEmpty(getCategoryId())){
            // Example: with is_classify 1, privacy 0 and no category, the user sees this toast and
            // nothing is sent; with privacy 1 an empty category is allowed.
            FToast.show("请选择分类");
            return;
        }

        // The flag is set only after validation passes, so a rejected form does not block a later
        // attempt.
        mProcessIntercept = true;
        showProgressDialog("");
        CommonInterface.requestAddVideo(getCoverImage(), getLiveTopic(),getCategoryId(),getCity(), getProvince(), getSharePlatform(), getEnableLocation(), getEnablePrivate(),mVideoGoods, new AppRequestCallback<Video_add_videoActModel>()
        {


            @Override
            public void onSuccess()
            {
                // A response that is not ok triggers no callback, but onFinish still dismisses the
                // dialog and clears the flag.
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
                // onFinish runs after both success and error, so the lock is always released once
                // the request ends.
                super.onFinish();
                LiveCreateRoomView.this.dismissProgressDialog();
                mProcessIntercept = false;
            }
        });
    }

    /**
     * Implemented by the hosting screen. Every call site null-checks it, so clicks before
     * setCallback are silently dropped.
     */
    public interface Callback
    {
        void onCreateSuccess(Video_add_videoActModel model);

        void onClickStart();

        void onClickFlipCamera();

        void onClickBeauty();
    }

    /**
     * Bound to this view's lifecycle through setLifecycle. The label shows the list size, e.g.
     * three chosen items display "3".
     */
    private FEventObserver<MerchantELiveGoods> mMerchantELiveGoods = new FEventObserver<MerchantELiveGoods>()
    {
        @Override
        public void onEvent(MerchantELiveGoods event)
        {
            List<SellItemModel> goodsList = event.list;
            String totalCount =  String.valueOf(goodsList.size());
            tv_live_goods.setText(totalCount);
            mVideoGoods = event.getVideoGoods();
            listGoods = goodsList;
        }
    }.setLifecycle(this);
}
