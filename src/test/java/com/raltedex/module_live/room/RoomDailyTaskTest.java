/*
 * Checks that the room's daily task dialog lists the viewer's tasks and lets a finished one's
 * award be taken once. The test has the viewer send a pop message before the tasks load, so that
 * task is done and the gift task is not. It then opens the dialog from the room and checks both
 * rows. Finally it takes the award and checks the row and the viewer's diamonds.
 */
package com.raltedex.module_live.room;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.raltedex.live.R;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The room's daily task entrance opens the viewer's tasks; a finished task's award is taken
 * once, one not finished can't be.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDailyTaskTest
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
    public void takeTaskAward()
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.User viewer = server.getStore().addUser("观众");
        // With 1 diamond and the pop message price set to 1, the viewer has 0 after sending, so
        // the final 5 comes from the award.
        viewer.diamonds = 1;
        server.getStore().config.put("bullet_screen_diamond", 1);
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        mRoom.loginApp(viewer);
        final View page = mRoom.enterRoom(roomId);
        // the pop message task done
        mRoom.post("deal", "pop_msg", "room_id", roomId, "msg", "你好");

        // The daily entrance appears only after the room has loaded, so the test waits before
        // clicking it.
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.iv_daily) != null);
        page.findViewById(R.id.iv_daily).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView list = dialog.findViewById(R.id.lv_task_list);
        // The rows are read only once both tasks are laid out: the gift task first, the pop
        // message task second.
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        AppTesting.screenshot(page.getRootView(), "daily_task_entrance");
        AppTesting.screenshot(dialog.getWindow().getDecorView(), "daily_task");
        final View gift = list.getChildAt(0);
        final View pop = list.getChildAt(1);
        assertEquals("送出1个礼物", textOf(gift, R.id.tv_task_description));
        assertEquals("0/1", textOf(gift, R.id.tv_task_progress));
        assertEquals("未完成", textOf(gift, R.id.tv_receive_award));
        assertFalse(gift.findViewById(R.id.tv_receive_award).isEnabled());
        assertEquals("1/1", textOf(pop, R.id.tv_task_progress));
        assertEquals("领取", textOf(pop, R.id.tv_receive_award));

        pop.findViewById(R.id.tv_receive_award).performClick();
        // The row is fetched again from the list each time, since the list may bind new row views
        // after the award.
        StandInServerRule.idleUntil(() -> "已领取".equals(textOf(list.getChildAt(1), R.id.tv_receive_award)));
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_receive_award).isEnabled());
        synchronized (server.getStore())
        {
            assertEquals(5, viewer.diamonds);
        }
    }
}
