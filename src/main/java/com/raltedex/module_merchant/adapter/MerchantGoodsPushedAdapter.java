/*
 * Binds each pushed-goods item to the merchant_item_goods_pushed row: image, name, description,
 * price and a countdown position number. Button visibility depends on the item type and on the
 * adapter's create flag. A tap on the whole row goes to the base adapter's item-click callback,
 * while the add-to-cart, buy and remove buttons go to the single CallBack set through setCallBack.
 * setIsCreate and setCallBack should be called before rows are bound, since a flag change only
 * reaches rows bound afterwards.
 */
package com.raltedex.module_merchant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.module_shop.model.App_shop_mystoreItemModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

import java.util.List;

public class MerchantGoodsPushedAdapter extends FSimpleRecyclerAdapter<App_shop_mystoreItemModel>
{
    /**
     * When true, every bound row shows the remove button. It is read on each bind, so rows already
     * on screen need a rebind to follow a change.
     */
    private boolean mIsCreate;
    private CallBack mCallBack;

    public void setIsCreate(boolean isCreate)
    {
        mIsCreate = isCreate;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<App_shop_mystoreItemModel> viewHolder, int position, App_shop_mystoreItemModel model)
    {
        TextView tv_position = viewHolder.findViewById(R.id.tv_position);
        ImageView iv_shop = viewHolder.findViewById(R.id.iv_shop);
        TextView tv_shop = viewHolder.findViewById(R.id.tv_shop);
        TextView tv_dec = viewHolder.findViewById(R.id.tv_dec);
        TextView tv_price = viewHolder.findViewById(R.id.tv_price);
        ImageView iv_add_shopping_cart = viewHolder.findViewById(R.id.iv_add_shopping_cart);
        ImageView iv_buy_goods = viewHolder.findViewById(R.id.iv_buy_goods);
        TextView tv_remove = viewHolder.findViewById(R.id.tv_remove);

        // Items of type 1 hide the add-to-cart button and every other type shows it. Both branches
        // set the visibility because a recycled row may still carry the state of its previous
        // item.
        if(model.getType() == 1)
        {
            iv_add_shopping_cart.setVisibility(View.GONE);
        }else
        {
            iv_add_shopping_cart.setVisibility(View.VISIBLE);
        }

        if(mIsCreate)
        {
            tv_remove.setVisibility(View.VISIBLE);
        }else
        {
            tv_remove.setVisibility(View.GONE);
        }


        final List<String> imgs = model.getImgs();
        // Only the first image is loaded. A null or empty list issues no load and shows the
        // placeholder.
        if (imgs != null && imgs.size() > 0)
        {
            Glide.with(iv_shop.getContext())
                    .load(imgs.get(0))
                    .apply(new RequestOptionsDefault())
                    .into(iv_shop);
        } else
        {
            // Clearing cancels any load still running from the item this recycled view showed
            // before, so that image cannot land over the placeholder.
            Glide.with(iv_shop.getContext()).clear(iv_shop);
            iv_shop.setImageResource(R.drawable.ph_iv_shop);
        }

        tv_shop.setText(model.getName());
        tv_dec.setText(model.getDescription());
        tv_price.setText("¥ " + model.getPrice());

        // Rows are numbered from the end: with 5 items, position 0 shows 5 and position 4 shows 1.
        tv_position.setText(String.valueOf(getItemCount() - position));

        // Listeners are set again on every bind so that each captures the model now bound to this
        // holder rather than an earlier one from a recycled row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });

        //点击加入购物车
        iv_add_shopping_cart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no CallBack set the tap is ignored.
                if (mCallBack == null)
                {
                    return;
                }

                mCallBack.clickAddShopping(v, model);
            }
        });

        //点击购买
        iv_buy_goods.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mCallBack == null)
                {
                    return;
                }

                mCallBack.clickBuy(v, model);
            }
        });

        //点击删除
        tv_remove.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mCallBack == null)
                {
                    return;
                }

                mCallBack.clickRemoveGoods(v, model);
            }
        });

    }

    public void setCallBack(CallBack callBack)
    {
        mCallBack = callBack;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.merchant_item_goods_pushed;
    }

    public interface CallBack
    {
        void clickAddShopping(View v, App_shop_mystoreItemModel model);

        void clickBuy(View v, App_shop_mystoreItemModel model);

        void clickRemoveGoods(View v, App_shop_mystoreItemModel model);
    }
}
