/*
 * Exercises a video's comment panel in the short-video home tab. addComment writes comments
 * straight into the server's store, and the feed's current page opens the panel. The test then
 * sends text, clicks rows found with item() and reads the server back with comment(), each under
 * the store's lock. pickAt steps through the @ friend picker by hand and returns its result to the
 * home activity, so the picked users go out with the next comment.
 */
package com.raltedex.module_small_video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.smv.publish.act.SmvAtFriendActivity;
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentItemView;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comment panel of a video in the short-video tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SMVVideoCommentTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void listRepliesPublishReplyLikeDelete()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("我");
        final Store.User other = store.addUser("路人");
        SmvTesting.login(server, me);
        final Store.Video video = SmvTesting.addVideo(server, store.addUser("作者"), "作者的视频");
        final Store.Comment first = addComment(video, other, "第一条评论", null);
        // Adds four replies to the first comment. The panel's first page of replies includes "回复2"
        // but not "回复1", and "展开更多回复" loads the rest.
        for (int i = 1; i <= 4; i++)
        {
            addComment(video, other, "回复" + i, first);
        }
        final Activity activity = SmvTesting.homeTab().get();
        final View feed = SmvTesting.recommendFeed(activity);
        StandInServerRule.idleUntil(() -> AppTesting.shows(SmvTesting.currentPage(feed), "作者的视频"));
        final View page = SmvTesting.currentPage(feed);
        // the server holds the list's reply until the panel is shown: a reply before the panel's first
        // frame (when it starts listening) would be lost
        synchronized (store)
        {
            page.findViewById(R.id.ll_comment).performClick();
        }
        final View panel = SmvTesting.dialog();

        // the comment with its first replies, then the next page of replies
        StandInServerRule.idleUntil(() -> AppTesting.shows(panel, "回复2"));
        assertFalse(AppTesting.shows(panel, "回复1"));
        AppTesting.screenshot(panel, "smv_comments");
        // The title reads 5: the first comment plus its four replies.
        assertEquals("5条评论", ((TextView) panel.findViewById(R.id.tv_comment_title)).getText().toString());
        AppTesting.click(panel, "展开更多回复");
        StandInServerRule.idleUntil(() -> AppTesting.shows(panel, "回复1"));

        // a comment, then a reply to the first comment
        send(panel, "我的评论");
        StandInServerRule.idleUntil(() -> AppTesting.shows(panel, "我的评论"));
        // The title becomes 6 after my comment.
        assertEquals("6条评论", ((TextView) panel.findViewById(R.id.tv_comment_title)).getText().toString());
        // Clicking a comment row makes the next send a reply to it, and the hint names that
        // comment's author.
        item(panel, "第一条评论").findViewById(R.id.rl_comment).performClick();
        assertEquals("回复：路人", ((EditText) panel.findViewById(R.id.et_content)).getHint().toString());
        send(panel, "我的回复");
        StandInServerRule.idleUntil(() -> AppTesting.shows(item(panel, "第一条评论"), "我的回复"));
        final Store.Comment reply = comment(store, "我的回复");
        // The stored reply points at the first comment's id.
        assertEquals(first.comment_id, reply.to_comment_id);

        // like the first comment, delete my own
        item(panel, "第一条评论").findViewById(R.id.ll_like).performClick();
        StandInServerRule.idleUntil(() -> first.likes.contains(me.user_id));
        // Long-pressing my own comment opens a dialog with "删除"; the comment then leaves both the
        // panel and the server.
        item(panel, "我的评论").findViewById(R.id.rl_comment).performLongClick();
        AppTesting.click(SmvTesting.dialog(), "删除");
        StandInServerRule.idleUntil(() -> !AppTesting.shows(panel, "我的评论"));
        assertEquals(null, comment(store, "我的评论"));
    }

    @Test
    public void closedCommentsDisableTheInput()
    {
        final Store store = server.getStore();
        SmvTesting.login(server, store.addUser("我"));
        // With comment_restrict set to 2, the panel is expected to disable the input and show the
        // no-permission hint.
        SmvTesting.addVideo(server, store.addUser("作者"), "作者的视频").comment_restrict = 2;
        final Activity activity = SmvTesting.homeTab().get();
        final View feed = SmvTesting.recommendFeed(activity);
        StandInServerRule.idleUntil(() -> AppTesting.shows(SmvTesting.currentPage(feed), "作者的视频"));
        SmvTesting.currentPage(feed).findViewById(R.id.ll_comment).performClick();
        final EditText input = SmvTesting.dialog().findViewById(R.id.et_content);

        // String.valueOf turns a hint that is still null into "null", so the poll compares without
        // throwing.
        StandInServerRule.idleUntil(() -> "抱歉，您还没有评论的权限".equals(String.valueOf(input.getHint())));
        assertFalse(input.isEnabled());
    }

    /**
     * Users picked with @ reach the server as "@" and their ids, Tommy whole beside Tom, a name typed
     * without @ as typed; the next comment mentions no one.
     */
    @Test
    public void atUsersGoAsIdsOnlyWithTheirComment()
    {
        final Store store = server.getStore();
        final Store.User me = store.addUser("我");
        final Store.User tom = store.addUser("Tom");
        final Store.User tommy = store.addUser("Tommy");
        for (Store.User friend : new Store.User[]{tom, tommy})
        {
            store.setFollowing(me.user_id, friend.user_id, true);
            store.setFollowing(friend.user_id, me.user_id, true);
        }
        SmvTesting.login(server, me);
        SmvTesting.addVideo(server, store.addUser("作者"), "作者的视频");
        final Activity activity = SmvTesting.homeTab().get();
        final View feed = SmvTesting.recommendFeed(activity);
        StandInServerRule.idleUntil(() -> AppTesting.shows(SmvTesting.currentPage(feed), "作者的视频"));
        // Holding the lock delays the server's reply until the panel is listening, as in the first
        // test.
        synchronized (store)
        {
            SmvTesting.currentPage(feed).findViewById(R.id.ll_comment).performClick();
        }
        final View panel = SmvTesting.dialog();
        final EditText input = panel.findViewById(R.id.et_content);
        // The default hint shows that the panel has loaded before any pick.
        StandInServerRule.idleUntil(() -> "想撩TA，先评论".equals(String.valueOf(input.getHint())));

        pickAt(activity, panel, "Tom");
        pickAt(activity, panel, "Tommy");
        // append keeps the @ text that the picks inserted, where setText would replace it.
        input.getText().append("hi Tom");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandInServerRule.idleUntil(() -> input.length() == 0);
        synchronized (store)
        {
            // No other comment exists in this test yet, so the store's first value is the one just
            // sent.
            final Store.Comment first = store.comments.values().iterator().next();
            // Picks go out as "@" plus the user id in pick order, and a name typed without @ stays
            // plain text. Picking Tom then Tommy and typing "hi Tom" gives "@" + tom id + " @" +
            // tommy id + " hi Tom".
            assertEquals("@" + tom.user_id + " @" + tommy.user_id + " hi Tom", first.content);
            // The keys of at_users keep pick order: Tom, then Tommy.
            assertEquals(List.of(tom.user_id, tommy.user_id), new ArrayList<>(first.at_users.keySet()));
        }

        send(panel, "第二条");
        StandInServerRule.idleUntil(() -> comment(store, "第二条") != null);
        // send() replaces the field's text, and the second comment goes with no mentions, so
        // at_users is empty.
        assertEquals(Map.of(), comment(store, "第二条").at_users);
    }

    /**
     * The @ button's friend list, the friend picked there.
     */
    private static void pickAt(Activity activity, View panel, String name)
    {
        panel.findViewById(R.id.iv_at).performClick();
        // The @ button starts SmvAtFriendActivity; the test takes its intent from the shadow and
        // builds the activity itself.
        final Intent at = shadowOf(activity).getNextStartedActivity();
        final SmvAtFriendActivity friends = Robolectric.buildActivity(SmvAtFriendActivity.class, at).setup().get();
        StandInServerRule.idleUntil(() -> AppTesting.shows(friends.getWindow().getDecorView(), name));
        AppTesting.click(friends.getWindow().getDecorView(), name);
        // Passes the picker's result code and intent back to the home activity, as happens when a
        // started activity returns.
        shadowOf(activity).receiveResult(at, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
    }

    private Store.Comment addComment(Store.Video video, Store.User user, String content, Store.Comment to)
    {
        final Store store = server.getStore();
        synchronized (store)
        {
            final Store.Comment comment = new Store.Comment();
            comment.comment_id = String.valueOf(store.nextId());
            comment.weibo_id = video.weibo_id;
            comment.user_id = user.user_id;
            comment.content = content;
            // A reply sets both to_comment_id and parent_id to the replied comment; a top-level
            // comment leaves both unset.
            if (to != null)
            {
                comment.to_comment_id = to.comment_id;
                comment.parent_id = to.comment_id;
            }
            store.comments.put(comment.comment_id, comment);
            return comment;
        }
    }

    private static Store.Comment comment(Store store, String content)
    {
        synchronized (store)
        {
            // Returns the first comment with exactly this content, or null if there is none; the
            // delete check relies on that null.
            for (Store.Comment comment : store.comments.values())
            {
                if (comment.content.equals(content))
                {
                    return comment;
                }
            }
            return null;
        }
    }

    private static void send(View panel, String text)
    {
        final EditText input = panel.findViewById(R.id.et_content);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * The comment row showing the text.
     */
    private static View item(View panel, String text)
    {
        View view = AppTesting.findText(panel, text);
        // Climbs the parents from the text view up to its SMVVideoCommentItemView row, so the text
        // must lie inside such a row.
        while (!(view instanceof SMVVideoCommentItemView))
        {
            view = (View) view.getParent();
        }
        return view;
    }
}
