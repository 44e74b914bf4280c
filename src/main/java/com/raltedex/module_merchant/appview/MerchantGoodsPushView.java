/*
 * Shows one pushed goods item (name, price and first image) and hides itself after a delay. A
 * caller first passes a push message to bindData and then calls startDismissDelay. The view starts
 * hidden, and one posted runnable hides it again, so a newer call restarts the countdown instead
 * of adding a second timer.
 */
package com.raltedex.module_merchant.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewMerchantGoodsPushBinding;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.module_shop.model.ShopGoodsDetailModel;
import com.raltedex.module_shop.model.custommsg.CustomMsgShopPush;
import com.sd.libcore.view.FControlView;

/**
 * 主播推送的商品，显示一段时间后隐藏
 */
public class MerchantGoodsPushView extends FControlView
{
    private final ViewMerchantGoodsPushBinding mBinding;
    /**
     * Set on every bindData call, including to null. getGoods returns it, so a click handler can
     * see which goods are shown.
     */
    private ShopGoodsDetailModel mGoods;

    public MerchantGoodsPushView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_merchant_goods_push);
        mBinding = ViewMerchantGoodsPushBinding.bind(getContentView());
        // Hidden until startDismissDelay makes it visible.
        setVisibility(GONE);
    }

    public void bindData(CustomMsgShopPush msg)
    {
        mGoods = msg.getGoods();
        // When a message has no goods, the old name, price and image stay on screen, but getGoods
        // now returns null.
        if (mGoods == null)
        {
            return;
        }
        mBinding.tvGoodsName.setText(mGoods.getName());
        mBinding.tvGoodsPrices.setText("¥ " + mGoods.getPrice());
        if (mGoods.getImgs() != null && !mGoods.getImgs().isEmpty())
        {
            Glide.with(getContext()).load(mGoods.getImgs().get(0)).apply(new RequestOptionsDefault()).into(mBinding.ivGoods);
        } else
        {
            // Cancel any pending Glide load first, so an earlier image request cannot overwrite
            // the placeholder when it completes.
            Glide.with(getContext()).clear(mBinding.ivGoods);
            mBinding.ivGoods.setImageResource(R.drawable.ph_iv_goods);
        }
    }

    public ShopGoodsDetailModel getGoods()
    {
        return mGoods;
    }

    /**
     * 显示，delay毫秒后隐藏
     */
    public void startDismissDelay(long delay)
    {
        setVisibility(VISIBLE);
        // Removing the old runnable first makes repeated pushes extend the display. For example,
        // with delay 5000, a push at 0 ms and another at 2000 ms hide the view at 7000 ms, not at
        // 5000 ms.
        removeCallbacks(mDismissRunnable);
        postDelayed(mDismissRunnable, delay);
    }

    private final Runnable mDismissRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            setVisibility(GONE);
        }
    };

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Drop the pending hide so it does not run after the view leaves the window.
        removeCallbacks(mDismissRunnable);
    }
}
