/*
 * Immutable pair holding both forms of an upload result: the path to send to the server API and
 * the full URL used for display.
 */
package com.raltedex.live.module.common.model;

/**
 * 图片上传结果
 */
public class UploadImageResult
{
    /**
     * 上传后的路径，提交给接口
     */
    private final String uploadPath;
    /**
     * 上传后的完整地址，用于显示
     */
    private final String url;

    public UploadImageResult(String uploadPath, String url)
    {
        this.uploadPath = uploadPath;
        this.url = url;
    }

    public String getUploadPath()
    {
        return uploadPath;
    }

    public String getUrl()
    {
        return url;
    }
}
