/*
 * Fills a product card with the item's image, name, description and view count, plus up to two
 * viewer avatars. A Callback registered by the owner is told when the close icon is tapped. Data
 * flows one way, from bindData into the views.
 */
package com.raltedex.live.module_smv_play.appview.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoDetailsGoodsInfoBinding;
import com.raltedex.live.module_smv_play.model.SMVideoCommodityModel;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.libcore.view.FViewGroup;

import java.util.List;

public class SMVVideoDetailsGoodsInfoView extends FViewGroup
{
    private final SmvViewVideoDetailsGoodsInfoBinding mBinding;
    private Callback mCallback;

    public SMVVideoDetailsGoodsInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_details_goods_info);
        mBinding = SmvViewVideoDetailsGoodsInfoBinding.bind(getContentView());

        mBinding.ivClose.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The close tap is dropped when no callback has been set yet, so setCallback may
                // be called at any time.
                if (mCallback != null)
                    mCallback.onClickClose();
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void bindData(SMVideoCommodityModel data)
    {
        // A null model returns early, leaving whatever an earlier call put on screen.
        if (data == null)
            return;

        GlideUtil.load(data.getCommodity_image()).into(mBinding.ivImage);

        final List<SMVideoCommodityModel.CommodityUser> listUser = data.getCommodity_user();
        // Indexed lookups take the first two entries of the user list; a slot whose lookup yields
        // null keeps its previous image rather than being cleared.
        final SMVideoCommodityModel.CommodityUser user1 = FCollectionUtil.get(listUser, 0);
        if (user1 != null)
        {
            GlideUtil.load(user1.getHead_image()).into(mBinding.ivSawPeople1);
        }

        final SMVideoCommodityModel.CommodityUser user2 = FCollectionUtil.get(listUser, 1);
        if (user2 != null)
        {
            GlideUtil.load(user2.getHead_image()).into(mBinding.ivSawPeople2);
        }

        mBinding.tvDetails.setText(data.getCommodity_desc());
        mBinding.tvName.setText(data.getCommodity_name());
        // The seen count is turned into a String before setText, so the number is shown as text.
        mBinding.tvSawCount.setText(String.valueOf(data.getCommodity_seen()));
    }

    public interface Callback
    {
        /**
         * 点击了关闭按钮
         */
        void onClickClose();
    }
}
