/*
 * Contribution entry for the small-video user home page. It uses the same display rules as the
 * live version through LiveUserHomeContributionListView.bindHeads, but the tip and ranking list
 * are passed in directly instead of being read from a home model.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.SvViewUserHomeContributionListBinding;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.appview.BaseAppView;

import java.util.List;

/**
 * 小视频用户主页的贡献榜入口：前三名的头像
 */
public class SVUserHomeContributionListView extends BaseAppView
{
    private final SvViewUserHomeContributionListBinding mBinding;

    public SVUserHomeContributionListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.sv_view_user_home_contribution_list);
        mBinding = SvViewUserHomeContributionListBinding.bind(getContentView());
    }

    public void bindData(String tip, List<UserModel> list)
    {
        LiveUserHomeContributionListView.bindHeads(mBinding.tvTip,
                new ImageView[]{mBinding.ivFirst, mBinding.ivSecond, mBinding.ivThird}, tip, list);
    }
}
