package com.raltedex.module_live.room;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import com.sd.lib.stream.FStreamManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import androidx.test.core.app.ApplicationProvider;
import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.chatTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The room's chat as a viewer has it: the chat list, the input from the bottom menu, text
 * and paid pop messages.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private RoomFeatureTesting mRoom;
    private Store.User mCreator;
    private Store.User mViewer;

    @Before
    public void setUp()
    {
        mCreator = server.getStore().addUser("主播");
        mViewer = server.getStore().addUser("观众");
        mViewer.diamonds = 10;
    }

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    private View enter()
    {
        // a second room of the test closes the first (tearDown closes the last)
        if (mRoom != null)
        {
            mRoom.logout();
        }
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(mCreator);
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);
        mRoom.sendToGroupAs(mCreator, "room_" + roomId, () ->
        {
            final CustomMsgText msg = new CustomMsgText();
            msg.setText("欢迎");
            return msg;
        });
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("主播：欢迎"));
        page.findViewById(R.id.menu_send_msg).performClick();
        return page;
    }

    /**
     * Another member's text reaches the list; the viewer's text and pop message (a diamond each,
     * to the creator's tickets) show in the list, the pop message also floats over the room.
     */
    @Test
    public void sendTextAndPopMessage() throws InterruptedException
    {
        final View page = enter();
        final EditText input = page.findViewById(R.id.et_content);
        input.setText("大家好");
        page.findViewById(R.id.tv_send).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：大家好"));
        assertTrue(AppTesting.onScreen(page.findViewById(R.id.tv_send)));
        AppTesting.screenshot(page.getRootView(), "room_chat");
        assertEquals("", input.getText().toString());

        // a viewer sends once in 2 s
        Thread.sleep(2100);
        page.findViewById(R.id.sb_pop).performClick();
        assertEquals("开启大喇叭，1钻石/条", input.getHint().toString());
        input.setText("上热门");
        page.findViewById(R.id.tv_send).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：上热门"));
        assertEquals("上热门", RoomFeatureTesting.textOf(page.findViewById(R.id.fl_container_pop_msg_top), R.id.tv_content));
        synchronized (server.getStore())
        {
            assertEquals(9, mViewer.diamonds);
            assertEquals(1, mCreator.ticket);
        }
    }

    /**
     * The send rules: a phone number is refused, the same text again within 5 s too; with review on
     * the server's masked text is sent; below the speaking level nothing is sent.
     */
    @Test
    public void sendRules()
    {
        server.getStore().roomFeature.sensitiveWords.add("坏话");
        server.getStore().roomFeature.openLiveExamine = 1;
        final View page = enter();
        final EditText input = page.findViewById(R.id.et_content);

        input.setText("加我13812345678");
        page.findViewById(R.id.tv_send).performClick();
        assertEquals("禁止发送带有手机号码的聊天内容！", ShadowToast.getTextOfLatestToast());
        assertEquals("加我13812345678", input.getText().toString());

        input.setText("说坏话");
        page.findViewById(R.id.tv_send).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：说**"));
        input.setText("说坏话");
        page.findViewById(R.id.tv_send).performClick();
        assertEquals("发送太频繁", ShadowToast.getTextOfLatestToast());

        server.getStore().config.put("send_msg_lv", 5);
        final View other = enter();
        ((EditText) other.findViewById(R.id.et_content)).setText("你好");
        other.findViewById(R.id.tv_send).performClick();
        assertEquals("未达到发言等级，不能发言", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An admin's image from the album (the picker answers with a file), reviewed by the server,
     * reaches the list as the viewer's image message, with the admin's mark.
     */
    @Test
    public void sendImage() throws IOException
    {
        server.getStore().roomFeature.openLiveExamine = 1;
        final File image = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        final ComStreamImageSelector album = AppTesting.imagePicker(image);
        FStreamManager.getInstance().register(album);
        // viewers send images as the room's admins
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(mCreator);
        server.getStore().rooms.get(roomId).admins.add(mViewer.user_id);
        mRoom.loginApp(mViewer);
        final View page = mRoom.enterRoom(roomId);
        page.findViewById(R.id.menu_send_msg).performClick();
        page.findViewById(R.id.fl_more).performClick();
        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众："));
        // the admin's mark before the name
        final int admin = ((GradientDrawable) page.getContext().getDrawable(R.drawable.ph_iv_admin)).getColor().getDefaultColor();
        assertTrue(RoomFeatureTesting.tagsDraw(RoomFeatureTesting.chatLines(page).get(chatTexts(page).indexOf("观众：")), admin));
        FStreamManager.getInstance().unregister(album);
    }
}
