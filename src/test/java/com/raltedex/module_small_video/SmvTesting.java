package com.raltedex.module_small_video;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module_smv_play.appview.SMVRecommendListView;
import com.raltedex.live.module_visible_level.LevelHome;
import com.raltedex.module_small_video.appview.SMVVideoHomeView;
import com.sd.lib.vlevel.FVisibleLevel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.AppTesting;
import com.raltedex.testing.StandInServerRule;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Function;

import stubs.server.Store;

/**
 * Short-video test data and view lookups.
 */
final class SmvTesting
{
    /**
     * A video as publish/do_publish stores it.
     */
    static Store.Video addVideo(StandInServerRule server, Store.User author, String content)
    {
        final Store store = server.getStore();
        synchronized (store)
        {
            final Store.Video video = new Store.Video();
            video.weibo_id = String.valueOf(store.nextId());
            video.user_id = author.user_id;
            video.content = content;
            video.video_url = "/files/" + video.weibo_id + ".mp4";
            store.videos.put(video.weibo_id, video);
            return video;
        }
    }

    /**
     * Logs the app in as the user: the session and the stored local user.
     */
    static void login(StandInServerRule server, Store.User user)
    {
        server.login(user);
        final String json = "{\"user_id\":\"" + user.user_id + "\",\"nick_name\":\"" + user.nick_name + "\"}";
        UserModelDao.insertOrUpdate(new Gson().fromJson(json, UserModel.class));
    }

    /**
     * The page of the video pager under the view that shows its current item, once bound.
     */
    static View currentPage(View view)
    {
        final ViewPager2 pager = view.findViewById(R.id.vp2);
        final RecyclerView list = (RecyclerView) pager.getChildAt(0);
        StandInServerRule.idleUntil(() -> list.findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        return list.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /**
     * The shown views of the latest dialog.
     */
    static View dialog()
    {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Waits for a shown view of the type under the view.
     */
    static <T extends View> T await(View view, Class<T> type)
    {
        StandInServerRule.idleUntil(() -> AppTesting.find(view, type) != null);
        return AppTesting.find(view, type);
    }

    /**
     * The short-video tab in a resumed activity, selected as the main screen selects it (the
     * visibility levels are static: another tab first).
     */
    static ActivityController<BaseActivity> homeTab()
    {
        final ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        controller.get().setContentView(new SMVVideoHomeView(controller.get(), null));
        FVisibleLevel.get(LevelHome.class).visibleItem(LevelHome.ITEM_HOME);
        FVisibleLevel.get(LevelHome.class).visibleItem(LevelHome.ITEM_SMALL_VIDEO);
        return controller;
    }

    /**
     * The recommend feed of the short-video tab.
     */
    static View recommendFeed(Activity activity)
    {
        return await(activity.getWindow().getDecorView(), SMVRecommendListView.class);
    }

    /**
     * An activity that shows the view, resumed.
     */
    static Activity host(Function<Activity, View> view)
    {
        final Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.setContentView(view.apply(activity));
        return activity;
    }
}
