/*
 * Shows the contribution ranking entry: a tip and up to three head images. bindData takes the tip
 * from the home model's user and the list from its cuser_list. bindHeads is static and
 * package-visible so SVUserHomeContributionListView reuses the same display rules.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveUserHomeContributionListBinding;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.appview.BaseAppView;

import java.util.List;

/**
 * 用户主页的贡献榜入口：前三名的头像
 */
public class LiveUserHomeContributionListView extends BaseAppView
{
    private final ViewLiveUserHomeContributionListBinding mBinding;

    public LiveUserHomeContributionListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_user_home_contribution_list);
        mBinding = ViewLiveUserHomeContributionListBinding.bind(getContentView());
    }

    public void bindData(App_user_homeActModel model)
    {
        final UserModel user = model.getUser();
        // A null user gives a null tip, which bindHeads replaces with the default "贡献榜".
        bindHeads(mBinding.tvTip, new ImageView[]{mBinding.ivFirst, mBinding.ivSecond, mBinding.ivThird},
                user == null ? null : user.getMy_contribution_msg(), model.getCuser_list());
    }

    /**
     * 提示文字和前三名的头像，不足三名的位置隐藏
     */
    static void bindHeads(TextView tvTip, ImageView[] heads, String tip, List<UserModel> list)
    {
        tvTip.setText(TextUtils.isEmpty(tip) ? "贡献榜" : tip);
        // The loop runs over the image slots, not the list. With two users the first two heads
        // show and the third is GONE; extra users beyond three are ignored; a null list hides
        // every head.
        for (int i = 0; i < heads.length; i++)
        {
            if (list != null && i < list.size())
            {
                heads[i].setVisibility(VISIBLE);
                GlideUtil.loadHeadImage(list.get(i).getHead_image()).into(heads[i]);
            } else
            {
                heads[i].setVisibility(GONE);
            }
        }
    }
}
