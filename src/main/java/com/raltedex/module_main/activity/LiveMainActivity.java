/*
 * Hosts the main screen. It builds the bottom tab list, wires the bottom navigation view and shows
 * one tab's content at a time inside flMainContent. Tab views are created on first selection,
 * cached by TabId in mTabViews, and afterwards only shown or hidden, so each keeps its state while
 * the activity lives. Showing a tab also marks its name visible in the LevelHome visible level and
 * applies the view's status bar config when it has one. On create it also shows one-time login
 * tips and tells MainActivityLaunchTask about create and destroy.
 */
package com.raltedex.module_main.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveMainShopView;
import com.raltedex.live.appview.LiveMainWebView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActLiveMainBinding;
import com.raltedex.live.dialog.HomeRecommendDialog;
import com.raltedex.live.dialog.LiveCreateDialog;
import com.raltedex.live.dialog.LevelUpgradeDialog;
import com.raltedex.live.event.EMainSelectTab;
import com.raltedex.live.event.EReSelectTabLiveBottom;
import com.raltedex.live.model.HomeRecommendModelResponse;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.appview.MomentsTabMainView;
import com.raltedex.live.module_model.common.AppNavigationTabModel;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.module_visible_level.LevelHome;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.launch_task.MainActivityLaunchTask;
import com.raltedex.module_main.appview.LiveMainBottomNavigationView;
import com.raltedex.module_main.appview.LiveMainHomepageView;
import com.raltedex.module_main.appview.LiveMainMineView;
import com.raltedex.module_main.appview.LiveMainSocietyView;
import com.raltedex.module_small_video.appview.SMVVideoHomeView;
import com.raltedex.module_small_video.appview.SmvUploadProgressView;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.vlevel.FVisibleLevel;
import com.sd.lib.vlevel.FVisibleLevelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页面：底部导航切换页卡（首页、小视频、我的 ...），中间的按钮打开创建弹窗
 */
public class LiveMainActivity extends BaseActivity
{
    private ActLiveMainBinding mBinding;
    /**
     * Shared LevelHome visible level; showTab registers tab views with its items and marks the
     * selected item visible.
     */
    private final FVisibleLevel mVisibleLevel = FVisibleLevel.get(LevelHome.class);
    /**
     * Cache of tab content views by TabId; each view is added to flMainContent once and afterwards
     * only toggled between VISIBLE and GONE.
     */
    private final Map<AppNavigationTabModel.TabId, View> mTabViews = new HashMap<>();
    /**
     * Tabs in display order; the reselect event reports positions in this list.
     */
    private List<AppNavigationTabModel> mListTab;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_main);
        mBinding = ActLiveMainBinding.bind(getContentView());
        // The upload progress view is added to the root at runtime, apart from the tab content
        // container.
        mBinding.getRoot().addView(new SmvUploadProgressView(this, null));

        // The tab list is built before the callback and setTabs, because the reselect handler
        // looks up positions in it.
        mListTab = getTabs();
        // The callback is set before setTabs and selectTab, so any selection the navigation view
        // reports reaches showTab.
        mBinding.viewBottomNavigation.setCallback(new LiveMainBottomNavigationView.Callback()
        {
            @Override
            public void onTabSelected(AppNavigationTabModel model)
            {
                showTab(model);
            }

            @Override
            public void onTabReselected(AppNavigationTabModel model)
            {
                final EReSelectTabLiveBottom event = new EReSelectTabLiveBottom();
                // indexOf gives -1 when the model is not in mListTab.
                event.index = mListTab.indexOf(model);
                FEventBus.getDefault().post(event);
            }

            @Override
            public void onClickCreate()
            {
                new LiveCreateDialog(getActivity()).show();
            }
        });
        mBinding.viewBottomNavigation.setTabs(mListTab);
        // getTabs never returns an empty list, so index 0 exists and the first tab starts
        // selected.
        mBinding.viewBottomNavigation.selectTab(mListTab.get(0).getTabId());

        showLoginTips();
        MainActivityLaunchTask.onMainActivityCreate();
    }

    /**
     * init配置的页卡里能显示的页卡，没有配置时是首页、小视频、我的
     */
    private List<AppNavigationTabModel> getTabs()
    {
        final List<AppNavigationTabModel> list = new ArrayList<>();
        final InitActModel initActModel = InitActModelDao.query();
        // Only configured tabs whose id maps to a level name are kept, in their configured order,
        // and null or unmapped ids are dropped. Example: HOME, an unmapped id and ME yield HOME
        // and ME.
        if (initActModel != null && !FCollectionUtil.isEmpty(initActModel.getNavigation()))
        {
            for (AppNavigationTabModel item : initActModel.getNavigation())
            {
                if (getLevelItem(item.getTabId()) != null)
                {
                    list.add(item);
                }
            }
        }
        // If nothing passed the filter, including when no init model is saved, three default tabs
        // are used instead.
        if (list.isEmpty())
        {
            list.add(newTab(AppNavigationTabModel.TabId.HOME, "首页"));
            list.add(newTab(AppNavigationTabModel.TabId.SMV, "小视频"));
            list.add(newTab(AppNavigationTabModel.TabId.ME, "我的"));
        }
        return list;
    }

    /**
     * Default tabs share one normal icon and one selected icon, and no URL is set.
     */
    private static AppNavigationTabModel newTab(AppNavigationTabModel.TabId tabId, String text)
    {
        final AppNavigationTabModel model = new AppNavigationTabModel();
        model.setTab_id(tabId.getId());
        model.setTab_text(text);
        model.setTab_normal_icon(R.drawable.ic_main_tab_normal);
        model.setTab_select_icon(R.drawable.ic_main_tab_selected);
        return model;
    }

    /**
     * 页卡在可见层级里的名称，null表示这个页卡还不能显示
     */
    private static String getLevelItem(AppNavigationTabModel.TabId tabId)
    {
        // A null id gets no level name, which getTabs uses to drop the tab.
        if (tabId == null)
        {
            return null;
        }
        // The cases here match those in createTabView; a tab id added to one switch needs the
        // other as well, so that every tab kept by getTabs gets a non-null view.
        switch (tabId)
        {
            case HOME:
                return LevelHome.ITEM_HOME;
            case SMV:
                return LevelHome.ITEM_SMALL_VIDEO;
            case SHOP:
                return LevelHome.ITEM_SHOP;
            case WEB_VIEW:
                return LevelHome.ITEM_WBE_VIEW;
            case SOCIETY:
                return LevelHome.ITEM_SOCIETY;
            case SOCIAL:
                return LevelHome.ITEM_MOMENTS;
            case ME:
                return LevelHome.ITEM_ME;
            default:
                return null;
        }
    }

    private View createTabView(AppNavigationTabModel model)
    {
        // Reached only with ids that passed getLevelItem, so one of the named cases applies; the
        // shop and web tabs load their configured tab URL right away.
        switch (model.getTabId())
        {
            case HOME:
                return new LiveMainHomepageView(this, null);
            case SMV:
                return new SMVVideoHomeView(this, null);
            case SHOP:
                final LiveMainShopView shopView = new LiveMainShopView(this, null);
                shopView.loadUrl(model.getTab_url());
                return shopView;
            case WEB_VIEW:
                final LiveMainWebView webView = new LiveMainWebView(this, null);
                webView.loadUrl(model.getTab_url());
                return webView;
            case SOCIETY:
                return new LiveMainSocietyView(this, null);
            case SOCIAL:
                return new MomentsTabMainView(this, null);
            case ME:
                return new LiveMainMineView(this, null);
            default:
                return null;
        }
    }

    private void showTab(AppNavigationTabModel model)
    {
        final AppNavigationTabModel.TabId tabId = model.getTabId();
        View view = mTabViews.get(tabId);
        // On first selection the view is created, cached and added to the container, and it is
        // registered once with its level item if it takes visibility callbacks.
        if (view == null)
        {
            view = createTabView(model);
            mTabViews.put(tabId, view);
            mBinding.flMainContent.addView(view);
            if (view instanceof FVisibleLevelItem.VisibilityCallback)
            {
                mVisibleLevel.getItem(getLevelItem(tabId)).addVisibilityCallback((FVisibleLevelItem.VisibilityCallback) view);
            }
        }
        // Shows the selected view and hides every other cached view, so exactly one tab's content
        // is visible.
        for (View item : mTabViews.values())
        {
            item.setVisibility(item == view ? View.VISIBLE : View.GONE);
        }
        // Only views implementing FStatusBar.Config change the default status bar config;
        // otherwise this method leaves it as it was.
        if (view instanceof FStatusBar.Config)
        {
            FStatusBar.of(this).setDefaultConfig((FStatusBar.Config) view);
        }
        // Marks the tab's level name visible in the shared visible level.
        mVisibleLevel.visibleItem(getLevelItem(tabId));
    }

    /**
     * 登录后的提示：升级提示；第一次登录推荐关注主播。都只提示一次
     */
    private void showLoginTips()
    {
        final InitActModel initActModel = InitActModelDao.query();
        // Without a saved init model no tip is shown and the flags are left untouched.
        if (initActModel == null)
        {
            return;
        }
        // The upgrade check runs before new_level is cleared.
        LevelUpgradeDialog.check(this);
        // first_login is read before it is reset, and both flags are then saved as 0, so the tips
        // do not repeat on later launches.
        final boolean firstLogin = initActModel.getFirst_login() == 1;
        initActModel.setNew_level(0);
        initActModel.setFirst_login(0);
        InitActModelDao.insertOrUpdate(initActModel);

        if (firstLogin)
        {
            CommonInterface.requestHomeRecommend(new AppRequestCallback<HomeRecommendModelResponse>()
            {
                @Override
                public void onSuccess()
                {
                    // The dialog is shown only when the reply is ok and holds at least one
                    // recommended host.
                    if (getActModel().isOk() && !FCollectionUtil.isEmpty(getActModel().getList()))
                    {
                        final HomeRecommendDialog dialog = new HomeRecommendDialog(getActivity());
                        dialog.setData(getActModel().getList());
                        dialog.show();
                    }
                }
            });
        }
    }

    /**
     * Lets other code switch tabs by posting EMainSelectTab; the observer is bound to this
     * activity with setLifecycle.
     */
    private final FEventObserver<EMainSelectTab> mEMainSelectTabObserver = new FEventObserver<EMainSelectTab>()
    {
        @Override
        public void onEvent(EMainSelectTab event)
        {
            // Selection goes through the navigation view rather than calling showTab directly.
            mBinding.viewBottomNavigation.selectTab(event.tabId);
        }
    }.setLifecycle(this);

    @Override
    public void onBackPressed()
    {
        // Back runs pressBackExitApp in place of the default handling.
        pressBackExitApp();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Paired with onMainActivityCreate in onCreate.
        MainActivityLaunchTask.onMainActivityDestroy();
    }
}
