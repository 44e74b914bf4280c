package com.raltedex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

/**
 * What the start does before a screen (the init config, a logged-in user), and finding shown
 * views and texts.
 */
public final class AppTesting
{
    private AppTesting()
    {
    }

    /**
     * The init request, then the user's session and the stored local user.
     */
    public static Store.User initAndLogin(StandInServerRule server, Store.User user)
    {
        CommonInterface.requestInit(new AppRequestCallback<InitActModel>()
        {
            @Override
            public void onSuccess()
            {
            }
        });
        StandInServerRule.idleUntil(() -> InitActModelDao.query() != null);
        server.login(user);
        UserModelDao.insertOrUpdate(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
        return user;
    }

    /**
     * Draws the view (a page's decor view, a dialog's window) as a user sees it, laid out afresh
     * (a test may have measured a list by hand), and saves it as target/screens/NAME.png; a view
     * that fails to draw fails the test.
     */
    public static void screenshot(View view, String name)
    {
        shadowOf(Looper.getMainLooper()).idle();
        forceLayout(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        final File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e)
        {
            throw new AssertionError(e);
        }
    }

    /**
     * Fails unless the view shows whole inside its window (onScreen), once the pending layout has run.
     */
    public static void assertOnScreen(View view)
    {
        shadowOf(Looper.getMainLooper()).idle();
        if (!onScreen(view))
        {
            throw new AssertionError("not on screen: " + view);
        }
    }

    private static void forceLayout(View view)
    {
        view.forceLayout();
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The image picker (the app's picture selector) as a user who picks the image: every pick, one
     * or several, from the album or the camera, answers it. Register it with FStreamManager.
     */
    public static ComStreamImageSelector imagePicker(File image)
    {
        return new ComStreamImageSelector()
        {
            @Override
            public void comSelectImage(Activity activity, FCommonCallback<String> callback)
            {
                callback.onSuccess(image.getAbsolutePath());
            }

            @Override
            public void comSelectImageAlbum(Activity activity, FCommonCallback<String> callback)
            {
                callback.onSuccess(image.getAbsolutePath());
            }

            @Override
            public void comSelectImageCamera(Activity activity, FCommonCallback<String> callback)
            {
                callback.onSuccess(image.getAbsolutePath());
            }

            @Override
            public void comSelectImage(Activity activity, int count, FCommonCallback<Collection<String>> callback)
            {
                callback.onSuccess(Collections.singletonList(image.getAbsolutePath()));
            }

            @Override
            public Object getTagForStream(Class<? extends FStream> clazz)
            {
                return null;
            }
        };
    }

    /**
     * The texts of the shown TextViews under the view.
     */
    public static List<String> texts(View view)
    {
        final List<String> list = new ArrayList<>();
        collect(view, list);
        return list;
    }

    private static void collect(View view, List<String> out)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof TextView)
        {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup)
        {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The first shown view of the type under the view (depth first), or null.
     */
    public static <T extends View> T find(View view, Class<T> type)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (type.isInstance(view))
        {
            return type.cast(view);
        }
        if (view instanceof ViewGroup)
        {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                final T found = find(group.getChildAt(i), type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the shown text, or the nearest clickable view holding it.
     */
    public static void click(View root, String text)
    {
        View view = findText(root, text);
        if (view == null)
        {
            throw new AssertionError("no text " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View)
        {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Taps the middle of the view as a finger does: the touch goes from root (an ancestor) down
     * to the view that takes it.
     */
    public static void tap(View root, View view)
    {
        final int[] rootAt = new int[2];
        final int[] viewAt = new int[2];
        root.getLocationInWindow(rootAt);
        view.getLocationInWindow(viewAt);
        final float x = viewAt[0] - rootAt[0] + view.getWidth() / 2f;
        final float y = viewAt[1] - rootAt[1] + view.getHeight() / 2f;
        final long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown TextView (not an input) with the text, or starting with it and a space (a comment
     * and its time), or null.
     */
    public static TextView findText(View view, String text)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && matches(((TextView) view).getText().toString(), text))
        {
            return (TextView) view;
        }
        if (view instanceof ViewGroup)
        {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                final TextView found = findText(group.getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View view, String text)
    {
        return findText(view, text) != null;
    }

    /**
     * Whether the view shows whole inside its window: shown, not 0 px, and not cut by the window or
     * a parent.
     */
    public static boolean onScreen(View view)
    {
        final Rect rect = new Rect();
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(rect) && rect.width() == view.getWidth() && rect.height() == view.getHeight();
    }

    private static boolean matches(String shown, String text)
    {
        return shown.equals(text) || shown.startsWith(text + " ");
    }
}
