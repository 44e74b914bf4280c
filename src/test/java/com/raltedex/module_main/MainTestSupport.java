package com.raltedex.module_main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.StandInServerRule;

import stubs.server.Store;

/**
 * What the start does before the main screen (the init request, a logged-in user), and finding
 * a shown text.
 */
final class MainTestSupport
{
    static void initAndLogin(StandInServerRule server, Store.User user)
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
    }

    /**
     * The shown view whose text is the text, or null.
     */
    static TextView findText(View view, String text)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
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

    /**
     * The first view of the type in the tree.
     */
    static <T extends View> T findView(View view, Class<T> clazz)
    {
        if (clazz.isInstance(view))
        {
            return clazz.cast(view);
        }
        if (view instanceof ViewGroup)
        {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                final T found = findView(group.getChildAt(i), clazz);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the clickable view that holds the shown text.
     */
    static void clickText(View root, String text)
    {
        View view = findText(root, text);
        while (!view.isClickable())
        {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
