/*
 * Shows the user's own profile page. It reloads the profile from the server whenever the host
 * activity resumes or this view becomes visible, caches the result through UserModelDao, fills the
 * header widgets, and forwards the data to the function and service child views. Seven registered
 * child views are routed through onClick to helpers that start activities. Two of those helpers
 * read the cached user from UserModelDao rather than the last response. An EUpdateUserInfo
 * observer tied to this view rebinds the two child views without a new request.
 */
package com.raltedex.module_main.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveFollowActivity;
import com.raltedex.live.activity.LiveMyFocusActivity;
import com.raltedex.live.activity.LiveUserEditActivity;
import com.raltedex.live.activity.LiveUserHomeReplayActivity;
import com.raltedex.live.activity.LiveUserSettingActivity;
import com.raltedex.live.activity.PhotoViewActivity;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ViewMainMineBinding;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_small_video.activity.SMVMyVideoListActivity;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.vlevel.FVisibleLevelItem;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;

public class LiveMainMineView extends FControlView implements FStatusBar.Config, FVisibleLevelItem.VisibilityCallback
{
    ViewMainMineBinding mBinding;

    public LiveMainMineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_main_mine);

        mBinding = ViewMainMineBinding.bind(getContentView());

        // Each view reports to onClick below, which tells them apart by identity.
        mBinding.llSetting.setOnClickListener(this);
        mBinding.llSmallVideo.setOnClickListener(this);
        mBinding.llVideo.setOnClickListener(this);
        mBinding.llMyFocus.setOnClickListener(this);
        mBinding.llMyFans.setOnClickListener(this);
        mBinding.flHead.setOnClickListener(this);
        mBinding.llEdit.setOnClickListener(this);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        // Reported through FStatusBar.Config whenever the status bar setup asks this view for its
        // brightness.
        return FStatusBar.Brightness.light;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        super.onActivityResumed(activity);
        // The profile is reloaded on every resume, so changes made in screens launched from here
        // appear on return.
        refreshData();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // The view reacts only to its own visibility changes, not to a parent's. Nothing here
        // cancels an earlier request, so a resume and a visibility change can each start one.
        if (changedView == this && visibility == VISIBLE)
        {
            refreshData();
        }
    }

    public void refreshData()
    {
        CommonInterface.requestMyUserInfo(new AppRequestCallback<UserInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                // The widgets are updated only for an OK response with a non-null user; otherwise
                // they keep their previous values.
                if (getActModel().isOk())
                {
                    final UserModel user = getActModel().getUser();
                    if (user != null)
                    {
                        // The user is stored before the widgets are bound, so clickFlHead and
                        // clickLlMyFocus, which read UserModelDao, see the fresh data.
                        UserModelDao.insertOrUpdate(user);

                        mBinding.viewHead.bindData(user.getHead_image(), user.getAvatar_frame_image(), user.getIs_vip());

                        // A null or empty v_icon hides the level image instead of leaving a stale
                        // one.
                        if (!TextUtils.isEmpty(user.getV_icon()))
                        {
                            GlideUtil.load(user.getV_icon()).into(mBinding.ivLevel);
                            mBinding.ivLevel.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            mBinding.ivLevel.setVisibility(View.GONE);
                        }


                        mBinding.tvNickName.setText(user.getNick_name());


                        // Only the value 1 counts as VIP.
                        if (user.getIs_vip() == 1)
                        {
                            mBinding.ivVip.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            mBinding.ivVip.setVisibility(View.GONE);
                        }
                        // A luck_num above 0 shows the highlight image; 0 or a negative value
                        // hides it.
                        if (user.getLuck_num() > 0)
                        {
                            mBinding.ivLight.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            mBinding.ivLight.setVisibility(View.GONE);
                        }
                        mBinding.ivGlobalMale.setImageResource(CommonUtils.getImageGenderCircle(user.getSex()));

                        mBinding.ivRank.setImageResource(CommonUtils.getImageLevel(user.getUser_level()));

                        FViewBinder.setTextView(mBinding.tvIntroduce, user.getSignature(), "TA好像忘记写签名了");

                        mBinding.tvUserId.setText(user.getShowId());

                        mBinding.tvSmallVideoNum.setText(String.valueOf(user.getN_svideo_count()));

                        mBinding.tvVideoNum.setText(String.valueOf(user.getVideo_count()));

                        mBinding.tvFocusCount.setText(String.valueOf(user.getFocus_count()));

                        // Only the fans count goes through CommonUtils.formatNumber; the other
                        // counts are shown raw via String.valueOf.
                        mBinding.tvFansCount.setText(CommonUtils.formatNumber(user.getFans_count()));

                        mBinding.viewFunction.bindData(user);

                        // The response's H5 model may be null, in which case the service view
                        // keeps its earlier urls but drops the profit and distribution entries.
                        mBinding.viewService.bindData(user, getActModel().getH5_url());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();

            }
        });
    }


    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.llSmallVideo)
        {
            clickLlSmallVideo();
        }
        else if (v == mBinding.llMyFocus)
        {
            clickLlMyFocus();
        }
        else if (v == mBinding.llMyFans)
        {
            clickLlMyFans();
        }
        else if (v == mBinding.llVideo)
        {
            clickRlVideo();
        }
        else if (v == mBinding.flHead)
        {
            clickFlHead();
        }
        else if (v == mBinding.llEdit)
        {
            clickLlEdit();
        }
        else if (v == mBinding.llSetting)
        {
            clickSetting();
        }
    }

    private void clickSetting()
    {
        Intent intent = new Intent(getActivity(), LiveUserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * The head image is sent as a one-element list under "extra_image_urls". Nothing happens if no
     * user has been cached yet.
     */
    protected void clickFlHead()
    {
        UserModel user = UserModelDao.query();
        if (user == null)
        {
            return;
        }

        ArrayList<String> list = new ArrayList<String>();
        list.add(user.getHead_image());

        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
        intent.putExtra("extra_image_urls", list);
        getActivity().startActivity(intent);
    }

    private void clickLlEdit()
    {
        Intent intent = new Intent(getActivity(), LiveUserEditActivity.class);
        getActivity().startActivity(intent);
    }

    private void clickLlSmallVideo()
    {
        Intent intent = new Intent(getActivity(), SMVMyVideoListActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Uses the cached user's id as "extra_user_id", so a tap before any user is stored does
     * nothing.
     */
    protected void clickLlMyFocus()
    {
        final UserModel user = UserModelDao.query();
        if (user == null)
        {
            return;
        }

        String user_id = user.getUser_id();
        Intent intent = new Intent(getActivity(), LiveFollowActivity.class);
        intent.putExtra("extra_user_id", user_id);
        getActivity().startActivity(intent);
    }

    /**
     * Opens LiveMyFocusActivity without any extra.
     */
    protected void clickLlMyFans()
    {
        Intent intent = new Intent(getActivity(), LiveMyFocusActivity.class);
        getActivity().startActivity(intent);
    }

    private void clickRlVideo()
    {
        Intent intent = new Intent(getActivity(), LiveUserHomeReplayActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * The interface is implemented, but visibility-level changes trigger nothing here; loading
     * depends on resume and onVisibilityChanged.
     */
    @Override
    public void onLevelItemVisibilityChanged(boolean visible, FVisibleLevelItem item)
    {
        //ignore
    }

    /**
     * setLifecycle(this) ties this observer to the view. The handler rebinds the child views with
     * null as the H5 model, so the service view keeps its stored urls but rebuilds its list
     * without the profit and distribution entries.
     */
    private FEventObserver<EUpdateUserInfo> mEUpdateUserInfoFEventObserver = new FEventObserver<EUpdateUserInfo>()
    {
        @Override
        public void onEvent(EUpdateUserInfo event)
        {
            final UserModel user = event.user;
            mBinding.viewFunction.bindData(user);
            mBinding.viewService.bindData(user, null);
        }
    }.setLifecycle(this);
}
