/*
 * Contract for opening other screens from an activity: a user's page by id, the profit page, a URL
 * with a title, and the follow-shoot publisher with a video path.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

/**
 * 打开页面
 */
public interface ComStreamPageLauncher extends FStream
{
    ComStreamPageLauncher DEFAULT = new ProxyBuilder().build(ComStreamPageLauncher.class);

    /**
     * 用户主页
     */
    void comOpenUserDetails(Activity activity, String userId);

    /**
     * 收益
     */
    void comOpenUserProfit(Activity activity);

    void comOpenUrl(Activity activity, String url, String title);

    /**
     * 拍同款
     */
    void comOpenPublishVideoFollow(Activity activity, String videoPath);
}
