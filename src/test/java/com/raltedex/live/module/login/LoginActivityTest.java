package com.raltedex.live.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module.login.activity.LoginMobileBindActivity;
import com.raltedex.live.module.login.activity.LoginMobileTabActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends LoginTestBase
{
    /**
     * The methods the init config enables; no login before the agreement is accepted; then a
     * visitor login.
     */
    @Test
    public void methodsPerConfigAgreementThenVisitor() throws Exception
    {
        // The config change is made under the store's monitor and before initApp, so the init
        // reply carries has_qq_login as 0.
        synchronized (store())
        {
            store().config.put("has_qq_login", 0);
        }
        initApp();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        // QQ is hidden by that value, while WeChat and visitor stay visible with the store's other
        // config left as it is.
        assertEquals(View.GONE, root.findViewById(R.id.ll_qq).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_wechat).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_visitor).getVisibility());

        tap(root, R.id.tv_visitor);
        // With the agreement unchecked, the visitor tap shows a toast and starts nothing.
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) root.findViewById(R.id.cb_agreement)).setChecked(true);
        // Called before each further tap on this screen, here and again before the mobile icon
        // below.
        waitTapBlock();
        tap(root, R.id.tv_visitor);
        // The visitor login goes through the server, so the logged-in user appears only after its
        // requests are served.
        StandInServerRule.idleUntil(() -> loggedIn() != null);
        synchronized (store())
        {
            final Store.User user = store().getUser(loggedIn().getUser_id());
            // The visitor's nickname is "游客" followed by its server user id. The store also holds
            // a um_reg_id for it.
            assertEquals("游客" + user.user_id, loggedIn().getNick_name());
            assertNotNull(user.um_reg_id);
        }

        waitTapBlock();
        // After the visitor login, the mobile icon still opens the mobile login tab.
        tap(root, R.id.iv_mobile);
        assertEquals(LoginMobileTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * WeChat sign-in answers that no WeChat app is installed; the bind step (its own screen,
     * as a new WeChat account reaches it) binds a mobile by SMS code and logs in.
     */
    @Test
    public void thirdPartyThenBindMobile()
    {
        // The agreement is saved as accepted in AppConfig before the activity is built, so the
        // WeChat tap goes straight to the sign-in attempt.
        AppConfig.get().setCheckedAgreement(true).save();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTesting.screenshot(activity.getWindow().getDecorView(), "login");
        tap(activity.getWindow().getDecorView(), R.id.iv_wechat);
        assertEquals("授权失败：未安装WEIXIN客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The bind screen is opened directly with the extras a new WeChat account would bring:
        // login type, open id and access token.
        final Intent intent = new Intent(activity, LoginMobileBindActivity.class)
                .putExtra(LoginMobileBindActivity.EXTRA_LOGIN_TYPE, "wx_login")
                .putExtra(LoginMobileBindActivity.EXTRA_OPEN_ID, "wx-open-1")
                .putExtra(LoginMobileBindActivity.EXTRA_ACCESS_TOKEN, "token");
        final View bind = Robolectric.buildActivity(LoginMobileBindActivity.class, intent).setup().get().getWindow().getDecorView();
        AppTesting.screenshot(bind, "login_mobile_bind");
        tap(bind, R.id.tv_mobile_bind);
        // Binding before a code is sent is refused, and the toast is read right after the tap.
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_mobile, "13900000002");
        type(bind, R.id.et_code, sendCode(bind, R.id.btn_send_code, "86", "13900000002"));
        tap(bind, R.id.tv_mobile_bind);
        StandInServerRule.idleUntil(() -> loggedIn() != null);
        synchronized (store())
        {
            // The store keys third-party accounts as "loginType:openId". The new user must be
            // linked under "wx_login:wx-open-1" and must hold the bound mobile.
            assertEquals(loggedIn().getUser_id(), store().openIds.get("wx_login:wx-open-1"));
            assertEquals("13900000002", store().getUser(loggedIn().getUser_id()).mobile);
        }
    }
}
