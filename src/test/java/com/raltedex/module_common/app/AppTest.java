/*
 * Checks behaviour the app class wires together across modules, using the server rule and the
 * InitActivityTest helpers launch, nextStarted, runUntil, find, shown and app. Most tests first
 * reach the main screen through loggedInAtMainIntent. It adds a user to the store, logs that user
 * in on the server, stores the same user locally, accepts the agreement, launches, and returns the
 * main-screen intent the launch started. Each test then changes the store or the device state and
 * waits with runUntil for the toast, intent, dialog or stored value that shows the app reacted.
 */
package com.raltedex.module_common.app;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.live.module_permission.checker.CameraPermissionChecker;
import com.raltedex.live.module_storage.AppCacheUtils;
import com.raltedex.live.module_stream.AppStreamAgreement;
import com.raltedex.module_common.activity.AppWebViewActivity;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.launch_task.MainActivityLaunchTask;
import com.raltedex.module_init.utils.RetryInitHandler;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.testing.StandInServerRule;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubs.server.Store;

import static com.raltedex.module_init.InitActivityTest.app;
import static com.raltedex.module_init.InitActivityTest.find;
import static com.raltedex.module_init.InitActivityTest.launch;
import static com.raltedex.module_init.InitActivityTest.nextStarted;
import static com.raltedex.module_init.InitActivityTest.runUntil;
import static com.raltedex.module_init.InitActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What App joins: forced logout, the HTTP layer's toast and re-init, push clicks,
 * the clipboard link, start housekeeping and log upload, permission checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own rule
     * object.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void stopEarlierRetry()
    {
        // RetryInitHandler is reached through getInstance and so outlives a single test.
        // Cancelling it first keeps an init retry left by an earlier test out of this one.
        RetryInitHandler.getInstance().cancel();
    }

    /**
     * Once the server has dropped the session, the first reply with user_login_status 0
     * clears the stored user and opens the login screen.
     */
    @Test
    public void unloggedReplyLogsOut()
    {
        loggedInAtMain();
        synchronized (server.getStore())
        {
            // Clearing the sessions drops the login on the server while the app still holds the
            // user. The next reply therefore reports user_login_status 0.
            server.getStore().sessions.clear();
        }
        // Any request will do. onSuccess is empty because the check is on the logout the reply
        // triggers, not on the user data.
        CommonInterface.requestMyUserInfo(new AppRequestCallback<UserInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
            }
        });
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Besides opening the login screen, the logout removes the locally stored user.
        assertNull(UserModelDao.query());
    }

    /**
     * A refused request shows the server's error; a reply naming a newer init_version makes
     * the app init again.
     */
    @Test
    public void httpErrorToastAndReInit()
    {
        loggedInAtMain();
        final AppRequestCallback<UserInfoResponse> callback = new AppRequestCallback<UserInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
            }
        };
        // The request for user 404 is refused, and the toast carries the server's own error text.
        CommonInterface.requestUserInfo("404", callback);
        runUntil(() -> ShadowToast.showedToast("用户不存在"));

        synchronized (server.getStore())
        {
            // Raising init_version to 2 makes the next reply name a newer config. The new diamond
            // name gives something to observe once the app has run init again.
            server.getStore().config.put("init_version", 2);
            server.getStore().config.put("diamond_name", "金币");
        }
        CommonInterface.requestUserInfo("404", callback);
        // The new diamond name appearing in the locally stored init model shows the re-init ran.
        runUntil(() -> "金币".equals(InitActModelDao.query().getDiamond_name()));
    }

    /**
     * A tapped push opens its page once the main screen is there.
     */
    @Test
    public void pushClickOpensUrlOnMain()
    {
        MainActivityLaunchTask.onMainActivityDestroy(); // the main screen of an earlier test is gone
        final Intent main = loggedInAtMainIntent();
        final UMessage msg = new UMessage();
        msg.extra = new HashMap<>();
        // The push extras give type 4 with a URL as data, and that URL is expected in the web
        // page's extra_url.
        msg.extra.put("type", "4");
        msg.extra.put("data", "https://example.org/news");
        // The message goes straight to the notification click handler. With no main screen yet,
        // nothing is started.
        PushAgent.getInstance(app()).getNotificationClickHandler().launchApp(app(), msg);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Building the main screen is what lets the held push open its page.
        Robolectric.buildActivity(LiveMainActivity.class, main).setup();
        Intent next;
        // Skips any other starts the main screen makes until the web page intent comes up.
        do
        {
            next = nextStarted();
        } while (!AppWebViewActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("https://example.org/news", next.getStringExtra("extra_url"));
    }

    /**
     * Back in the foreground, a copied short-video link shows the video's share card.
     */
    @Test
    public void clipboardLinkShowsShareCard()
    {
        final Store.User author;
        synchronized (server.getStore())
        {
            author = server.getStore().addUser("作者");
            // Video 77 belongs to the author, so the weibo_id and user_id in the copied link
            // resolve to it.
            final Store.Video video = new Store.Video();
            video.weibo_id = "77";
            video.user_id = author.user_id;
            video.content = "跳舞";
            video.video_url = "/files/77.mp4";
            server.getStore().videos.put(video.weibo_id, video);
        }
        AppStreamAgreement.getDefault().acceptAgreement();
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url",
                server.getUrl() + "share/svideo?weibo_id=77&user_id=" + author.user_id));
        // Pausing, stopping, then restarting and resuming brings the screen back to the
        // foreground, the moment the copied link is expected to be read.
        final ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.pause().stop();
        controller.restart().start().resume();
        final Activity activity = controller.get();
        // The share card is found by its author line, built from the author's name 作者.
        runUntil(() -> find(activity.getWindow().getDecorView(), "作者：作者") != null);
        // The clipboard ends up empty or holding empty text, so the link has been consumed.
        assertFalse(((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip()
                && ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().length() > 0);
    }

    /**
     * The start deletes dirty cache; an init config asking for the log uploads it.
     */
    @Test
    public void startCleansCacheAndUploadsLog() throws Exception
    {
        // A leftover file in the short-video publish directory is the dirty cache the start should
        // delete.
        final File dirty = new File(AppCacheUtils.getSmvPublishDir(), "old.mp4");
        dirty.getParentFile().mkdirs();
        assertTrue(dirty.createNewFile());
        synchronized (server.getStore())
        {
            // user_log_code in the init config asks for the log; the store records the upload
            // under this code.
            server.getStore().config.put("user_log_code", "log1");
        }
        // a log file an earlier start wrote
        Files.write(new File(app().getExternalFilesDir("flog"), "AppLogger.log").toPath(), "日志".getBytes());
        // Both checks below need a launch, since the cleanup and the upload run at start.
        launch();
        runUntil(() -> !dirty.exists());
        // The upload is done once the store holds a log under the key log1.
        runUntil(() -> {
            synchronized (server.getStore())
            {
                return server.getStore().userLogs.containsKey("log1");
            }
        });
    }

    /**
     * A missing permission is explained before it is asked for; a granted one passes at once.
     */
    @Test
    public void permissionRationaleThenResult()
    {
        final Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final List<String> result = new ArrayList<>();
        // The first check runs without the camera permission, so the rationale dialog appears.
        // Declining with 否 calls onDenied.
        new CameraPermissionChecker()
        {
            @Override
            protected void onDenied(List<String> permissions)
            {
                result.add("denied");
            }
        }.check();
        runUntil(() -> shown("否") != null);
        assertNotNull(shown("App需要以下权限，是否继续？\r\n\r\n[相机]"));
        shown("否").performClick();
        assertEquals("[denied]", result.toString());

        // Granting the camera permission first lets the second check skip the dialog and call
        // onGranted.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        new CameraPermissionChecker()
        {
            @Override
            protected void onGranted(List<String> permissions)
            {
                result.add("granted");
            }
        }.check();
        // Waits for the second result, since onGranted is not asserted as synchronous.
        runUntil(() -> result.size() == 2);
        assertEquals("granted", result.get(1));
    }

    private Intent loggedInAtMainIntent()
    {
        final Store.User user;
        synchronized (server.getStore())
        {
            user = server.getStore().addUser("小明");
        }
        server.login(user);
        // A JSON round trip copies the server user's fields into the app's UserModel, so the app
        // holds the same logged-in user locally.
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
        AppStreamAgreement.getDefault().acceptAgreement();
        launch();
        // The launch's first started activity must be the main screen; its intent is returned so
        // callers can build that screen.
        final Intent main = nextStarted();
        assertEquals(LiveMainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    private void loggedInAtMain()
    {
        // Builds the main screen from the launch intent; the controller is not kept.
        Robolectric.buildActivity(LiveMainActivity.class, loggedInAtMainIntent()).setup();
    }
}
