// Stand-in for the Aliyun OSS SDK's upload request: a local file to store under bucket/key.
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest
{
    private final String mBucketName;
    private final String mObjectKey;
    private final String mUploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath)
    {
        mBucketName = bucketName;
        mObjectKey = objectKey;
        mUploadFilePath = uploadFilePath;
    }

    public String getBucketName()
    {
        return mBucketName;
    }

    public String getObjectKey()
    {
        return mObjectKey;
    }

    public String getUploadFilePath()
    {
        return mUploadFilePath;
    }
}
