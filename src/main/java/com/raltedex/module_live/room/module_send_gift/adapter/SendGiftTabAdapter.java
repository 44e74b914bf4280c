/*
 * Binds gift models into the tab items of the send-gift panel. Each item shows either a bag count
 * or a price, plus the name, icon, award and marker badges, and a selection highlight. Selection
 * lives in an FAdapterSelectManager tied to this adapter. Each bind asks whether its model is
 * selected, then picks the stroked or plain background and starts or stops a pulsing icon
 * animation. Item clicks are forwarded to the adapter's item-click callback.
 */
package com.raltedex.module_live.room.module_send_gift.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.databinding.ItemSendGiftTabBinding;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.context.FContext;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

public class SendGiftTabAdapter extends FSimpleAdapter<LiveGiftModel>
{
    /**
     * 选中状态管理
     */
    private final SelectManager<LiveGiftModel> mSelectManager = new FAdapterSelectManager<>(this);

    public SelectManager<LiveGiftModel> getSelectManager()
    {
        return mSelectManager;
    }

    private GradientDrawable mSelectedDrawable;
    private GradientDrawable mNormalDrawable;

    /**
     * The background is built once and reused. It differs from the normal one only by a 1dp stroke
     * in the main colour; both have 2dp corners and the same fill.
     */
    private Drawable getSelectedDrawable()
    {
        if (mSelectedDrawable == null)
        {
            mSelectedDrawable = new GradientDrawable();
            mSelectedDrawable.setShape(GradientDrawable.RECTANGLE);
            mSelectedDrawable.setCornerRadius(FResUtil.dp2px(2));
            mSelectedDrawable.setColor(Color.parseColor("#46000000"));
            mSelectedDrawable.setStroke(FResUtil.dp2px(1), FResUtil.getResources().getColor(R.color.res_main_color));

        }
        return mSelectedDrawable;
    }

    private Drawable getNormalDrawable()
    {
        if (mNormalDrawable == null)
        {
            mNormalDrawable = new GradientDrawable();
            mNormalDrawable.setShape(GradientDrawable.RECTANGLE);
            mNormalDrawable.setCornerRadius(FResUtil.dp2px(2));
            mNormalDrawable.setColor(Color.parseColor("#46000000"));
        }
        return mNormalDrawable;
    }

    @Override
    public void onBindData(int position, final View convertView, ViewGroup parent, final LiveGiftModel model)
    {
        final ItemSendGiftTabBinding binding = ItemSendGiftTabBinding.bind(convertView);
        // Each flag here is shown only when it equals exactly 1; any other value hides its badge.
        binding.tvIsMuch.setVisibility(model.getIs_much() == 1 ? View.VISIBLE : View.GONE);

        // Bag gifts (flag 1) show an owned count instead of the price row; for example, num 5
        // renders as "x5". All other gifts show the price row.
        if (model.getIs_bag_gift() == 1)
        {
            binding.llPrice.setVisibility(View.GONE);
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvCount.setText("x" + model.getNum());
        } else
        {
            binding.llPrice.setVisibility(View.VISIBLE);
            binding.tvCount.setVisibility(View.GONE);

            // 红包礼物不显示价格
            binding.tvPrice.setVisibility((model.getIs_red_envelope() != 1 && model.getIs_red_envelope() != 2) ? View.VISIBLE : View.GONE);
            // The diamond price is set even when hidden. Both red-envelope values, 1 and 2, hide
            // it.
            binding.tvPrice.setText(String.valueOf(model.getDiamonds()));
        }
        binding.tvGiftName.setText(model.getName());
        Glide.with(FContext.get()).load(model.getIcon()).apply(new RequestOptionsDefault()).into(binding.ivGift);
        binding.tvIsAward.setVisibility(model.getIs_award() == 1 ? View.VISIBLE : View.GONE);

        // A marker type of zero or below hides the badge. Type 1 and type 2 choose different
        // gradient backgrounds.
        if (model.getMarker_type() <= 0)
        {
            binding.tvMarker.setVisibility(View.GONE);
        } else
        {
            FViewBinder.setTextViewVisibleOrGone(binding.tvMarker, model.getMarker_content()); // 文本内容为空隐藏
            if (model.getMarker_type() == 1)
            {
                binding.tvMarker.setBackgroundResource(R.drawable.bg_gift_hot_gradient);
            } else if (model.getMarker_type() == 2)
            {
                binding.tvMarker.setBackgroundResource(R.drawable.bg_gift_fans_gradient);
            }
        }

        // Views are recycled, so both branches must run. An unselected bind replaces the stroked
        // background and clears any animation left over from a selected item.
        if (getSelectManager().isSelected(model))
        {
            FViewUtil.setBackgroundDrawable(convertView, getSelectedDrawable()); // 选中状态底部背景
            setGiftAnimation(binding.ivGift);
        } else
        {
            FViewUtil.setBackgroundDrawable(convertView, getNormalDrawable());
            binding.ivGift.clearAnimation();
        }

        // A new listener is set on every bind, so a click reports this position's model, not the
        // model the recycled view showed earlier.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_send_gift_tab;
    }

    /**
     * 设置礼物图标动画
     *
     * @param imageView
     */
    private void setGiftAnimation(ImageView imageView)
    {
        // Clearing first stops any running animation on a reused icon before the new one replaces
        // it.
        imageView.clearAnimation();
        // The icon scales from 0.9 to 1.1 about a pivot at 60% of its own width and height. At 750
        // ms with reverse infinite repeat, one grow-and-shrink cycle takes 1.5 s and repeats until
        // a later bind clears it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
        scaleAnimation.setDuration(750);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        imageView.setAnimation(scaleAnimation);
        imageView.startAnimation(imageView.getAnimation());
    }
}
