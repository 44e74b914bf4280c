/*
 * Glide options that show the same loading image while a request runs and when it fails.
 */
package com.raltedex.live.module.common.glide;

import com.bumptech.glide.request.RequestOptions;
import com.raltedex.live.module.common.R;

/**
 * 默认图片加载配置：加载中和加载失败显示占位图
 */
public class RequestOptionsDefault extends RequestOptions
{
    public RequestOptionsDefault()
    {
        placeholder(R.drawable.bg_image_loading);
        error(R.drawable.bg_image_loading);
    }
}
