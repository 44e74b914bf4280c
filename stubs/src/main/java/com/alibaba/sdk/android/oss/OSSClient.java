// Stand-in for the Aliyun OSS SDK's client (vendor cloud, not reachable here): a put is an HTTP
// PUT of the file to <endpoint>/<bucket>/<key>, the endpoint named by the STS reply (here the
// stand-in server), carrying the STS token; callbacks run on the upload thread, as the SDK's do.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSSClient implements OSS
{
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String mEndpoint;
    private final OSSFederationCredentialProvider mCredentialProvider;
    private final OkHttpClient mHttpClient = new OkHttpClient();

    /**
     * This stub ignores the context and the configuration; the SDK's client takes settings such as
     * timeouts and retries from the configuration.
     */
    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider, ClientConfiguration configuration)
    {
        String url = endpoint.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://"))
        {
            url = "http://" + url;
        }
        while (url.endsWith("/"))
        {
            url = url.substring(0, url.length() - 1);
        }
        mEndpoint = url;
        mCredentialProvider = credentialProvider;
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback)
    {
        EXECUTOR.execute(() ->
        {
            final File file = new File(request.getUploadFilePath());
            final OSSFederationToken token = mCredentialProvider.getFederationToken();
            // The bucket goes in the path and the only credential sent is the token header,
            // whereas the SDK by default puts the bucket in the host name and signs each request.
            final Request httpRequest = new Request.Builder()
                    .url(mEndpoint + "/" + request.getBucketName() + "/" + request.getObjectKey())
                    .header("x-oss-security-token", token.getSecurityToken())
                    .put(RequestBody.create(file, null))
                    .build();
            try (Response response = mHttpClient.newCall(httpRequest).execute())
            {
                if (response.isSuccessful())
                {
                    callback.onSuccess(request, new PutObjectResult());
                } else
                {
                    callback.onFailure(request, null, new ServiceException(response.code(), response.message()));
                }
            } catch (Exception e)
            {
                callback.onFailure(request, new ClientException(e), null);
            }
        });
    }
}
