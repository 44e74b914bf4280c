package com.raltedex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/**
 * U4: the message page opens the contacts: the mutual friends, found by name; one opens a chat,
 * or (sharing goods) the checked ones go back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private Store.User mRed;

    private void seed()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("小明");
        mRed = store.addUser("小红");
        final Store.User gang = store.addUser("小刚");
        final Store.User stranger = store.addUser("路人");
        for (Store.User friend : new Store.User[]{mRed, gang})
        {
            store.setFollowing(me.user_id, friend.user_id, true);
            store.setFollowing(friend.user_id, me.user_id, true);
        }
        store.setFollowing(me.user_id, stranger.user_id, true);
        server.login(me);
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(me), UserModel.class));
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
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        AppTesting.screenshot(activity.getWindow().getDecorView(), "select_contacts");
        find(activity.getWindow().getDecorView(), EditText.class).setText("红");
        StandInServerRule.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        final Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(mRed.user_id, chat.getStringExtra("extra_user_id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shareGoodsReturnsTheCheckedFriends()
    {
        seed();
        final Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SelectContactsActivity.class)
                .putExtra(SelectContactsActivity.KEY_SHARE_GOODS, true);
        final SelectContactsActivity activity = Robolectric.buildActivity(SelectContactsActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_content);
        StandInServerRule.idleUntil(() -> list.getChildCount() == 2);
        AppTesting.screenshot(activity.getWindow().getDecorView(), "select_contacts_share");

        click(activity, "发送");
        assertEquals("没有选中的好友", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        click(activity, "发送");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        final List<UserModel> selected = (List<UserModel>) shadowOf(activity).getResultIntent().getSerializableExtra(SelectContactsActivity.KEY_SELECTED_FRIEND);
        assertEquals(1, selected.size());
        assertEquals(((TextView) list.getChildAt(1).findViewById(R.id.tv_nick_name)).getText().toString(), selected.get(0).getNick_name());
    }

    private static void click(Activity activity, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners())
        {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static <T extends View> T find(View view, Class<T> clazz)
    {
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
