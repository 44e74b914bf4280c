/*
 * Builds and sends the moments feed requests to the server. Each static method creates a POST
 * request, sets ctl to "social" and an act value naming the operation, adds its own fields, and
 * executes it with the caller's callback. No state is kept between calls. The list and detail
 * requests page with a fixed 20 rows. Comment, like and collect all go through
 * requestMomentsTrigger and differ only in the type code and in which fields they fill.
 */
package com.raltedex.live.module.moments.common;

import android.text.TextUtils;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.model.MomentsDetailResponse;
import com.raltedex.live.module.moments.model.MomentsImage;
import com.raltedex.live.module.moments.model.MomentsInitModel;
import com.raltedex.live.module.moments.model.MomentsListModelResponse;
import com.raltedex.live.module.moments.model.MomentsTriggerModel;
import com.raltedex.live.module.moments.model.MomentsUpdateBackgroundModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.utils.HttpDataHolder;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.json.FJson;

import java.util.List;

public class MomentsInterface {

    /**
     * Parameter names sent with every request: ctl always carries "social" here, and act selects
     * the operation.
     */
    private static final String KEY_CTL = "ctl";
    private static final String KEY_ACT = "act";

    /**
     * 请求朋友圈初始化信息
     *
     * @param callback
     */
    public static void requestMomentsInit(AppRequestCallback<MomentsInitModel> callback) {
        // The callback's type parameter is the response model this request is executed with.
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "init");
        request.execute(callback);
    }

    /**
     * 发布图文
     *
     * @param content   文字内容，非必填
     * @param address   地址，非必填
     * @param indexId   index_id
     * @param images    图片列表，为空时不提交
     * @param callback
     */
    public static void requestMomentsPublish(String content, String address, int indexId, List<MomentsImage> images, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "do_publish")
                .put("publish_type", "imagetext")
                .put("content", content)
                .put("address", address)
                .put("index_id", indexId);
        // The image list is sent as one JSON string under "data" and is left out entirely when
        // FCollectionUtil.isEmpty reports the list empty, so a text-only post carries no data
        // parameter; content and address are put even when the caller passes null.
        if (!FCollectionUtil.isEmpty(images)) {
            request.getParams().put("data", FJson.objectToJson(images));
        }
        request.execute(callback);
    }

    /**
     * 发布视频
     *
     * @param content
     * @param address
     * @param indexId
     * @param videoId
     * @param photo_image
     * @param video_url
     * @param video_width
     * @param video_height
     * @param callback
     */
    public static void requestMomentsPublishVideo(String content, String address, int indexId,
                                                  String videoId, String photo_image, String video_url,
                                                  int video_width, int video_height,
                                                  AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        // Uses the same do_publish act as the image post; publish_type "video" selects this form,
        // and the video id, cover image, URL and pixel size are sent as given, with no checks.
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "do_publish")
                .put("publish_type", "video")
                .put("content", content)
                .put("address", address)
                .put("index_id", indexId)
                .put("videoId", videoId)
                .put("photo_image", photo_image)
                .put("video_url", video_url)
                .put("video_width", video_width)
                .put("video_height", video_height);
        request.execute(callback);
    }

    /**
     * 请求全部朋友圈列表
     *
     * @param page     页数
     * @param callback
     */
    public static void requestAllMomentsList(int page, AppRequestCallback<MomentsListModelResponse> callback) {
        // page is passed through unchanged and rows is fixed at 20, so the page size cannot be set
        // by the caller.
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "follow_weibo")
                .put("page", page)
                .put("rows", 20);
        request.execute(callback);
    }

    /**
     * 请求关注朋友圈列表
     *
     * @param friendId 朋友用户id，非必填
     * @param page     页数
     * @param callback
     */
    public static void requestFollowMomentsList(String friendId, int page, AppRequestCallback<MomentsListModelResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "my_follow_weibo");
        // friend_id is added only when TextUtils.isEmpty is false, that is for a non-null,
        // non-empty id; otherwise the request carries just page and rows besides ctl and act.
        if (!TextUtils.isEmpty(friendId)) {
            request.getParams().put("friend_id", friendId);
        }
        request.getParams()
                .put("page", page)
                .put("rows", 20);
        request.execute(callback);
    }

    /**
     * 朋友圈评论
     *
     * @param weibo_id      微博id
     * @param to_comment_id 评论回复id
     * @param content       内容
     * @param callback
     */
    public static void requestMomentsComment(String weibo_id, String to_comment_id, String content, AppRequestCallback<MomentsTriggerModel> callback) {
        // Type 1 is the comment case; the reply target and text are passed through to the trigger
        // request.
        requestMomentsTrigger(1, weibo_id, to_comment_id, content, callback);
    }

    /**
     * 朋友圈点赞
     *
     * @param weibo_id 微博id
     * @param callback
     */
    public static void requestMomentsLike(String weibo_id, AppRequestCallback<MomentsTriggerModel> callback) {
        // Type 2 is the like case; it needs no reply target or text, so both are null.
        requestMomentsTrigger(2, weibo_id, null, null, callback);
    }

    /**
     * 朋友圈收藏
     *
     * @param weibo_id 微博id
     * @param callback
     */
    public static void requestMomentsCollect(String weibo_id, AppRequestCallback<MomentsTriggerModel> callback) {
        // Type 4 is the collect case, again with null reply target and text.
        requestMomentsTrigger(4, weibo_id, null, null, callback);
    }

    /**
     * 朋友圈触发
     *
     * @param type          1评论，2点赞，4收藏
     * @param weibo_id      微博id
     * @param to_comment_id 评论回复id
     * @param content       内容
     * @param callback
     */
    public static void requestMomentsTrigger(int type, String weibo_id, String to_comment_id, String content, AppRequestCallback<MomentsTriggerModel> callback) {
        // Shared request for the three trigger types; to_comment_id and content are put
        // unconditionally, so like and collect hand null values to the parameter map.
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "publish_comment")
                .put("type", type)
                .put("weibo_id", weibo_id)
                .put("to_comment_id", to_comment_id)
                .put("content", content);
        request.execute(callback);
    }

    /**
     * 朋友圈详情
     *
     * @param weibo_id
     * @param page
     * @param callback
     */
    public static void requestMomentsDetail(String weibo_id, int page, AppRequestCallback<MomentsDetailResponse> callback) {
        // Detail is paged the same way as the lists, 20 rows per page.
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "detail")
                .put("weibo_id", weibo_id)
                .put("page", page)
                .put("rows", 20);
        request.execute(callback);
    }

    /**
     * 删除朋友圈
     *
     * @param weibo_id
     * @param callback
     */
    public static void requestMomentsDelete(String weibo_id, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "del_weibo")
                .put("weibo_id", weibo_id);
        request.execute(callback);
    }

    /**
     * 删除朋友圈评论
     *
     * @param comment_id
     * @param callback
     */
    public static void requestMomentsDeleteComment(String comment_id, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "del_comment")
                .put("comment_id", comment_id);
        request.execute(callback);
    }

    /**
     * 更换背景图片
     *
     * @param photo_img
     * @param callback
     */
    public static void requestMomentsUpdateBackgroundImage(String photo_img, AppRequestCallback<MomentsUpdateBackgroundModel> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put(KEY_CTL, "social")
                .put(KEY_ACT, "change_user_photo_img")
                .put("photo_img", photo_img);
        request.execute(callback);
    }

}
