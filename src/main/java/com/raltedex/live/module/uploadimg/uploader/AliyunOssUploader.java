/*
 * Uploads a local file to Aliyun OSS using temporary STS credentials that the app server hands
 * out. onUploadImpl reuses a cached OSS client and STS response when both are set; otherwise
 * requestInitOssParams fetches the STS response, getOss checks its fields and builds the client,
 * and both are cached before the upload runs. uploadFileInternal builds the object key and public
 * URL from the response, starts an asynchronous put, and reports the result through
 * notifyUploadSuccess or notifyUploadError. getOss reports its own error for the first missing
 * field, so callers only stop when it returns null.
 */
package com.raltedex.live.module.uploadimg.uploader;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.uploadimg.common.UploadImageInterface;
import com.raltedex.live.module.uploadimg.model.App_aliyun_stsResponse;
import com.sd.lib.io.FExtUtils;

public class AliyunOssUploader extends AppFileUploader
{
    /**
     * Client built from the first STS response that passes getOss; stays null until then, and
     * stays null if a field check fails.
     */
    private OSS mOSS;
    /**
     * STS response that supplies bucket, dir and domain for later uploads; it is assigned in the
     * same callback as mOSS.
     */
    private App_aliyun_stsResponse mActModel;

    public AliyunOssUploader(Context context)
    {
        super(context);
    }

    @Override
    protected void onUploadImpl(final String path)
    {
        // mActModel is assigned even when getOss returned null, so after a failed field check mOSS
        // is null and the next upload requests STS again.
        if (mOSS != null && mActModel != null)
        {
            uploadFileInternal(mOSS, mActModel, path);
        } else
        {
            requestInitOssParams(path);
        }
    }

    private void requestInitOssParams(final String path)
    {
        UploadImageInterface.requestAliyunSts(new AppRequestCallback<App_aliyun_stsResponse>()
        {
            @Override
            public void onSuccess()
            {
                // On a response that is not ok, nothing is cached and only the init error is
                // reported.
                if (getActModel().isOk())
                {
                    // A null client needs no extra error here because getOss already reported
                    // which field was empty.
                    mOSS = getOss(getActModel());
                    mActModel = getActModel();
                    if (mOSS != null)
                    {
                        uploadFileInternal(mOSS, getActModel(), path);
                    }
                } else
                {
                    notifyUploadError("初始化OSS参数失败");
                }
            }

            @Override
            public void onError(Exception e)
            {
                // The base handling runs first, then the upload listener gets the same init error
                // message as the not-ok case.
                super.onError(e);
                notifyUploadError("初始化OSS参数失败");
            }
        });
    }

    private void uploadFileInternal(final OSS oss, final App_aliyun_stsResponse response, final String path)
    {
        final String ext = FExtUtils.getExt(path);
        // No separator is added between dir and timestamp, so dir must end with its own slash if
        // one is wanted; two uploads with the same extension in the same millisecond get the same
        // key.
        final String objectKey = response.getDir() + System.currentTimeMillis() + "." + ext;
        final String url = response.getOss_domain() + objectKey;

        PutObjectRequest putObjectRequest = new PutObjectRequest(response.getBucket(), objectKey, path);

        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
        {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result)
            {
                // Success returns both the key and the URL built before the request.
                UploadImageResult model = new UploadImageResult(objectKey, url);
                notifyUploadSuccess(model);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException)
            {
                // Either exception may be null, which string concatenation writes as "null".
                String error = "上传OSS失败：" + clientException + "," + serviceException;
                notifyUploadError(error);
            }
        });
    }

    /**
     * Checks each needed field in turn and stops at the first empty one, reporting it and
     * returning null.
     */
    private OSS getOss(App_aliyun_stsResponse response)
    {
        final String accessKeyId = response.getAccessKeyId();
        if (TextUtils.isEmpty(accessKeyId))
        {
            notifyUploadError("accessKeyId为空");
            return null;
        }

        final String accessKeySecret = response.getAccessKeySecret();
        if (TextUtils.isEmpty(accessKeySecret))
        {
            notifyUploadError("accessKeySecret为空");
            return null;
        }

        final String securityToken = response.getSecurityToken();
        if (TextUtils.isEmpty(securityToken))
        {
            notifyUploadError("securityToken为空");
            return null;
        }

        if (TextUtils.isEmpty(response.getEndpoint()))
        {
            notifyUploadError("endPoint为空");
            return null;
        }

        if (TextUtils.isEmpty(response.getBucket()))
        {
            notifyUploadError("bucket为空");
            return null;
        }

        final String expiration = response.getExpiration();
        if (TextUtils.isEmpty(expiration))
        {
            notifyUploadError("expiration为空");
            return null;
        }

        if (TextUtils.isEmpty(response.getImgendpoint()))
        {
            notifyUploadError("imgendpoint为空");
            return null;
        }

        final String endpoint = response.getEndpoint();
        if (TextUtils.isEmpty(endpoint))
        {
            notifyUploadError("endpoint为空");
            return null;
        }

        // The provider returns a token built from the values captured above, so this client always
        // signs with this one STS response.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider()
        {
            @Override
            public OSSFederationToken getFederationToken()
            {
                return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
            }
        };

        // Uses the default ClientConfiguration with the checked endpoint.
        OSS oss = new OSSClient(getContext(), endpoint, credentialProvider, new ClientConfiguration());
        return oss;
    }
}
