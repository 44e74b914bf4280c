/*
 * Holds the display url and original url of a moment image; reading the original falls back to the
 * display url.
 */
package com.raltedex.live.module.moments.model;

/**
 * 动态图片
 */
public class MomentsImage
{
    private String url;
    private String orginal_url; // 原图

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * 原图，没有时用url
     */
    public String getOrginal_url()
    {
        // Only null falls back; an empty original url is returned as it is.
        return orginal_url == null ? url : orginal_url;
    }
}
