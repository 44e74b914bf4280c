/*
 * A response to comment, like and collect actions; its nested Data carries the moment's updated
 * comment and like counts, its like and collect flags and, for a comment, the new comment.
 */
package com.raltedex.live.module.moments.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 评论、点赞、收藏的结果：动态的最新计数和状态
 */
public class MomentsTriggerModel extends BaseResponse
{
    private Data data;

    public Data getData()
    {
        return data;
    }

    /**
     * The caller is expected to copy these values onto its local MomentsData, for example through
     * setDigg_count and setHas_digg.
     */
    public static class Data
    {
        private int comment_count;
        private int digg_count;
        private int has_digg;
        private int has_collecte;
        /**
         * 新评论（评论时）
         */
        private Object comment;

        public int getComment_count()
        {
            return comment_count;
        }

        public int getDigg_count()
        {
            return digg_count;
        }

        public int getHas_digg()
        {
            return has_digg;
        }

        public int getHas_collecte()
        {
            return has_collecte;
        }

        /**
         * The comment is typed as Object, so the caller must check its type and cast it before
         * use.
         */
        public Object getComment()
        {
            return comment;
        }
    }
}
