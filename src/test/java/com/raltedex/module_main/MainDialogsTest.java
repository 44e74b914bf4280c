package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raltedex.live.dialog.HomeRecommendDialog;
import com.raltedex.live.dialog.LevelUpgradeDialog;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live.activity.RoomViewerActivity;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_main.appview.LiveTabLiveView;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/**
 * After a first login the main screen recommends creators to follow and after a level-up
 * it tells the new level, once; on mobile data a room opens only when the user agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private ActivityController<LiveMainActivity> mController;

    @After
    public void tearDown()
    {
        mController.pause().stop().destroy();
    }

    @Test
    public void firstLoginRecommendsCreatorsAndLevelUpShowsOnce()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("小明");
        final Store.User star = store.addUser("主播甲");
        store.addRoom(star, 0, "甲的房间");
        store.addRoom(store.addUser("主播乙"), 0, "乙的房间");
        AppTesting.initAndLogin(server, me);
        // what the login stores for the main screen
        final InitActModel init = InitActModelDao.query();
        // The model the login saved is changed and written back, so the activity built next reads
        // first_login 1 and new_level 12.
        init.setFirst_login(1);
        init.setNew_level(12);
        InitActModelDao.insertOrUpdate(init);

        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        // The level dialog is already up once setup() returns; the recommend dialog loads its
        // creators from the server, so it and its rows are waited for.
        final Dialog level = find(LevelUpgradeDialog.class);
        assertNotNull(AppTesting.findText(level.getWindow().getDecorView(), "恭喜您升到12级！"));
        AppTesting.screenshot(level.getWindow().getDecorView(), "main_level_up");
        StandInServerRule.idleUntil(() -> find(HomeRecommendDialog.class) != null);
        final Dialog recommend = find(HomeRecommendDialog.class);
        final View dialogRoot = recommend.getWindow().getDecorView();
        StandInServerRule.idleUntil(() -> AppTesting.findText(dialogRoot, "主播乙") != null);
        AppTesting.screenshot(dialogRoot, "main_recommend");

        // With nobody ticked, 一键关注 only raises the toast and the dialog stays open.
        AppTesting.click(dialogRoot, "一键关注");
        assertEquals("请选择关注的主播", ShadowToast.getTextOfLatestToast());
        // Only 主播甲 is ticked, so exactly one follow is expected in the store below.
        AppTesting.click(dialogRoot, "主播甲");
        AppTesting.click(dialogRoot, "一键关注");
        // The follow request goes to the server, and the dialog closes once it has run.
        StandInServerRule.idleUntil(() -> !recommend.isShowing());
        // The store is read under its own lock, the same lock the tests take when writing it.
        synchronized (store)
        {
            assertTrue(store.isFollowing(me.user_id, star.user_id));
            assertEquals(1, store.follows.get(me.user_id).size());
        }

        // The first activity is destroyed and the recorded dialogs cleared, so find only sees the
        // rebuilt activity's dialogs. The InitActModel values are not reset by the test, so no
        // dialog showing means neither is shown twice.
        mController.pause().stop().destroy();
        ShadowDialog.reset();
        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        assertNull(find(LevelUpgradeDialog.class));
        assertNull(find(HomeRecommendDialog.class));
    }

    @Test
    public void mobileDataAsksBeforeJoining()
    {
        final Store store = server.getStore();
        store.addRoom(store.addUser("主播"), 0, "房间");
        AppTesting.initAndLogin(server, store.addUser("小明"));
        mController = Robolectric.buildActivity(LiveMainActivity.class).setup();
        // The live tab page is found by class in the window, and the test waits for the seeded
        // room title from the server.
        final View page = AppTesting.find(mController.get().getWindow().getDecorView(), LiveTabLiveView.class);
        StandInServerRule.idleUntil(() -> AppTesting.findText(page, "房间") != null);

        // The tap raises a prompt dialog instead of starting the room; getLatestDialog picks that
        // prompt up.
        AppTesting.click(page, "房间");
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppTesting.findText(tip, "当前为移动网络，是否继续？"));
        AppTesting.screenshot(tip, "main_mobile_data");
        AppTesting.click(tip, "否");
        // Answering 否 starts no activity.
        assertNull(shadowOf(mController.get()).getNextStartedActivity());

        // A second tap raises a new prompt, which is looked up again because the first was
        // dismissed.
        AppTesting.click(page, "房间");
        tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTesting.click(tip, "是");
        // After 是 the next started intent targets RoomViewerActivity.
        final Intent intent = shadowOf(mController.get()).getNextStartedActivity();
        assertEquals(RoomViewerActivity.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * Returns the first dialog of the given class that is still showing, or null. Dismissed
     * dialogs stay in ShadowDialog's list, hence the isShowing check.
     */
    private static Dialog find(Class<? extends Dialog> clazz)
    {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
        {
            if (clazz.isInstance(dialog) && dialog.isShowing())
            {
                return dialog;
            }
        }
        return null;
    }
}
