/*
 * Drives the mobile bind and mobile change flows through their screens against StandInServerRule,
 * with the user logged in through loginAs so that requests carry a session. Each step opens the
 * screen named by the intent that the previous screen started, types a number and taps next. The
 * SMS code is read straight from the server store once the verify screen's countdown button is
 * disabled. Success is judged by which screens are finishing and by the mobile now held on the
 * store's user object.
 */
package com.raltedex.live.module.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveMobileBindActivity;
import com.raltedex.live.activity.LiveVerifyCodeActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two-step mobile screens (number, then the code sent to it).
 */
@RunWith(RobolectricTestRunner.class)
public class MobileChangeTest extends LoginTestBase
{
    private static Activity open(Class<? extends Activity> clazz, Intent intent)
    {
        // Checks that the intent targets the expected screen before building it, so wrong
        // navigation fails here and not later as a missing view.
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    private static Intent input(int type)
    {
        // TYPE picks the screen's mode; the tests pass BIND_MOBILE or UPDATE_MOBILE_OLD.
        return new Intent(ApplicationProvider.getApplicationContext(), LiveMobileBindActivity.class).putExtra(LiveMobileBindActivity.TYPE, type);
    }

    private static Intent next(Activity activity)
    {
        // Peeking does not consume the started intent, so the wait leaves it in place;
        // getNextStartedActivity then removes it, and a later call sees the following start.
        StandInServerRule.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Types the code that the verify screen had sent at its start and goes on.
     */
    private void verify(Activity activity, String mobile)
    {
        final View root = activity.getWindow().getDecorView();
        // The verify screen sends its code when it starts; codeSent waits for btn_count_down to be
        // disabled, then reads the code stored under "86-" plus the number, e.g. "86-13200000008".
        type(root, R.id.et_phone, codeSent(root.findViewById(R.id.btn_count_down), "86", mobile));
        AppTesting.screenshot(root, "mobile_verify_code");
        tap(root, R.id.iv_next);
    }

    @Test
    public void bindMobile()
    {
        // With a null mobile and password, addMobileUser leaves area code 86, no number and
        // is_set_pwd 0, which is the state that binding starts from.
        final Store.User user = loginAs("用户", null, null);
        final Activity input = open(LiveMobileBindActivity.class, input(LiveMobileBindActivity.BIND_MOBILE));
        type(input.getWindow().getDecorView(), R.id.et_phone, "13200000008");
        AppTesting.screenshot(input.getWindow().getDecorView(), "mobile_bind");
        tap(input.getWindow().getDecorView(), R.id.iv_next);
        final Activity code = open(LiveVerifyCodeActivity.class, next(input));
        verify(code, "13200000008");
        StandInServerRule.idleUntil(code::isFinishing);
        // Verifying the code closes the number screen as well as the code screen.
        assertTrue(input.isFinishing());
        synchronized (store())
        {
            // The server writes the bound number into the same Store.User object that the test
            // holds, read here under the store's lock.
            assertEquals("13200000008", user.mobile);
        }
    }

    /**
     * The bound mobile's code first, then the new mobile's; both input screens close at the end.
     */
    @Test
    public void changeMobile()
    {
        final Store.User user = loginAs("用户", "13200000008", null);
        final Activity oldInput = open(LiveMobileBindActivity.class, input(LiveMobileBindActivity.UPDATE_MOBILE_OLD));
        type(oldInput.getWindow().getDecorView(), R.id.et_phone, "13200000008");
        tap(oldInput.getWindow().getDecorView(), R.id.iv_next);
        // The new number's input screen is started by the old code screen after verification, not
        // by the first input screen.
        final Activity oldCode = open(LiveVerifyCodeActivity.class, next(oldInput));
        verify(oldCode, "13200000008");

        final Activity newInput = open(LiveMobileBindActivity.class, next(oldCode));
        type(newInput.getWindow().getDecorView(), R.id.et_phone, "13200000009");
        tap(newInput.getWindow().getDecorView(), R.id.iv_next);
        final Activity newCode = open(LiveVerifyCodeActivity.class, next(newInput));
        verify(newCode, "13200000009");
        StandInServerRule.idleUntil(newCode::isFinishing);
        // All three earlier screens must have closed once the second verification ends.
        assertTrue(oldInput.isFinishing() && oldCode.isFinishing() && newInput.isFinishing());
        synchronized (store())
        {
            assertEquals("13200000009", user.mobile);
        }
    }
}
