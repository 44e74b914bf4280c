/*
 * Share payload holding a title, body text, image URL and link URL; it exposes getters only, so
 * outside code cannot change it.
 */
package com.raltedex.live.module_model.common;

/**
 * 分享内容
 */
public class ShareModel
{
    private String share_title;
    private String share_content;
    private String share_imageUrl;
    private String share_url;

    public String getShare_title()
    {
        return share_title;
    }

    public String getShare_content()
    {
        return share_content;
    }

    public String getShare_imageUrl()
    {
        return share_imageUrl;
    }

    public String getShare_url()
    {
        return share_url;
    }
}
