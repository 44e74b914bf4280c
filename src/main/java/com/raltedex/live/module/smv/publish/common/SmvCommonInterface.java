/*
 * Static helpers that build POST requests for the short-video publish endpoints. Each sets ctl to
 * publish, an act naming the operation and itype, then runs the request with the caller's
 * callback, which receives the typed response. requestDoPublish also adds optional fields and the
 * music chosen in the publish session.
 */
package com.raltedex.live.module.smv.publish.common;

import android.text.TextUtils;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.smv.publish.model.SmvCommentRestrictModel;
import com.raltedex.live.module.smv.publish.model.SmvGetSignModel;
import com.raltedex.live.module.smv.publish.model.SmvPublishInitModel;
import com.raltedex.live.module.smv.publish.model.SmvShareInfoModel;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.impl.PostRequest;

/**
 * 短视频接口
 */
public class SmvCommonInterface {

    /**
     * 获取签名
     *
     * @param callback
     */
    public static void requestGetSign(AppRequestCallback<SmvGetSignModel> callback) {
        // The request is sent as soon as execute is called; these helpers neither wait for the
        // result nor check it.
        Request request = new PostRequest();
        request.getParams().put("ctl", "publish").put("act", "get_sign").put("itype", "xr");
        request.execute(callback);
    }

    /**
     * 获取初始信息
     *
     * @param callback
     */
    public static void requestPublishInit(AppRequestCallback<SmvPublishInitModel> callback) {
        Request request = new PostRequest();
        // Same parameter pattern as get_sign; only act differs, and the response type is set by
        // the callback.
        request.getParams().put("ctl", "publish").put("act", "init").put("itype", "xr");
        request.execute(callback);
    }

    /**
     * 获取评论管理列表
     *
     * @param callback
     */
    public static void requestCommentRestrict(AppRequestCallback<SmvCommentRestrictModel> callback) {
        Request request = new PostRequest();
        // The list comes back through the callback as SmvCommentRestrictModel; its values are what
        // the publish call later sends as comment_restrict.
        request.getParams().put("ctl", "publish").put("act", "comment_restrict_list").put("itype", "xr");
        request.execute(callback);
    }

    /**
     * 分享信息
     *
     * @param callback
     */
    public static void requestShareInfo(AppRequestCallback<SmvShareInfoModel> callback) {
        Request request = new PostRequest();
        // The SmvShareInfoModel returned here is the kind of model that SmvPublishBusiness later
        // hands to share listeners.
        request.getParams().put("ctl", "publish").put("act", "share_info").put("itype", "xr");
        request.execute(callback);
    }

    /**
     * 提交发布视频
     *
     * @param videoId
     * @param title
     * @param content
     * @param imageUrl
     * @param province
     * @param city
     * @param address
     * @param videoUrl
     * @param restrict
     * @param videoWidth
     * @param videoHeight
     * @param goodId      商品Id
     * @param is_podcast_goods   是否主播商品
     * @param callback
     */
    public static void requestDoPublish(String videoId,
                                        String title,
                                        String content,
                                        String imageUrl,
                                        String province,
                                        String city,
                                        String address,
                                        String videoUrl,
                                        int restrict,
                                        int videoWidth,
                                        int videoHeight,
                                        String goodId,
                                        int is_podcast_goods,
                                        String atUserList,
                                        AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        // Location, URLs, video size, restriction and mentioned users are always added, whatever
        // their values, including null or 0.
        request.getParams().
                put("ctl", "publish").
                put("act", "do_publish").
                put("photo_image", imageUrl).
                put("province", province).
                put("city", city).
                put("address", address).
                put("video_url", videoUrl).
                put("comment_restrict", restrict).
                put("videoId", videoId).
                put("video_width", videoWidth).
                put("video_height", videoHeight).
                put("comment_restrict", restrict).
                put("at_user_list", atUserList).
                put("itype", "xr");

        // Title and content are left out entirely when null or empty, since TextUtils.isEmpty
        // treats both the same way.
        if (!TextUtils.isEmpty(title)) {
            request.getParams().put("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            request.getParams().put("content", content);
        }

        // is_podcast_goods is sent only with a non-empty goods id; for example, goodId null with
        // is_podcast_goods 1 sends neither field.
        if (!TextUtils.isEmpty(goodId)) {
            request.getParams().put("goods_id", goodId);
            request.getParams().put("is_podcast_goods", is_podcast_goods);
        }

        // The background music comes from the shared publish session rather than a parameter, so
        // audio_id is sent only when a music model was set there.
        VideoMusicModel musicModel = PublishVideoSession.getInstance().getPublishMusicModel();
        if (musicModel != null) {
            request.getParams().put("audio_id", musicModel.getId());
        }

        // The callback receives the reply as a BaseResponse and decides for itself whether it is
        // ok.
        request.execute(callback);
    }
}
