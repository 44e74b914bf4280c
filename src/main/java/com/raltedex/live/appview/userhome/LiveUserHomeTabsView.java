/*
 * Tab strip and content area of a user home page with three tabs: info, live and small videos. An
 * FSelectViewManager swaps each tab's view into flTabContent. The info and live views are built
 * once in the constructor. The small video list is created in the first bindData that carries a
 * user, because it needs the user id when built. Until then the video tab shows an empty frame,
 * and bindData fills it in if that tab is already selected.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveUserHomeTabsBinding;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.appview.BaseAppView;
import com.raltedex.module_small_video.appview.SMVOtherVideoListView;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 用户主页的标签页：资料、直播、小视频
 */
public class LiveUserHomeTabsView extends BaseAppView
{
    private final ViewLiveUserHomeTabsBinding mBinding;
    /**
     * Keeps exactly which of the three tabs is selected and notifies the callback on changes.
     */
    private final FSelectViewManager<FTabUnderline> mSelectManager = new FSelectViewManager<>();

    private final LiveUserHomeTabInfoView mInfoView;
    private final LiveUserHomeTabLiveView mLiveView;
    /**
     * Null until the first bindData with a non-null user, so it cannot be final.
     */
    private SMVOtherVideoListView mVideoView;

    public LiveUserHomeTabsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_user_home_tabs);
        mBinding = ViewLiveUserHomeTabsBinding.bind(getContentView());
        mInfoView = new LiveUserHomeTabInfoView(context, null);
        mLiveView = new LiveUserHomeTabLiveView(context, null);

        initTab(mBinding.tabInfo, "资料");
        initTab(mBinding.tabLive, "直播");
        initTab(mBinding.tabVideo, "小视频");

        // Registered before setItems and setSelected so the initial selection of the info tab
        // already shows its view.
        mSelectManager.addCallback(new SelectManager.Callback<FTabUnderline>()
        {
            @Override
            public void onSelectedChanged(boolean selected, FTabUnderline tab)
            {
                if (selected)
                {
                    // mVideoView may still be null here; showContent then leaves the frame empty.
                    showContent(tab == mBinding.tabInfo ? mInfoView : tab == mBinding.tabLive ? mLiveView : mVideoView);
                }
            }
        });
        mSelectManager.setItems(new FTabUnderline[]{mBinding.tabInfo, mBinding.tabLive, mBinding.tabVideo});
        mSelectManager.setSelected(mBinding.tabInfo, true);
    }

    private void showContent(View view)
    {
        // Only one tab's view is shown at a time; removing first also keeps a view from being
        // added twice.
        mBinding.flTabContent.removeAllViews();
        if (view != null)
        {
            mBinding.flTabContent.addView(view);
        }
    }

    private void initTab(final FTabUnderline tab, String text)
    {
        tab.tv_text.setText(text);
        // setSelected(false) applies the normal text color at once, so every tab starts in the
        // unselected style.
        FViewSelection.ofTextView(tab.tv_text).setConfig(new PropertiesConfig<TextViewProperties>()
        {
            @Override
            public void config(TextViewProperties normalProperties, TextViewProperties selectedProperties)
            {
                normalProperties.setTextColor(getResources().getColor(R.color.res_text_gray_m));
                selectedProperties.setTextColor(getResources().getColor(R.color.res_main_color));
            }
        }).setSelected(false);
        FViewSelection.ofView(tab.view_underline).setConfig(new PropertiesConfig<ViewProperties>()
        {
            @Override
            public void config(ViewProperties normalProperties, ViewProperties selectedProperties)
            {
                normalProperties.setBackgroundColor(Color.TRANSPARENT);
                selectedProperties.setBackgroundColor(getResources().getColor(R.color.res_main_color));
            }
        }).setSelected(false);
        tab.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicks go through the select manager instead of setting views directly, so the
                // selection callback fires and the content is swapped.
                mSelectManager.performClick(tab);
            }
        });
    }

    public void bindData(App_user_homeActModel model)
    {
        final UserModel user = model.getUser();
        if (user != null)
        {
            mInfoView.bindData(user);
            // Created only once; a later bindData with another user id keeps the first list.
            if (mVideoView == null)
            {
                // 小视频列表创建时就按用户id请求
                final String userId = user.getUser_id();
                mVideoView = new SMVOtherVideoListView(getContext(), null)
                {
                    @Override
                    public String getUserId()
                    {
                        return userId;
                    }
                };
                // The tab may have been selected before the list existed, and the selection
                // callback will not fire again, so the list is shown here.
                if (mSelectManager.getSelectedItem() == mBinding.tabVideo)
                {
                    showContent(mVideoView);
                }
            }
        }
        // Bound even when the user is null; a null room shows the empty state.
        mLiveView.bindData(model.getVideo());
    }
}
