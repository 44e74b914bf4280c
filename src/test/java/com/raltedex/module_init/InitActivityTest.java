/*
 * Launches InitActivity with the package's launch intent against the rule's local server, and
 * follows the flow through the activities it starts and the dialogs it shows. runUntil moves the
 * main looper's clock forward in 100 ms steps, so delays, retries and countdowns run without real
 * waiting. nextStarted and shown build on runUntil to wait for the next started intent or for a
 * dialog view with a given text. Server config, consent and the stored user are set before launch.
 */
package com.raltedex.module_init;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.activity.AdImgWebViewActivity;
import com.raltedex.live.common.HostManager;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module_stream.AppStreamAgreement;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_init.activity.AdImgActivity;
import com.raltedex.module_init.activity.InitActivity;
import com.raltedex.module_init.utils.RetryInitHandler;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_underage.main.UnderageMainActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's flow (init request and its retry, consent, splash ad) to the login, main or
 * teen screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * An init retry an earlier test started went with that test's looper.
     */
    @Before
    public void stopEarlierRetry()
    {
        // Cancelled before each launch, so only retries started in this test can reopen a dialog.
        RetryInitHandler.getInstance().cancel();
    }

    @Test
    public void firstRunConsentThenLogin()
    {
        final InitActivity activity = launch();
        // With no consent stored, the first-run dialog is awaited through its cancel button's
        // text.
        runUntil(() -> shown("取消") != null);
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "init_privacy");
        // With no stored user, accepting goes on to LoginActivity and records the agreement, so
        // shouldShowAgreement turns false.
        shown("确定").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(AppStreamAgreement.getDefault().shouldShowAgreement());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectingConsentExits()
    {
        final InitActivity activity = launch();
        runUntil(() -> shown("取消") != null);
        shown("取消").performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(AppStreamAgreement.getDefault().shouldShowAgreement());
    }

    /**
     * A failing init request retries; after ten failures the retry dialog starts again.
     */
    @Test
    public void initRetriesThenGoesOn()
    {
        // A local port where nothing is expected to listen makes each init request fail, so the
        // retries run until the retry dialog appears.
        HostManager.getInstance().setServerUrl("http://127.0.0.1:1/");
        launch();
        runUntil(() -> shown("重试") != null);
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "init_retry");
        // The rule's server URL is restored before the click, so the restarted init succeeds and
        // the flow reaches the consent dialog.
        HostManager.getInstance().setServerUrl(server.getUrl());
        shown("重试").performClick();
        runUntil(() -> shown("取消") != null);
    }

    @Test
    public void storedUserReachesMainOrTeenMain()
    {
        final Store.User user;
        synchronized (server.getStore())
        {
            user = server.getStore().addUser("小明");
            // Teen mode 1 sends the launcher to UnderageMainActivity; the second launch, with 0,
            // sends it to LiveMainActivity.
            user.user_open_teen_mode = 1;
        }
        storeUser(user);
        launch();
        assertEquals(UnderageMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        user.user_open_teen_mode = 0;
        storeUser(user);
        launch();
        final Intent main = nextStarted();
        assertEquals(LiveMainActivity.class.getName(), main.getComponent().getClassName());
        // the init config has teen mode open: the main screen reminds of it
        Robolectric.buildActivity(LiveMainActivity.class, main).setup();
        runUntil(() -> shown("进入青少年模式") != null);
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "main_teen_remind");
    }

    /**
     * The splash ad: the init config's start picture; a tap opens its banner action.
     */
    @Test
    public void splashAdOpensItsLink()
    {
        synchronized (server.getStore())
        {
            // A single start_diagram entry with image, link and ad_time goes into the server's
            // init config, so the launcher starts AdImgActivity.
            final Map<String, Object> ad = new HashMap<>();
            ad.put("image", server.getUrl() + "ad.png");
            ad.put("url", server.getUrl() + "ad.html");
            ad.put("ad_time", 5);
            server.getStore().config.put("start_diagram", Collections.singletonList(ad));
        }
        // Consent is accepted first, so no consent dialog comes between init and the ad.
        AppStreamAgreement.getDefault().acceptAgreement();
        launch();
        final Intent adIntent = nextStarted();
        assertEquals(AdImgActivity.class.getName(), adIntent.getComponent().getClassName());
        final AdImgActivity ad = Robolectric.buildActivity(AdImgActivity.class, adIntent).setup().get();
        AppTesting.screenshot(ad.getWindow().getDecorView(), "init_ad");
        ad.findViewById(R.id.iv_ad_img).performClick();
        final Intent web = nextStarted();
        assertEquals(AdImgWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getUrl() + "ad.html", web.getStringExtra("extra_url"));

        // Skipping with no stored user leads to LoginActivity.
        ad.findViewById(R.id.tv_skip).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private void storeUser(Store.User user)
    {
        // Sets both the server session and the locally stored UserModel, built by a Gson round
        // trip of the Store user's fields; accepting the agreement lets the launcher skip the
        // consent dialog.
        server.login(user);
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
        AppStreamAgreement.getDefault().acceptAgreement();
    }

    public static Application app()
    {
        return ApplicationProvider.getApplicationContext();
    }

    public static InitActivity launch()
    {
        final Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(InitActivity.class, intent).setup().get();
    }

    public static Intent nextStarted()
    {
        // The one-element array lets the lambda keep the intent it took, because
        // getNextStartedActivity removes it from the queue and a second call would return the next
        // one or null.
        final Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The shown dialog's view with the text, or null.
     */
    public static View shown(String text)
    {
        // Null while no dialog has been shown or the latest one is dismissed; only the latest
        // dialog is searched.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() ? null
                : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the given one, or null.
     */
    public static View find(View view, String text)
    {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        {
            return view;
        }
        if (view instanceof android.view.ViewGroup)
        {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
            {
                final View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper with its clock (the init delay, retries, countdowns) until the condition
     * holds, failing after 20 seconds.
     */
    public static void runUntil(BooleanSupplier condition)
    {
        // The limit uses the wall clock, so the looper clock can run far ahead: about 100 ms of
        // looper time passes for each 5 ms sleep, plus the step's own work.
        final long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("timed out waiting");
            }
            // Each step moves the main looper 100 ms ahead and runs what falls due, then sleeps 5
            // ms so work on other threads, such as server replies, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try
            {
                Thread.sleep(5);
            } catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }
}
