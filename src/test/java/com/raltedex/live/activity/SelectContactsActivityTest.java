/*
 * Tests the contact picker, reached from the chat list and from the shop page's share call. seed
 * must run first: it makes 小红 and 小刚 mutual follows of 小明, gives 路人 only a one-way follow, fills
 * mRed and mGang and logs in. The share test also logs into IM, listens for the share-complete
 * event and then checks each chosen friend's last C2C message.
 */
package com.raltedex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.module_common.event.EPrivateChatShareComplete;
import com.raltedex.module_common.jshandler.AppJsHandler;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.FIMMsgParser;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stubs.server.Store;

/**
 * The message page opens the contacts: the mutual friends, found by name; one opens a chat,
 * or (sharing goods from the shop page) the checked ones get the goods.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Set by seed; the tests compare the ids that were picked or messaged against these.
     */
    private Store.User mRed;
    private Store.User mGang;

    private void seed()
    {
        final Store store = server.getStore();
        final Store.User me = addUser("小明");
        mRed = addUser("小红");
        final Store.User gang = mGang = addUser("小刚");
        final Store.User stranger = addUser("路人");
        // Only mutual follows count as friends, so the one-way follow to 路人 must not produce a
        // row, which leaves two rows.
        for (Store.User friend : new Store.User[]{mRed, gang})
        {
            store.setFollowing(me.user_id, friend.user_id, true);
            store.setFollowing(friend.user_id, me.user_id, true);
        }
        store.setFollowing(me.user_id, stranger.user_id, true);
        AppTesting.initAndLogin(server, me);
    }

    @Test
    public void searchAFriendAndChat()
    {
        seed();
        final ActivityController<LiveChatC2CActivity> controller = Robolectric.buildActivity(LiveChatC2CActivity.class).setup();
        click(controller.get(), "选择联系人");
        final Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SelectContactsActivity.class.getName(), intent.getComponent().getClassName());
        controller.pause().stop().destroy();

        final SelectContactsActivity activity = Robolectric.buildActivity(SelectContactsActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_content);
        // Two rows: 小红 and 小刚, but not 路人.
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        AppTesting.screenshot(activity.getWindow().getDecorView(), "select_contacts");
        // find returns the first EditText in depth-first order; typing 红 must narrow the list to
        // 小红 alone.
        find(activity.getWindow().getDecorView(), EditText.class).setText("红");
        StandInServerRule.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        final Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the picked friend's id under the literal extra_user_id key.
        assertEquals(mRed.user_id, chat.getStringExtra("extra_user_id"));
    }

    /**
     * The shop tab's page shares goods (its JS call): the checked friends each get them as a URL
     * message, and the page hears that the share completed.
     */
    @Test
    public void shopPageSharesGoodsWithCheckedFriends()
    {
        seed();
        IMBusiness.login();
        // The share sends IM messages, so the test waits for the IM login status check to pass
        // before going on.
        StandInServerRule.idleUntil(() -> TIMManager.getInstance().getLoginStatus() == 1);
        final ActivityController<LiveMainActivity> main = Robolectric.buildActivity(LiveMainActivity.class).setup();
        final View root = main.get().getWindow().getDecorView();
        AppTesting.click(root, "商城");
        // The shop tab's WebView exposes its handler as the JS interface named App, and the test
        // calls that handler directly, as the page would.
        final AppJsHandler page = (AppJsHandler) shadowOf(AppTesting.find(root, WebView.class)).getJavascriptInterface("App");
        final List<String> completed = new ArrayList<>();
        final FEventObserver<EPrivateChatShareComplete> observer = new FEventObserver<EPrivateChatShareComplete>()
        {
            @Override
            public void onEvent(EPrivateChatShareComplete event)
            {
                // Collects the key of each share-complete event so the test can check the count
                // and content at the end.
                completed.add(event.key);
            }
        };
        observer.register();
        page.sharePrivateChat("{\"key\":\"g1\",\"title\":\"好茶\",\"url\":\"" + server.getUrl() + "shop/goods/1\"}");

        final ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        final SelectContactsActivity activity = Robolectric.buildActivity(SelectContactsActivity.class, pick.intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_content);
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        AppTesting.screenshot(activity.getWindow().getDecorView(), "select_contacts_share");

        click(activity, "发送");
        // Sending with no friend checked shows this toast and leaves the picker open.
        assertEquals("没有选中的好友", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // In share mode, tapping a row checks it instead of opening a chat.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        AppTesting.screenshot(activity.getWindow().getDecorView(), "share_goods_contacts");
        click(activity, "发送");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Robolectric does not deliver results between activities by itself, so the picker's
        // result is handed back to the main activity by hand, and that triggers the sends.
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());

        for (Store.User friend : new Store.User[]{mRed, mGang})
        {
            StandInServerRule.idleUntil(() ->
            {
                final FIMMsgParser parser = FIMManager.getInstance().newMsgParser();
                // parse fails on anything that is not a known message, and the last message must
                // be a URL message pointing at the same goods URL.
                return parser.parse(TIMManager.getInstance().getConversation(TIMConversationType.C2C, friend.user_id).getLastMsg())
                        && parser.getData() instanceof CustomMsgPrivateUrl
                        && (server.getUrl() + "shop/goods/1").equals(((CustomMsgPrivateUrl) parser.getData()).getCustomMsg().getUrl());
            });
        }
        // Exactly one completion event, carrying the key g1 from the JS call.
        assertEquals(List.of("g1"), completed);
        // Unregistering stops this observer from collecting events fired after the test.
        observer.unregister();
        main.pause().stop().destroy();
    }

    /**
     * A user whose id no earlier test used (the IM stand-in keeps its conversations for the process).
     */
    private Store.User addUser(String name)
    {
        final Store.User user = server.getStore().addUser(name);
        // Re-keys the user: it is removed under its store id, given the first 8 characters of a
        // random UUID, and put back, so the map stays keyed by the current id.
        server.getStore().users.remove(user.user_id);
        user.user_id = UUID.randomUUID().toString().substring(0, 8);
        server.getStore().users.put(user.user_id, user);
        return user;
    }

    private static void click(Activity activity, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs from the matched text to the nearest ancestor that has a click listener.
        while (!view.hasOnClickListeners())
        {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static <T extends View> T find(View view, Class<T> clazz)
    {
        // Searches depth-first and returns the first view of the class, or null when the tree has
        // none.
        if (clazz.isInstance(view))
        {
            return clazz.cast(view);
        }
        if (view instanceof android.view.ViewGroup)
        {
            final android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                final T found = find(group.getChildAt(i), clazz);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
