/*
 * Tests the app's web pages: an H5 shop tab set up from the navigation config, and
 * LiveWebViewActivity opened through its start helper. The first test reaches the page's
 * JavaScript interface named App through the web view shadow and calls it directly. It then checks
 * the callback url loaded into the web view and the EJsLogout event posted. No page content is
 * loaded; the shadow only records the urls loaded and the interfaces added.
 */
package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.appview.LiveMainShopView;
import com.raltedex.module_common.event.EJsLogout;
import com.raltedex.module_common.jshandler.AppJsHandler;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.webview.FWebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/**
 * The navigation the init config gives shows an H5 shop tab; its page pays through the app
 * (the billing stand-in answers cancelled) and can log the user out; web links open the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Only the first test builds the main activity, so tearDown checks it for null.
     */
    private ActivityController<LiveMainActivity> mController;

    @After
    public void tearDown()
    {
        if (mController != null)
        {
            mController.pause().stop().destroy();
        }
    }

    @Test
    public void shopTabPaysAndLogsOutThroughTheJsHandler()
    {
        final Store store = server.getStore();
        final String shopUrl = server.getUrl() + "page/shop";
        // Only the shop entry carries a tab_url; rank is configured but must not show.
        store.config.put("navigation", List.of(Map.of("tab_id", "home", "tab_text", "首页"),
                Map.of("tab_id", "shop", "tab_text", "商城", "tab_url", shopUrl),
                Map.of("tab_id", "rank", "tab_text", "排行"),
                Map.of("tab_id", "me", "tab_text", "我的")));
        AppTesting.initAndLogin(server, store.addUser("小明"));
        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        final View root = mController.get().getWindow().getDecorView();

        // a tab without its page yet (rank) is left out
        assertNull(AppTesting.findText(root, "排行"));
        AppTesting.click(root, "商城");
        final LiveMainShopView shop = AppTesting.find(root, LiveMainShopView.class);
        final FWebView web = shop.findViewById(R.id.webview);
        // The shop page loads the configured url as given.
        assertEquals(shopUrl, shadowOf(web).getLastLoadedUrl());
        AppTesting.screenshot(root, "main_shop");

        // The interface registered under the name App is cast to the app's AppJsHandler.
        final AppJsHandler js = (AppJsHandler) shadowOf(web).getJavascriptInterface("App");
        // Asks for an alipay payment with a signed order string; the result comes back as a
        // javascript: url loaded into the web view.
        js.paySDK("{\"pay_sdk_type\":\"alipay\",\"malipay\":{\"order_spec_sign\":\"order=1\"}}");
        StandInServerRule.idleUntil(() -> {
            // Each poll also moves the main looper 100 ms on, so posted or delayed work that
            // reports the result can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "javascript:js_pay_sdk(4)".equals(shadowOf(web).getLastLoadedUrl());
        });

        // Records each EJsLogout posted while the observer is registered around the call.
        final List<EJsLogout> logout = new ArrayList<>();
        final FEventObserver<EJsLogout> observer = new FEventObserver<EJsLogout>()
        {
            @Override
            public void onEvent(EJsLogout event)
            {
                logout.add(event);
            }
        };
        observer.register();
        js.logout();
        // Runs the posted main thread work so the event arrives before the observer is
        // unregistered.
        ShadowLooper.idleMainLooper();
        observer.unregister();
        assertEquals(1, logout.size());
    }

    @Test
    public void webViewShowsTheLinkWithoutTitle()
    {
        final String url = server.getUrl() + "page/profit";
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is built from the intent that start records on the host.
        LiveWebViewActivity.start(host, url, false, false, null);
        final LiveWebViewActivity page = Robolectric.buildActivity(LiveWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The link loads as given, and the App interface is registered on this page too.
        assertEquals(url, shadowOf((FWebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        AppTesting.screenshot(page.getWindow().getDecorView(), "web_page");
        assertNotNull(shadowOf((FWebView) page.findViewById(R.id.webview)).getJavascriptInterface("App"));
    }
}
