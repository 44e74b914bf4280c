/*
 * Holds the goods tag and the pushed-goods view for a room and turns clicks on them into Callback
 * calls. Both children report clicks to this view's onClick. A tag click is forwarded as is, and a
 * push click carries the goods currently bound in the push view. getPushView exposes the push view
 * so other code can bind a message to it and start its timer.
 */
package com.raltedex.module_merchant.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewMerchantGoodsDisplayBinding;
import com.raltedex.module_merchant.appview.MerchantGoodsPushView;
import com.raltedex.module_shop.model.ShopGoodsDetailModel;
import com.sd.libcore.view.FControlView;

/**
 * 直播间商品：推送的商品和商品标签
 */
public class MerchantGoodsDisplayView extends FControlView
{
    private final ViewMerchantGoodsDisplayBinding mBinding;
    /**
     * Optional. It stays null until setCallback is called, and clicks are ignored while it is
     * null.
     */
    private Callback mCallback;

    public MerchantGoodsDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_merchant_goods_display);
        mBinding = ViewMerchantGoodsDisplayBinding.bind(getContentView());
        // Both children route their clicks to this view's onClick.
        mBinding.viewGoodsTag.setOnClickListener(this);
        mBinding.viewGoodsPush.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public MerchantGoodsPushView getPushView()
    {
        return mBinding.viewGoodsPush;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (mCallback == null)
        {
            return;
        }
        // Views are matched by identity against the two bound children.
        if (v == mBinding.viewGoodsTag)
        {
            mCallback.onClickGoodsTag();
        } else if (v == mBinding.viewGoodsPush && mBinding.viewGoodsPush.getGoods() != null)
        {
            // A push click is dropped while the push view holds no goods, for example before any
            // bindData call or after a message without goods.
            mCallback.onClickGoodsPush(mBinding.viewGoodsPush.getGoods());
        }
    }

    public interface Callback
    {
        void onClickGoodsTag();

        void onClickGoodsPush(ShopGoodsDetailModel model);
    }
}
