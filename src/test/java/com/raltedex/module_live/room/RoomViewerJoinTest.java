/*
 * A single Robolectric test of room entries as a viewer sees them. It sets up a creator, a viewer,
 * a passer-by, and a driver who has an in-use vehicle whose SVGA animation the server serves. With
 * the viewer in the room, the passer-by's join message must show the join banner. The driver's
 * join must add one animation view to the sequence animation container. Mount animations are then
 * turned off in the plugin menu's block dialog, and a second driver join must add no animation
 * while its chat line still appears.
 */
package com.raltedex.module_live.room;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.module_live.room.module_animator.appview.gift_confg.RoomGiftConfigViewSvga;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;
import stubs.server.WalletStore;

import static com.raltedex.module_live.room.RoomFeatureTesting.chatTexts;
import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Who enters the room: the join banner, a vehicle's mount animation; blocking mount animations
 * from the viewer's plugin menu.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomViewerJoinTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    @Test
    public void joinBannerMountAndBlock() throws IOException
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.User viewer = server.getStore().addUser("观众");
        final Store.User walker = server.getStore().addUser("路人");
        final Store.User driver = server.getStore().addUser("车主");
        // The vehicle belongs to the driver, is in use and expires an hour after now (3600_000
        // ms). Its goods_id "car" is the key under which its animation file is stored below.
        final WalletStore.Owned car = new WalletStore.Owned();
        car.id = "1";
        car.user_id = driver.user_id;
        car.goods_id = "car";
        car.expire = System.currentTimeMillis() + 3600_000L;
        car.in_use = true;
        server.getStore().wallet.ownedVehicles.add(car);
        // The animation is served as a file at the given path, with the SVGA bytes from
        // RoomFeatureTesting.svga().
        server.getStore().roomFeature.vehicleAnims.put("car", server.getStore().putFile("/vehicle/car.svga", "application/octet-stream", RoomFeatureTesting.svga()));
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        mRoom.loginApp(viewer);
        final View page = mRoom.enterRoom(roomId);
        // Collects every view added under the sequence animation container's first child; removals
        // are not tracked, so the list only grows.
        final List<View> animations = new ArrayList<>();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.fl_container_room_seq_anim)).getChildAt(0))
                .setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
                {
                    @Override
                    public void onChildViewAdded(View parent, View child)
                    {
                        animations.add(child);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child)
                    {
                    }
                });

        // the banner slides in and stays 2 s: from its start, frames only as the clock goes on
        final View banner = page.findViewById(R.id.fl_container_room_viewer_join);
        final ViewGroup banners = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        banners.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View parent, View child)
            {
                // The choreographer is paused each time a banner view is added, so the slide-in
                // only moves as the loop below advances the clock.
                ShadowChoreographer.setPaused(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child)
            {
            }
        });
        // The join notice goes to the room's IM group, named "room_" plus the room id, as sent by
        // the passer-by.
        mRoom.sendToGroupAs(walker, "room_" + roomId, CustomMsgViewerJoin::new);
        StandInServerRule.idleUntil(() -> String.valueOf(textOf(banner, R.id.tv_nickname)).contains("路人"));
        StandInServerRule.idleUntil(() ->
        {
            // Each try moves the main looper's clock on by 100 ms until the nickname is on screen,
            // within the 2 s the banner stays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppTesting.onScreen(banner.findViewById(R.id.tv_nickname));
        });
        AppTesting.screenshot(page.getRootView(), "room_viewer_join");
        // The listener is removed and frames are unpaused, so that later animations run freely.
        banners.setOnHierarchyChangeListener(null);
        ShadowChoreographer.setPaused(false);

        // The driver's join brings both the vehicle chat line and a mount animation.
        mRoom.joinAs(driver, roomId);
        StandInServerRule.idleUntil(() ->
        {
            // the mount queue is looked at once a second
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Both the chat line and exactly one added animation view must be present.
            return chatTexts(page).contains("车主：驾着座驾来了") && animations.size() == 1;
        });
        assertTrue(animations.get(0) instanceof RoomGiftConfigViewSvga);

        // mount animations off
        page.findViewById(R.id.menu_plugin).performClick();
        // Opens the block-settings dialog from the plugin menu.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_msg_block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "room_block_message");
        // Clicking this switch turns mount animations off for the viewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_mount_anim).performClick();
        mRoom.joinAs(driver, roomId);
        // A count of 2 for the chat line shows that the second join has been handled.
        StandInServerRule.idleUntil(() -> Collections.frequency(chatTexts(page), "车主：驾着座驾来了") == 2);
        // Two seconds covers at least one of the once-a-second mount queue checks, so a queued
        // animation would have been added by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, animations.size());
    }
}
