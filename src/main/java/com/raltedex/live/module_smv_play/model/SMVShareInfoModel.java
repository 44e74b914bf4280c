/*
 * Holds the texts used to share a video: title, content, thumbnail URL, click URL and the text
 * copied as a link. There are getters only, so callers cannot change a model once it is filled.
 */
package com.raltedex.live.module_smv_play.model;

import java.io.Serializable;

/**
 * 视频分享信息
 */
public class SMVShareInfoModel implements Serializable
{
    public static final long serialVersionUID = 0L;

    private String title;
    private String content;
    private String imageUrl; // 分享缩略图
    private String clickUrl; // 分享链接
    private String share; // 复制链接的内容

    public String getTitle()
    {
        return title;
    }

    public String getContent()
    {
        return content;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getClickUrl()
    {
        return clickUrl;
    }

    public String getShare()
    {
        return share;
    }
}
