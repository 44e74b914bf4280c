package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreateAgreementActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.moments.activity.MomentsPublishActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live_party.activity.RoomCreatorPartyActivity;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/**
 * M5: the main screen's create button opens the create dialog; its entries start a video live,
 * a party, a short video (after the server verifies the user) or a moment, once the camera and
 * microphone are granted; a user not authenticated is asked to authenticate, one who has not
 * agreed sees the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDialogTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private ActivityController<LiveMainActivity> mController;

    @After
    public void tearDown()
    {
        mController.pause().stop().destroy();
    }

    private LiveMainActivity start(Store.User me)
    {
        AppTesting.initAndLogin(server, me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        return mController.get();
    }

    /**
     * Opens the dialog, taps the entry and waits for the screen it starts.
     */
    private Intent create(Activity activity, int entry)
    {
        activity.findViewById(R.id.iv_tab_create_live).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "main_create");
        AppTesting.assertOnScreen(dialog.findViewById(entry));
        dialog.findViewById(entry).performClick();
        final Intent[] next = new Intent[1];
        StandInServerRule.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void entriesStartLivePartyVideoAndMoment()
    {
        final Store.User me = server.getStore().addUser("小明");
        me.is_agree = 1;
        final LiveMainActivity activity = start(me);

        assertEquals(RoomCreatorVideoActivity.class.getName(), create(activity, R.id.ll_create_live).getComponent().getClassName());
        assertEquals(RoomCreatorPartyActivity.class.getName(), create(activity, R.id.ll_create_party).getComponent().getClassName());
        assertEquals(RecordVideoActivity.class.getName(), create(activity, R.id.ll_create_video).getComponent().getClassName());
        assertEquals(MomentsPublishActivity.class.getName(), create(activity, R.id.ll_create_moment).getComponent().getClassName());
    }

    @Test
    public void authenticationAndAgreementComeFirst()
    {
        final Store.User me = server.getStore().addUser("小明");
        server.getStore().config.put("is_authentication", 1);
        final LiveMainActivity activity = start(me);
        // the server answers the dialog's user update once the user has authenticated (an earlier
        // reply would bring back the unauthenticated user after the stored one below)
        synchronized (server.getStore())
        {
            activity.findViewById(R.id.iv_tab_create_live).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_live).performClick();
            StandInServerRule.idleUntil(() -> AppTesting.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证") != null);
            AppTesting.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
            assertEquals(LiveUserCenterAuthentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            me.is_authentication = 2;
        }
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(me), UserModel.class));
        final Intent agreement = create(activity, R.id.ll_create_party);
        assertEquals(LiveCreateAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("extra_live_in", -1));
    }
}
