// Stand-in for the Aliyun OSS SDK's client settings (vendor cloud, not reachable here).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration
{
    public ClientConfiguration()
    {
    }
}
