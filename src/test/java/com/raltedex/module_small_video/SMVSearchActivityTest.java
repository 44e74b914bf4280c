/*
 * Drives SMVSearchActivity with two videos by one author. A keyword search shows only the matching
 * video, and clicking it opens the play page. The users tab then searches by name, follows the
 * author on the server and opens the author's page. search() sets the text and fires the IME
 * search action, as a keyboard search key would.
 */
package com.raltedex.module_small_video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raltedex.live.R;
import com.raltedex.module_small_video.activity.SMVSearchActivity;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search videos and users.
 */
@RunWith(RobolectricTestRunner.class)
public class SMVSearchActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void searchVideosThenUsersAndFollow()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("我");
        final Store.User author = store.addUser("小明");
        SmvTesting.login(server, me);
        SmvTesting.addVideo(server, author, "跳舞视频");
        SmvTesting.addVideo(server, author, "唱歌视频");
        final Activity activity = Robolectric.buildActivity(SMVSearchActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();

        search(activity, "跳舞");
        StandInServerRule.idleUntil(() -> AppTesting.shows(root, "跳舞视频"));
        // "唱歌视频" does not contain "跳舞", so the results leave it out.
        assertFalse(AppTesting.shows(root, "唱歌视频"));
        AppTesting.click(root, "跳舞视频");
        final Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(SMVVideoPlayActivity.class.getName(), play.getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.et_search)).setText("小明");
        AppTesting.click(root, "用户");
        StandInServerRule.idleUntil(() -> AppTesting.shows(root, "小明"));
        AppTesting.screenshot(root, "smv_search_users");
        // A user row shows "ID : " followed by the user id.
        assertTrue(AppTesting.shows(root, "ID : " + author.user_id));
        AppTesting.click(root, "关注");
        // The follow is checked on the server first, then the button's label is checked.
        StandInServerRule.idleUntil(() -> store.isFollowing(me.user_id, author.user_id));
        StandInServerRule.idleUntil(() -> AppTesting.shows(root, "已关注"));
        AppTesting.click(root, "小明");
        // Clicking the name opens the user's page with the id as "extra_user_id".
        assertEquals(author.user_id, shadowOf(activity).getNextStartedActivity().getStringExtra("extra_user_id"));
    }

    private static void search(Activity activity, String keyword)
    {
        final EditText input = activity.findViewById(R.id.et_search);
        input.setText(keyword);
        // Calling onEditorAction directly runs the field's action listener without a keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
