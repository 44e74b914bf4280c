package com.raltedex.module_live;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveCreateDialog;
import com.raltedex.live.module.bty.tencent.model.TCBeautyStickerModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.livesdk.audio.IAudioManager;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.utils.AppSDKManager;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_shop.activity.SelectLiveRecommendGoodsActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.utils.json.FJson;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePusher;

import org.junit.After;
import org.junit.Before;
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
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.CreatorStore;
import stubs.server.ShopStore;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The creator side of the live room as the create dialog opens it: the create form over the camera
 * preview, the push stand-in, the plugin panel, beauty, background music and the end of the live.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCreatorTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private Store.User mCreator;
    private final List<ActivityController<?>> mPages = new ArrayList<>();

    @Before
    public void setUp()
    {
        requestInit();
        // the init flow's SDK step (InitSDKNode) that comes before any screen
        AppSDKManager.INSTANCE.init(ApplicationProvider.getApplicationContext());

        mCreator = server.getStore().addUser("主播小美");
        mCreator.is_agree = 1;
        login(mCreator);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The form's topic, share platform and start (the mobile-network tip continued) open a room; the push
     * stand-in starts, the room goes live and another user finds it in the home lists.
     */
    @Test
    public void startLiveFromFormAppearsInHomeList()
    {
        final RoomCreatorVideoActivity activity = startLive("周末唱歌").get();
        final Store.Room room = creatorRoom();

        synchronized (server.getStore())
        {
            assertEquals("周末唱歌", room.title);
            assertEquals("weixin", room.share_type);
        }
        assertEquals(IPushSDK.PushState.Pushing, TCPushSDK.getInstance().getPushState());
        // the form is gone, the room's layout shows over the preview
        assertNull(activity.findViewById(R.id.tv_start));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_close_room).getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.fl_container_room_video)).getChildCount() > 0);
        assertTrue(AppTesting.onScreen(activity.findViewById(R.id.menu_plugin)));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "room_creator");

        final Store.User viewer = server.getStore().addUser("观众小明");
        login(viewer);
        // the other user's home lists show the room
        final ActivityController<LiveMainActivity> home = Robolectric.buildActivity(LiveMainActivity.class).setup();
        mPages.add(home);
        StandInServerRule.idleUntil(() -> findText(home.get().getWindow().getDecorView(), "周末唱歌") != null);
    }

    /**
     * The start is refused without a category while categories are on; on a mobile network the
     * tip's "exit" leaves without creating a room.
     */
    @Test
    public void startNeedsCategoryAndMobileTipExits()
    {
        synchronized (server.getStore())
        {
            server.getStore().config.put("is_classify", 1);
        }
        requestInit();
        final RoomCreatorVideoActivity activity = open().get();
        activity.findViewById(R.id.tv_start).performClick();
        clickDialogButton("继续");
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        final RoomCreatorVideoActivity second = open().get();
        second.findViewById(R.id.tv_start).performClick();
        clickDialogButton("退出");
        StandInServerRule.idleUntil(second::isFinishing);
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().rooms.isEmpty());
        }
    }

    /**
     * The heartbeat reports the push quality every monitor_second; leaving the app marks the
     * creator away and coming back marks it back.
     */
    @Test
    public void heartbeatRunsAndCreatorAwayBack()
    {
        final ActivityController<RoomCreatorVideoActivity> controller = startLive("心跳");
        final Store.Room room = creatorRoom();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandInServerRule.idleUntil(() -> heartbeats(room) > 0);
        synchronized (server.getStore())
        {
            // the push stand-in's net status at the configured high quality (1200 kbps)
            assertTrue(room.live_quality, room.live_quality.contains("\"send_kbps\":1200"));
        }

        controller.pause();
        StandInServerRule.idleUntil(() -> onlineStatus(room) == 0);
        assertEquals(IPushSDK.PushState.Paused, TCPushSDK.getInstance().getPushState());
        controller.resume();
        StandInServerRule.idleUntil(() -> onlineStatus(room) == 1);
        assertEquals(IPushSDK.PushState.Pushing, TCPushSDK.getInstance().getPushState());
    }

    /**
     * The bottom bar's plugin menu opens the panel with the server's plugins and the tools;
     * a plugin asks for its state and closes the panel, the mic tool mutes the push.
     */
    @Test
    public void pluginPanelOpensWithPluginsAndTools()
    {
        final RoomCreatorVideoActivity activity = startLive("插件").get();
        activity.findViewById(R.id.menu_plugin).performClick();
        final Dialog panel = ShadowDialog.getLatestDialog();
        final View content = panel.findViewById(android.R.id.content);
        StandInServerRule.idleUntil(() -> findText(content, "连麦PK") != null);
        shadowOf(Looper.getMainLooper()).idle();
        // each tool's name on one line
        assertEquals(1, findText(content, "闪光灯").getLineCount());
        AppTesting.screenshot(panel.getWindow().getDecorView(), "room_creator_plugin");

        click(findText(content, "麦克风"));
        assertTrue(TCPushSDK.getInstance().getPushConfig().isMute());

        activity.findViewById(R.id.menu_plugin).performClick();
        StandInServerRule.idleUntil(panel::isShowing);
        click(findText(content, "红包"));
        StandInServerRule.idleUntil(() -> !panel.isShowing());
    }

    /**
     * The form's beauty entry opens the Tencent beauty panel; a filter and its strength reach
     * the pusher's beauty manager and stay saved for the next live.
     */
    @Test
    public void beautySettingsApplyToPusher() throws Exception
    {
        final ActivityController<RoomCreatorVideoActivity> controller = open();
        click(controller.get().findViewById(R.id.ll_beauty));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final View content = dialog.findViewById(android.R.id.content);
        click(findText(content, "标准"));
        shadowOf(Looper.getMainLooper()).idle();
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "beauty");

        final Map<?, ?> settings = beautySettings();
        assertNotNull(settings.get("setFilter"));
        assertEquals(0.5f, (Float) settings.get("setFilterStrength"), 0.01f);

        click(findText(content, "美颜"));
        click(findText(content, "美白"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.containsKey("setWhitenessLevel"));

        dialog.dismiss();
        controller.pause().stop().destroy();
        open();
        assertNotNull(beautySettings().get("setFilter"));
    }

    /**
     * A sticker packed as rar is unpacked into its folder named file_name, so it counts as saved.
     */
    @Test
    public void rarStickerIsUnpacked() throws Exception
    {
        // a RAR 4 archive that stores "hello" as s/a.txt
        final File rar = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download.rar");
        Files.write(rar.toPath(), new BigInteger("526172211a0700cf907300000d00000000000000e501740080270005000000050000000086a6"
                + "10360000215a1430070020000000735c612e74787468656c6c6fc43d7b00400700", 16).toByteArray());
        final TCBeautyStickerModel sticker = new TCBeautyStickerModel();
        sticker.setFile_name("s");
        sticker.setDownload_link("https://cdn.example/sticker.rar");

        assertTrue(sticker.saveFile(rar));
        assertEquals("hello", new String(Files.readAllBytes(new File(sticker.getSavedFile(), "a.txt").toPath())));
    }

    /**
     * The music tool opens the song picker; a song found by name is downloaded, saved to
     * the creator's list and played into the push with its lyrics shown.
     */
    @Test
    public void backgroundMusicSearchDownloadPlay()
    {
        synchronized (server.getStore())
        {
            final CreatorStore.Music music = new CreatorStore.Music();
            music.audio_id = "m1";
            music.audio_name = "晴天";
            music.artist_name = "歌手甲";
            music.audio_link = server.getStore().putFile("/music/m1.mp3", "audio/mpeg", new byte[2048]);
            music.lrc_content = "[00:00.00]故事的小黄花\n[00:30.00]从出生那年就飘着";
            music.time_len = 240;
            server.getStore().creator.musics.put(music.audio_id, music);
        }
        final RoomCreatorVideoActivity activity = startLive("音乐").get();
        activity.findViewById(R.id.menu_plugin).performClick();
        click(findText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "音乐"));

        final View picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        final EditText search = picker.findViewById(R.id.et_content);
        search.setText("晴天");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServerRule.idleUntil(() -> findText(picker, "下载") != null && findText(picker, "下载").isShown());
        AppTesting.screenshot(picker.getRootView(), "music_search");
        click(findText(picker, "下载"));
        StandInServerRule.idleUntil(() -> findText(picker, "使用") != null && findText(picker, "使用").isShown());
        synchronized (server.getStore())
        {
            assertEquals(List.of("m1"), server.getStore().creator.userMusics.get(mCreator.user_id));
        }

        click(findText(picker, "使用"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IAudioManager.PlayState.playing, TCPushSDK.getInstance().getAudioManager().getPlayState());
        assertNotNull(findText(activity.getWindow().getDecorView(), "晴天 - 歌手甲"));
        assertNotNull(findText(activity.getWindow().getDecorView(), "故事的小黄花"));
        AppTesting.screenshot(activity.getWindow().getDecorView(), "music_playing");

        activity.findViewById(R.id.tv_close_music).performClick();
        assertEquals(IAudioManager.PlayState.idle, TCPushSDK.getInstance().getAudioManager().getPlayState());
    }

    /**
     * The close button ends the live: the push stops, the room ends on the server and the result
     * shows; deleting the replay removes the room.
     */
    @Test
    public void endLiveShowsResult()
    {
        final RoomCreatorVideoActivity activity = startLive("结束").get();
        final Store.Room room = creatorRoom();
        activity.findViewById(R.id.view_close_room).performClick();
        StandInServerRule.idleUntil(() -> liveIn(room) == 0);
        assertEquals(IPushSDK.PushState.Idle, TCPushSDK.getInstance().getPushState());
        final View page = activity.getWindow().getDecorView();
        StandInServerRule.idleUntil(() -> findText(page, "观看人数：0") != null);
        AppTesting.screenshot(page, "room_creator_result");

        activity.findViewById(R.id.tv_delete_video).performClick();
        StandInServerRule.idleUntil(activity::isFinishing);
        synchronized (server.getStore())
        {
            assertFalse(server.getStore().rooms.containsKey(room.room_id));
        }
    }

    /**
     * The form's 直播带货 (a creator whose store has a level) picks goods of the store to recommend:
     * an empty store is told so; of two goods one is picked, the form counts it and the new room
     * has it among its goods.
     */
    @Test
    public void recommendGoodsGoWithTheRoom()
    {
        mCreator.store_status = 2;
        mCreator.store_level = 1;
        login(mCreator);
        final RoomCreatorVideoActivity activity = createForm().get();
        activity.findViewById(R.id.ll_live_goods).performClick();
        final SelectLiveRecommendGoodsActivity empty = Robolectric.buildActivity(SelectLiveRecommendGoodsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        StandInServerRule.idleUntil(empty::isFinishing);
        assertEquals("小店里还没有商品", ShadowToast.getTextOfLatestToast());

        synchronized (server.getStore())
        {
            for (String name : new String[]{"草莓", "苹果"})
            {
                final ShopStore.Goods goods = new ShopStore.Goods();
                goods.id = String.valueOf(server.getStore().nextId());
                goods.user_id = mCreator.user_id;
                goods.name = name;
                goods.price = "9.90";
                server.getStore().shop.goods.put(goods.id, goods);
            }
        }
        activity.findViewById(R.id.ll_live_goods).performClick();
        final SelectLiveRecommendGoodsActivity pick = Robolectric.buildActivity(SelectLiveRecommendGoodsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        final ListView list = pick.findViewById(R.id.lv_goods);
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // the check box's animation ends at once (the screenshot's frame)
        list.getChildAt(1).jumpDrawablesToCurrentState();
        AppTesting.screenshot(pick.getWindow().getDecorView(), "recommend_goods");
        AppTesting.click(pick.getWindow().getDecorView(), "确定");
        assertTrue(pick.isFinishing());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_live_goods)).getText().toString());
        AppTesting.screenshot(activity.getWindow().getDecorView(), "create_form_goods");

        start(activity, "带货");
        synchronized (server.getStore())
        {
            assertEquals(1, server.getStore().shop.pushes.size());
            assertEquals("苹果", server.getStore().shop.goods.get(server.getStore().shop.pushes.get(0).goods_id).name);
        }
    }

    /**
     * A page left open keeps its push callback bound to the shared push SDK and would join later tests' pushes.
     */
    @After
    public void tearDown()
    {
        for (ActivityController<?> page : mPages)
        {
            if (!page.get().isDestroyed())
            {
                page.pause().stop().destroy();
            }
        }
    }

    // ---------- helpers ----------

    private ActivityController<RoomCreatorVideoActivity> open()
    {
        final ActivityController<RoomCreatorVideoActivity> page = Robolectric.buildActivity(RoomCreatorVideoActivity.class).setup();
        mPages.add(page);
        return page;
    }

    private void login(Store.User user)
    {
        UserModelDao.insertOrUpdate(FJson.jsonToObject(FJson.objectToJson(user), UserModel.class));
        server.login(user);
    }

    private void requestInit()
    {
        final boolean[] init = new boolean[1];
        CommonInterface.requestInit(new AppRequestCallback<InitActModel>()
        {
            @Override
            public void onSuccess()
            {
                init[0] = true;
            }
        });
        StandInServerRule.idleUntil(() -> init[0]);
    }

    /**
     * From the create dialog, the create form filled and started; waits until the room is live (push begun, state 1).
     */
    private ActivityController<RoomCreatorVideoActivity> startLive(String title)
    {
        final ActivityController<RoomCreatorVideoActivity> controller = createForm();
        start(controller.get(), title);
        return controller;
    }

    /**
     * The create dialog's live entry opens the creator page with its create form.
     */
    private ActivityController<RoomCreatorVideoActivity> createForm()
    {
        // the create dialog's live entry opens the creator page
        final ActivityController<BaseActivity> main = Robolectric.buildActivity(BaseActivity.class).setup();
        mPages.add(main);
        new LiveCreateDialog(main.get()).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_live).performClick();
        StandInServerRule.idleUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        final Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RoomCreatorVideoActivity.class.getName(), intent.getComponent().getClassName());
        final ActivityController<RoomCreatorVideoActivity> controller = Robolectric.buildActivity(RoomCreatorVideoActivity.class, intent).setup();
        mPages.add(controller);
        return controller;
    }

    /**
     * The form filled and started; waits until the room is live (push begun, state 1).
     */
    private void start(RoomCreatorVideoActivity activity, String title)
    {
        ((EditText) activity.findViewById(R.id.et_content_topic)).setText(title);
        activity.findViewById(R.id.ll_share_wechat).performClick();
        activity.findViewById(R.id.tv_start).performClick();
        clickDialogButton("继续");
        StandInServerRule.idleUntil(() -> !server.getStore().rooms.isEmpty() && liveIn(creatorRoom()) == 1);
    }

    private void clickDialogButton(String text)
    {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        click(findText(dialog.findViewById(android.R.id.content), text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Store.Room creatorRoom()
    {
        synchronized (server.getStore())
        {
            for (Store.Room room : server.getStore().rooms.values())
            {
                if (room.user_id.equals(mCreator.user_id))
                {
                    return room;
                }
            }
        }
        return null;
    }

    private int liveIn(Store.Room room)
    {
        synchronized (server.getStore())
        {
            return room.live_in;
        }
    }

    private int onlineStatus(Store.Room room)
    {
        synchronized (server.getStore())
        {
            return room.online_status;
        }
    }

    private int heartbeats(Store.Room room)
    {
        synchronized (server.getStore())
        {
            return room.heartbeats;
        }
    }

    /**
     * What the LiteAV beauty stand-in of the push SDK was set to.
     */
    private static Map<?, ?> beautySettings() throws Exception
    {
        final TXLivePusher pusher = (TXLivePusher) field(TCPushSDK.getInstance(), "mTXPusher");
        return (Map<?, ?>) field(pusher.getBeautyManager(), "mSettings");
    }

    private static Object field(Object target, String name) throws Exception
    {
        final Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Clicks the view or the nearest parent that takes clicks.
     */
    private static void click(View view)
    {
        while (!view.hasOnClickListeners())
        {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View view, String text)
    {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        {
            return (TextView) view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                final TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
