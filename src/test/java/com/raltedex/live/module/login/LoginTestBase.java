package com.raltedex.live.module.login;

import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.dao.GetCountryListDao;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.StandInServerRule;

import org.junit.Before;
import org.junit.Rule;

import stubs.server.Store;

import static org.junit.Assert.assertTrue;

/**
 * The login screens against the stand-in server: the init reply stored as the init flow stores it,
 * and the user that the app stores on success.
 */
public abstract class LoginTestBase
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * The user the app stored at login (LoginStreamHandlerImpl hands it to LoginSuccessHandler,
     * then opens the main screen); null before.
     */
    protected static UserModel loggedIn()
    {
        return UserModelDao.query();
    }

    @Before
    public void initApp()
    {
        GetCountryListDao.init(ApplicationProvider.getApplicationContext());
        final boolean[] done = new boolean[1];
        CommonInterface.requestInit(new AppRequestCallback<InitActModel>()
        {
            @Override
            public void onSuccess()
            {
                done[0] = true;
            }
        });
        StandInServerRule.idleUntil(() -> done[0] && InitActModelDao.query() != null);
    }

    protected Store store()
    {
        return server.getStore();
    }

    /**
     * A user with a mobile (+86) and a password, as registering leaves one.
     */
    protected Store.User addMobileUser(String nickName, String mobile, String password)
    {
        synchronized (store())
        {
            final Store.User user = store().addUser(nickName);
            user.area_code = "86";
            user.mobile = mobile;
            user.password = password;
            user.is_set_pwd = password == null ? 0 : 1;
            return user;
        }
    }

    /**
     * A logged-in user, stored as the app stores it after a login.
     */
    protected Store.User loginAs(String nickName, String mobile, String password)
    {
        final Store.User user = addMobileUser(nickName, mobile, password);
        server.login(user);
        synchronized (store())
        {
            UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
        }
        return user;
    }

    /**
     * Taps the send button and reads the SMS code the server sent, once the button counts down.
     */
    protected String sendCode(View root, int buttonId, String areaCode, String mobile)
    {
        tap(root, buttonId);
        return codeSent(root.findViewById(buttonId), areaCode, mobile);
    }

    /**
     * The SMS code the server sent, once the send button counts down.
     */
    protected String codeSent(View button, String areaCode, String mobile)
    {
        StandInServerRule.idleUntil(() -> !button.isEnabled());
        final String key = areaCode + "-" + mobile;
        synchronized (store())
        {
            return store().smsCodes.get(key);
        }
    }

    protected static void type(View root, int id, String text)
    {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * A user's tap: only on an enabled view.
     */
    protected static void tap(View root, int id)
    {
        final View view = root.findViewById(id);
        assertTrue("enabled: " + view, view.isEnabled());
        view.performClick();
    }

    /**
     * Waits out the login screen's block of taps for 2 s (wall clock) after one.
     */
    protected static void waitTapBlock() throws InterruptedException
    {
        Thread.sleep(2100);
    }
}
