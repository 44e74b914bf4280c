// Stand-in for the Aliyun OSS SDK's client-side failure (network or local file error).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception
{
    public ClientException(Throwable cause)
    {
        super(cause);
    }
}
