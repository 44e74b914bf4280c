/*
 * Exercises the moments features end to end: publishing with an image or a video, the feed tabs
 * and one's own home, a friend's home, likes, comments, replies and deletion, and the server's
 * refusals. Each test seeds users and moments straight into the StandInServerRule store under its
 * lock, builds screens with Robolectric, acts on their views and waits with idleUntil for the
 * replies, then checks both the views and the store. A picker registered with FStreamManager
 * around every test answers the app's image selection with a small PNG from the cache directory.
 * Screens opened by another are built from the intent that the opener recorded.
 */
package com.raltedex.live.module.moments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.live.module.moments.activity.MomentsDetailsActivity;
import com.raltedex.live.activity.SVUserHomeActivity;
import com.raltedex.live.module.moments.activity.MomentsFriendHomeActivity;
import com.raltedex.live.module.moments.activity.MomentsMyHomeActivity;
import com.raltedex.live.module.moments.activity.MomentsPublishActivity;
import com.raltedex.live.module.moments.appview.MomentsTabMainView;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.stream.FStreamManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/**
 * Publish a moment with an image, see it in the feed and the home, like and comment on it,
 * delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * The file the picker hands out; setUp writes it as a PNG, and tests compare it byte for byte
     * with what the server stored.
     */
    private File mImage;

    /**
     * The picker stands in for the app's picture selector: the user's pick is this image.
     */
    private ComStreamImageSelector mSelector;

    @Before
    public void setUp() throws Exception
    {
        mImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        mSelector = AppTesting.imagePicker(mImage);
        try (FileOutputStream out = new FileOutputStream(mImage))
        {
            // An 8x8 ARGB bitmap compressed to PNG gives a real, decodable image to upload; for
            // PNG the quality argument of 100 is ignored.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registering routes the app's ComStreamImageSelector calls to this picker; tearDown
        // unregisters it from the shared singleton so it does not answer during the next test.
        FStreamManager.getInstance().register(mSelector);
    }

    @After
    public void tearDown()
    {
        FStreamManager.getInstance().unregister(mSelector);
    }

    @Test
    public void publishImageMoment() throws Exception
    {
        final Store.User me = loginAs("小明");
        final MomentsPublishActivity activity = Robolectric.buildActivity(MomentsPublishActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("第一条动态");
        final RecyclerView images = activity.findViewById(R.id.view_list);
        // With nothing picked yet, the list holds a single child, the add slot.
        StandInServerRule.idleUntil(() -> images.getChildCount() == 1);
        // the add slot is a usable size
        assertTrue(images.getChildAt(0).getWidth() >= 48 * activity.getResources().getDisplayMetrics().density);
        // Tapping the add slot goes through the registered picker, which adds mImage as a second
        // item.
        images.getChildAt(0).performClick();
        StandInServerRule.idleUntil(() -> images.getChildCount() == 2);
        AppTesting.screenshot(activity.getWindow().getDecorView(), "moments_publish");

        activity.findViewById(R.id.btn_publish).performClick();
        StandInServerRule.idleUntil(activity::isFinishing);
        // Finishing the screen and showing this exact toast marks a successful publish.
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        synchronized (server.getStore())
        {
            assertEquals(1, server.getStore().moments.size());
            final Store.Moment moment = server.getStore().moments.values().iterator().next();
            assertEquals(me.user_id, moment.user_id);
            assertEquals("第一条动态", moment.content);
            // The path of the stored image URL is the key into the store's files map; a prefix of
            // /oss/img/ plus the user id shows the upload went under the author.
            final String path = URI.create(moment.images.get(0)).getPath();
            assertTrue(path, path.startsWith("/oss/img/" + me.user_id + "/"));
            assertArrayEquals(Files.readAllBytes(mImage.toPath()), server.getStore().files.get(path).data);
        }
    }

    @Test
    public void publishVideoMoment() throws Exception
    {
        final File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.mp4");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(video)))
        {
            // an MP4 header: moov with mvhd (5 s) and a 360x640 tkhd
            out.writeInt(128);
            out.writeBytes("moov");
            // mvhd is 8 header bytes, 12 zero bytes for version, flags and two timestamps, then
            // timescale and duration: 8 + 12 + 4 + 4 = 28; 5000 units at 1000 per second is 5 s.
            out.writeInt(28);
            out.writeBytes("mvhd");
            out.write(new byte[12]);
            out.writeInt(1000);
            out.writeInt(5000);
            // tkhd is 8 header bytes, 76 zero bytes up to the size fields, then width and height
            // as 16.16 fixed point, so 360 << 16 reads back as 360: 8 + 76 + 4 + 4 = 92.
            out.writeInt(92);
            out.writeBytes("tkhd");
            out.write(new byte[76]);
            out.writeInt(360 << 16);
            out.writeInt(640 << 16);
        }
        final Store.User me = loginAs("小明");
        final ActivityController<MomentsPublishActivity> controller = Robolectric.buildActivity(MomentsPublishActivity.class).setup();
        final MomentsPublishActivity activity = controller.get();
        // The screen shows a dialog while it loads at setup; the test acts only once it has
        // closed.
        StandInServerRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) activity.findViewById(R.id.et_input)).setText("视频动态");
        // This click would start the record flow, which is not run; the session values set next
        // are what that flow leaves behind.
        activity.findViewById(R.id.fl_video).performClick();
        // the record and edit screens leave the video and its cover in the session
        // and bring this page back
        PublishVideoSession.getInstance().setVideoPath(video.getAbsolutePath(), true);
        PublishVideoSession.getInstance().setCoverBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Pause, a new intent and resume replay the screen coming back to the front; the visible
        // delete icon shows that it picked up the session's video.
        controller.pause().newIntent(new Intent()).resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_delete).getVisibility());
        // Runs the main-looper tasks still pending after resume, so the screenshot shows the
        // settled layout.
        shadowOf(Looper.getMainLooper()).idle();
        AppTesting.screenshot(activity.getWindow().getDecorView(), "moments_publish_video");

        activity.findViewById(R.id.btn_publish).performClick();
        StandInServerRule.idleUntil(activity::isFinishing);
        // The video publish's toast text differs from the image publish's, which ends in a
        // full-width exclamation mark.
        StandInServerRule.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.getStore())
        {
            final Store.Moment moment = server.getStore().moments.values().iterator().next();
            assertEquals("视频动态", moment.content);
            // Width and height reach the server from the tkhd written above: 360 by 640.
            assertEquals(360, moment.video_width);
            assertEquals(640, moment.video_height);
            assertArrayEquals(Files.readAllBytes(video.toPath()), server.getStore().files.get(URI.create(moment.video_url).getPath()).data);
            // The cover bitmap set in the session was uploaded as photo_image.
            assertTrue(server.getStore().files.containsKey(URI.create(moment.photo_image).getPath()));
        }
    }

    @Test
    public void feedTabsAndMyHome()
    {
        final Store.User me = loginAs("小明");
        final Store.User friend = addUser("小红");
        final Store.User stranger = addUser("路人");
        synchronized (server.getStore())
        {
            // Only me follows friend, so the stranger's moment should appear on the first page but
            // not the second.
            server.getStore().setFollowing(me.user_id, friend.user_id, true);
        }
        // Moments are added as stranger, friend, me with rising ids, so the order expected below
        // is the reverse, newest first.
        addMoment(stranger, "路人的动态");
        addMoment(friend, "小红的动态");
        addMoment(me, "我的动态");

        final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.setContentView(new MomentsTabMainView(host, null));
        final ViewPager pager = host.findViewById(R.id.vpg_content);
        // The first page lists every moment, the second only those of followed users, here just
        // the friend's.
        StandInServerRule.idleUntil(() -> pager.getChildCount() == 2
                && contents(pager.getChildAt(0)).equals(Arrays.asList("我的动态", "小红的动态", "路人的动态"))
                && contents(pager.getChildAt(1)).equals(Arrays.asList("小红的动态")));
        AppTesting.screenshot(host.getWindow().getDecorView(), "moments_tab");
        ((FTabUnderline) host.findViewById(R.id.tab_focus)).performClick();
        // Tapping the tab_focus tab switches the pager to its second page.
        assertEquals(1, pager.getCurrentItem());

        host.findViewById(R.id.ll_home).performClick();
        final Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MomentsMyHomeActivity.class.getName(), intent.getComponent().getClassName());
        final MomentsMyHomeActivity home = Robolectric.buildActivity(MomentsMyHomeActivity.class, intent).setup().get();
        // Only the user's own moment shows on their home, with their nickname as the name.
        StandInServerRule.idleUntil(() -> contents(home.findViewById(R.id.rv_content)).equals(Arrays.asList("我的动态")));
        assertEquals("小明", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        AppTesting.screenshot(home.getWindow().getDecorView(), "moments_my_home");

        // Picking a new background goes through the registered picker; the server writes the URL
        // into the same Store.User object, so the wait polls me directly.
        home.findViewById(R.id.tv_background).performClick();
        StandInServerRule.idleUntil(() -> !me.weibo_photo_img.isEmpty());
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().files.containsKey(URI.create(me.weibo_photo_img).getPath()));
        }
    }

    /**
     * A friend's moments home, from the feed: the author's user home and its moments entry.
     */
    @Test
    public void friendsHomeFromTheFeed()
    {
        // initAndLogin is used here in place of this class's loginAs.
        AppTesting.initAndLogin(server, addUser("小明"));
        final Store.User friend = addUser("小红");
        addMoment(friend, "小红的动态");
        addMoment(friend, "小红的新动态");
        final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.setContentView(new MomentsTabMainView(host, null));
        final ViewPager pager = host.findViewById(R.id.vpg_content);
        StandInServerRule.idleUntil(() -> pager.getChildCount() == 2 && contents(pager.getChildAt(0)).size() == 2);

        // Clicking the author's name in the feed opens the user home (SVUserHomeActivity), not the
        // moments home.
        AppTesting.click(pager.getChildAt(0), "小红");
        final Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SVUserHomeActivity.class.getName(), intent.getComponent().getClassName());
        final SVUserHomeActivity home = Robolectric.buildActivity(SVUserHomeActivity.class, intent).setup().get();
        StandInServerRule.idleUntil(() -> "小红".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        AppTesting.screenshot(home.getWindow().getDecorView(), "sv_user_home");
        // The entry labelled with the moments text on the user home starts the friend's moments
        // home.
        AppTesting.click(home.getWindow().getDecorView(), "动态");
        final Intent moments = shadowOf(home).getNextStartedActivity();
        assertEquals(MomentsFriendHomeActivity.class.getName(), moments.getComponent().getClassName());
        final MomentsFriendHomeActivity friendHome = Robolectric.buildActivity(MomentsFriendHomeActivity.class, moments).setup().get();
        // The friend's moments are listed newest first: the one added second comes first.
        StandInServerRule.idleUntil(() -> contents(friendHome.findViewById(R.id.rv_content)).equals(Arrays.asList("小红的新动态", "小红的动态")));
        assertEquals("小红", ((TextView) friendHome.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void likeCommentAndDelete()
    {
        final Store.User me = loginAs("小明");
        final Store.Moment moment = addMoment(me, "要删的动态");
        final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.setContentView(new MomentsTabMainView(host, null));
        final ViewPager pager = host.findViewById(R.id.vpg_content);
        // The page's list holds exactly the one seeded moment before the test taps it.
        StandInServerRule.idleUntil(() -> pager.getChildCount() == 2 && contents(pager.getChildAt(0)).size() == 1);
        final RecyclerView feed = pager.getChildAt(0).findViewById(R.id.view_recycler);
        feed.getChildAt(0).performClick();
        // The detail screen is started for a result, which is handed back to the host at the end
        // of the test.
        final ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        final MomentsDetailsActivity detail = Robolectric.buildActivity(MomentsDetailsActivity.class, started.intent).setup().get();
        final View likes = detail.findViewById(R.id.view_like);
        StandInServerRule.idleUntil(() -> "要删的动态".equals(contentText(detail.findViewById(R.id.view_moments))));

        detail.findViewById(R.id.ll_more).performClick();
        // The more button opens a dialog whose like entry sends the like; the like area becomes
        // visible once the reply arrives.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_like).performClick();
        StandInServerRule.idleUntil(() -> likes.getVisibility() == View.VISIBLE);
        final EditText input = detail.findViewById(R.id.et_input);
        input.setText("好看");
        // Placing the cursor after the two typed characters makes the emoji go after the text.
        input.setSelection(2);
        detail.findViewById(R.id.ll_emoji).performClick();
        final RecyclerView emoji = detail.findViewById(R.id.rv_expression);
        StandInServerRule.idleUntil(() -> emoji.getChildCount() > 0);
        emoji.getChildAt(0).performClick();
        detail.findViewById(R.id.fl_send).performClick();
        final RecyclerView comments = detail.findViewById(R.id.rv_comment);
        StandInServerRule.idleUntil(() -> comments.getChildCount() == 1);
        final Spanned shown = (Spanned) ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText();
        // On screen the emoji renders as exactly one ImageSpan, while the server keeps its text
        // token after the typed words.
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
        synchronized (server.getStore())
        {
            assertTrue(moment.likes.contains(me.user_id));
            assertEquals("好看[expression_smile]", moment.comments.get(0).content);
        }
        // the own comment offers to delete it

        comments.getChildAt(0).performClick();
        // Tapping one's own comment opens a dialog offering deletion; clickText finds its entry by
        // text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除评论");
        // With its only comment deleted, the comment area is hidden.
        StandInServerRule.idleUntil(() -> detail.findViewById(R.id.view_comment).getVisibility() == View.GONE);

        detail.findViewById(R.id.tv_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        StandInServerRule.idleUntil(detail::isFinishing);
        // The host learns of the deletion only from the detail screen's result, which is passed
        // back by hand here; afterwards the feed's adapter holds no items.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(0, feed.getAdapter().getItemCount());
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().moments.isEmpty());
        }
    }

    @Test
    public void refusedDeleteKeepsTheMoment()
    {
        final Store.User me = loginAs("小明");
        final Store.User other = addUser("小红");
        final Store.Moment moment = addMoment(me, "删不掉的动态");
        final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The detail screen is opened by id through its start method, not from the feed.
        MomentsDetailsActivity.start(host, moment.weibo_id);
        final MomentsDetailsActivity detail = Robolectric.buildActivity(MomentsDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInServerRule.idleUntil(() -> "删不掉的动态".equals(contentText(detail.findViewById(R.id.view_moments))));
        // no longer the user's own on the server, which refuses the deletion
        synchronized (server.getStore())
        {
            // Changing the owner after the screen has loaded keeps the delete button shown while
            // the server refuses the deletion.
            moment.user_id = other.user_id;
        }

        detail.findViewById(R.id.tv_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        StandInServerRule.idleUntil(() -> "只能删除自己的动态".equals(ShadowToast.getTextOfLatestToast()));
        // Waits until no request is in flight, so no late reply can finish the screen after the
        // check.
        StandInServerRule.idleUntilNoRequest();
        assertFalse(detail.isFinishing());
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().moments.containsKey(moment.weibo_id));
        }
    }

    @Test
    public void replyToAComment()
    {
        // The friend is added before login; only me is marked logged in.
        final Store.User friend = addUser("小红");
        final Store.User me = loginAs("小明");
        final Store.Moment moment = addMoment(friend, "小红的动态");
        final Store.MomentComment comment = new Store.MomentComment();
        synchronized (server.getStore())
        {
            // nextId keeps comment ids unique within the store.
            comment.comment_id = String.valueOf(server.getStore().nextId());
            comment.user_id = friend.user_id;
            comment.content = "来看看";
            moment.comments.add(comment);
        }
        final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.setContentView(new MomentsTabMainView(host, null));
        final ViewPager pager = host.findViewById(R.id.vpg_content);
        StandInServerRule.idleUntil(() -> pager.getChildCount() == 2 && contents(pager.getChildAt(0)).size() == 1);
        // findViewById returns the first rv_comment on the page, the one inside the only feed
        // item.
        final RecyclerView comments = pager.getChildAt(0).findViewById(R.id.rv_comment);
        comments.getChildAt(0).performClick();

        final Dialog dialog = ShadowDialog.getLatestDialog();
        final EditText input = dialog.findViewById(R.id.et_input);
        // The reply box's hint names the author of the tapped comment.
        assertEquals("回复小红", input.getHint().toString());
        input.setText("谢谢");
        // The reply is sent through the keyboard's send action, not a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandInServerRule.idleUntil(() -> comments.getChildCount() == 2);
        // The new reply is shown first, although the store appends it after the original, at index
        // 1.
        assertEquals("小明回复小红: 谢谢", contentText(comments.getChildAt(0)));
        synchronized (server.getStore())
        {
            // The stored reply points at the comment's author as to_user_id and is written by me.
            assertEquals(friend.user_id, moment.comments.get(1).to_user_id);
            assertEquals(me.user_id, moment.comments.get(1).user_id);
        }
    }

    @Test
    public void publishRefusedAndUploadFailed()
    {
        loginAs("小明");
        final MomentsPublishActivity activity = Robolectric.buildActivity(MomentsPublishActivity.class).setup().get();
        StandInServerRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.btn_publish).performClick();
        // With neither text nor an image, the screen refuses with this prompt before any request.
        assertEquals("请输入您要发表的内容", ShadowToast.getTextOfLatestToast());

        final RecyclerView images = activity.findViewById(R.id.view_list);
        // A picked image with no text passes the check below and goes on to upload.
        images.getChildAt(0).performClick();
        StandInServerRule.idleUntil(() -> images.getChildCount() == 2);
        // Deleting the picked file after it was listed makes the upload fail; the screen stays
        // open, shows the failure toast, and nothing is published.
        assertTrue(mImage.delete());
        activity.findViewById(R.id.btn_publish).performClick();
        StandInServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("上传OSS失败"));
        assertFalse(activity.isFinishing());
        synchronized (server.getStore())
        {
            assertTrue(server.getStore().moments.isEmpty());
        }
    }

    /**
     * Marks a new user as logged in on the server and stores a UserModel built by round-tripping
     * the Store.User through JSON with Gson, so fields with matching names carry over.
     */
    private Store.User loginAs(String name)
    {
        final Store.User user = addUser(name);
        server.login(user);
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
        return user;
    }

    private Store.User addUser(String name)
    {
        synchronized (server.getStore())
        {
            return server.getStore().addUser(name);
        }
    }

    private Store.Moment addMoment(Store.User user, String content)
    {
        // Only id assignment and insertion touch the store, so only they run under its lock.
        final Store.Moment moment = new Store.Moment();
        synchronized (server.getStore())
        {
            // nextId gives each moment a fresh id, which is also its key in the moments map.
            moment.weibo_id = String.valueOf(server.getStore().nextId());
            moment.user_id = user.user_id;
            moment.content = content;
            server.getStore().moments.put(moment.weibo_id, moment);
        }
        return moment;
    }

    /**
     * The texts of the moments a list shows.
     */
    private static List<String> contents(View list)
    {
        // Accepts either a RecyclerView or a page holding one with id view_recycler; only attached
        // children are read, so items not laid out are left out.
        final RecyclerView recycler = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.view_recycler);
        final List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++)
        {
            texts.add(contentText(recycler.getChildAt(i)));
        }
        return texts;
    }

    private static String contentText(View item)
    {
        return ((TextView) item.findViewById(R.id.tv_content)).getText().toString();
    }

    private static void clickText(View view, String text)
    {
        // Searches depth first and clicks every TextView whose text matches, not just the first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        {
            view.performClick();
        } else if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
