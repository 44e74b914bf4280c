/*
 * Tests the settings screen and the screens it opens. Each screen is built with Robolectric from
 * the intent the previous one recorded, instead of being launched. Server-side effects are waited
 * for on the store, while local effects such as config, cache and consent state are asserted
 * immediately after the click.
 */
package com.raltedex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.login.activity.ModifyPasswordActivity;
import com.raltedex.live.module.underage.activity.UnderageStateActivity;
import com.raltedex.live.module_storage.AppCacheUtils;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.cache.FCache;
import com.sd.lib.utils.extend.FVersionCodeChecker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubs.server.Store;

/**
 * The settings screen opens the common settings, whose switches reach the server and the
 * local config, and the password, mobile and teen mode screens; the cache row shows its size and
 * clears it; the privacy settings open the app's system page, keep the clipboard switch and
 * withdraw the privacy consent (the app logs out and exits).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUserSettingActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void commonSettingsSendPushAndKeepAutoPlay()
    {
        final Store.User user = server.getStore().addUser("小明");
        server.login(user);
        // Also stores the logged-in user locally, converted with a Gson round trip into a
        // UserModel.
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));

        final LiveUserSettingActivity settings = Robolectric.buildActivity(LiveUserSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_common_setting).performClick();
        final Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LiveCommonSettingActivity.class.getName(), next.getComponent().getClassName());

        final LiveCommonSettingActivity common = Robolectric.buildActivity(LiveCommonSettingActivity.class, next).setup().get();
        AppTesting.screenshot(common.getWindow().getDecorView(), "settings_common");
        // The push switch must reach the server, which shows when the store's user object has
        // is_remind set to 0.
        common.findViewById(R.id.sb_push).performClick();
        StandInServerRule.idleUntil(() -> {
            synchronized (server.getStore())
            {
                // The store's user object is read while holding the store's lock, since is_remind
                // is expected to change on that shared object.
                return user.is_remind == 0;
            }
        });
        common.findViewById(R.id.sb_play).performClick();
        // Auto-play is a local setting only, so it is asserted right away without waiting.
        assertFalse(AppConfig.get().isAutoPlay());
    }

    @Test
    public void rowsOpenPasswordMobileAndTeenMode()
    {
        // No user is logged in here, because these rows only start other screens.
        final LiveUserSettingActivity settings = Robolectric.buildActivity(LiveUserSettingActivity.class).setup().get();
        AppTesting.screenshot(settings.getWindow().getDecorView(), "settings");
        settings.findViewById(R.id.ll_password).performClick();
        assertEquals(ModifyPasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.ll_bind_mobile).performClick();
        // The bind screen is told its mode through the TYPE extra; getIntExtra falls back to 0 if
        // the extra is missing.
        assertEquals(LiveMobileBindActivity.BIND_MOBILE, shadowOf(settings).getNextStartedActivity().getIntExtra(LiveMobileBindActivity.TYPE, 0));
        settings.findViewById(R.id.ll_change_mobile).performClick();
        // The change-mobile row opens the same screen with UPDATE_MOBILE_OLD instead.
        assertEquals(LiveMobileBindActivity.UPDATE_MOBILE_OLD, shadowOf(settings).getNextStartedActivity().getIntExtra(LiveMobileBindActivity.TYPE, 0));
        settings.findViewById(R.id.ll_teen_mode).performClick();
        assertEquals(UnderageStateActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheShowsTheSizeAndDeletes() throws Exception
    {
        final File file = new File(AppCacheUtils.getMusicCacheDir(), "song.mp3");
        // 4096 zero bytes make the displayed cache size non-zero before clearing.
        Files.write(file.toPath(), new byte[4096]);

        final LiveUserSettingActivity settings = Robolectric.buildActivity(LiveUserSettingActivity.class).setup().get();
        final TextView size = settings.findViewById(R.id.tv_cache_size);
        // The label must differ from the exact text 0 B that it shows after clearing.
        assertNotEquals("0 B", size.getText().toString());

        settings.findViewById(R.id.ll_clear_cache).performClick();
        // Clearing is waited for rather than asserted at once; afterwards the label reads 0 B and
        // the seeded file is gone.
        StandInServerRule.idleUntil(() -> "0 B".equals(size.getText().toString()));
        assertFalse(file.exists());
    }

    @Test
    public void privacySettingsOpenTheAppPageKeepTheClipboardAndWithdrawConsent()
    {
        final Store.User user = server.getStore().addUser("小明");
        server.login(user);
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
        final Context app = RuntimeEnvironment.getApplication();
        // Commits the privacy_policy check so the stored version is current. After withdrawal the
        // same check must report isUpgraded again.
        new FVersionCodeChecker(app).check("privacy_policy").commit();

        final LiveUserSettingActivity settings = Robolectric.buildActivity(LiveUserSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_permissions_setting).performClick();
        final LivePermissionsSettingActivity privacy = Robolectric.buildActivity(LivePermissionsSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        AppTesting.screenshot(privacy.getWindow().getDecorView(), "settings_privacy");

        privacy.findViewById(R.id.ll_camera).performClick();
        final Intent system = shadowOf(privacy).getNextStartedActivity();
        // The camera row opens the system details page for this app, addressed by a package: URI
        // of its own package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + app.getPackageName(), system.getDataString());

        privacy.findViewById(R.id.sb_clipboard).performClick();
        // Because get is given a default of true, this passes only if false was actually stored
        // under enable_clipboard.
        assertFalse(FCache.disk().cacheBoolean().get("enable_clipboard", true));

        privacy.findViewById(R.id.ll_withdrawal).performClick();
        // findText looks for an exact text match, whereas findViewsWithText also matches
        // substrings ignoring case.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认撤回").performClick();
        assertTrue(new FVersionCodeChecker(app).check("privacy_policy").isUpgraded());
        // Withdrawal logs out, so no local user row remains.
        assertNull(UserModelDao.query());
        // Both the privacy screen and the settings screen below it must be finishing.
        assertTrue(privacy.isFinishing() && settings.isFinishing());
    }

    private static View findText(View view, String text)
    {
        // contentEquals compares the displayed CharSequence with the text exactly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        {
            return view;
        }
        // Leaf views fail the instanceof test and skip the loop, so the search is depth-first and
        // returns the first match or null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            final View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }
}
