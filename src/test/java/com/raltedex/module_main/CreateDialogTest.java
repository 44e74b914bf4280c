package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreateAgreementActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.live.module.moments.activity.MomentsPublishActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live_party.activity.RoomCreatorPartyActivity;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.utils.AppSDKManager;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.stream.FStreamManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import stubs.server.Store;

/**
 * The main screen's create button opens the create dialog; its entries start a video live,
 * a party, a short video (after the server verifies the user) or a moment, once the camera and
 * microphone are granted; a user not authenticated is asked to authenticate, one who has not
 * agreed sees the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDialogTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Set by start, which every test calls, so tearDown destroys it without a null check.
     */
    private ActivityController<LiveMainActivity> mController;
    /**
     * Built only by agreementRecordedThenCreate and null in the other tests, hence the check in
     * tearDown.
     */
    private ActivityController<RoomCreatorVideoActivity> mCreator;

    /**
     * The album's pick: a small picture.
     */
    private final File mCard = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
    /**
     * Picker stub that answers with mCard; it only answers once registered with FStreamManager,
     * which authenticationThenAgreement does after writing the file.
     */
    private final ComStreamImageSelector mSelector = AppTesting.imagePicker(mCard);

    @After
    public void tearDown()
    {
        // The stream manager is a shared instance, so the picker is removed here and cannot answer
        // in a later test.
        FStreamManager.getInstance().unregister(mSelector);
        if (mCreator != null)
        {
            // Steps the creator through pause, stop and destroy so its lifecycle cleanup runs
            // before the main activity's.
            mCreator.pause().stop().destroy();
        }
        mController.pause().stop().destroy();
    }

    private LiveMainActivity start(Store.User me)
    {
        AppTesting.initAndLogin(server, me);
        // Granted before the activity is built, so an entry goes on to its screen instead of
        // asking for the permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        return mController.get();
    }

    /**
     * Opens the dialog, taps the entry and waits for the screen it starts.
     */
    private Intent create(Activity activity, int entry)
    {
        // Each tap shows a new dialog, so getLatestDialog returns the one from this tap.
        activity.findViewById(R.id.iv_tab_create_live).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "main_create");
        // The entry must be visible before it is tapped, not only present in the layout.
        AppTesting.assertOnScreen(dialog.findViewById(entry));
        dialog.findViewById(entry).performClick();
        // A one-element array lets the lambda store the intent it polled, since a lambda can only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call of create consumes
        // its own intent.
        StandInServerRule.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void entriesStartLivePartyVideoAndMoment()
    {
        final Store.User me = server.getStore().addUser("小明");
        // With is_agree 1 and no is_authentication flag in the config, each entry goes straight to
        // its create screen with no agreement or authentication in between.
        me.is_agree = 1;
        final LiveMainActivity activity = start(me);

        // The four entries are tried in turn on one main activity; create reopens the dialog each
        // time.
        assertEquals(RoomCreatorVideoActivity.class.getName(), create(activity, R.id.ll_create_live).getComponent().getClassName());
        assertEquals(RoomCreatorPartyActivity.class.getName(), create(activity, R.id.ll_create_party).getComponent().getClassName());
        assertEquals(RecordVideoActivity.class.getName(), create(activity, R.id.ll_create_video).getComponent().getClassName());
        assertEquals(MomentsPublishActivity.class.getName(), create(activity, R.id.ll_create_moment).getComponent().getClassName());
    }

    /**
     * 去认证 opens the authentication form: an empty field is refused; the filled form with its ID
     * photos goes to review, the stand-in's review passes it and the create dialog goes on to the
     * agreement.
     */
    @Test
    public void authenticationThenAgreement() throws IOException
    {
        final Store.User me = server.getStore().addUser("小明");
        // Makes the server require authentication, so the live entry prompts this user, who has
        // not been authenticated.
        server.getStore().config.put("is_authentication", 1);
        try (FileOutputStream out = new FileOutputStream(mCard))
        {
            // An 8×8 gray PNG becomes the picker's answer; PNG is lossless, so the quality
            // argument 100 has no effect.
            final Bitmap card = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            card.eraseColor(Color.GRAY);
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered after the file exists and before the form can ask for a photo.
        FStreamManager.getInstance().register(mSelector);
        final LiveMainActivity activity = start(me);
        final LiveUserCenterAuthentActivity form = openAuthentication(activity);
        final View root = form.getWindow().getDecorView();
        AppTesting.screenshot(root, "authent");

        // With every field empty, submitting is refused and the toast asks for the real name
        // first.
        AppTesting.click(root, "提交");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_identify_number)).setText("110101199001011234");
        // each photo is picked, uploaded and shown
        for (int id : new int[]{R.id.iv_positive, R.id.iv_negative, R.id.iv_hand})
        {
            final ImageView photo = form.findViewById(id);
            photo.performClick();
            // Each tap goes through the registered picker and the upload; the loop waits for the
            // view to hold a bitmap before the next photo.
            StandInServerRule.idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        }
        AppTesting.click(root, "提交");
        // The review message shows once the server has accepted the whole form.
        StandInServerRule.idleUntil(() -> AppTesting.shows(root, "资料审核中，请耐心等待"));
        AppTesting.screenshot(root, "authent_review");
        // The store is read and changed under its own lock, as everywhere the tests touch it while
        // the app is running.
        synchronized (server.getStore())
        {
            final Map<String, String> sent = server.getStore().authents.get(me.user_id);
            assertEquals("王小明", sent.get("name"));
            // The server stores uploads under /oss/ plus the name, so this proves the form sent
            // the name of a file it uploaded.
            assertTrue(server.getStore().files.containsKey("/oss/" + sent.get("hand_image")));
            // The submission set the state to 1, under review; setting 2 below stands for the
            // review passing.
            assertEquals(1, me.is_authentication);
            // the stand-in's review passes it
            me.is_authentication = 2;
        }
        // Closes the form so the test goes back to the main screen.
        form.finish();

        // the create dialog's user update brings the passed state: the party goes on to the agreement
        activity.findViewById(R.id.iv_tab_create_live).performClick();
        // Waits until the update the dialog requests has written state 2 into the local user
        // record before the party entry is tapped.
        StandInServerRule.idleUntil(() -> UserModelDao.query().getIs_authentication() == 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_party).performClick();
        // peek leaves the intent queued, so the get below still returns it.
        StandInServerRule.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        final Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveCreateAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The party entry starts the agreement with extra_live_in 1.
        assertEquals(1, agreement.getIntExtra("extra_live_in", -1));
    }

    /**
     * The agreement from the create dialog: agreeing is recorded on the server and goes on to the
     * create form; read again from the form's link, its button only closes it.
     */
    @Test
    public void agreementRecordedThenCreate()
    {
        // is_agree is never set, so the live entry starts the agreement instead of the creator
        // screen.
        final Store.User me = server.getStore().addUser("小明");
        final LiveMainActivity activity = start(me);
        final Intent intent = create(activity, R.id.ll_create_live);
        // The agreement is built from the intent the dialog started, so it has whatever extras the
        // dialog put on it.
        final LiveCreateAgreementActivity agreement = Robolectric.buildActivity(LiveCreateAgreementActivity.class, intent).setup().get();
        final WebView web = agreement.findViewById(R.id.webview);
        StandInServerRule.idleUntil(() -> (server.getUrl() + "page/live_agreement").equals(shadowOf(web).getLastLoadedUrl()));
        AppTesting.screenshot(agreement.getWindow().getDecorView(), "agreement");

        AppTesting.click(agreement.getWindow().getDecorView(), "同意并开播");
        // Agreeing sends a request, and the screen finishes once it is answered.
        StandInServerRule.idleUntil(agreement::isFinishing);
        // The agreement is recorded both in the server's store and in the local user record.
        assertEquals(1, me.is_agree);
        assertEquals(1, UserModelDao.query().getIs_agree());
        final Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(RoomCreatorVideoActivity.class.getName(), next.getComponent().getClassName());

        // AppSDKManager is initialised with the application before the creator screen is set up.
        AppSDKManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        mCreator = Robolectric.buildActivity(RoomCreatorVideoActivity.class, next).setup();
        // The creator's agreement link starts the same agreement screen, which is then built from
        // that intent.
        mCreator.get().findViewById(R.id.tv_agreement).performClick();
        final LiveCreateAgreementActivity again = Robolectric.buildActivity(LiveCreateAgreementActivity.class,
                shadowOf(mCreator.get()).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.tv_agree).performClick();
        // Read from the form, agreeing only closes the screen and starts nothing else.
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * The create dialog's live entry asks an unauthenticated user to authenticate; 去认证 opens the
     * form, which shows the user.
     */
    private LiveUserCenterAuthentActivity openAuthentication(LiveMainActivity activity)
    {
        // The live entry, with authentication required, makes the dialog offer 去认证.
        activity.findViewById(R.id.iv_tab_create_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_live).performClick();
        // The latest dialog is looked up on every poll, so the prompt is found whichever dialog
        // shows it.
        StandInServerRule.idleUntil(() -> AppTesting.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证") != null);
        AppTesting.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveUserCenterAuthentActivity.class.getName(), intent.getComponent().getClassName());
        // the dialog's user update has come before the form asks
        StandInServerRule.idleUntilNoRequest();
        // The form is built from the recorded intent; the wait after it lets the form's own
        // requests finish so the nickname is filled in.
        final LiveUserCenterAuthentActivity form = Robolectric.buildActivity(LiveUserCenterAuthentActivity.class, intent).setup().get();
        StandInServerRule.idleUntilNoRequest();
        assertEquals("小明", ((TextView) form.findViewById(R.id.tv_nick_name)).getText().toString());
        return form;
    }
}
