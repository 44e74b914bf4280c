package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveVideoCategoryActivity;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_live.module_room_scroll.model.JoinRoomModelHolder;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.live.appview.LiveTabHeaderRecommendView;
import com.raltedex.module_main.appview.LiveTabLiveView;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_main.appview.LiveTabNearbyView;
import com.raltedex.module_main.appview.LiveTabRecommendView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import stubs.server.Store;

/**
 * The home lists of the rooms creators opened: the live tab pages and refreshes its rooms and a
 * tap joins one; the recommend tab's header shows the most watched rooms and the categories; the
 * nearby tab filters by the creators' sex.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Set by launch, which both tests call, so tearDown destroys it without a null check.
     */
    private ActivityController<LiveMainActivity> mController;

    @After
    public void tearDown()
    {
        mController.pause().stop().destroy();
    }

    private View launch()
    {
        // no mobile-network prompt before a room (MainDialogsTest has it)
        server.getStore().config.put("viaWWANShowAlert", 2);
        // The store must be filled before this call, as both tests do before calling launch.
        AppTesting.initAndLogin(server, server.getStore().addUser("小明"));
        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        return mController.get().getWindow().getDecorView();
    }

    @Test
    public void liveTabPagesRefreshesAndJoins()
    {
        final Store store = server.getStore();
        // 22 rooms: a page of 20 plus two more that only the footer load brings.
        final Store.Room[] rooms = new Store.Room[22];
        for (int i = 0; i < rooms.length; i++)
        {
            // Rooms are added in index order, so 房间21 is the newest and comes first.
            rooms[i] = store.addRoom(store.addUser("主播" + i), 0, "房间" + i);
        }
        final View root = launch();
        final LiveTabLiveView page = AppTesting.find(root, LiveTabLiveView.class);
        final RecyclerView list = page.findViewById(R.id.rv_content);

        // newest first, 20 a page (+ the empty recommend header); the footer loads the rest
        StandInServerRule.idleUntil(() -> AppTesting.findText(page, "房间21") != null);
        AppTesting.screenshot(root, "home_live");
        // 20 rooms of the first page plus the header item.
        assertEquals(21, list.getAdapter().getItemCount());
        // Starts the footer's load of the next page directly instead of scrolling the list.
        page.onRefreshingFromFooter(null);
        // 22 rooms plus the header.
        StandInServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 23);

        // the refresh of the shown rooms drops a room that ended
        synchronized (store)
        {
            // live_in 0 ends the room, so the server no longer returns it.
            rooms[21].live_in = 0;
        }
        page.onRefreshCurrentVisible();
        StandInServerRule.idleUntil(() -> AppTesting.findText(page, "房间21") == null);
        // 21 rooms plus the header once the ended room is dropped.
        assertEquals(22, list.getAdapter().getItemCount());

        AppTesting.click(page, "房间19");
        final Intent intent = shadowOf(mController.get()).getNextStartedActivity();
        assertEquals(RoomViewerActivity.class.getName(), intent.getComponent().getClassName());
        final JoinRoomModelHolder holder = (JoinRoomModelHolder) intent.getSerializableExtra("extra_room_holder");
        // The holder carries the 21 rooms the list shows and the index of the tapped one.
        assertEquals(21, holder.getList().size());
        assertEquals(rooms[19].room_id, holder.getList().get(holder.getIndex()).roomId);
    }

    @Test
    public void recommendHeaderAndNearbyFilter()
    {
        final Store store = server.getStore();
        store.config.put("video_classified", Arrays.asList(Map.of("classified_id", 1, "title", "唱歌"),
                Map.of("classified_id", 2, "title", "跳舞")));
        final Store.User woman = store.addUser("甲");
        // sex 2 is the value the 女 filter keeps, as the check after the filter shows.
        woman.sex = 2;
        woman.latitude = 39.91;
        woman.longitude = 116.4;
        // watch_number 100 puts this room first among the most watched; its category 2 is the 跳舞
        // tapped below.
        final Store.Room hot = store.addRoom(woman, 2, "热门房间");
        hot.watch_number = 100;
        store.addRoom(woman, 1, "女主播房间");
        for (int i = 0; i < 4; i++)
        {
            // The four new rooms are watched 0 to 3 times, all far below the hot room.
            store.addRoom(store.addUser("乙" + i), 1, "新房间" + i).watch_number = i;
        }
        final View root = launch();
        synchronized (store)
        {
            // The user's own position, 0.01 degrees of latitude south of the woman: about 0.01 ×
            // 111 km ≈ 1.1 km.
            final Store.User me = store.getUser(UserModelDao.getUserId());
            me.latitude = 39.9;
            me.longitude = 116.4;
        }

        // the four most watched rooms are the recommend header's, the others the list's
        AppTesting.click(root, "推荐");
        final View recommend = AppTesting.find(root, LiveTabRecommendView.class);
        StandInServerRule.idleUntil(() -> AppTesting.findText(recommend, "跳舞") != null);
        final View header = AppTesting.find(recommend, LiveTabHeaderRecommendView.class);
        // the pager's scroll to the page ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTesting.screenshot(root, "home_recommend");
        assertNotNull(AppTesting.findText(header, "热门房间"));
        assertNull(AppTesting.findText(header, "新房间0"));
        // 6 rooms, 4 of them in the header: the 2 left plus the header item make 3.
        assertEquals(3, ((RecyclerView) recommend.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        AppTesting.click(header, "跳舞");
        final Intent category = shadowOf(mController.get()).getNextStartedActivity();
        assertEquals(LiveVideoCategoryActivity.class.getName(), category.getComponent().getClassName());
        // The category screen is opened with id 2, the id of 跳舞 in the config.
        assertEquals(2, ((LiveCategoryModel) category.getSerializableExtra("tab_category")).getClassified_id());

        // the refresh of the shown rooms also refreshes the header's
        synchronized (store)
        {
            // Ending the hot room must take it out of the header too once the shown rooms are
            // refreshed.
            hot.live_in = 0;
        }
        ((LiveTabRecommendView) recommend).onRefreshCurrentVisible();
        StandInServerRule.idleUntil(() -> AppTesting.findText(header, "热门房间") == null);

        AppTesting.click(root, "附近");
        final View nearby = AppTesting.find(root, LiveTabNearbyView.class);
        // Waits for the filter label and the unfiltered list before any filter is applied.
        StandInServerRule.idleUntil(() -> AppTesting.findText(nearby, "全部") != null && AppTesting.findText(nearby, "新房间3") != null);
        // Lets delayed work on the main looper run for a second before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTesting.screenshot(root, "home_nearby");
        AppTesting.click(nearby, "全部");
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "home_nearby_sex");
        // Picks 女 in the sex dialog that 全部 opened.
        AppTesting.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        // The new rooms' creators have a sex other than 2, so the filter removes them.
        StandInServerRule.idleUntil(() -> AppTesting.findText(nearby, "新房间3") == null);
        assertNotNull(AppTesting.findText(nearby, "女"));
        assertNotNull(AppTesting.findText(nearby, "女主播房间"));
        // the creator's distance from the user (1.1 km north)
        assertNotNull(AppTesting.findText(nearby, "(1.1km)"));
        // the refresh of the shown rooms keeps it, as the creator moves (2.2 km north)
        synchronized (store)
        {
            // Now 0.02 degrees north of the user: about 0.02 × 111 km ≈ 2.2 km.
            woman.latitude = 39.92;
        }
        ((LiveTabNearbyView) nearby).onRefreshCurrentVisible();
        StandInServerRule.idleUntil(() -> AppTesting.findText(nearby, "(2.2km)") != null);
    }
}
