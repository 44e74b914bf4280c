/*
 * Builds POST requests for the short-video list, like list, merged search and video-detail
 * endpoints, and each endpoint is chosen by its ctl and act parameters. The list, like-list and
 * detail calls start from getSMVRequest, which presets itype. The three merged-search calls build
 * a bare request without it. Each method fills in its parameters and executes with the caller's
 * callback, but only requestSmallVideoList returns the RequestHandler from execute.
 */
package com.raltedex.module_small_video.common;

import android.text.TextUtils;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoListResponse;
import com.raltedex.module_small_video.model.SMVSearchLiveResponse;
import com.raltedex.module_small_video.model.SMVSearchUserResponse;
import com.raltedex.module_small_video.model.SMVSearchVideoResponse;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

public class SMVCommonInterface
{
    private static final String KEY_ITYPE = "itype";
    private static final String KEY_CTL = "ctl";
    private static final String KEY_ACT = "act";
    private static final String KEY_PAGE = "page";
    private static final String KEY_WEIBO_ID = "weibo_id";
    private static final String KEY_COMMENT_ID = "comment_id";
    private static final String KEY_TO_USER_ID = "to_user_id";
    private static final String KEY_TO_COMMENT_ID = "to_comment_id";

    /**
     * This is the shared starting point: a fresh PostRequest with itype already set to "xr", on
     * which callers add ctl, act and their own parameters.
     */
    private static PostRequest getSMVRequest()
    {
        PostRequest request = new PostRequest();
        request.getParams().put(KEY_ITYPE, "xr");
        return request;
    }

    /**
     * 获取小视频接口
     */
    public static RequestHandler requestSmallVideoList(String userId, int page, AppRequestCallback<SMVVideoListResponse> callback)
    {
        PostRequest request = getSMVRequest();
        request.getParams().put(KEY_CTL, "index").put(KEY_ACT, "new_index").put(KEY_PAGE, page);
        // user_id is sent only when it is non-null and non-empty; otherwise the parameter is
        // omitted rather than sent blank.
        if (!TextUtils.isEmpty(userId))
        {
            request.getParams().put("user_id", userId);
        }
        // This is the only method that hands the execute result back to the caller; the others
        // discard it.
        return request.execute(callback);
    }

    /**
     * 获取小短视频喜欢列表
     */
    public static void requestSmallVideoLikeList(String userId, int page, AppRequestCallback<SMVVideoListResponse> callback)
    {
        PostRequest request = getSMVRequest();
        request.getParams().put(KEY_CTL, "user").put(KEY_ACT, "like_list").put(KEY_ITYPE, "xr").put(KEY_PAGE, page);
        if (!TextUtils.isEmpty(userId))
        {
            request.getParams().put("user_id", userId);
        }
        request.execute(callback);
    }

    /**
     * 综合搜索接口 视频
     */
    public static void requestMergeSearchVideo(int page, String keyword, AppRequestCallback<SMVSearchVideoResponse> callback)
    {
        PostRequest request = new PostRequest();
        // All three merged-search calls share ctl "user" and act "merge_search" and differ only in
        // type: 1 here for videos, 2 for live rooms, and 3 for users.
        request.getParams().put(KEY_CTL, "user").put(KEY_ACT, "merge_search").put(KEY_PAGE, page).put("keyword", keyword).put("type", 1);
        request.execute(callback);
    }

    /**
     * 综合搜索接口 直播
     */
    public static void requestMergeSearchLive(int page, String keyword, AppRequestCallback<SMVSearchLiveResponse> callback)
    {
        PostRequest request = new PostRequest();
        request.getParams().put(KEY_CTL, "user").put(KEY_ACT, "merge_search").put(KEY_PAGE, page).put("keyword", keyword).put("type", 2);
        request.execute(callback);
    }

    /**
     * 综合搜索接口 用户
     */
    public static void requestMergeSearchUser(int page, String keyword, AppRequestCallback<SMVSearchUserResponse> callback)
    {
        PostRequest request = new PostRequest();
        request.getParams().put(KEY_CTL, "user").put(KEY_ACT, "merge_search").put(KEY_PAGE, page).put("keyword", keyword).put("type", 3);
        request.execute(callback);
    }

    /**
     * 获取视频详情
     */
    public static void requestVideoInfo(String id, AppRequestCallback<SMVVideoDetailsResponse> callback)
    {
        PostRequest request = getSMVRequest();
        request.getParams().put(KEY_CTL, "weibo").put(KEY_ACT, "share_svideo_info").put(KEY_WEIBO_ID, id);
        // This changes the caller's callback object itself before execution, so response-message
        // display is off for this request's handling.
        callback.getConfig().showResponseMsg = false;
        request.execute(callback);
    }
}
