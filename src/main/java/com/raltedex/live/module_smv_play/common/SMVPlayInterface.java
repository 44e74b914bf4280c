/*
 * Static helpers that build and send the server calls behind the short-video play screen. Every
 * method starts from getSMVRequest, which makes a fresh PostRequest already carrying itype=xr. The
 * method then adds a ctl/act pair that picks the server action, plus its own fields, and passes
 * the caller's AppRequestCallback to execute. Several methods share one ctl/act pair and differ
 * only in their extra fields, for example publish_comment with type 1, 2 or 4. The comment-posting
 * methods first rewrite @nicknames into @ids with getAtIdContent and may attach the mentioned
 * users as JSON. No state is kept between calls, so they need no particular order.
 */
package com.raltedex.live.module_smv_play.common;

import android.text.TextUtils;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_smv_play.model.SMVAtUserModel;
import com.raltedex.live.module_smv_play.model.SMVCommentListResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestFollowResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestLikeCommentResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestLikeVideoResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestPublishCommentResponse;
import com.raltedex.live.module_smv_play.model.SMVShareVideoResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoListResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoReportTypeResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.utils.json.FJson;

import java.util.List;

/**
 * Has no fields and only static members, so any method can be called at any time without setup.
 */
public class SMVPlayInterface
{
    private static PostRequest getSMVRequest()
    {
        // A new request object per call keeps parameters from one call out of every other; callers
        // add ctl and act to this same params map after itype.
        PostRequest request = new PostRequest();
        request.getParams().put("itype", "xr");
        return request;
    }

    //region 视频信息

    /**
     * 获取小视频详情
     *
     * @param weiboId
     * @return
     */
    public static RequestHandler requestVideoDetails(String weiboId, AppRequestCallback<SMVVideoDetailsResponse> callback)
    {
        // weibo/index with only the video id; the RequestHandler from execute is returned so the
        // caller keeps a reference to the running request.
        PostRequest request = getSMVRequest();
        request.getParams()
                .put("ctl", "weibo")
                .put("act", "index")
                .put("weibo_id", weiboId);
        return request.execute(callback);
    }

    //endregion 视频信息

    //region 关注

    /**
     * 去关注
     *
     * @param toUserId
     * @param weiboId
     * @return
     */
    public static RequestHandler requestFollow(String toUserId, String weiboId, final AppRequestCallback<SMVRequestFollowResponse> callback)
    {
        PostRequest request = getSMVRequest();
        // user/follow sends both to_user_id and weibo_id, passed through exactly as given.
        request.getParams()
                .put("ctl", "user")
                .put("act", "follow")
                .put("to_user_id", toUserId)
                .put("weibo_id", weiboId);
        return request.execute(callback);
    }

    //endregion 关注

    //region 点赞

    /**
     * 点赞小视频
     *
     * @param weiboId
     * @return
     */
    public static RequestHandler requestLikeVideo(String weiboId, AppRequestCallback<SMVRequestLikeVideoResponse> callback)
    {
        PostRequest request = getSMVRequest();
        // Goes through the same publish_comment action as the comment methods, with type 2 here.
        // The comment methods send 1 and requestLikeComment sends 4, so only the type value
        // separates these calls on the server side.
        request.getParams()
                .put("ctl", "user")
                .put("act", "publish_comment")
                .put("type", 2)
                .put("weibo_id", weiboId);
        return request.execute(callback);
    }

    /**
     * 点赞评论
     *
     * @param weiboId
     * @param toCommentId
     * @return
     */
    public static RequestHandler requestLikeComment(String weiboId, String toCommentId, AppRequestCallback<SMVRequestLikeCommentResponse> callback)
    {
        PostRequest request = getSMVRequest();
        // Same action as requestLikeVideo but with type 4 and an extra to_comment_id naming the
        // comment.
        request.getParams()
                .put("ctl", "user")
                .put("act", "publish_comment")
                .put("type", 4)
                .put("weibo_id", weiboId)
                .put("to_comment_id", toCommentId);
        return request.execute(callback);
    }

    //endregion 点赞

    //region 分享

    /**
     * 分享
     *
     * @param weiboId
     * @param type
     */
    public static void requestShareVideo(String weiboId, String type, AppRequestCallback<SMVShareVideoResponse> callback)
    {
        // Typed as Request instead of PostRequest, but it is the same PostRequest from
        // getSMVRequest. The type string is sent unchanged.
        Request request = getSMVRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "share")
                .put("weibo_id", weiboId)
                .put("type", type);
        // The RequestHandler from execute is dropped, so the caller gets nothing back for this
        // call.
        request.execute(callback);
    }

    //endregion 分享

    //region 举报

    /**
     * 获取举报类型
     */
    public static RequestHandler requestVideoReportType(AppRequestCallback<SMVVideoReportTypeResponse> callback)
    {
        Request request = getSMVRequest();
        // Only ctl/act besides itype; fetching the report types needs no id.
        request.getParams()
                .put("ctl", "app")
                .put("act", "tipoff_type");
        return request.execute(callback);
    }

    /**
     * 举报视频
     *
     * @param toUserId
     * @param weiboId
     * @param type
     * @param callback
     */
    public static RequestHandler requestReportUserVideo(String toUserId, String weiboId, String type, AppRequestCallback<BaseResponse> callback)
    {
        Request request = getSMVRequest();
        // type is sent as given; nothing here checks it against the list from
        // requestVideoReportType.
        request.getParams()
                .put("ctl", "user")
                .put("act", "tipoff_weibo")
                .put("weibo_id", weiboId)
                .put("to_user_id", toUserId)
                .put("type", type);
        return request.execute(callback);
    }

    //endregion 举报

    //region 不感兴趣

    /**
     * 不感兴趣
     */
    public static void requestDislikeVideo(String weiboId, AppRequestCallback<BaseResponse> callback)
    {
        PostRequest request = getSMVRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "not_interest")
                .put("weibo_id", weiboId);
        // As in requestShareVideo, the handler from execute is not returned.
        request.execute(callback);
    }

    //endregion 不感兴趣

    //region 删除视频

    /**
     * 删除小视频
     *
     * @param weiboId
     * @return
     */
    public static RequestHandler requestDeleteVideo(String weiboId, final AppRequestCallback<BaseResponse> callback)
    {
        PostRequest request = getSMVRequest();
        // user/del_weibo identified by the video id alone.
        request.getParams()
                .put("ctl", "user")
                .put("act", "del_weibo")
                .put("weibo_id", weiboId);
        return request.execute(callback);
    }

    //endregion 删除视频

    //region 评论相关


    /**
     * 获取评论列表
     *
     * @param weiboId
     * @param page
     * @return
     */
    public static RequestHandler requestCommentList(String weiboId, int page, AppRequestCallback<SMVCommentListResponse> callback)
    {
        PostRequest request = getSMVRequest();
        // Top-level comments are paged with page. requestChildComment uses the same
        // weibo/comment_list action but sends comment_id and child_page instead, and both decode
        // into SMVCommentListResponse.
        request.getParams()
                .put("ctl", "weibo")
                .put("act", "comment_list")
                .put("weibo_id", weiboId)
                .put("page", page);
        return request.execute(callback);
    }

    //endregion 评论相关


    /**
     * 获取子评论
     *
     * @param weiboId
     * @param commentId
     * @param childPage
     * @return
     */
    public static RequestHandler requestChildComment(String weiboId, String commentId, int childPage, AppRequestCallback<SMVCommentListResponse> callback)
    {
        PostRequest request = getSMVRequest();
        request.getParams()
                .put("ctl", "weibo")
                .put("act", "comment_list")
                .put("weibo_id", weiboId)
                .put("comment_id", commentId)
                .put("child_page", childPage);
        return request.execute(callback);
    }

    /**
     * 发布评论
     *
     * @param weiboId
     * @param content
     * @param atUserList
     * @return
     */
    public static RequestHandler requestPublishComment(String weiboId, String content, List<SMVAtUserModel> atUserList, final AppRequestCallback<SMVRequestPublishCommentResponse> callback)
    {
        // Rewritten before the params are filled, so the server receives the @id text and never
        // the typed nicknames.
        content = getAtIdContent(content, atUserList);

        PostRequest request = getSMVRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "publish_comment")
                .put("type", 1)
                .put("weibo_id", weiboId)
                .put("content", content);

        // at_user_list is added only for a non-empty list whose JSON is non-empty; otherwise the
        // request goes out without that field.
        if (atUserList != null && atUserList.size() > 0)
        {
            String json = FJson.objectToJson(atUserList);
            if (!TextUtils.isEmpty(json))
            {
                request.getParams().put("at_user_list", json);
            }
        }

        return request.execute(callback);
    }

    /**
     * 回复评论
     *
     * @param weiboId
     * @param toCommentId
     * @param content
     * @param atUserList
     * @return
     */
    public static RequestHandler requestReplyComment(String weiboId, String toCommentId, String content, List<SMVAtUserModel> atUserList, final AppRequestCallback<SMVRequestPublishCommentResponse> callback)
    {
        // Same rewrite as requestPublishComment; a reply differs only by the to_comment_id field
        // below.
        content = getAtIdContent(content, atUserList);

        PostRequest request = getSMVRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "publish_comment")
                .put("type", 1)
                .put("weibo_id", weiboId)
                .put("to_comment_id", toCommentId)
                .put("content", content);

        if (atUserList != null && atUserList.size() > 0)
        {
            String json = FJson.objectToJson(atUserList);
            if (!TextUtils.isEmpty(json))
            {
                request.getParams().put("at_user_list", json);
            }
        }

        return request.execute(callback);
    }

    /**
     * Replaces each "@" + nickname with "@" + that user's id in a single pass, taking the longest
     * nickname after each "@"; a nickname without "@" before it stays as typed. A null or empty
     * list returns the content unchanged. With a non-empty list, a null content or a null
     * nickname throws NullPointerException.
     */
    private static String getAtIdContent(String content, List<SMVAtUserModel> atUserList)
    {
        if (atUserList != null && atUserList.size() > 0)
        {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            // One pass over content: each step either copies one character or consumes a whole '@'
            // plus nickname.
            while (i < content.length())
            {
                SMVAtUserModel match = null;
                for (SMVAtUserModel item : atUserList)
                {
                    String nickName = item.getNick_name();
                    // Empty nicknames are skipped, because they would match at every '@' and
                    // advance just one character, turning a bare '@' into '@'+id. On equal lengths
                    // the earlier list item wins, since only a strictly longer nickname replaces
                    // match. Example: "hi @Ann and @Annie" with Ann (id 7) and Annie (id 9). At
                    // the first '@' only Ann matches; at the second both match and Annie is
                    // longer. The result is "hi @7 and @9".
                    if (nickName.length() > 0 && content.charAt(i) == '@' && content.startsWith(nickName, i + 1)
                            && (match == null || nickName.length() > match.getNick_name().length()))
                    {
                        match = item;
                    }
                }
                if (match == null)
                {
                    sb.append(content.charAt(i));
                    i++;
                } else
                {
                    sb.append('@').append(match.getUser_id());
                    // Skips the '@' and the nickname; for @Annie that is 1 + 5 = 6 characters.
                    i += 1 + match.getNick_name().length();
                }
            }
            content = sb.toString();
        }
        return content;
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    public static void requestDeleteComment(String commentId, final AppRequestCallback<BaseResponse> callback)
    {
        // Only comment_id is sent, with no video id, and the handler from execute is dropped.
        PostRequest request = getSMVRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "del_comment")
                .put("comment_id", commentId);
        request.execute(callback);
    }


    /**
     * 获取推荐的视频列表
     *
     * @param page
     * @return
     */
    public static RequestHandler requestRecommendVideoList(int page, AppRequestCallback<SMVVideoListResponse> callback)
    {
        // index/new_index by page number. requestFollowVideoList is the same call with act
        // focus_svideo_list, and both decode into SMVVideoListResponse.
        PostRequest request = getSMVRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "new_index")
                .put("page", page);
        return request.execute(callback);
    }

    /**
     * 获取关注的视频列表
     *
     * @param page
     * @return
     */
    public static RequestHandler requestFollowVideoList(int page, AppRequestCallback<SMVVideoListResponse> callback)
    {
        PostRequest request = getSMVRequest();
        request.getParams()
                .put("ctl", "index")
                .put("act", "focus_svideo_list")
                .put("page", page);
        return request.execute(callback);
    }
}
