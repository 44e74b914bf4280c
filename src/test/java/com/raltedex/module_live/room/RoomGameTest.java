package com.raltedex.module_live.room;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveGameExchangeActivity;
import com.raltedex.module_common.utils.AppSDKManager;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live_game.model.GameBankerModel;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.clickText;
import static com.raltedex.module_live.room.RoomFeatureTesting.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The creator starts a game from the plugin panel, a viewer bets and wins (or, short of
 * coins, is sent to exchange); the creator opens the banking, a viewer applies and the creator
 * chooses it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGameTest
{
    /**
     * A new rule instance is made for every test, and setUp adds its users to that rule's store.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    /**
     * Only startGame sets this, so tearDown closes the creator's activity only in tests that
     * started a game; viewerWithTooFewCoinsExchanges leaves it null.
     */
    private ActivityController<RoomCreatorVideoActivity> mController;
    private Store.User mCreator;
    private Store.User mViewer;

    @Before
    public void setUp()
    {
        mRoom = new RoomFeatureTesting(server);
        AppSDKManager.INSTANCE.init(ApplicationProvider.getApplicationContext());
        mCreator = server.getStore().addUser("主播");
        mViewer = server.getStore().addUser("观众");
        // 500 coins: a 100 bet leaves the 400 and then the 600 checked in the first test, and a
        // 200 banker principal leaves the 300 checked in the second.
        mViewer.coin = 500;
    }

    @After
    public void tearDown()
    {
        if (mController != null)
        {
            // The lifecycle is walked in order so the creator's activity is destroyed before the
            // session is logged out.
            mController.pause().stop().destroy();
        }
        mRoom.logout();
    }

    /**
     * The least staked option wins twice its stakes; the winner is told what it won.
     */
    @Test
    public void creatorStartsGameViewerBetsAndWins()
    {
        final View creatorPage = startGame();
        // The store's first room key is the room startGame opened, taken as the room id.
        final int roomId = server.getStore().rooms.keySet().iterator().next();
        final Store.User other = server.getStore().addUser("路人");
        other.coin = 1000;
        // A third user joins and the server identity switches to it, so the next two posts are
        // that user's bets, not the viewer's.
        mRoom.joinAs(other, roomId);
        server.login(other);
        // 200 on option 2 and 300 on option 3; with the viewer's 100 on option 1 added later,
        // option 1 is the least staked and wins.
        mRoom.post("games", "bet", "id", 1, "bet", 2, "money", 200);
        mRoom.post("games", "bet", "id", 1, "bet", 3, "money", 300);
        // the creator's panel shows the totals as they come
        StandInServerRule.idleUntil(() -> "区域3\n300".equals(textOf(creatorPage, R.id.tv_bet_3)));
        // Option 2 is posted first, and the test expects its total to be shown once option 3's
        // total is.
        assertEquals("区域2\n200", textOf(creatorPage, R.id.tv_bet_2));

        // The app switches to the viewer's session, and the same room is entered as a second page.
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);
        // Waits for the third user's bets to reach the viewer's page before the viewer bets.
        StandInServerRule.idleUntil(() -> "区域2\n200".equals(textOf(page, R.id.tv_bet_2)));
        // One click bets the fixed 100 named in the status text, so 500 coins leave 400.
        page.findViewById(R.id.tv_bet_1).performClick();
        // the room's game message may show the total before the bet's reply gives the coins
        StandInServerRule.idleUntil(() -> "区域1\n100".equals(textOf(page, R.id.tv_bet_1)) && "游戏币：400".equals(textOf(page, R.id.tv_game_currency)));
        AppTesting.screenshot(page.getRootView(), "game_viewer");

        // The creator closes the game and confirms, and the wait ends once the server's game
        // status is 0.
        asCreator(() ->
        {
            creatorPage.findViewById(R.id.tv_game_close).performClick();
            clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "确定");
        }, () -> server.getStore().games.get(roomId).status == 0);
        // The result reaches the viewer's page: 200 is twice its stake of 100, and a laid-out
        // window (width above zero) is awaited before the screenshot.
        StandInServerRule.idleUntil(() -> hasText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "赢得200游戏币")
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        AppTesting.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "game_winner");
        synchronized (server.getStore())
        {
            // 400 left after the bet plus 200 won gives 600; result 1 is the option the viewer bet
            // on.
            assertEquals(600, mViewer.coin);
            assertEquals(1, server.getStore().games.get(roomId).result);
        }
        // Once the game is closed, the status view is no longer in the viewer's page.
        assertEquals(null, page.findViewById(R.id.tv_game_status));
    }

    /**
     * The applicant's principal leaves its coins; the chosen applicant becomes the banker.
     */
    @Test
    public void viewerAppliesAndCreatorChooses()
    {
        final View creatorPage = startGame();
        final int roomId = server.getStore().rooms.keySet().iterator().next();
        // The banker menu shows once the game runs; clicking it opens banking, after which the
        // applicant-list menu appears.
        StandInServerRule.idleUntil(() -> creatorPage.findViewById(R.id.menu_open_banker).isShown());
        creatorPage.findViewById(R.id.menu_open_banker).performClick();
        StandInServerRule.idleUntil(() -> creatorPage.findViewById(R.id.menu_apply_banker_list).isShown());

        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_apply_banker).isShown());
        page.findViewById(R.id.menu_apply_banker).performClick();
        // The apply dialog is held here because later dialogs replace what getLatestDialog
        // returns.
        final Dialog apply = ShadowDialog.getLatestDialog();
        StandInServerRule.idleUntil(() -> apply.getWindow().getDecorView().getWidth() > 0);
        AppTesting.screenshot(apply.getWindow().getDecorView(), "game_banker_apply");
        ((EditText) apply.findViewById(R.id.et_coin)).setText("200");
        clickText(apply.findViewById(android.R.id.content), "确定");
        StandInServerRule.idleUntil(() -> server.getStore().games.get(roomId).applicants.size() == 1);
        synchronized (server.getStore())
        {
            assertEquals(300, mViewer.coin);
        }

        // Back to the creator's session before the creator's page is used.
        mRoom.loginApp(mCreator);
        creatorPage.findViewById(R.id.menu_apply_banker_list).performClick();
        // Waits until the latest dialog is the one holding the banker list, whose first item must
        // be the viewer.
        StandInServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_banker_list) != null);
        final Dialog list = ShadowDialog.getLatestDialog();
        assertEquals("观众", ((GameBankerModel) ((ListView) list.findViewById(R.id.lv_banker_list)).getAdapter().getItem(0)).getNick_name());
        StandInServerRule.idleUntil(() -> list.getWindow().getDecorView().getWidth() > 0);
        AppTesting.screenshot(list.getWindow().getDecorView(), "game_banker_list");
        // Confirming chooses the listed applicant, and the creator's page then shows the
        // stop-banker menu.
        clickText(list.findViewById(android.R.id.content), "确定");
        StandInServerRule.idleUntil(() -> creatorPage.findViewById(R.id.menu_stop_banker).isShown());
        synchronized (server.getStore())
        {
            assertEquals(mViewer.user_id, server.getStore().games.get(roomId).banker.get("user_id"));
            assertTrue(server.getStore().games.get(roomId).applicants.isEmpty());
        }
    }

    /**
     * Too few coins: the bet stays on the device and asks to recharge; 充值 opens the coin exchange
     * at the server's rate.
     */
    @Test
    public void viewerWithTooFewCoinsExchanges()
    {
        // No creator page here: the room is opened and game 2 is started straight through the
        // server, which the status text names 骰子.
        final int roomId = mRoom.openRoom(mCreator);
        mRoom.post("games", "start", "id", 2);
        synchronized (server.getStore())
        {
            // Lowered under the store's lock, to below the 100 that one bet costs.
            mViewer.coin = 50;
        }
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);
        StandInServerRule.idleUntil(() -> "骰子 下注中，每次100游戏币".equals(textOf(page, R.id.tv_game_status)));
        page.findViewById(R.id.tv_bet_1).performClick();
        // The toast is read right after the click, with no idling, because the refusal happens on
        // the device before any request.
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.tv_game_recharge).performClick();
        // Each poll takes the next started intent, so earlier ones are passed over until the
        // exchange activity shows with rate 10 and the viewer's 50 coins.
        StandInServerRule.idleUntil(() ->
        {
            final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent != null && LiveGameExchangeActivity.class.getName().equals(intent.getComponent().getClassName())
                    && intent.getIntExtra("key_exchange_rate", 0) == 10 && intent.getLongExtra("key_user_coins", 0) == 50;
        });
        synchronized (server.getStore())
        {
            // The refused bet never reached the server, so the game has no bets.
            assertTrue(server.getStore().games.get(roomId).bets.isEmpty());
        }
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; the ViewGroup check in the
     * loop condition makes other leaves return false without a cast.
     */
    private static boolean hasText(View root, String text)
    {
        if (root instanceof TextView)
        {
            return text.contentEquals(((TextView) root).getText());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
        {
            if (hasText(((ViewGroup) root).getChildAt(i), text))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The creator's live, its poker game picked in the plugin panel.
     */
    private View startGame()
    {
        mRoom.loginApp(mCreator);
        // setup() takes the activity through create, start and resume, so its decor view is
        // attached and can be searched.
        mController = Robolectric.buildActivity(RoomCreatorVideoActivity.class).setup();
        final View page = mController.get().getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_content_topic)).setText("游戏");
        page.findViewById(R.id.tv_start).performClick();
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "继续");
        // Waits until the plugin menu exists and the server's room reports live_in 1.
        StandInServerRule.idleUntil(() -> page.findViewById(R.id.menu_plugin) != null && !server.getStore().rooms.isEmpty()
                && server.getStore().rooms.values().iterator().next().live_in == 1);
        page.findViewById(R.id.menu_plugin).performClick();
        final Dialog panel = ShadowDialog.getLatestDialog();
        // clickText is retried until the panel lists 扑克 and the click lands.
        StandInServerRule.idleUntil(() -> clickText(panel.findViewById(android.R.id.content), "扑克"));
        StandInServerRule.idleUntil(() -> "扑克 下注中，每次100游戏币".equals(textOf(page, R.id.tv_game_status)));
        return page;
    }

    /**
     * The creator's device acts (its session) until the server shows it done, the main looper left
     * alone so that this device's pushed messages are handled as the viewer again.
     */
    private void asCreator(Runnable action, BooleanSupplier done)
    {
        // The server identity becomes the creator, so the action's requests are made for the
        // creator.
        server.login(mCreator);
        action.run();
        // 30-second deadline; the assert inside the loop fails the test once it passes.
        final long end = System.currentTimeMillis() + 30000;
        while (true)
        {
            // Checked under the store's lock; the main looper is not idled here, so pushed
            // messages wait until the viewer is logged in again.
            synchronized (server.getStore())
            {
                if (done.getAsBoolean())
                {
                    break;
                }
            }
            assertTrue(System.currentTimeMillis() < end);
            try
            {
                // 20 ms between polls.
                Thread.sleep(20);
            } catch (InterruptedException e)
            {
                throw new RuntimeException(e);
            }
        }
        // The viewer is restored before the caller idles the looper and the viewer's page handles
        // the result.
        server.login(mViewer);
    }
}
