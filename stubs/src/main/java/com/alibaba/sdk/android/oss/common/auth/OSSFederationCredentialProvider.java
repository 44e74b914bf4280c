// Stand-in for the Aliyun OSS SDK's STS credential source: the app supplies the token.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider
{
    public abstract OSSFederationToken getFederationToken();
}
