/*
 * Shows the opposing host's head image and nickname in a layout inflated once in the constructor;
 * setData can be called again to refresh them.
 */
package com.raltedex.module_live_pk.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.PkViewPkOtherInfoBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_live_pk.model.PKDuringUserData;
import com.sd.libcore.view.FViewGroup;

/**
 * PK对方主播的信息
 */
public class PKOtherInfoView extends FViewGroup
{
    private final PkViewPkOtherInfoBinding mBinding;

    public PKOtherInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.pk_view_pk_other_info);
        mBinding = PkViewPkOtherInfoBinding.bind(getContentView());
    }

    public void setData(PKDuringUserData data)
    {
        // A null data returns early and leaves the previous image and name on screen.
        if (data == null)
        {
            return;
        }
        GlideUtil.loadHeadImage(data.getHead_image()).into(mBinding.ivOtherHeadImage);
        mBinding.tvOtherNickname.setText(data.getNick_name());
    }
}
