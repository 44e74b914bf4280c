/*
 * Holds one moment post with its author, text, images or video, like and collect counts, and
 * loaded comments. A detail response is merged in through fillData, which either replaces the
 * comments or appends them as a later page. Like, collect and comment actions change the counters
 * and lists locally through the increase, decrease and addComment methods. The like methods get
 * the current user from ComStreamUserInfoGetter.DEFAULT to add or remove that user's entry in
 * digg_list. getCommentList creates the list when it is missing, so callers never get null from
 * it.
 */
package com.raltedex.live.module.moments.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamUserInfoGetter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 一条动态：作者、文字、图片或视频、点赞、收藏和评论
 */
public class MomentsData
{
    private String weibo_id;
    private String user_id;
    private String nickname;
    private String avatar;
    private String avatar_frame_image;
    private String content;
    private long create_time; // 秒
    private String left_time;
    private List<MomentsImage> images;
    private String video_url;
    private int video_width;
    private int video_height;
    private int digg_count;
    private int has_digg; // 1已点赞
    private int collect_count;
    private int has_collecte; // 1已收藏
    private int comment_count;
    private List<MomentsCommentModel> comment_list;
    private List<MomentsDiggInfo> digg_list;

    /**
     * 用详情数据更新，第1页之后的评论接在已有评论后面
     */
    public void fillData(MomentsDetailDataModel model)
    {
        // Taken before comment_list is replaced, so the comments already loaded can be put back in
        // front of a later page.
        final List<MomentsCommentModel> comments = getCommentList();
        // The reference is widened to MomentsData because private fields are not inherited, so
        // they cannot be read through the subclass type. Reading them through this reference is
        // allowed inside MomentsData.
        final MomentsData data = model;
        weibo_id = data.weibo_id;
        user_id = data.user_id;
        nickname = data.nickname;
        avatar = data.avatar;
        avatar_frame_image = data.avatar_frame_image;
        content = data.content;
        create_time = data.create_time;
        left_time = data.left_time;
        // Only the reference is assigned, so this object and the model share the same images list.
        images = data.images;
        video_url = data.video_url;
        video_width = data.video_width;
        video_height = data.video_height;
        digg_count = data.digg_count;
        has_digg = data.has_digg;
        collect_count = data.collect_count;
        has_collecte = data.has_collecte;
        comment_count = data.comment_count;
        // This list object is shared with the model, so later like or unlike calls also change the
        // model's digg_list.
        digg_list = data.digg_list;
        // Copied into a new list so that the insert below and later addComment calls leave the
        // model's own list unchanged. The model's getCommentList never returns null.
        comment_list = new ArrayList<>(model.getCommentList());
        // Page 1 or lower replaces the comments. For example, with [a, b] loaded and page 2
        // bringing [c, d], the insert gives [a, b, c, d]. If page 1 brings [c, d], the result is
        // just [c, d].
        if (model.getPage() > 1)
        {
            comment_list.addAll(0, comments);
        }
    }

    public String getWeibo_id()
    {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id)
    {
        this.weibo_id = weibo_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getNickname()
    {
        return nickname;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public String getAvatar_frame_image()
    {
        return avatar_frame_image;
    }

    public String getContent()
    {
        return content;
    }

    public long getCreate_time()
    {
        return create_time;
    }

    public String getLeft_time()
    {
        return left_time;
    }

    public List<MomentsImage> getImages()
    {
        return images;
    }

    public String getVideo_url()
    {
        return video_url;
    }

    public int getVideo_width()
    {
        return video_width;
    }

    public int getVideo_height()
    {
        return video_height;
    }

    public int getDigg_count()
    {
        return digg_count;
    }

    public void setDigg_count(int digg_count)
    {
        this.digg_count = digg_count;
    }

    public int getHas_digg()
    {
        return has_digg;
    }

    public void setHas_digg(int has_digg)
    {
        this.has_digg = has_digg;
    }

    public int getHas_collecte()
    {
        return has_collecte;
    }

    public void setHas_collecte(int has_collecte)
    {
        this.has_collecte = has_collecte;
    }

    public int getComment_count()
    {
        return comment_count;
    }

    public void setComment_count(int comment_count)
    {
        this.comment_count = comment_count;
    }

    public List<MomentsDiggInfo> getDigg_list()
    {
        return digg_list;
    }

    /**
     * Creates the list the first time it is needed and keeps it, so later adds go into the same
     * list.
     */
    public List<MomentsCommentModel> getCommentList()
    {
        if (comment_list == null)
        {
            comment_list = new ArrayList<>();
        }
        return comment_list;
    }

    /**
     * 已拿到的评论条数
     */
    public int getRealCommentCount()
    {
        // Counts only the comments loaded so far plus any added locally, so it can differ from
        // comment_count.
        return getCommentList().size();
    }

    /**
     * 新评论放在最前面
     */
    public void addComment(MomentsCommentModel comment)
    {
        // A null comment is ignored. Any other comment is put at index 0, ahead of the loaded
        // pages.
        if (comment != null)
        {
            getCommentList().add(0, comment);
        }
    }

    /**
     * 点赞：计数加1，自己加到点赞列表
     */
    public void increaseDiggCount()
    {
        // The count goes up even when no user is available. The user's entry goes at the front of
        // the list, and no duplicate check is made, so two calls add two entries.
        digg_count++;
        final UserModel user = ComStreamUserInfoGetter.DEFAULT.comGetUserInfo();
        if (user != null)
        {
            final MomentsDiggInfo info = new MomentsDiggInfo();
            info.user_id = user.getUser_id();
            info.avatar = user.getHead_image();
            info.avatar_frame_image = user.getAvatar_frame_image();
            if (digg_list == null)
            {
                digg_list = new ArrayList<>();
            }
            digg_list.add(0, info);
        }
    }

    /**
     * 取消点赞：计数减1，自己移出点赞列表
     */
    public void decreaseDiggCount()
    {
        // The count never goes below 0, so 0 stays 0.
        digg_count = Math.max(0, digg_count - 1);
        final UserModel user = ComStreamUserInfoGetter.DEFAULT.comGetUserInfo();
        // Every entry with the user's id is removed, including duplicates left by repeated
        // increaseDiggCount calls.
        if (user != null && digg_list != null)
        {
            final Iterator<MomentsDiggInfo> it = digg_list.iterator();
            while (it.hasNext())
            {
                if (user.getUser_id().equals(it.next().user_id))
                {
                    it.remove();
                }
            }
        }
    }

    /**
     * Changes only the count; has_collecte is left for the caller to set.
     */
    public void increaseCollectCount()
    {
        collect_count++;
    }

    public void decreaseCollectCount()
    {
        // The count never goes below 0.
        collect_count = Math.max(0, collect_count - 1);
    }

    /**
     * 点赞的用户
     */
    public static class MomentsDiggInfo
    {
        /**
         * There are no setters; increaseDiggCount fills these fields directly, which the enclosing
         * class is allowed to do.
         */
        private String user_id;
        private String avatar;
        private String avatar_frame_image;

        public String getUser_id()
        {
            return user_id;
        }

        public String getAvatar()
        {
            return avatar;
        }

        public String getAvatar_frame_image()
        {
            return avatar_frame_image;
        }
    }
}
