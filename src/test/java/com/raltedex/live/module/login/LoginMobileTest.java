package com.raltedex.live.module.login;

import android.content.Intent;
import android.view.View;

import com.raltedex.live.dialog.LevelUpgradeDialog;
import com.raltedex.live.module.login.activity.ForgetPasswordActivity;
import com.raltedex.live.module.login.activity.LoginMobileTabActivity;
import com.raltedex.live.module.login.activity.MobileRegisterActivity;
import com.raltedex.live.module.login.activity.SupplyInfoActivity;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.title.FTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginMobileTest extends LoginTestBase
{
    /**
     * This is the tab most recently built by openMobileLogin. Reopening replaces it, so
     * nextStarted only sees what the latest tab started.
     */
    private LoginMobileTabActivity mTab;

    private View openMobileLogin()
    {
        // setup takes the activity through create, start and resume. Returning its decor view lets
        // views of either tab be found from one root.
        mTab = Robolectric.buildActivity(LoginMobileTabActivity.class).setup().get();
        return mTab.getWindow().getDecorView();
    }

    private Intent nextStarted()
    {
        // The next screen starts only after a server reply. peek leaves the intent in place while
        // polling, then getNextStartedActivity takes it.
        StandInServerRule.idleUntil(() -> shadowOf(mTab).peekNextStartedActivity() != null);
        return shadowOf(mTab).getNextStartedActivity();
    }

    /**
     * SMS code log-in of a new mobile, then its profile (nickname and sex) completes it.
     */
    @Test
    public void codeLoginNewAccountThenProfile()
    {
        final View root = openMobileLogin();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_tab).getVisibility());
        AppTesting.screenshot(root, "login_mobile_code");
        type(root, R.id.et_mobile, "13800000001");
        type(root, R.id.et_code, sendCode(root, R.id.btn_send_code, "86", "13800000001"));
        tap(root, R.id.tv_login);

        // A new mobile leads to SupplyInfoActivity instead of a login, so loggedIn() stays null
        // until the profile is finished.
        final Intent supply = nextStarted();
        assertEquals(SupplyInfoActivity.class.getName(), supply.getComponent().getClassName());
        assertNull(loggedIn());
        final View info = Robolectric.buildActivity(SupplyInfoActivity.class, supply).setup().get().getWindow().getDecorView();
        AppTesting.screenshot(info, "login_supply_info");
        tap(info, R.id.tv_finish);
        // Finishing with no nickname is refused, and the toast is read right after the tap.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_nickname, "小明");
        tap(info, R.id.tab_female);
        tap(info, R.id.tv_finish);
        StandInServerRule.idleUntil(() -> loggedIn() != null);
        assertEquals("小明", loggedIn().getNick_name());
        synchronized (store())
        {
            // Choosing tab_female is stored as sex 2 on the user.
            assertEquals(2, store().getUser(loggedIn().getUser_id()).sex);
        }
    }

    /**
     * Three wrong codes log nobody in; the screen then asks for the image code before a code
     * is sent.
     */
    @Test
    public void wrongCodesThenImageCode()
    {
        final View first = openMobileLogin();
        type(first, R.id.et_mobile, "13800000002");
        final String code = sendCode(first, R.id.btn_send_code, "86", "13800000002");
        // Appending "1" to the real code makes every try wrong, so a sent "123456" is typed as
        // "1234561".
        type(first, R.id.et_code, code + "1");
        // Each pass waits until the store counts exactly i failures, so the three login requests
        // are handled one after another rather than overlapping.
        for (int i = 1; i <= 3; i++)
        {
            tap(first, R.id.tv_login);
            // The loop index is copied to an effectively final local so the lambda can capture it.
            final int failures = i;
            StandInServerRule.idleUntil(() -> {
                synchronized (store())
                {
                    return store().loginFailures == failures;
                }
            });
        }
        assertNull(loggedIn());

        // This is a fresh tab instance. After three failures its image code row becomes visible
        // only once the server answers, so the wait polls that visibility.
        final View root = openMobileLogin();
        StandInServerRule.idleUntil(() -> root.findViewById(R.id.ll_image_code).getVisibility() == View.VISIBLE);
        type(root, R.id.et_mobile, "13800000002");
        tap(root, R.id.btn_send_code);
        // Sending a code while the image code is empty is refused, and the toast is read right
        // after the tap.
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        synchronized (store())
        {
            // The image code the store expects is typed in, and only with it does the following
            // sendCode succeed for this number.
            type(root, R.id.et_image_code, store().imageCode);
        }
        type(root, R.id.et_code, sendCode(root, R.id.btn_send_code, "86", "13800000002"));
        tap(root, R.id.tv_login);
        // The number still has no account, so the right code leads on to profile completion.
        assertEquals(SupplyInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Mobile and password, on the password tab; a wrong password logs nobody in, the right one
     * opens the main screen.
     */
    @Test
    public void passwordLogin()
    {
        final Store.User user = addMobileUser("老用户", "13700000003", "secret1");
        openMobileLogin();
        tap(mTab.getWindow().getDecorView(), R.id.tab_password);
        // Fields are typed through the password tab's own view, not the decor view, so they are
        // found in that tab.
        final View root = mTab.getPasswordView();
        assertTrue(root.isShown());
        AppTesting.screenshot(mTab.getWindow().getDecorView(), "login_mobile_password");
        type(root, R.id.et_mobile, "13700000003");
        type(root, R.id.et_password, "secret2");
        tap(root, R.id.tv_login);
        StandInServerRule.idleUntil(() -> {
            synchronized (store())
            {
                // Waits for exactly one failure, the one caused by the wrong password "secret2".
                return store().loginFailures == 1;
            }
        });
        assertNull(loggedIn());

        // it logged in before at level 1 and has risen to 3 since
        synchronized (store())
        {
            // Under the store's monitor, the user is given a last login level of 1 and a current
            // level of 3 before the right password is used, so the login reflects the rise from 1
            // to 3.
            user.login_level = 1;
            user.user_level = 3;
        }
        type(root, R.id.et_password, "secret1");
        tap(root, R.id.tv_login);
        StandInServerRule.idleUntil(() -> loggedIn() != null);
        assertEquals(user.user_id, loggedIn().getUser_id());
        assertEquals(LiveMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The main screen is built here rather than from the started intent, and its setup is
        // expected to show the LevelUpgradeDialog announcing level 3.
        final ActivityController<LiveMainActivity> main = Robolectric.buildActivity(LiveMainActivity.class).setup();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof LevelUpgradeDialog
                && AppTesting.shows(dialog.getWindow().getDecorView(), "恭喜您升到3级！")));
        // The main activity is taken through pause, stop and destroy once the dialog has been
        // checked.
        main.pause().stop().destroy();
    }

    /**
     * Register from the mobile login's title; the new account goes on to its profile.
     */
    @Test
    public void register()
    {
        final View tab = openMobileLogin();
        ((FTitle) tab.findViewById(R.id.view_title)).getItemRight().performClick();
        final Intent intent = nextStarted();
        assertEquals(MobileRegisterActivity.class.getName(), intent.getComponent().getClassName());

        final ActivityController<MobileRegisterActivity> controller = Robolectric.buildActivity(MobileRegisterActivity.class, intent).setup();
        final View root = controller.get().getWindow().getDecorView();
        AppTesting.screenshot(root, "login_register");
        type(root, R.id.et_mobile, "13600000004");
        type(root, R.id.et_code, sendCode(root, R.id.btn_send_code, "86", "13600000004"));
        tap(root, R.id.tv_login);
        // The code step passes, but an empty password is refused with a toast read right after the
        // tap.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_password, "pass123");
        type(root, R.id.et_confirm_password, "pass123");
        tap(root, R.id.tv_login);

        // The registration screen, not the tab, starts SupplyInfoActivity, so the wait polls that
        // controller's activity.
        StandInServerRule.idleUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(SupplyInfoActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        synchronized (store())
        {
            // The new user is found by its mobile, because the store assigns its id.
            final Store.User user = store().users.values().stream().filter(u -> "13600000004".equals(u.mobile)).findFirst().get();
            assertEquals("pass123", user.password);
        }
    }

    /**
     * Forgot password, from the password tab: a new password by SMS code.
     */
    @Test
    public void forgetPassword()
    {
        final Store.User user = addMobileUser("老用户", "13500000005", "old123");
        openMobileLogin();
        tap(mTab.getWindow().getDecorView(), R.id.tab_password);
        // The forgot-password link is on the password tab's view.
        tap(mTab.getPasswordView(), R.id.tv_forget_password);
        final Intent intent = nextStarted();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        final ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        final View root = activity.getWindow().getDecorView();
        AppTesting.screenshot(root, "login_forget_password");
        type(root, R.id.et_mobile, "13500000005");
        type(root, R.id.et_code, sendCode(root, R.id.btn_send_code, "86", "13500000005"));
        type(root, R.id.et_password, "new123");
        type(root, R.id.et_confirm_password, "new123");
        tap(root, R.id.tv_login);
        // The activity finishing marks the reset as done before the stored password is read.
        StandInServerRule.idleUntil(activity::isFinishing);
        synchronized (store())
        {
            assertEquals("new123", user.password);
        }
    }

    /**
     * The reset needs a code sent to the number; typing the same number again keeps it.
     */
    @Test
    public void forgetPasswordNeedsASentCode()
    {
        final Store.User user = addMobileUser("老用户", "13500000006", "old123");
        // The screen is opened directly with no intent, and no code has been sent for this number.
        final ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        type(root, R.id.et_mobile, "13500000006");
        type(root, R.id.et_code, "123456");
        type(root, R.id.et_password, "new123");
        type(root, R.id.et_confirm_password, "new123");
        tap(root, R.id.tv_login);
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());
        // The toast is unchanged after the server has no request left to serve, so nothing
        // replaced it, and the screen stays open.
        StandInServerRule.idleUntilNoRequest();
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        final String code = sendCode(root, R.id.btn_send_code, "86", "13500000006");
        // The same number is typed again after the code was sent, and the reset must still succeed
        // with that code.
        type(root, R.id.et_mobile, "13500000006");
        type(root, R.id.et_code, code);
        tap(root, R.id.tv_login);
        StandInServerRule.idleUntil(activity::isFinishing);
        synchronized (store())
        {
            assertEquals("new123", user.password);
        }
    }
}
