// Stand-in for Tencent's VOD upload SDK (its source talks to Tencent's VOD cloud, which these machines lack): the
// upload goes to the endpoint that the signature names (an "uploadUrl=<url-encoded url>" parameter in the signature
// text or in its Base64 decoding) as a multipart POST: "signature", "video" and, when there is one, "cover". The
// endpoint answers JSON {code: 0, message, fileId, videoUrl, coverUrl}. Progress and the result come on the main
// thread.
package com.raltedex.live.module_upload_video.tencent;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.raltedex.live.module_upload_video.tencent.impl.HttpDNS;
import com.raltedex.live.module_upload_video.tencent.impl.TVCUploadListener;
import com.raltedex.live.module_upload_video.tencent.impl.TXUGCPublishOptCenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class TXUGCPublish
{
    private static final Pattern UPLOAD_URL = Pattern.compile("uploadUrl=([^&\\s]+)");

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient.Builder().dns(new HttpDNS()).build();
    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;
    private Call mCall;

    public TXUGCPublish(Context context)
    {
        mContext = context.getApplicationContext();
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener)
    {
        mListener = listener;
    }

    /**
     * @return the endpoint that the signature names, null when none
     */
    static String getUploadUrl(String signature)
    {
        if (signature == null)
            return null;
        Matcher matcher = UPLOAD_URL.matcher(signature);
        if (!matcher.find())
        {
            try
            {
                matcher = UPLOAD_URL.matcher(new String(Base64.decode(signature, Base64.DEFAULT), StandardCharsets.ISO_8859_1));
            } catch (IllegalArgumentException e)
            {
                return null;
            }
            if (!matcher.find())
                return null;
        }
        try
        {
            return URLDecoder.decode(matcher.group(1), "UTF-8");
        } catch (IOException | IllegalArgumentException e)
        {
            return null;
        }
    }

    /**
     * @return 0 when the upload started (its result comes to the listener), else a code of
     * {@link TXUGCPublishTypeDef}
     */
    public synchronized int publishVideo(TXUGCPublishTypeDef.TXPublishParam param)
    {
        if (mCall != null)
            return TXUGCPublishTypeDef.PUBLISH_RESULT_BUSY;
        if (param == null || param.videoPath == null || !new File(param.videoPath).isFile())
            return TXUGCPublishTypeDef.PUBLISH_RESULT_FILE_NOT_EXIST;

        final TVCUploadListener listener = new UploadListener();
        final String url = getUploadUrl(param.signature);
        final Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || uri.getHost() == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())))
        {
            listener.onFailed(TXUGCPublishTypeDef.PUBLISH_RESULT_SIGNATURE_INVALID, "no upload url in the signature");
            return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
        }
        TXUGCPublishOptCenter.getInstance().prepareUpload(mContext, uri.getHost());

        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("video", new File(param.videoPath).getName(),
                        RequestBody.create(new File(param.videoPath), MediaType.parse("video/mp4")));
        if (param.coverPath != null && new File(param.coverPath).isFile())
        {
            builder.addFormDataPart("cover", new File(param.coverPath).getName(),
                    RequestBody.create(new File(param.coverPath), MediaType.parse("image/jpeg")));
        }
        // The SDK gives the signature to Tencent's VOD service to apply for an upload, writes the
        // file to Tencent cloud storage and then commits it. This stub instead sends one POST to
        // the address found in the signature.
        final Request request = new Request.Builder().url(url).post(new ProgressBody(builder.build(), listener)).build();
        final Call call = mClient.newCall(request);
        mCall = call;
        call.enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                if (finish(call))
                    listener.onFailed(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                final String text = response.body() == null ? "" : response.body().string();
                if (!finish(call))
                    return;
                try
                {
                    final JSONObject json = new JSONObject(text);
                    if (response.isSuccessful() && json.optInt("code", -1) == 0 && !json.optString("fileId").isEmpty())
                        listener.onSucess(json.optString("fileId"), json.optString("videoUrl"), json.optString("coverUrl"));
                    else
                        listener.onFailed(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, response.code() + " " + json.optString("message"));
                } catch (JSONException e)
                {
                    listener.onFailed(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, response.code() + " " + text);
                }
            }
        });
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    /**
     * @return false when the call was cancelled
     */
    private synchronized boolean finish(Call call)
    {
        if (mCall != call)
            return false;
        mCall = null;
        return true;
    }

    /**
     * Cancels the running upload; no completion follows.
     */
    public synchronized void canclePublish()
    {
        if (mCall != null)
        {
            mCall.cancel();
            mCall = null;
        }
    }

    /**
     * Hands the upload client's events on to the publish listener, on the main thread.
     */
    private final class UploadListener implements TVCUploadListener
    {
        @Override
        public void onSucess(String updatefileid, String updatefileUrl, String picturUrl)
        {
            final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
            result.descMsg = "";
            result.videoId = updatefileid;
            result.videoURL = updatefileUrl;
            result.coverURL = picturUrl;
            complete(result);
        }

        @Override
        public void onProgress(final long totalSize, final long uploadedSize)
        {
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mListener != null)
                        mListener.onPublishProgress(uploadedSize, totalSize);
                }
            });
        }

        @Override
        public void onFailed(int retCode, String retDesc)
        {
            final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = retCode;
            result.descMsg = retDesc;
            complete(result);
        }

        private void complete(final TXUGCPublishTypeDef.TXPublishResult result)
        {
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mListener != null)
                        mListener.onPublishComplete(result);
                }
            });
        }
    }

    /**
     * Reports the bytes written, at each whole percent.
     */
    private static final class ProgressBody extends RequestBody
    {
        private final RequestBody mBody;
        private final TVCUploadListener mListener;

        ProgressBody(RequestBody body, TVCUploadListener listener)
        {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType()
        {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException
        {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException
        {
            final long total = contentLength();
            final BufferedSink counting = Okio.buffer(new ForwardingSink(sink)
            {
                private long mWritten;
                private long mPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException
                {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    final long percent = total > 0 ? mWritten * 100 / total : 0;
                    if (percent != mPercent)
                    {
                        mPercent = percent;
                        mListener.onProgress(total, mWritten);
                    }
                }
            });
            mBody.writeTo(counting);
            counting.flush();
        }
    }
}
