package com.raltedex.module_live.room;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.graffiti_image.GraffitiImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import stubs.server.Store;

import static com.raltedex.module_live.room.RoomFeatureTesting.chatTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The graffiti gift: entered from the gift panel, drawn with the gift's icon (the minimum
 * count before it can be sent), sent for the drawn gifts' diamonds and replayed in the room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGraffitiTest
{
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Created inside the test after the store is filled; tearDown logs out through it.
     */
    private RoomFeatureTesting mRoom;

    @After
    public void tearDown()
    {
        mRoom.logout();
    }

    @Test
    public void drawSendAndReplay() throws IOException
    {
        final Store.User creator = server.getStore().addUser("主播");
        final Store.User viewer = server.getStore().addUser("观众");
        viewer.diamonds = 100;
        final Store.Gift heart = server.getStore().addGift("爱心", 2, 2);
        // substring(1) drops the first character of the path putFile returns before joining it to
        // the server's URL.
        heart.icon = server.getUrl() + server.getStore().putFile("/gift/heart.png", "image/png", png()).substring(1);
        mRoom = new RoomFeatureTesting(server);
        final int roomId = mRoom.openRoom(creator);
        mRoom.loginApp(viewer);
        final View page = mRoom.enterRoom(roomId);

        page.findViewById(R.id.menu_gift).performClick();
        final View normal = page.findViewById(R.id.view_normal_display);
        StandInServerRule.idleUntil(() -> normal.getVisibility() == View.VISIBLE && find(normal, "爱心") != null);
        click(find(normal, "爱心"));
        normal.findViewById(R.id.view_click_enter_mode).performClick();
        final View graffiti = page.findViewById(R.id.view_graffiti_display);
        // Waits for the graffiti panel to show and for the selected gift's icon to load from the
        // served PNG.
        StandInServerRule.idleUntil(() -> graffiti.getVisibility() == View.VISIBLE
                && ((ImageView) graffiti.findViewById(R.id.iv_selected_gift)).getDrawable() != null);
        AppTesting.screenshot(page.getRootView(), "room_graffiti");

        // a stroke of 4 hearts; 3 at least before it can be sent
        final View canvas = graffiti.findViewById(R.id.view_graffiti_gesture);
        final View send = graffiti.findViewById(R.id.tv_send);
        // Down at x 20, then moves 100 px apart along y 100; after these two points send is still
        // disabled.
        touch(canvas, MotionEvent.ACTION_DOWN, 20);
        touch(canvas, MotionEvent.ACTION_MOVE, 120);
        assertFalse(send.isEnabled());
        touch(canvas, MotionEvent.ACTION_MOVE, 220);
        touch(canvas, MotionEvent.ACTION_MOVE, 320);
        // The stroke ends at x 320, giving four hearts in all.
        touch(canvas, MotionEvent.ACTION_UP, 320);
        send.performClick();

        StandInServerRule.idleUntil(() -> chatTexts(page).contains("观众：送出了涂鸦礼物"));
        final ViewGroup play = page.findViewById(R.id.fl_container_room_graffiti_play);
        // The replay is one GraffitiImageView holding the 4 drawn items.
        StandInServerRule.idleUntil(() -> play.getChildCount() == 1 && ((GraffitiImageView) play.getChildAt(0)).getItemCount() == 4);
        synchronized (server.getStore())
        {
            // 4 hearts × 2 diamonds = 8: 100 − 8 leaves 92, and the creator's tickets rise by 8.
            assertEquals(92, viewer.diamonds);
            assertEquals(8, creator.ticket);
        }
        // shown for 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After 4 s of looper time, past the 3 s display, the replay holds no items.
        assertEquals(0, ((GraffitiImageView) play.getChildAt(0)).getItemCount());
    }

    private static void touch(View view, int action, float x)
    {
        final long now = SystemClock.uptimeMillis();
        // Down time and event time are the same; y is fixed at 100 and meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 100, 0));
    }

    private static void click(View item)
    {
        // Climbs from the matched view to the first ancestor with a click listener.
        while (!item.hasOnClickListeners())
        {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    private static View find(View root, String text)
    {
        final ArrayList<View> found = new ArrayList<>();
        // Views whose text contains text; the first shown one is returned, or null so callers can
        // poll.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found)
        {
            if (view.isShown())
            {
                return view;
            }
        }
        return null;
    }

    private static byte[] png() throws IOException
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 20×20 RGB image encoded as PNG with ImageIO, used as the heart's icon bytes.
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
