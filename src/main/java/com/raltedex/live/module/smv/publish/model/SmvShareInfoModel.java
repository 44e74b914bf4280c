/*
 * Share settings for a published video, plus the platform chosen on the client.
 */
package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module_model.http.BaseResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 发布后分享的内容，type是选中的平台
 */
public class SmvShareInfoModel extends BaseResponse
{
    /**
     * transient keeps the chosen platform out of Java serialization, so it lives only on this
     * object and is set through setType.
     */
    private transient SHARE_MEDIA type;

    public SHARE_MEDIA getType()
    {
        return type;
    }

    public void setType(SHARE_MEDIA type)
    {
        this.type = type;
    }
}
