// Stand-in for the types of Tencent's VOD upload SDK (its source talks to Tencent's VOD cloud, which these machines
// lack): publish parameters, results and codes.
package com.raltedex.live.module_upload_video.tencent;

import android.text.TextUtils;

public class TXUGCPublishTypeDef
{
    public static final int PUBLISH_RESULT_OK = 0;
    public static final int PUBLISH_RESULT_FILE_NOT_EXIST = 1001;
    public static final int PUBLISH_RESULT_SIGNATURE_INVALID = 1002;
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 1003;
    /**
     * Another publish of this publisher is still running; no completion follows.
     */
    public static final int PUBLISH_RESULT_BUSY = 1009;

    public static class TXPublishParam
    {
        /**
         * The upload signature from the app's server; it names the upload endpoint.
         */
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class TXPublishResult
    {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener
    {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public static String getPublishErrorMsg(int code, String desc)
    {
        final String text;
        switch (code)
        {
            case PUBLISH_RESULT_FILE_NOT_EXIST:
                text = "视频文件不存在";
                break;
            case PUBLISH_RESULT_SIGNATURE_INVALID:
                text = "上传签名无效";
                break;
            case PUBLISH_RESULT_UPLOAD_FAILED:
                text = "视频上传失败";
                break;
            default:
                text = "视频发布失败";
                break;
        }
        return TextUtils.isEmpty(desc) ? text + "(" + code + ")" : text + "(" + code + ")：" + desc;
    }
}
