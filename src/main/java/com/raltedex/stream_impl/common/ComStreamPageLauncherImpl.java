/*
 * Maps common-module page-launch requests to concrete activities: the user home, the profit page,
 * an in-app web page, and video recording with a preselected video.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.activity.LiveUserProfitActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.activity.SVUserHomeActivity;
import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.sd.lib.stream.FStream;

public class ComStreamPageLauncherImpl implements ComStreamPageLauncher
{
    @Override
    public void comOpenUserDetails(Activity activity, String userId)
    {
        // Opens the user's short-video home page (works, likes, live and its moments).
        SVUserHomeActivity.start(activity, userId);
    }

    @Override
    public void comOpenUserProfit(Activity activity)
    {
        LiveUserProfitActivity.start(activity);
    }

    @Override
    public void comOpenUrl(Activity activity, String url, String title)
    {
        // The two boolean flags are passed to the web view as fixed true values, and the page
        // title comes from the caller.
        LiveWebViewActivity.start(activity, url, true, true, title);
    }

    @Override
    public void comOpenPublishVideoFollow(Activity activity, String videoPath)
    {
        Intent intent = new Intent(activity, RecordVideoActivity.class);
        // The path travels under the key "extra_video_path", which RecordVideoActivity must read
        // under the same key. Because the launch uses plain startActivity, no result comes back.
        intent.putExtra("extra_video_path", videoPath);
        activity.startActivity(intent);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
