package com.raltedex.live.module.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.chat.viewholder.chat.ChatTextViewHolder;
import com.raltedex.live.module.chat.viewholder.chat.IMChatViewHolder;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.live.module.im.utils.IMUtils;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.adapter.FSuperRecyclerAdapter;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.FIMMsgParser;
import com.sd.lib.im.msg.FIMMsgState;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.utils.FCommonCallback;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another user's message waits unread in this user's conversation; the chat screen shows
 * and reads it, and sends text, voice and an image to that user's conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatActivityTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void setUp()
    {
        // The init config request is sent and awaited before every test, ahead of any login or
        // screen.
        ChatTestSupport.requestInit();
    }

    @Test
    public void chatReadsReceivedAndSendsTextVoiceImage() throws Exception
    {
        final Store.User me = ChatTestSupport.addUser(server, "小明");
        final Store.User peer = ChatTestSupport.addUser(server, "小红");

        // the other user writes from its device ...
        ChatTestSupport.loginApp(server, peer);
        final CustomMsgPrivateText hello = new CustomMsgPrivateText();
        hello.setText("你好");
        // No send callback is passed. The wait after logging in as this user is what shows the
        // message arrived.
        FIMManager.getInstance().sendMsgC2C(me.user_id, hello, null);
        // ... and waits unread for this user
        ChatTestSupport.loginApp(server, me);
        // The unread total of 1 is the single greeting, and it is checked before the screen opens
        // so the screen has something to read.
        StandInServerRule.idleUntil(() -> IMUtils.getC2CTotalUnreadModel().getTotalUnreadNum() == 1);

        final Activity activity = Robolectric.buildActivity(PrivateChatActivity.class,
                new Intent().putExtra(PrivateChatActivity.EXTRA_USER_ID, peer.user_id)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.lv_content);
        final FSuperRecyclerAdapter<?> adapter = (FSuperRecyclerAdapter<?>) list.getAdapter();
        // The conversation holds only the greeting, so one item means the history has loaded.
        StandInServerRule.idleUntil(() -> adapter.getItemCount() == 1);
        // A Left model is how the adapter marks a message from the peer.
        assertTrue(adapter.getDataHolder().get(0) instanceof ChatTextViewHolder.Left.Model);
        // The list is laid out at a fixed 1080 by 1920 so that it creates child views for
        // getChildAt(0) to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("你好", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        AppTesting.screenshot(activity.getWindow().getDecorView(), "chat");
        // Opening the conversation marks it read, bringing the unread total from 1 to 0.
        StandInServerRule.idleUntil(() -> IMUtils.getC2CTotalUnreadModel().getTotalUnreadNum() == 0);

        // text, once the permission check has uncovered the send bar
        StandInServerRule.idleUntil(() -> activity.findViewById(R.id.view_permission).getVisibility() == View.GONE);
        ((EditText) activity.findViewById(R.id.et_content)).setText("在吗");
        activity.findViewById(R.id.tv_send).performClick();
        // The wait needs both the second row and its SendSuccess state, so it covers the send's
        // result and not only the row.
        StandInServerRule.idleUntil(() -> adapter.getItemCount() == 2 && sourceOf(adapter, 1).getState() == FIMMsgState.SendSuccess);
        // A Right model marks a message sent by this user.
        assertTrue(adapter.getDataHolder().get(1) instanceof ChatTextViewHolder.Right.Model);

        // voice: hold to talk for two seconds
        activity.findViewById(R.id.iv_voice).performClick();
        final View record = activity.findViewById(R.id.tv_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // The voice message becomes the third item.
        StandInServerRule.idleUntil(() -> adapter.getItemCount() == 3);

        // image from the album (the picker stands in for the device's gallery)
        final File image = new File(activity.getCacheDir(), "photo.png");
        // The file holds three arbitrary bytes. The test only checks that an image message is sent
        // and received.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        final PickedImage picker = new PickedImage(image.getAbsolutePath());
        // While registered, the picker answers the album button's image request. It is
        // unregistered right after the click so it does not stay registered for the rest of the
        // process.
        FStreamManager.getInstance().register(picker);
        activity.findViewById(R.id.iv_more).performClick();
        AppTesting.screenshot(activity.getWindow().getDecorView(), "chat_more");
        activity.findViewById(R.id.iv_album).performClick();
        FStreamManager.getInstance().unregister(picker);
        // Item four is the image, and the wait needs its SendSuccess state.
        StandInServerRule.idleUntil(() -> adapter.getItemCount() == 4 && sourceOf(adapter, 3).getState() == FIMMsgState.SendSuccess);

        // the other user finds them unread in its conversation with this user
        ChatTestSupport.loginApp(server, peer);
        final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, me.user_id);
        // Three unread for the peer: text, voice and image. The greeting was the peer's own
        // message.
        assertEquals(3, conversation.getUnreadMessageNum());
        final List<Object> received = new ArrayList<>();
        // This reads up to ten messages. The order asserted below, image first and greeting last,
        // shows the list comes back newest first.
        conversation.getMessage(10, null, new TIMValueCallBack<List<TIMMessage>>()
        {
            @Override
            public void onSuccess(List<TIMMessage> data)
            {
                for (TIMMessage item : data)
                {
                    // Each TIMMessage gets its own parser, which turns it back into the app's
                    // custom message object.
                    final FIMMsgParser parser = FIMManager.getInstance().newMsgParser();
                    parser.parse(item);
                    received.add(parser.getData());
                }
            }

            // A failure adds nothing, so received stays short of four and the wait below never
            // succeeds.
            @Override
            public void onError(int code, String desc)
            {
            }
        });
        // Four is the greeting plus the three messages sent from this screen.
        StandInServerRule.idleUntil(() -> received.size() == 4);
        assertTrue(received.get(0) instanceof CustomMsgPrivateImage);
        assertTrue(received.get(1) instanceof CustomMsgPrivateVoice);
        // At least 2000 ms, because the record button was held for two seconds of looper time.
        assertTrue(((CustomMsgPrivateVoice) received.get(1)).getDuration() >= 2000);
        assertEquals("在吗", ((CustomMsgPrivateText) received.get(2)).getText());
    }

    /**
     * Covers two cases where nothing is sent: blank text is stopped by the screen, and a level
     * below the server's private-chat level is refused by the server.
     */
    @Test
    public void emptyAndRefusedMessagesShowTheirError()
    {
        final Store.User me = ChatTestSupport.addUser(server, "小明");
        final Store.User peer = ChatTestSupport.addUser(server, "小红");
        ChatTestSupport.loginApp(server, me);

        final Activity activity = Robolectric.buildActivity(PrivateChatActivity.class,
                new Intent().putExtra(PrivateChatActivity.EXTRA_USER_ID, peer.user_id)).setup().get();
        StandInServerRule.idleUntil(() -> activity.findViewById(R.id.view_permission).getVisibility() == View.GONE);
        ((EditText) activity.findViewById(R.id.et_content)).setText("  ");
        activity.findViewById(R.id.tv_send).performClick();
        // Text of only spaces counts as empty.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // the server refuses a user below the private chat level
        synchronized (server.getStore())
        {
            // The level rule is set before the second screen opens, so that screen is subject to
            // it.
            server.getStore().config.put("private_letter_lv", 3);
        }
        final Activity refused = Robolectric.buildActivity(PrivateChatActivity.class,
                new Intent().putExtra(PrivateChatActivity.EXTRA_USER_ID, peer.user_id)).setup().get();
        ((EditText) refused.findViewById(R.id.et_content)).setText("在吗");
        // The click sits inside the polling lambda, so each pass sends again until the refusal
        // toast appears.
        StandInServerRule.idleUntil(() ->
        {
            refused.findViewById(R.id.tv_send).performClick();
            return "等级达到3级才能发私信".equals(ShadowToast.getTextOfLatestToast());
        });
        // After the refusal, the permission view covers the send bar again and the list stays
        // empty.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.view_permission).getVisibility());
        final RecyclerView list = refused.findViewById(R.id.lv_content);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void chatGiftSpendsDiamondsUnlessTheBalanceIsTooLow()
    {
        final Store.User me = ChatTestSupport.addUser(server, "小明");
        final Store.User peer = ChatTestSupport.addUser(server, "小红");
        final Store.Gift rose;
        synchronized (server.getStore())
        {
            // Starting at 100 diamonds, one rose should leave 70 and give the peer 30 tickets, as
            // checked below.
            me.diamonds = 100;
            rose = server.getStore().addGift("玫瑰", 30, 30);
        }
        ChatTestSupport.loginApp(server, me);

        final Activity activity = Robolectric.buildActivity(PrivateChatActivity.class,
                new Intent().putExtra(PrivateChatActivity.EXTRA_USER_ID, peer.user_id)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.lv_content);
        StandInServerRule.idleUntil(() -> activity.findViewById(R.id.view_permission).getVisibility() == View.GONE);
        activity.findViewById(R.id.iv_more).performClick();
        activity.findViewById(R.id.iv_gift).performClick();
        final View panel = activity.findViewById(R.id.foot_panel_layout);
        final ArrayList<View> found = new ArrayList<>();
        StandInServerRule.idleUntil(() ->
        {
            panel.findViewsWithText(found, rose.name, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Walks up from the gift's label to the nearest ancestor with a click listener, which is
        // the cell that selects the gift.
        View item = found.get(0);
        while (!item.hasOnClickListeners())
        {
            item = (View) item.getParent();
        }
        item.performClick();
        AppTesting.screenshot(activity.getWindow().getDecorView(), "chat_gift");
        // The panel's send button must lie within the screen, not just exist.
        AppTesting.assertOnScreen(panel.findViewById(R.id.tv_send));
        panel.findViewById(R.id.tv_send).performClick();
        // The gift shows up as the single chat row.
        StandInServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        AppTesting.screenshot(activity.getWindow().getDecorView(), "chat_gift_sent");
        synchronized (server.getStore())
        {
            assertEquals(70, me.diamonds);
            assertEquals(30, peer.ticket);
        }

        // the server refuses what the balance no longer covers
        synchronized (server.getStore())
        {
            // Ten diamonds is below the rose's cost of 30.
            me.diamonds = 10;
        }
        panel.findViewById(R.id.tv_send).performClick();
        // A refusal gives this test no signal to wait on, so it idles for a fixed 1.5 s of
        // wall-clock time and then checks that the row count and balance are unchanged.
        final long until = System.currentTimeMillis() + 1500;
        StandInServerRule.idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(10, me.diamonds);
    }

    /**
     * The message behind a row, whose state shows whether its send succeeded. The cast holds only
     * for chat message rows.
     */
    private static com.sd.lib.im.msg.FIMMsg sourceOf(FSuperRecyclerAdapter<?> adapter, int index)
    {
        return ((IMChatViewHolder.Model) adapter.getDataHolder().get(index)).getSource();
    }

    /**
     * The album answers with one picked file.
     */
    private static final class PickedImage implements ComStreamImageSelector
    {
        private final String mPath;

        PickedImage(String path)
        {
            mPath = path;
        }

        /**
         * Only the album method answers. Its other methods never call their callback.
         */
        @Override
        public void comSelectImage(Activity activity, FCommonCallback<String> callback)
        {
        }

        @Override
        public void comSelectImageAlbum(Activity activity, FCommonCallback<String> callback)
        {
            // Answers at once, inside the album click, with the one prepared path.
            callback.onSuccess(mPath);
        }

        @Override
        public void comSelectImageCamera(Activity activity, FCommonCallback<String> callback)
        {
        }

        @Override
        public void comSelectImage(Activity activity, int count, FCommonCallback<Collection<String>> callback)
        {
        }
    }
}
