package com.raltedex.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.raltedex.live.common.HostManager;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_stream.AppStreamAgreement;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.AppTesting;
import com.sd.lib.http.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpCookie;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README "Start"), not a test: the stand-in server and the app from the manifest's
 * launcher (application App), followed to the first screen that waits for the user; prints that screen's activity and
 * visible texts and saves target/start.png.
 * -Dstart.user=NAME starts as a stored, logged-in user (who consented before);
 * -Dstart.tap=TEXT taps the view showing TEXT where the flow waits, then follows on (TEXT,TEXT,... one after
 * the other).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        final StandInServer server = new StandInServer(0).start();
        try
        {
            // The server URL must be set before any activity starts, or the first requests go
            // elsewhere.
            HostManager.getInstance().setServerUrl(server.getUrl());
            final String userName = System.getProperty("start.user", "");
            if (!userName.isEmpty())
            {
                storeUser(server, userName);
            }

            final Application app = ApplicationProvider.getApplicationContext();
            // The manifest's launcher intent, the same one a home-screen icon would send.
            final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            final Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            // The first activity is built with the launcher intent so it sees the same extras.
            Activity activity = follow(Robolectric.buildActivity(launcherClass, launcher).setup().get());

            // An unset property splits into one empty string, which the checks below skip.
            for (String tap : System.getProperty("start.tap", "").split(","))
            {
                // Searches the top window, so a shown dialog's texts are found instead of the
                // activity's.
                final View view = tap.isEmpty() ? null : findText(topView(activity), tap);
                if (!tap.isEmpty())
                {
                    System.out.println("tap: " + tap + (view == null ? " (not shown)" : ""));
                }
                // A text that is not shown is only reported, and later taps are still tried.
                if (view != null)
                {
                    // a finger's tap on the word: the view under it that takes the touch gets it
                    AppTesting.tap(topView(activity), view);
                    activity = follow(activity);
                }
            }
            print(activity);
        } finally
        {
            // Stops the server even when a step throws.
            server.stop();
        }
    }

    /**
     * A user that logged in before: the server's session cookie, the stored user and the consent.
     */
    private static void storeUser(StandInServer server, String name)
    {
        final Store.User user;
        final String session;
        // Locks the store so the server's threads never see the user without its session.
        synchronized (server.getStore())
        {
            user = server.getStore().addUser(name);
            session = server.getStore().newSession(user.user_id);
        }
        final HttpCookie cookie = new HttpCookie(StandInServer.SESSION_COOKIE, session);
        // Path "/" sends the cookie with every request to the server's URI.
        cookie.setPath("/");
        RequestManager.getInstance().getCookieStore().add(URI.create(server.getUrl()), Collections.singletonList(cookie));
        // Round-trips the store's user through JSON into the app's UserModel, which relies on
        // shared field names.
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
        // Records consent, so the start skips the agreement screen.
        AppStreamAgreement.getDefault().acceptAgreement();
    }

    /**
     * Runs the app (its clock and the server's replies) and opens each activity it starts, until
     * nothing new starts for two seconds.
     */
    private static Activity follow(Activity activity) throws Exception
    {
        final Application app = ApplicationProvider.getApplicationContext();
        long quietSince = System.currentTimeMillis();
        // The quiet period is measured in wall-clock time. Each round sleeps at least 20 ms, so
        // one quiet period has at most 100 rounds, about 10 s of app clock.
        while (System.currentTimeMillis() - quietSince < 2000)
        {
            // Advances the app's clock 100 ms, running due posts and any delivered server replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time lets the server's threads answer before the next round.
            Thread.sleep(20);
            final Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component names no class to build, so it is skipped.
            if (next != null && next.getComponent() != null)
            {
                System.out.println("started: " + next.getComponent().getClassName());
                final Class<? extends Activity> clazz = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(clazz, next).setup().get();
                // Each new activity restarts the two-second quiet period.
                quietSince = System.currentTimeMillis();
            }
        }
        return activity;
    }

    /**
     * The shown dialog's window, else the activity's.
     */
    private static View topView(Activity activity)
    {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so only one that is still showing counts.
        if (dialog != null && dialog.isShowing())
        {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static void print(Activity activity) throws Exception
    {
        final View top = topView(activity);
        System.out.println("activity: " + activity.getClass().getName()
                + (top != activity.getWindow().getDecorView() ? " (dialog shown)" : ""));
        final List<String> texts = new ArrayList<>();
        collectTexts(top, texts);
        for (String text : texts)
        {
            System.out.println("  " + text);
        }

        // Bitmap.createBitmap rejects a width or height of 0, so each size is at least 1.
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, top.getWidth()), Math.max(1, top.getHeight()), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        final File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        // getGlobalVisibleRect returns false when the view is fully clipped, so only texts
        // actually on screen are printed. Newlines are flattened so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect()))
        {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Exact match only, EditText included, with the first depth-first hit returned. This differs
     * from AppTesting.findText, which also accepts a prefix followed by a space.
     */
    private static View findText(View view, String text)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        {
            return view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                final View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
