// Stand-in for the Aliyun OSS SDK's STS credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken
{
    private final String mSecurityToken;

    public OSSFederationToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration)
    {
        mSecurityToken = securityToken;
    }

    public String getSecurityToken()
    {
        return mSecurityToken;
    }
}
