/*
 * Shows a user's home page: a header with the profile and three paged tabs for works, likes and
 * live. requestUserHome fetches the profile for the user id from the intent. A successful response
 * fills the header and passes its video data to the live tab, and the header can ask for the same
 * request again. Tabs and pager stay in sync: tapping a tab moves to the page with the same index,
 * and changing the page recolors every tab's text.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.appview.SVUserHomeInfoView;
import com.raltedex.live.appview.userhome.LiveUserHomeTabLiveView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.SvActUserHomeBinding;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_small_video.appview.SVLikesVideoListView;
import com.raltedex.module_small_video.appview.SVWorksVideoListView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.selection.views.FTabUnderline;

import java.util.Arrays;

/**
 * 用户主页（小视频）：用户信息和它的动态入口，作品、喜欢、直播页卡
 */
public class SVUserHomeActivity extends BaseActivity
{
    /**
     * The intent key for the user whose home is shown; start writes it and this activity reads it.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    private SvActUserHomeBinding mBinding;
    private String mUserId;
    /**
     * Kept as a field because the request callback binds data into this page, while the other two
     * pages get no data from the response.
     */
    private LiveUserHomeTabLiveView mLiveView;

    public static void start(Activity activity, String userId)
    {
        activity.startActivity(new Intent(activity, SVUserHomeActivity.class).putExtra(EXTRA_USER_ID, userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = SvActUserHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // This must be set before requestUserHome, which sends it and compares it with the
        // signed-in user's id.
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        mBinding.viewInfo.setCallback(new SVUserHomeInfoView.Callback()
        {
            @Override
            public void onRefreshData()
            {
                // The header can trigger a full reload of the same request.
                requestUserHome();
            }

            @Override
            public void onCancelFocus()
            {
            }
        });

        // One instance serves as both the third pager page and the target of bindData in
        // requestUserHome.
        mLiveView = new LiveUserHomeTabLiveView(this, null);
        final FPagerAdapter<View> adapter = new FPagerAdapter<View>(this)
        {
            @Override
            public View getView(ViewGroup parent, int position)
            {
                // Pages are built once and returned from the data holder, so no new view is
                // created for each position.
                return getDataHolder().get(position);
            }
        };
        // The order of this list fixes the page indexes: 0 is works, 1 is likes, 2 is live.
        adapter.getDataHolder().setData(Arrays.asList(new SVWorksVideoListView(this, null)
        {
            @Override
            public String getUserId()
            {
                // Both anonymous pages read the id straight from the intent, which gives the same
                // value as mUserId.
                return getIntent().getStringExtra(EXTRA_USER_ID);
            }
        }, new SVLikesVideoListView(this, null)
        {
            @Override
            public String getUserId()
            {
                return getIntent().getStringExtra(EXTRA_USER_ID);
            }
        }, mLiveView));
        mBinding.vpgContent.setAdapter(adapter);
        // The tab order must match the page order, because tab i switches to page i and page i
        // colors tab i.
        final FTabUnderline[] tabs = {mBinding.tabWorks, mBinding.tabLikes, mBinding.tabLive};
        final String[] texts = {"作品", "喜欢", "直播"};
        for (int i = 0; i < tabs.length; i++)
        {
            // A final copy of the loop index is needed for the lambda to capture it.
            final int index = i;
            tabs[i].tv_text.setText(texts[i]);
            tabs[i].setOnClickListener(v -> mBinding.vpgContent.setCurrentItem(index));
        }
        mBinding.vpgContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                for (int i = 0; i < tabs.length; i++)
                {
                    // Only the tab whose index equals the selected page gets the main color; every
                    // other tab is set to gray.
                    tabs[i].tv_text.setTextColor(getResources().getColor(i == position ? R.color.res_main_color : R.color.res_text_gray_m));
                }
            }
        });
        // The pager starts at page 0 with no setCurrentItem call, so the works tab is given the
        // selected color directly.
        mBinding.tabWorks.tv_text.setTextColor(getResources().getColor(R.color.res_main_color));
        requestUserHome();
    }

    private void requestUserHome()
    {
        CommonInterface.requestUser_home(mUserId, new AppRequestCallback<App_user_homeActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The second argument is true only when the shown id equals the signed-in
                    // user's id.
                    mBinding.viewInfo.setData(getActModel(), mUserId.equals(UserModelDao.getUserId()));
                    // The live tab gets its data from this same response rather than making a
                    // request of its own.
                    mLiveView.bindData(getActModel().getVideo());
                }
            }
        });
    }
}
