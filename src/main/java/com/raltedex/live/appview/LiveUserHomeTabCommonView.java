/*
 * Fills the user info header of a user home page from a UserModel. When a live room is passed and
 * the page is not the viewer's own, a tap on the head opens that room. setData stores the room in
 * mVideo and onClick reads it, so the head does nothing until setData has run with a non-self user
 * and a non-null room.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.IncludeUserInfoBinding;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.appview.BaseAppView;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.utils.FViewBinder;

/**
 * 用户主页头部的用户信息；直播中点头像进入直播间
 */
public class LiveUserHomeTabCommonView extends BaseAppView
{
    private final IncludeUserInfoBinding mBinding;
    /**
     * Room to join on a head tap; null means the tap does nothing.
     */
    private LiveRoomModel mVideo;

    public LiveUserHomeTabCommonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.include_user_info);
        mBinding = IncludeUserInfoBinding.bind(getContentView());
        mBinding.flHead.setOnClickListener(this);
    }

    /**
     * @param video 正在直播的直播间，自己的主页不进入
     */
    public void setData(UserModel user, boolean isSelf, LiveRoomModel video)
    {
        // On the viewer's own page the room is dropped even if they are live, so the head never
        // opens their own room.
        mVideo = isSelf ? null : video;

        GlideUtil.loadHeadImage(user.getHead_image()).into(mBinding.ivHead);
        mBinding.tvNickName.setText(user.getNick_name());
        mBinding.ivGlobalMale.setImageResource(CommonUtils.getImageGender(user.getSex()));
        mBinding.ivLevel.setImageResource(CommonUtils.getImageLevel(user.getUser_level()));
        mBinding.ivVip.setVisibility(user.getIs_vip() == 1 ? VISIBLE : GONE);

        // The account label comes from the cached init config and falls back to "ID" when none is
        // cached. For example, with no config, an empty showId and user id "1001", the text reads
        // "ID: 1001".
        final InitActModel initActModel = InitActModelDao.query();
        final String accountName = initActModel == null ? "ID" : initActModel.getAccount_name();
        mBinding.tvUserId.setText(accountName + ": " + (TextUtils.isEmpty(user.getShowId()) ? user.getUser_id() : user.getShowId()));

        // The verification row is hidden entirely when there is no verification text, rather than
        // showing an empty label.
        if (TextUtils.isEmpty(user.getV_explain()))
        {
            mBinding.llVExplain.setVisibility(GONE);
        } else
        {
            mBinding.llVExplain.setVisibility(VISIBLE);
            mBinding.tvVExplain.setText("认证：" + user.getV_explain());
        }
        FViewBinder.setTextView(mBinding.tvIntroduce, user.getSignature(), "TA好像忘记写签名了");
        mBinding.tvFocusCount.setText(String.valueOf(user.getFocus_count()));
        mBinding.tvFansCount.setText(String.valueOf(user.getFans_count()));
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Both checks are needed: taps on other views and taps without a stored room are ignored.
        if (v == mBinding.flHead && mVideo != null)
        {
            AppRuntimeWorker.joinRoom(mVideo, getActivity());
        }
    }
}
