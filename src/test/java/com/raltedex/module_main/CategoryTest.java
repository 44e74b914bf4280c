package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveVideoCategoryActivity;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.module_room_scroll.model.JoinRoomModelHolder;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.statelayout.FStateLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.server.Store;

/**
 * The rooms of a video category (switching categories on its strip) and of a party category
 * with the banners.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void videoAndPartyCategories()
    {
        final Store store = server.getStore();
        // Two video categories for the strip and one party category; their ids are the category
        // argument of addRoom below, so each room belongs to one of them.
        store.config.put("video_classified", List.of(Map.of("classified_id", 1, "title", "唱歌"), Map.of("classified_id", 2, "title", "跳舞")));
        store.config.put("party_classified", List.of(Map.of("classified_id", 3, "title", "交友")));
        // The one banner, which the party list shows as its header.
        store.banners.add(Map.of("type", 0, "image", "", "title", "活动"));
        store.addRoom(store.addUser("甲"), 2, "跳舞房间");
        final Store.Room sing = store.addRoom(store.addUser("乙"), 1, "唱歌房间");
        // live_type 1 marks this room as a party, the same value open passes for the party screen.
        store.addRoom(store.addUser("丙"), 3, "交友派对").live_type = 1;
        AppTesting.initAndLogin(server, store.addUser("小明"));

        // Opens on category 2, so only the dance room may show until the strip switches to
        // category 1.
        final Activity video = Robolectric.buildActivity(LiveVideoCategoryActivity.class, open(2, "跳舞", 0)).setup().get();
        final View root = video.getWindow().getDecorView();
        // The rooms load asynchronously; idleUntil keeps running queued work until the room's
        // title appears.
        StandInServerRule.idleUntil(() -> AppTesting.findText(root, "跳舞房间") != null);
        AppTesting.screenshot(root, "category_video");
        assertNull(AppTesting.findText(root, "唱歌房间"));
        AppTesting.click(root, "唱歌");
        StandInServerRule.idleUntil(() -> AppTesting.findText(root, "唱歌房间") != null);
        assertNull(AppTesting.findText(root, "跳舞房间"));
        AppTesting.click(root, "唱歌房间");
        // The viewer is not run; Robolectric only records the started intent, which is taken back
        // here.
        final Intent join = shadowOf(video).getNextStartedActivity();
        assertEquals(RoomViewerActivity.class.getName(), join.getComponent().getClassName());
        final JoinRoomModelHolder holder = (JoinRoomModelHolder) join.getSerializableExtra("extra_room_holder");
        // The holder carries the room list and the index of the tapped room, so the entry at that
        // index must be the sing room.
        assertEquals(sing.room_id, holder.getList().get(holder.getIndex()).roomId);

        // Live type 1 selects the party list, whose adapter puts the banner header in front of the
        // rooms.
        final Activity party = Robolectric.buildActivity(LiveVideoCategoryActivity.class, open(3, "交友", 1)).setup().get();
        final RecyclerView list = party.findViewById(R.id.rv_video_list);
        StandInServerRule.idleUntil(() -> AppTesting.findText(list, "交友派对") != null);
        AppTesting.screenshot(party.getWindow().getDecorView(), "category_party");
        // the banner header and the party room
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryMissingFromTheInitConfigShowsEmpty()
    {
        // the init config lists no video categories
        AppTesting.initAndLogin(server, server.getStore().addUser("小明"));
        // Category 9 is asked for although the config names no categories at all.
        final Activity activity = Robolectric.buildActivity(LiveVideoCategoryActivity.class, open(9, "唱歌", 0)).setup().get();
        // Only after every request has been answered is the layout's state final, so the Empty
        // check cannot catch a loading state.
        StandInServerRule.idleUntilNoRequest();
        assertEquals(FStateLayout.ShowType.Empty, ((FStateLayout) activity.findViewById(R.id.view_state_layout)).getShowType());
    }

    private static Intent open(int classifiedId, String title, int liveType)
    {
        // Builds the intent the screen reads: the category model under tab_category and the live
        // type under live_type, 0 for the video screen and 1 for the party screen in these tests.
        final LiveCategoryModel model = new LiveCategoryModel();
        model.setClassified_id(classifiedId);
        model.setTitle(title);
        return new Intent(ApplicationProvider.getApplicationContext(), LiveVideoCategoryActivity.class)
                .putExtra("tab_category", model).putExtra("live_type", liveType);
    }
}
