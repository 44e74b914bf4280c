/*
 * Drives short-video publishing: the edit screen, given a recorded file in PublishVideoSession,
 * goes on to the publish screen, which uploads the video and cover and publishes. The first test
 * then checks the stored video and that its text shows in the small-video feed. A second test
 * picks an @ friend and a comment restriction on their own screens and checks that both reach the
 * server. PublishVideoSession is a shared singleton, so it is released after each test.
 */
package com.raltedex.live.module.smv;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.smv.publish.act.SmvAtFriendActivity;
import com.raltedex.live.module.smv.publish.act.SmvPowerActivity;
import com.raltedex.live.module.smv.publish.act.SmvPublishActivity;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module_visible_level.LevelHome;
import com.raltedex.module_small_video.appview.SMVVideoHomeView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.vlevel.FVisibleLevel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;

import stubs.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the edit screen to the publish screen, which generates the edited video, uploads it with its cover and
 * publishes it; it shows in the recommend feed.
 */
@RunWith(RobolectricTestRunner.class)
public class SmvPublishTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @After
    public void releaseSession()
    {
        // Releasing the session keeps a path or cover set in one test from carrying into the next.
        PublishVideoSession.getInstance().release();
    }

    @Test
    public void publishUploadsAndShowsInRecommendFeed() throws Exception
    {
        // The author is added to the store and logged in; initAndLogin returns the same user.
        final Store.User me = AppTesting.initAndLogin(server, server.getStore().addUser("作者"));
        final File video = recordedVideo();
        // what the record screen leaves in the session
        PublishVideoSession.getInstance().setVideoPath(video.getAbsolutePath(), true);

        // the edit screen takes its first frame as the cover and goes on to publish
        final EditVideoActivity edit = Robolectric.buildActivity(EditVideoActivity.class).setup().get();
        AppTesting.screenshot(edit.getWindow().getDecorView(), "smv_edit");
        // view_next_page starts the publish screen; its intent is checked and then used to build
        // that screen.
        edit.findViewById(R.id.view_next_page).performClick();
        final Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(SmvPublishActivity.class.getName(), intent.getComponent().getClassName());
        final SmvPublishActivity activity = publishScreen(intent);
        ((EditText) activity.findViewById(R.id.et_content)).setText("第一个视频");
        AppTesting.screenshot(activity.getWindow().getDecorView(), "smv_publish");
        // Clicks the view whose text is the publish label.
        AppTesting.click(activity.getWindow().getDecorView(), "发布");
        StandInServerRule.idleUntil(activity::isFinishing);
        StandInServerRule.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.getStore())
        {
            final Store.Video published = server.getStore().videos.values().iterator().next();
            assertEquals(me.user_id, published.user_id);
            assertEquals("第一个视频", published.content);
            // No restriction was chosen, so the default value 0 is sent.
            assertEquals(0, published.comment_restrict);
            // The uploaded file matches the recorded video byte for byte, and the cover is stored
            // under photo_image's path.
            assertArrayEquals(Files.readAllBytes(video.toPath()), server.getStore().files.get(URI.create(published.video_url).getPath()).data);
            assertTrue(server.getStore().files.containsKey(URI.create(published.photo_image).getPath()));
        }

        final Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        home.setContentView(new SMVVideoHomeView(home, null));
        // Marks the home item and then the small-video item visible in LevelHome, in that order,
        // before waiting for the feed to show the published text.
        FVisibleLevel.get(LevelHome.class).visibleItem(LevelHome.ITEM_HOME);
        FVisibleLevel.get(LevelHome.class).visibleItem(LevelHome.ITEM_SMALL_VIDEO);
        StandInServerRule.idleUntil(() -> AppTesting.findText(home.getWindow().getDecorView(), "第一个视频") != null);
    }

    @Test
    public void atFriendAndCommentRestrictGoWithTheVideo() throws Exception
    {
        final Store.User me = AppTesting.initAndLogin(server, server.getStore().addUser("作者"));
        final Store.User friend = server.getStore().addUser("小红");
        // Follows are set in both directions before the at-friend screen loads its list.
        server.getStore().setFollowing(me.user_id, friend.user_id, true);
        server.getStore().setFollowing(friend.user_id, me.user_id, true);
        PublishVideoSession.getInstance().setVideoPath(recordedVideo().getAbsolutePath(), true);
        // No edit screen runs in this test, so the cover is put in the session here.
        PublishVideoSession.getInstance().setCoverBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        final SmvPublishActivity activity = publishScreen(new Intent(RuntimeEnvironment.getApplication(), SmvPublishActivity.class));

        activity.findViewById(R.id.tv_at).performClick();
        final Intent at = shadowOf(activity).getNextStartedActivity();
        final SmvAtFriendActivity friends = Robolectric.buildActivity(SmvAtFriendActivity.class, at).setup().get();
        StandInServerRule.idleUntil(() -> AppTesting.findText(friends.getWindow().getDecorView(), "小红") != null);
        AppTesting.click(friends.getWindow().getDecorView(), "小红");
        // The pick's result code and intent are handed back to the publish screen by hand, since
        // the two screens are built separately.
        shadowOf(activity).receiveResult(at, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());

        activity.findViewById(R.id.ll_power).performClick();
        final Intent power = shadowOf(activity).getNextStartedActivity();
        final SmvPowerActivity powers = Robolectric.buildActivity(SmvPowerActivity.class, power).setup().get();
        final ListView list = AppTesting.find(powers.getWindow().getDecorView(), ListView.class);
        // The restriction list offers three options; position 2 is the third.
        StandInServerRule.idleUntil(() -> list.getCount() == 3);
        list.performItemClick(null, 2, 2);
        shadowOf(activity).receiveResult(power, shadowOf(powers).getResultCode(), shadowOf(powers).getResultIntent());
        // The publish screen shows the third option's label after the result comes back.
        assertEquals("仅自己", ((TextView) activity.findViewById(R.id.tv_power)).getText().toString());

        AppTesting.click(activity.getWindow().getDecorView(), "发布");
        StandInServerRule.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.getStore())
        {
            final Store.Video published = server.getStore().videos.values().iterator().next();
            // The third restriction option is sent as comment_restrict 2.
            assertEquals(2, published.comment_restrict);
            // at_users maps the friend's id to the name, and the content carries the @ mention as
            // text.
            assertEquals(Map.of(friend.user_id, "小红"), published.at_users);
            assertTrue(published.content, published.content.contains("@小红"));
        }
    }

    /**
     * The publish screen (location granted) once its options came.
     */
    private static SmvPublishActivity publishScreen(Intent intent)
    {
        // Location permissions are granted before setup, so the screen starts with them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        final SmvPublishActivity activity = Robolectric.buildActivity(SmvPublishActivity.class, intent).setup().get();
        // Waits for the loading dialog to close, which marks the screen's options as loaded.
        StandInServerRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /**
     * A video as the recorder stand-in writes it: an MP4 header, moov with mvhd (5 s) and a 360x640 tkhd.
     */
    private static File recordedVideo() throws Exception
    {
        // Each call overwrites the same record.mp4 in the cache directory.
        final File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.mp4");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(video)))
        {
            // Box sizes add up: moov's 8 header bytes plus mvhd's 28 and tkhd's 92 give 128.
            out.writeInt(128);
            out.writeBytes("moov");
            out.writeInt(28);
            out.writeBytes("mvhd");
            out.write(new byte[12]);
            out.writeInt(1000);
            // A duration of 5000 at a timescale of 1000 gives 5 s.
            out.writeInt(5000);
            out.writeInt(92);
            out.writeBytes("tkhd");
            out.write(new byte[76]);
            // Width and height are 16.16 fixed point, so 360 << 16 and 640 << 16 read back as 360
            // by 640.
            out.writeInt(360 << 16);
            out.writeInt(640 << 16);
        }
        return video;
    }
}
