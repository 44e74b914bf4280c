/*
 * Drives the live room's fans-group features under Robolectric against the rule's local server,
 * whose Store the tests both seed and inspect. Each test opens a room for the creator through
 * openRoom, which then logs the viewer in. enterRoom waits until the room page has its fans button
 * and the player reports Playing. Clicks follow, and idleUntil polls until the UI or the Store
 * reaches the expected state. Store fields are read inside synchronized (server.getStore()).
 */
package com.raltedex.module_fan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.module_fan.activity.FanLightMedalActivity;
import com.raltedex.module_live.room.RoomFeatureTesting;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamPlaySDK;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A creator's fans group as a viewer reaches it in the live room: join from the header, the badge, intimacy
 * from watching, the level dialog, fans gifts, the light-medal page.
 */
@RunWith(RobolectricTestRunner.class)
public class FansGroupTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private Store.User mCreator;
    private Store.User mViewer;
    private RoomFeatureTesting mRoom;

    @Before
    public void setUp()
    {
        // intimacy every minute of watching
        ((Map<String, Object>) server.getStore().config.get("fans_conf")).put("evey_time", 1);
        mRoom = new RoomFeatureTesting(server);
        mCreator = server.getStore().addUser("主播小美");
        mViewer = server.getStore().addUser("观众小明");
    }

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    /**
     * The header's fans button offers the join; a member's chat lines wear its badge; a member
     * gains intimacy while watching and sees the group's level dialog.
     */
    @Test
    public void joinFromHeaderThenWatchAndSeeLevel()
    {
        final int roomId = openRoom(mCreator);
        final View page = enterRoom(roomId);
        final TextView fans = page.findViewById(R.id.tv_fans);
        // Before joining, the header button shows the plain group label; once the badge message
        // arrives it shows the creator's name and level instead.
        assertEquals("粉丝团", fans.getText().toString());
        // The creator's greeting is sent while the viewer is not yet a member, so its chat line
        // later serves as the line without a badge.
        mRoom.sendToGroupAs(mCreator, server.getStore().rooms.get(roomId).group_id, () ->
        {
            final CustomMsgText msg = new CustomMsgText();
            msg.setText("欢迎");
            return msg;
        });

        fans.performClick();
        final Dialog join = ShadowDialog.getLatestDialog();
        RoomFeatureTesting.clickText(join.findViewById(android.R.id.content), "加入粉丝团");
        StandInServerRule.idleUntil(() -> !join.isShowing());
        // Membership is read while holding the Store's monitor, as every Store read in this class
        // is.
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().fansGroups.get(mCreator.user_id).members.containsKey(mViewer.user_id));
        }
        // the server's fans message (IM 108) to the room shows the member's badge in the header
        server.getStore().groupMessenger.accept(server.getStore().rooms.get(roomId).group_id, "{\"type\":108}");
        StandInServerRule.idleUntil(() -> "主播小美 Lv1".contentEquals(fans.getText()));

        // a member's chat line wears the badge before the name, a line sent before the join none
        page.findViewById(R.id.menu_send_msg).performClick();
        ((EditText) page.findViewById(R.id.et_content)).setText("我是粉丝");
        page.findViewById(R.id.tv_send).performClick();
        StandInServerRule.idleUntil(() -> RoomFeatureTesting.chatTexts(page).contains("观众小明：我是粉丝"));
        final List<String> texts = RoomFeatureTesting.chatTexts(page);
        final List<TextView> lines = RoomFeatureTesting.chatLines(page);
        // The badge is told apart by colour: the solid colour of the fans_bg_level shape, passed
        // to tagsDraw for each line.
        final int badge = ((GradientDrawable) page.getContext().getDrawable(R.drawable.fans_bg_level)).getColor().getDefaultColor();
        // indexOf on chatTexts picks the TextView from chatLines, so this relies on both lists
        // giving the lines in the same order.
        assertFalse(RoomFeatureTesting.tagsDraw(lines.get(texts.indexOf("主播小美：欢迎")), badge));
        assertTrue(RoomFeatureTesting.tagsDraw(lines.get(texts.indexOf("观众小明：我是粉丝")), badge));
        AppTesting.screenshot(page.getRootView(), "room_chat_fans");

        // each minute in the room adds intimacy
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 61 seconds of looper time crosses one one-minute interval; the intimacy of 10 is awaited
        // rather than asserted at once, because it reaches the Store only after the report is
        // handled.
        StandInServerRule.idleUntil(() -> fan().intimacy == 10);

        fans.performClick();
        final Dialog level = ShadowDialog.getLatestDialog();
        // A second click on the same button now opens a different dialog, the level dialog,
        // because the viewer is a member.
        assertTrue(level != join);
        final View content = level.findViewById(android.R.id.content);
        assertEquals("主播小美 Lv1", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("成员 1 人", ((TextView) content.findViewById(R.id.tv_count)).getText().toString());
        final RecyclerView members = content.findViewById(R.id.rv_content);
        // The member list fills after the dialog shows, so its single row is awaited before its
        // name and intimacy are read.
        StandInServerRule.idleUntil(() -> members.getChildCount() == 1);
        assertEquals("观众小明", ((TextView) members.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("10", ((TextView) members.getChildAt(0).findViewById(R.id.tv_intimacy)).getText().toString());
    }

    /**
     * A member enters the room (its join message wears the badge); from the level dialog to the
     * light-medal page, a medal's light turned off.
     */
    @Test
    public void lightMedalPageTogglesLight()
    {
        final int roomId = openRoom(mCreator);
        mRoom.loginApp(mViewer);
        // The viewer joins through the fans/join request before entering, so its join message
        // already carries member data.
        mRoom.post("fans", "join", "anchor_id", mCreator.user_id);
        final View page = enterRoom(roomId);
        // the member's join message to the room carries its fans badge
        final TIMConversation group = TIMManager.getInstance().getConversation(TIMConversationType.Group,
                server.getStore().rooms.get(roomId).group_id);
        // The room's group conversation is polled until a message exists; the last one is read as
        // the viewer's join message, whose custom element holds the JSON decoded below.
        StandInServerRule.idleUntil(() -> group.getLastMsg() != null);
        final UserModel sender = FJson.jsonToObject(new String(((TIMCustomElem) group.getLastMsg().getElement(0)).getData(),
                StandardCharsets.UTF_8), CustomMsgViewerJoin.class).getSender();
        assertEquals(1, sender.getIs_join_fans());
        assertEquals("1", sender.getFans_level());

        page.findViewById(R.id.tv_fans).performClick();
        final View fans = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The decor view has a size only after layout has run, so a positive width is awaited
        // before the screenshot.
        StandInServerRule.idleUntil(() -> fans.getWidth() > 0);
        AppTesting.screenshot(fans, "fan_group");
        RoomFeatureTesting.clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "粉丝团点亮服务");
        // The entry starts FanLightMedalActivity by intent; the intent is read from the
        // application's shadow and the activity is built by hand with Robolectric.
        final Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(FanLightMedalActivity.class.getName(), intent.getComponent().getClassName());

        final Activity medals = Robolectric.buildActivity(FanLightMedalActivity.class, intent).setup().get();
        final RecyclerView list = medals.findViewById(R.id.view_recycler);
        StandInServerRule.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("主播小美", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        AppTesting.screenshot(medals.getWindow().getDecorView(), "fan_light_medal");
        final FSwitchButton light = list.getChildAt(0).findViewById(R.id.sb_light);
        // The new member's medal starts lit; turning it off is confirmed on the server (is_light
        // 0) before the switch's own state is checked.
        assertTrue(light.isChecked());
        light.performClick();
        StandInServerRule.idleUntil(() -> fan().is_light == 0);
        assertFalse(light.isChecked());
    }

    /**
     * Fans gifts: a non-member's choice offers the join; a member below the gift's level is told so.
     */
    @Test
    public void fansGiftNeedsMemberAndLevel()
    {
        final Store.Gift gift = server.getStore().addGift("灯牌", 1, 1);
        // marker_type and fans_level are set on the stored gift before the room opens; a new
        // member is at level 1, below the gift's 2.
        gift.marker_type = 2;
        gift.fans_level = 2;
        final View page = enterRoom(openRoom(mCreator));
        page.findViewById(R.id.menu_gift).performClick();
        final View panel = page.findViewById(R.id.view_normal_display);
        // clickText's result is part of the condition, so the wait ends only when the panel is
        // shown and the gift's text has been clicked.
        StandInServerRule.idleUntil(() -> panel.isShown() && RoomFeatureTesting.clickText(panel, "灯牌"));
        final Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(join.isShowing());
        RoomFeatureTesting.clickText(join.findViewById(android.R.id.content), "加入粉丝团");
        StandInServerRule.idleUntil(() -> !join.isShowing());

        // After joining, the same click gets past the join offer to the level check: level 1 is
        // below 2, so a toast says the level is too low.
        RoomFeatureTesting.clickText(panel, "灯牌");
        assertEquals("等级不足，请提升粉丝团等级", ShadowToast.getTextOfLatestToast());
    }

    // ---------- helpers ----------

    private Store.Fan fan()
    {
        // Returns the viewer's record in the creator's group; callers use it only after the viewer
        // has joined, so the group exists.
        synchronized (server.getStore())
        {
            return server.getStore().fansGroups.get(mCreator.user_id).members.get(mViewer.user_id);
        }
    }

    /**
     * The creator's app opens a live room (video/add_video, video_cstatus 1).
     */
    private int openRoom(Store.User creator)
    {
        final int roomId = mRoom.openRoom(creator);
        // After the room is opened for the creator, the session switches to the viewer, so later
        // app requests in the test are made as the viewer.
        mRoom.loginApp(mViewer);
        return roomId;
    }

    /**
     * Joins the room by id as the app does and waits for its info and its video.
     */
    private View enterRoom(int roomId)
    {
        final Activity room = mRoom.joinRoom(roomId);
        final View page = room.findViewById(R.id.view_room_scroll);
        // The StreamPlaySDK from RoomStreamFactory exposes the player's state; the page is
        // returned only once the fans button is inflated and playback has reached Playing.
        final StreamPlaySDK player = new RoomStreamFactory(room).build(StreamPlaySDK.class);
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.tv_fans) != null
                && player.getPlaySDK().getPlayState() == IPlaySDK.PlayState.Playing);
        return page;
    }
}
