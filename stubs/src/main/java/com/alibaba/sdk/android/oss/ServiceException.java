// Stand-in for the Aliyun OSS SDK's server-side failure: the endpoint answered with an error status.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception
{
    private final int mStatusCode;

    public ServiceException(int statusCode, String message)
    {
        super(message);
        mStatusCode = statusCode;
    }

    @Override
    public String toString()
    {
        return "ServiceException[" + mStatusCode + "] " + getMessage();
    }
}
