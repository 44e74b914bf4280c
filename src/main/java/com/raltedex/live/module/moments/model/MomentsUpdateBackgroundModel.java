/*
 * A response model with a single weibo_photo_img string on top of BaseResponse, read and written
 * through its getter and setter.
 */
package com.raltedex.live.module.moments.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class MomentsUpdateBackgroundModel extends BaseResponse
{
    private String weibo_photo_img;

    public String getWeibo_photo_img()
    {
        return weibo_photo_img;
    }

    public void setWeibo_photo_img(String weibo_photo_img)
    {
        this.weibo_photo_img = weibo_photo_img;
    }
}
