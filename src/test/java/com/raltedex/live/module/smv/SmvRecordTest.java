package com.raltedex.live.module.smv;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveCreateDialog;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import stubs.server.CreatorStore;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording from the create dialog, in parts, to the edit screen; picking the music to record with.
 */
@RunWith(RobolectricTestRunner.class)
public class SmvRecordTest
{
    /**
     * Gives each test its own server store, which the tests read and write under the store's lock
     * whenever the app may be talking to it.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private Store.User mUser;

    @Before
    public void login()
    {
        mUser = AppTesting.initAndLogin(server, server.getStore().addUser("作者"));
        // Granted before any activity is built, so permission checks on the recording screen pass
        // in both tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void releaseSession()
    {
        // The session is a process-wide singleton, so without this release the video path or music
        // from one test would still be set in the next.
        PublishVideoSession.getInstance().release();
    }

    @Test
    public void recordPartsFromCreateDialogThenNextOpensEdit()
    {
        final Activity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new LiveCreateDialog(main).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_video).performClick();
        // The click starts the record screen only after the dialog's own work runs, so the test
        // idles until an activity is queued instead of reading it at once.
        StandInServerRule.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        final Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent so any extras the dialog put on it reach the record
        // screen.
        final RecordVideoActivity record = Robolectric.buildActivity(RecordVideoActivity.class, intent).setup().get();
        final View button = record.findViewById(R.id.view_record_button);
        final View next = record.findViewById(R.id.iv_next_page);
        // The beauty menu must open a dialog; it is dismissed before recording so only the record
        // screen is in play.
        record.findViewById(R.id.view_menu_beauty).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // a part shorter than the shortest video (3 s) can't go on
        button.performClick();
        // idleFor moves the main looper's clock, so this first part lasts 1 s, under the 3 s
        // minimum, and next must stay disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        assertFalse(next.isEnabled());
        button.performClick();
        // A second part of 3 s brings the total to 1 + 3 = 4 s, at least 3 s, so next becomes
        // enabled and visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.performClick();
        assertTrue(next.isEnabled() && next.getVisibility() == View.VISIBLE);
        AppTesting.screenshot(record.getWindow().getDecorView(), "smv_record");

        next.performClick();
        StandInServerRule.idleUntil(() -> shadowOf(record).peekNextStartedActivity() != null);
        assertEquals(EditVideoActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        final TCLocalVideoInfo info = TCLocalVideoInfo.from(PublishVideoSession.getInstance().getVideoPath());
        // Duration is in milliseconds; 1 s + 3 s gives 4000 up to just under 5000, which shows
        // both parts were joined into one file and not just the last one.
        assertTrue(info.duration >= 4000 && info.duration < 5000);
    }

    @Test
    public void pickedMusicIsSavedAndShownOnRecordScreen()
    {
        // Written under the store's lock, as everywhere else the tests touch it while the server
        // runs.
        synchronized (server.getStore())
        {
            server.getStore().creator.musicCategories.put("1", "热门");
            final CreatorStore.Music music = new CreatorStore.Music();
            music.audio_id = "m1";
            music.audio_name = "晴天";
            music.artist_name = "歌手甲";
            // putFile serves 2048 zero bytes at that path and returns its link, enough for the
            // download step; the bytes are never decoded.
            music.audio_link = server.getStore().putFile("/music/m1.mp3", "audio/mpeg", new byte[2048]);
            music.time_len = 30;
            music.classified_id = "1";
            server.getStore().creator.musics.put(music.audio_id, music);
            server.getStore().creator.musicCategories.put("2", "轻音乐");
            final CreatorStore.Music light = new CreatorStore.Music();
            light.audio_id = "m2";
            light.audio_name = "小夜曲";
            light.audio_link = server.getStore().putFile("/music/m2.mp3", "audio/mpeg", new byte[2048]);
            light.time_len = 30;
            light.classified_id = "2";
            server.getStore().creator.musics.put(light.audio_id, light);
        }
        // ShadowMediaPlayer decodes nothing, so every source is reported as 30000 ms long with no
        // preparation delay, letting the downloaded track start playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        final RecordVideoActivity record = Robolectric.buildActivity(RecordVideoActivity.class).setup().get();
        record.findViewById(R.id.view_menu_music).performClick();
        // The picker dialog's decor view is kept so text inside it can be searched and clicked.
        final View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // a tap downloads and plays it, then it can be used
        StandInServerRule.idleUntil(() -> AppTesting.findText(picker, "晴天") != null);
        AppTesting.screenshot(picker, "smv_music_picker");

        // a tap on a category word shows its page
        final ViewPager pages = picker.findViewById(R.id.vpg_content);
        AppTesting.click(picker, "轻音乐");
        // Category "2" was added second and its page is index 1; clicking the first category word
        // then returns to index 0.
        assertEquals(1, pages.getCurrentItem());
        StandInServerRule.idleUntil(() -> AppTesting.findText(picker, "小夜曲") != null);
        AppTesting.click(picker, "热门");
        assertEquals(0, pages.getCurrentItem());
        AppTesting.click(picker, "晴天");
        StandInServerRule.idleUntil(() -> AppTesting.findText(picker, "使用音乐") != null);
        AppTesting.click(picker, "使用音乐");
        StandInServerRule.idleUntil(() -> AppTesting.findText(record.getWindow().getDecorView(), "晴天") != null);
        // The server keeps each user's used music by user id; getOrDefault with an empty list
        // keeps the check false, not failing, until the first save arrives.
        StandInServerRule.idleUntil(() -> server.getStore().creator.userMusics.getOrDefault(mUser.user_id, List.of()).contains("m1"));

        // the picker names the music in use; cancelling it records without music again
        record.findViewById(R.id.view_menu_music).performClick();
        // Lets the picker dialog open fully before its cancel text is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AppTesting.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消使用");
        // After cancelling, the record screen shows the plain music label again instead of the
        // track name.
        assertNotNull(AppTesting.findText(record.getWindow().getDecorView(), "音乐"));
    }
}
