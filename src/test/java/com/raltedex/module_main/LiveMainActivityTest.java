package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveMainShopView;
import com.raltedex.live.appview.LiveMainWebView;
import com.raltedex.live.event.EMainSelectTab;
import com.raltedex.live.event.EReSelectTabLiveBottom;
import com.raltedex.live.module.moments.appview.MomentsTabMainView;
import com.raltedex.live.module_model.common.AppNavigationTabModel;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_main.appview.LiveMainHomepageView;
import com.raltedex.module_main.appview.LiveMainMineView;
import com.raltedex.module_main.appview.LiveMainSocietyView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.eventbus.FEventObserver;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/**
 * The main screen opens on the home tab; the bottom navigation and the select-tab event switch
 * pages, and selecting the shown tab again tells its lists; the default config has every tab; the social
 * tab shows the moments feed.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMainActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * The activity under test: setup() runs it through create, start and resume, and tearDown runs
     * it back through pause, stop and destroy.
     */
    private ActivityController<LiveMainActivity> mController;

    @After
    public void tearDown()
    {
        mController.pause().stop().destroy();
    }

    @Test
    public void navigationSwitchesTabs()
    {
        final Store.User me = server.getStore().addUser("小明");
        AppTesting.initAndLogin(server, me);
        // Once setup() returns, the activity is resumed and the home page and bottom bar already
        // exist, so the checks below need no wait.
        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        final LiveMainActivity activity = mController.get();
        final View root = activity.getWindow().getDecorView();
        final ViewGroup content = activity.findViewById(R.id.fl_main_content);

        assertNotNull(AppTesting.findText(root, "小视频"));
        AppTesting.screenshot(root, "main_home");
        // the upload card shows only while a short video uploads
        assertEquals(View.GONE, activity.findViewById(R.id.cv_video).getVisibility());
        // Pages are added to fl_main_content as they are first shown, so index 0 holds the home
        // page and index 1 the mine page opened next.
        final View home = content.getChildAt(0);
        assertEquals(LiveMainHomepageView.class, home.getClass());

        AppTesting.click(root, "我的");
        // The mine page loads the user from the server, so the test idles until the nick name 小明
        // is drawn.
        StandInServerRule.idleUntil(() -> AppTesting.findText(root, "小明") != null);
        AppTesting.screenshot(root, "main_mine");
        // The home page stays in the frame and is only hidden, so the same view object can be
        // checked again after switching back.
        assertEquals(View.GONE, home.getVisibility());
        assertEquals(LiveMainMineView.class, content.getChildAt(1).getClass());

        FEventBus.getDefault().post(new EMainSelectTab(AppNavigationTabModel.TabId.HOME));
        assertEquals(View.VISIBLE, home.getVisibility());
        // With home shown again, the mine page's name is no longer found in the window.
        assertNull(AppTesting.findText(root, "小明"));

        // Collects the index of each EReSelectTabLiveBottom posted; the observer is registered
        // only around the one click, so no other reselect is counted.
        final List<Integer> reselected = new ArrayList<>();
        final FEventObserver<EReSelectTabLiveBottom> observer = new FEventObserver<EReSelectTabLiveBottom>()
        {
            @Override
            public void onEvent(EReSelectTabLiveBottom event)
            {
                reselected.add(event.index);
            }
        };
        observer.register();
        AppTesting.click(root, "首页");
        observer.unregister();
        // Home is already shown, so tapping 首页 again posts a single reselect with index 0 instead
        // of switching pages.
        assertEquals(List.of(0), reselected);

        // the default config has every tab the app shows: the shop and web pages, the society, the moments
        AppTesting.screenshot(root, "main_tabs");
        // assertOnScreen is applied to every label, so all seven tabs of the default config must
        // be visible in the bar at once.
        for (String tab : List.of("首页", "小视频", "交友圈", "商城", "公会", "活动", "我的"))
        {
            AppTesting.assertOnScreen(AppTesting.findText(root, tab));
        }
        // After the earlier switches these pages have no fixed child index, so each tap is checked
        // by looking for the page class inside the content frame.
        AppTesting.click(root, "商城");
        assertNotNull(AppTesting.find(content, LiveMainShopView.class));
        AppTesting.click(root, "活动");
        assertNotNull(AppTesting.find(content, LiveMainWebView.class));
        AppTesting.click(root, "公会");
        assertNotNull(AppTesting.find(content, LiveMainSocietyView.class));
        AppTesting.click(root, "交友圈");
        assertNotNull(AppTesting.find(content, MomentsTabMainView.class));
    }

    @Test
    public void socialTabShowsTheMomentsFeed()
    {
        final Store store = server.getStore();
        // Only home and social are configured, so the bar has two tabs and the social page is
        // first created on the tap below.
        store.config.put("navigation", List.of(Map.of("tab_id", "home", "tab_text", "首页"),
                Map.of("tab_id", "social", "tab_text", "交友圈")));
        final Store.User me = store.addUser("小明");
        final Store.Moment moment = new Store.Moment();
        // Taking an id, adding the author and putting the moment happen under the store's lock as
        // one step.
        synchronized (store)
        {
            // weibo_id is also the key in store.moments, taken from the store's id counter.
            moment.weibo_id = String.valueOf(store.nextId());
            moment.user_id = store.addUser("小红").user_id;
            moment.content = "小红的动态";
            store.moments.put(moment.weibo_id, moment);
        }
        AppTesting.initAndLogin(server, me);
        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        final View root = mController.get().getWindow().getDecorView();

        AppTesting.click(root, "交友圈");
        assertNotNull(AppTesting.find(root, MomentsTabMainView.class));
        // The feed loads from the server after the tab is shown, so the wait ends only once the
        // seeded moment's text is drawn.
        StandInServerRule.idleUntil(() -> AppTesting.findText(root, "小红的动态") != null);
    }
}
