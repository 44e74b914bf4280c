/*
 * Shows a bottom dialog listing the goods pushed for a podcast user, and loads that list each time
 * the dialog starts. Tapping an item or its buy button opens a goods page in a title-less web
 * activity. Other buttons add the goods to the cart, with a badge fly-in animation, or remove it
 * and then reload the list. setData should run before the dialog is shown, because every request
 * reads mPodcastUserId. The mIsRequesting flag is shared by the goods-URL, add-to-cart and remove
 * requests, so only one of them runs at a time; the list request ignores it.
 */
package com.raltedex.module_merchant.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_merchant.adapter.MerchantGoodsPushedAdapter;
import com.raltedex.module_merchant.common.MerchantInterface;
import com.raltedex.module_merchant.model.MerchantJoinShoppingResponse;
import com.raltedex.module_merchant.view.MerchantUnreadView;
import com.raltedex.module_shop.common.ShopCommonInterface;
import com.raltedex.module_shop.model.App_pai_user_open_goods_urlActModel;
import com.raltedex.module_shop.model.App_shop_mystoreActModel;
import com.raltedex.module_shop.model.App_shop_mystoreItemModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;

public class MerchantGoodsPushedDialog extends FDialoger implements View.OnClickListener
{
    private ImageView iv_shopping_cart;//购物车图标
    private MerchantUnreadView view_unread;//未读数view

    private View ll_close;//关闭按钮
    private FPullToRefreshView view_pull_to_refresh;
    private FAutoEmptyStateLayout view_state_layout;
    private FRecyclerView view_recycler;
    private RelativeLayout ll_dialog_parent;

    private MerchantGoodsPushedAdapter mAdapter;
    /**
     * Null until setData runs; passed to the list, goods-URL and add-to-cart requests, but not to
     * removal.
     */
    private String mPodcastUserId;
    /**
     * Set before each action request and cleared in its onFinish; taps that arrive while it is
     * true are dropped, not queued.
     */
    private boolean mIsRequesting;

    public MerchantGoodsPushedDialog(Activity activity)
    {
        super(activity);
        init();
    }

    private void init()
    {
        setContentView(R.layout.merchant_dialog_goods_pushed);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        // Content height is fixed at half the screen height, so a 1920 px screen gives 960 px.
        int closeHeight = (int) (FResUtil.getScreenHeight() * 0.5f);
        FViewUtil.setHeight(getContentView(), closeHeight);
        setGravity(Gravity.BOTTOM);

        // Must run before initListener and initAdatper, because both use the views that initView
        // looks up.
        initView();
        initListener();
        initAdatper();
    }

    private void initView()
    {
        ll_dialog_parent = (RelativeLayout) findViewById(R.id.ll_dialog_parent);
        view_unread = (MerchantUnreadView) findViewById(R.id.view_unread);
        iv_shopping_cart = (ImageView) findViewById(R.id.iv_shopping_cart);

        ll_close = findViewById(R.id.ll_close);
        view_pull_to_refresh = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        view_state_layout = (FAutoEmptyStateLayout) findViewById(R.id.view_state_layout);
        view_recycler = (FRecyclerView) findViewById(R.id.view_recycler);
    }

    private void initListener()
    {
        iv_shopping_cart.setOnClickListener(this);
        ll_close.setOnClickListener(this);
        view_pull_to_refresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                request();
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {

            }
        });
        // Pulling is off, so the list is loaded from onStart and after a removal, not by a user
        // pull.
        view_pull_to_refresh.setMode(PullToRefreshView.Mode.PULL_DISABLE);
    }

    private void initAdatper()
    {
        mAdapter = new MerchantGoodsPushedAdapter();
        view_recycler.setAdapter(mAdapter);
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<App_shop_mystoreItemModel>()
        {
            @Override
            public void onItemClick(App_shop_mystoreItemModel itemData, View view)
            {
                // Assumes the dialog context is an Activity; if the context is null the click is
                // ignored.
                Activity activity = (Activity) getContext();
                if (activity == null)
                {
                    return;
                }
                // Type 1 items carry their own URL and open directly; any other type first asks
                // the server for the goods URL.
                if (itemData.getType() == 1)
                {
                    startFloatWebView(itemData.getUrl());
                } else
                {
                    //请求商品链接
                    requestGoodsUrl(itemData.getGoods_id());
                }
            }
        });
        mAdapter.setCallBack(new MerchantGoodsPushedAdapter.CallBack()
        {
            @Override
            public void clickBuy(View v, App_shop_mystoreItemModel data)
            {
                Activity activity = (Activity) getContext();
                if (activity == null)
                {
                    return;
                }
                // The buy button follows the same type rule as a tap on the item itself.
                if (data.getType() == 1)
                {
                    startFloatWebView(data.getUrl());
                } else
                {
                    //请求商品链接
                    requestGoodsUrl(data.getGoods_id());
                }
            }

            @Override
            public void clickAddShopping(View v, App_shop_mystoreItemModel data)
            {
                //加入购物车
                requestJoinShopping(data.getGoods_id(), v);
            }

            @Override
            public void clickRemoveGoods(View v, App_shop_mystoreItemModel data)
            {
                //删除商品
                requestRemoveGoods(data.getId());
            }
        });
    }

    /**
     * isCreate is handed to the adapter, which decides from it how items are shown.
     */
    public void setData(String podcastUserId, boolean isCreate)
    {
        mPodcastUserId = podcastUserId;
        mAdapter.setIsCreate(isCreate);
    }

    /**
     * 请求商品列表
     */
    public void request()
    {
        // On an ok response this replaces the adapter data, refreshes the empty state, and stores
        // the cart URL and count; on any other response the view is left unchanged.
        MerchantInterface.requestViewPushGoods(mPodcastUserId, new AppRequestCallback<App_shop_mystoreActModel>()
        {
            @Override
            public void onSuccess()
            {
                App_shop_mystoreActModel actModel = getActModel();
                if (actModel.isOk())
                {
                    mAdapter.getDataHolder().setData(actModel.getList());
                    // Runs after the new data is set, so the state layout matches the new item
                    // count.
                    view_state_layout.autoEmpty();
                    // The cart URL is kept in the icon's tag for onClick; until a load succeeds
                    // the tag is null and tapping the cart does nothing.
                    iv_shopping_cart.setTag(actModel.getShopping_cart_url());
                    view_unread.setUnreadCount(actModel.getShopping_cart_num());
                }
            }
        });
    }

    /**
     * 请求商品链接，跳转h5
     *
     * @param goodsId
     */
    private void requestGoodsUrl(String goodsId)
    {
        // Drops the tap if any action request is still pending.
        if (mIsRequesting)
        {
            return;
        }
        mIsRequesting = true;

        ShopCommonInterface.requestShopGoodsUrl(goodsId, mPodcastUserId, new AppRequestCallback<App_pai_user_open_goods_urlActModel>()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                // Clearing the flag here means it does not depend on onSuccess running.
                mIsRequesting = false;
            }

            @Override
            public void onSuccess()
            {
                // Only status 1 opens the page; any other status is ignored without a message.
                if (getActModel().getStatus() == 1)
                {
                    startFloatWebView(getActModel().getUrl());
                }
            }
        });
    }

    private void startFloatWebView(String url)
    {
        // Marks LiveInfo for the owner activity as needing to float before the web page is
        // launched over it.
        LiveInfo.get(getOwnerActivity()).setNeedFloat(true);
        LiveWebViewActivity.startNotTitle(getOwnerActivity(), url);
    }

    /**
     * 请求加入购物车
     *
     * @param goodsId
     * @param addShoppingView 此view做购物车动画
     */
    private void requestJoinShopping(String goodsId, View addShoppingView)
    {
        if (mIsRequesting)
        {
            return;
        }
        mIsRequesting = true;
        MerchantInterface.requestJoinShopping(goodsId, mPodcastUserId, new AppRequestCallback<MerchantJoinShoppingResponse>()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                mIsRequesting = false;
            }

            @Override
            public void onSuccess()
            {
                MerchantJoinShoppingResponse actModel = getActModel();
                if (actModel.isOk())
                {
                    // The badge shows the count the server returned, not a count kept on the
                    // device.
                    view_unread.setUnreadCount(actModel.getShopping_cart_num());
                    startJoinAnimtor(addShoppingView);
                }
            }
        });
    }

    /**
     * 请求删除商品
     *
     * @param id
     */
    private void requestRemoveGoods(String id)
    {
        if (mIsRequesting)
        {
            return;
        }
        mIsRequesting = true;
        MerchantInterface.requestRemoveGoods(id, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                mIsRequesting = false;
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Reloads the whole list instead of removing the single row from the adapter.
                    request();
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // The tapped view is matched by identity against the two views registered in initListener.
        if (v == iv_shopping_cart)
        {
            if (iv_shopping_cart.getTag() != null)
            {
                startFloatWebView((String) iv_shopping_cart.getTag());
            }
        } else if (v == ll_close)
        {
            dismiss();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on every start, so reopening the dialog always shows fresh data.
        request();
    }

    /**
     * 进购物车的动画
     *
     * @param addShoppingView 此view做购物车动画
     */
    private void startJoinAnimtor(View addShoppingView)
    {
        // All three positions are read in window coordinates so they can be compared with one
        // another.
        int[] startLoacation = new int[2];
        int[] endLoacation = new int[2];
        int[] parentLocation = new int[2];
        addShoppingView.getLocationInWindow(startLoacation);
        view_unread.getLocationInWindow(endLoacation);
        ll_dialog_parent.getLocationInWindow(parentLocation);

        PointF start = new PointF();
        PointF end = new PointF();
        PointF controlPoint = new PointF();
        // Only y is shifted into the parent's frame; x is used as-is. For example, a button at
        // window (300, 1500) in a parent at window y 960 starts at (300, 540).
        start.x = startLoacation[0];
        start.y = startLoacation[1] - parentLocation[1];
        end.x = endLoacation[0];
        end.y = endLoacation[1] - parentLocation[1];
        // The control point is level with the start and in line with the end. The path therefore
        // leaves sideways and curves into the badge.
        controlPoint.x = end.x;
        controlPoint.y = start.y;

        //模拟飞入购物车的view
        final MerchantUnreadView unread_view = new MerchantUnreadView(getContext(), null);
        // A temporary 15 dp badge is added to the parent and placed at the start point.
        unread_view.setLayoutParams(new ViewGroup.LayoutParams(FResUtil.dp2px(15), FResUtil.dp2px(15)));
        ll_dialog_parent.addView(unread_view);
        unread_view.setX(start.x);
        unread_view.setY(start.y);

        //平移动画
        ValueAnimator animator = ValueAnimator.ofObject(new BezierTypeEvaluator(controlPoint), start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                PointF pointF = (PointF) animation.getAnimatedValue();
                unread_view.setX(pointF.x);
                unread_view.setY(pointF.y);
            }
        });

        //缩放动画
        ObjectAnimator scaleXAnimator = new ObjectAnimator();
        // The real badge scales up from 0.6 to 1 to give a small pop when the flying copy arrives.
        scaleXAnimator = ObjectAnimator.ofFloat(view_unread, "scaleX", 0.6f, 1);
        ObjectAnimator scaleYAnimator = new ObjectAnimator();
        scaleYAnimator = ObjectAnimator.ofFloat(view_unread, "scaleY", 0.6f, 1);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());

        //组合动画
        AnimatorSet set = new AnimatorSet();
        // Both scale animations run together, and only after the flight has finished.
        set.play(scaleXAnimator).with(scaleYAnimator).after(animator);
        set.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationCancel(Animator animation)
            {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                // Removes the temporary badge so that repeated adds do not leave copies in the
                // layout.
                ll_dialog_parent.removeView(unread_view);
            }
        });
        // AnimatorSet applies this duration to each child, so the flight and the pop take 800 ms
        // each, about 1600 ms in total.
        set.setDuration(800);
        set.start();
    }

    //二次贝塞尔曲线
    private static class BezierTypeEvaluator implements TypeEvaluator<PointF>
    {
        /**
         * The same control point is used for every frame of one animation.
         */
        private PointF mControllPoint;//控制点

        BezierTypeEvaluator(PointF pointF)
        {
            mControllPoint = pointF;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue)
        {
            PointF pointF = new PointF();
            float fTemp = 1.0f - fraction;
            float f1 = fTemp * fTemp;
            float f2 = 2.0f * fraction * fTemp;
            float f3 = fraction * fraction;
            pointF.x = f1 * startValue.x + f2 * mControllPoint.x + f3 * endValue.x;
            pointF.y = f1 * startValue.y + f2 * mControllPoint.y + f3 * endValue.y;
            return pointF;
        }
    }
}
