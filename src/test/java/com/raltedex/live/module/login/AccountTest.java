package com.raltedex.live.module.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.login.activity.ChooseNationalityActivity;
import com.raltedex.live.module.login.activity.LoginMobileTabActivity;
import com.raltedex.live.module.login.activity.MobileBindActivity;
import com.raltedex.live.module.login.activity.ModifyPasswordActivity;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.title.FTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends LoginTestBase
{
    /**
     * Without a password the screen sets one; with one it asks for the old one, then changes it.
     */
    @Test
    public void setAndModifyPassword()
    {
        // A user with no mobile and no password, so ModifyPasswordActivity must show the "set"
        // title and hide the old-password field.
        loginAs("新用户", null, null);
        Activity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        assertEquals("设置密码", ((FTitle) activity.findViewById(R.id.view_title)).getItemMiddle().textTop().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.et_old_password).getVisibility());

        // This second login replaces the first, and this user has a password, so the same screen
        // now titles itself for changing it. The returned user is kept so the stored password can
        // be read at the end.
        final Store.User user = loginAs("老用户", "13400000006", "old123");
        activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        assertEquals("修改密码", ((FTitle) root.findViewById(R.id.view_title)).getItemMiddle().textTop().getText().toString());
        AppTesting.screenshot(root, "login_modify_password");
        type(root, R.id.et_password, "new123");
        type(root, R.id.et_confirm_password, "new123");
        // The tap comes before the old password is filled in, and the toast is read right away
        // without waiting on the server.
        tap(root, R.id.tv_login);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_old_password, "old123");
        tap(root, R.id.tv_login);
        // The activity finishing marks a successful change, and only then is the stored password
        // read.
        StandInServerRule.idleUntil(activity::isFinishing);
        // The user's fields are read while holding the store's monitor, so the read cannot
        // interleave with the server updating them.
        synchronized (store())
        {
            assertEquals("new123", user.password);
        }
    }

    /**
     * The area code list from assets, searched; the picked code goes back to the SMS login and
     * the code is sent to that area.
     */
    @Test
    public void chooseNationality()
    {
        // The SMS-code view of the mobile tab holds the country field, which launches the chooser
        // for a result.
        final LoginMobileTabActivity tab = Robolectric.buildActivity(LoginMobileTabActivity.class).setup().get();
        final View login = tab.getCodeView();
        tap(login, R.id.tv_country);
        // The pending request is kept so its intent can start the chooser and later route the
        // chooser's result back to the tab.
        final ShadowActivity.IntentForResult request = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(ChooseNationalityActivity.class.getName(), request.intent.getComponent().getClassName());

        final ChooseNationalityActivity chooser = Robolectric.buildActivity(ChooseNationalityActivity.class, request.intent).setup().get();
        AppTesting.screenshot(chooser.getWindow().getDecorView(), "login_nationality");
        final RecyclerView list = chooser.findViewById(R.id.rv_content);
        // Ten entries is the full list from assets before any filter is applied.
        assertEquals(10, list.getAdapter().getItemCount());
        ((TextView) chooser.findViewById(R.id.et_search)).setText("ch");
        // Measuring and laying out the list after the filter text lets RecyclerView create view
        // holders, so position 1 can be clicked below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The filter "ch" leaves three entries, and the second of them carries area code 852.
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        final Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(852, ((CountryDataOptionModel) result.getSerializableExtra(ChooseNationalityActivity.EXTRA_MODEL)).getArea_code());
        // The chooser's result intent is delivered to the tab as if it came back from
        // startActivityForResult, which makes the tab show "+852".
        shadowOf(tab).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_country)).getText().toString());
        type(login, R.id.et_mobile, "61234567");
        // sendCode expects area code 852 rather than 86, so this checks that the chosen area
        // travels with the code request.
        sendCode(login, R.id.btn_send_code, "852", "61234567");
    }

    /**
     * The old bind screen: a logged-in user binds a mobile by SMS code.
     */
    @Test
    public void bindMobile()
    {
        // A logged-in user with no mobile and no password, returned so its stored mobile can be
        // checked afterwards.
        final Store.User user = loginAs("用户", null, null);
        final Activity activity = Robolectric.buildActivity(MobileBindActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        AppTesting.screenshot(root, "mobile_bind_old");
        tap(root, R.id.tv_mobile_bind);
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_mobile, "13300000007");
        // The code that sendCode returns for this number is typed in, so the bind request carries
        // a matching code.
        type(root, R.id.et_code, sendCode(root, R.id.btn_send_code, "86", "13300000007"));
        tap(root, R.id.tv_mobile_bind);
        StandInServerRule.idleUntil(activity::isFinishing);
        synchronized (store())
        {
            assertEquals("13300000007", user.mobile);
        }
    }
}
