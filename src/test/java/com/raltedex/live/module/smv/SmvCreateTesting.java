package com.raltedex.live.module.smv;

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
 * What the start does before the create screens (the init config, a logged-in user), and finding a shown text.
 */
final class SmvCreateTesting
{
    static Store.User initAndLogin(StandInServerRule server, String nickName)
    {
        final Store.User user = server.getStore().addUser(nickName);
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
     * The shown TextView with the text under the view, or null.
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
     * Clicks the shown text, or the nearest clickable view holding it.
     */
    static void click(View root, String text)
    {
        View view = findText(root, text);
        if (view == null)
        {
            throw new AssertionError("no text " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View)
        {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * The first shown view of the type under the view (depth first), or null.
     */
    static <T extends View> T find(View view, Class<T> type)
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
}
