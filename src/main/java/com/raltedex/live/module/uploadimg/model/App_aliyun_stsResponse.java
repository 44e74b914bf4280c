/*
 * Read-only holder for temporary OSS credentials and the upload target: the class has no setters
 * and no constructor logic, so every field keeps the value the response was populated with.
 */
package com.raltedex.live.module.uploadimg.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 阿里云OSS的临时凭证，文件地址是oss_domain加上对象名
 */
public class App_aliyun_stsResponse extends BaseResponse
{
    /**
     * The three credential values are kept together as plain strings, and nothing here checks that
     * any of them is set.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * Expiration is kept as a raw string; nothing in this class parses it or compares it with the
     * current time.
     */
    private String Expiration;
    private String endpoint;
    private String bucket;
    private String imgendpoint;
    private String dir;
    private String oss_domain;

    public String getAccessKeyId()
    {
        return AccessKeyId;
    }

    public String getAccessKeySecret()
    {
        return AccessKeySecret;
    }

    public String getSecurityToken()
    {
        return SecurityToken;
    }

    public String getExpiration()
    {
        return Expiration;
    }

    public String getEndpoint()
    {
        return endpoint;
    }

    public String getBucket()
    {
        return bucket;
    }

    public String getImgendpoint()
    {
        return imgendpoint;
    }

    public String getDir()
    {
        return dir;
    }

    public String getOss_domain()
    {
        return oss_domain;
    }
}
