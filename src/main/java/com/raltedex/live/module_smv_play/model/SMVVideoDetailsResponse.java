/*
 * Holds one small video's details plus the int flags that control delete, report and comment
 * actions, and the same object serves as a list item. copy merges a newly fetched response into an
 * existing instance, either replacing the video info or only updating its counters so playback
 * data stays. Equality and hashing delegate to the info model's equals and hashCode.
 */
package com.raltedex.live.module_smv_play.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.io.Serializable;

/**
 * 小视频详情（weibo/index），也是视频列表的每一项
 */
public class SMVVideoDetailsResponse extends BaseResponse implements Serializable
{
    public static final long serialVersionUID = 0L;

    private SMVVideoInfoModel info;
    private SMVShareInfoModel invite_info; // 分享信息
    private int is_delete; // 1=视频已删除
    private int is_reply_but; // 1=可以评论
    private int is_reply_comment_but; // 1=可以回复评论
    private int is_show_deal_weibo; // 1=显示删除视频
    private int is_show_weibo_report; // 1=显示举报视频

    public SMVVideoInfoModel getInfo()
    {
        return info;
    }

    public SMVShareInfoModel getInvite_info()
    {
        return invite_info;
    }

    public int getIs_delete()
    {
        return is_delete;
    }

    public int getIs_reply_but()
    {
        return is_reply_but;
    }

    public int getIs_reply_comment_but()
    {
        return is_reply_comment_but;
    }

    public int getIs_show_deal_weibo()
    {
        return is_show_deal_weibo;
    }

    public int getIs_show_weibo_report()
    {
        return is_show_weibo_report;
    }

    /**
     * 拷贝新请求到的详情
     *
     * @param isFullRefresh false只更新计数和状态，保留视频信息（播放地址不变）
     */
    public void copy(SMVVideoDetailsResponse source, boolean isFullRefresh)
    {
        // The share info and every flag field are overwritten unconditionally, whatever
        // isFullRefresh is.
        invite_info = source.invite_info;
        is_delete = source.is_delete;
        is_reply_but = source.is_reply_but;
        is_reply_comment_but = source.is_reply_comment_but;
        is_show_deal_weibo = source.is_show_deal_weibo;
        is_show_weibo_report = source.is_show_weibo_report;

        final SMVVideoInfoModel newInfo = source.info;
        // With no current info a partial refresh would have nothing to update, so the new info is
        // taken whole even when isFullRefresh is false.
        if (isFullRefresh || info == null)
        {
            // In a full refresh a null source info clears the current info.
            info = newInfo;
        } else if (newInfo != null)
        {
            info.setDigg_count(newInfo.getDigg_count());
            info.setHas_digg(newInfo.getHas_digg());
            info.setHas_focus(newInfo.getHas_focus());
            info.setComment_count(newInfo.getComment_count());
            info.setRepost_count(newInfo.getRepost_count());
            info.setVideo_count(newInfo.getVideo_count());
            info.setLive_video(newInfo.getLive_video());
        }
    }

    /**
     * 同一个视频（weibo_id相同）即相等
     */
    @Override
    public int hashCode()
    {
        // Falls back to the identity hash when info is null, which matches equals, where such an
        // object equals only itself.
        return info == null ? super.hashCode() : info.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // A null obj fails instanceof and returns false; a null info here means no other instance
        // can be equal.
        if (!(obj instanceof SMVVideoDetailsResponse) || info == null)
        {
            return false;
        }
        return info.equals(((SMVVideoDetailsResponse) obj).info);
    }
}
