/*
 * Publishes a recorded short video in two stages: it uploads the local video and cover through the
 * Tencent UGC publisher, then sends a server request that registers the returned URLs with title,
 * content, location, size and goods data. One process-wide instance, held in a static field,
 * carries all state between the stages, so callers set the goods and share parameters before
 * startPublishVideo. Progress, errors and success go to listeners through the FStream callback
 * interfaces declared at the end. The upload results are kept so that either stage can be retried
 * on its own, and cancel stops the upload and drops the shared instance.
 */
package com.raltedex.live.module.smv.publish.business;

import com.raltedex.live.module.common.map.baidu.BaiduMapManager;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.smv.publish.common.SmvCommonInterface;
import com.raltedex.live.module.smv.publish.model.SmvShareInfoModel;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module.smv.stream.SMVPublishStreamHandler;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_upload_video.tencent.TXUGCPublish;
import com.raltedex.live.module_upload_video.tencent.TXUGCPublishTypeDef;
import com.sd.lib.context.FContext;
import com.sd.lib.media_store.FMediaVideo;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.utils.LogUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class SmvPublishBusiness extends FBusiness
{
    /**
     * Shared instance, cleared by cancel so that the next getInstance builds a fresh one with
     * default flags and no leftover parameters.
     */
    private static SmvPublishBusiness mBusiness;

    /**
     * 录制的视频
     */
    private String mLocalVideo;
    /**
     * 录制的封面
     */
    private String mLocalCover;

    /**
     * Video URL, cover URL and video id from the last successful upload; retryRequest resends them
     * without uploading again.
     */
    private String mSdkVideo;
    private String mSdkCover;
    private String mSdkVideoId;

    private String mTitle;
    private String mContent;
    private String mCosSignature;
    /**
     * Comment restriction value, forwarded unchanged as comment_restrict.
     */
    private int mRestrict;
    private String mAtUserList;

    private String mGoodsId;
    private int mIsPodcastGoods;

    /**
     * isShare and isSave are read only after the server accepts the publish; they decide whether
     * share listeners are told and whether the local video is copied to the gallery.
     */
    private boolean isShare;
    private boolean isSave;
    private boolean mIsPublishing;

    private SmvShareInfoModel mShareInfoModel;
    /**
     * Set true when the upload ends with code 0 and back to false on each progress report; nothing
     * in this class reads it.
     */
    private boolean isPublishComplete;

    public SmvPublishBusiness(String tag)
    {
        super(tag);
    }

    /**
     * Created lazily on first use, without synchronization, with a null tag passed to FBusiness.
     */
    public static SmvPublishBusiness getInstance()
    {
        if (mBusiness == null)
        {
            mBusiness = new SmvPublishBusiness(null);
        }
        return mBusiness;
    }

    public void toggleSaveEnable()
    {
        // The flag starts as false, so the first call turns saving on.
        isSave = !isSave();
    }

    public boolean isSave()
    {
        return isSave;
    }

    public void setPublishing(boolean publishing)
    {
        mIsPublishing = publishing;
    }

    public boolean isIsPublishing()
    {
        return mIsPublishing;
    }

    public void setShareSelected(SHARE_MEDIA share_media)
    {
        // Does nothing when no share model was set, so setParamShare must come first; otherwise
        // picking a platform also turns sharing on.
        if (mShareInfoModel == null)
        {
            return;
        }
        setShareEnable(true);
        mShareInfoModel.setType(share_media);
    }

    public void setShareEnable(boolean enable)
    {
        isShare = enable;
    }

    public void setParamGoods(String goodsId, int isPodcastGoods)
    {
        mGoodsId = goodsId;
        mIsPodcastGoods = isPodcastGoods;
    }

    public void setParamShare(SmvShareInfoModel model)
    {
        mShareInfoModel = model;
    }

    /**
     * Stores the inputs that both stages and the retries read, closes the publish page through the
     * session, then starts the upload at once on the calling thread.
     */
    public void startPublishVideo(String title, String content,
                                  String cosSignature, int restrict, String atUserList, String localVideo, String localCover)

    {
        mLocalVideo = localVideo;
        mLocalCover = localCover;

        mTitle = title;
        mContent = content;
        mCosSignature = cosSignature;
        mRestrict = restrict;
        mAtUserList = atUserList;

        PublishVideoSession.getInstance().closePublishVideoPage();
        mPublishRunnable.run();
    }

    /**
     * Upload stage, also run by retryPublish; it reads the stored signature and paths, so those
     * must still hold the values from startPublishVideo.
     */
    private final Runnable mPublishRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            param.signature = mCosSignature;
            param.videoPath = mLocalVideo;
            param.coverPath = mLocalCover;
            setPublishing(true);
            // Listeners get the cover path before the upload is handed to the SDK.
            getStream(RequestPublishVideoCallback.class).onPublishStart(mLocalCover);
            getVideoPublish().publishVideo(param);
        }
    };

    private TXUGCPublish mVideoPublish;

    /**
     * The publisher and its listener are built once and reused, so every retry reports through the
     * same listener.
     */
    private TXUGCPublish getVideoPublish()
    {
        if (mVideoPublish == null)
        {
            mVideoPublish = new TXUGCPublish(FContext.get());
            mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener()
            {
                @Override
                public void onPublishProgress(long uploadBytes, long totalBytes)
                {
                    // A zero total is skipped so the division below can't divide by zero.
                    if (totalBytes != 0)
                    {
                        isPublishComplete = false;
                        // Whole-number percentage: for example, 512 of 2048 bytes gives 512 * 100
                        // / 2048 = 25.
                        long result = uploadBytes * 100 / totalBytes;
                        getStream(RequestPublishVideoCallback.class).onPublishProgress(result);
                    }
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result)
                {
                    // Return code 0 means success; the URLs and id are saved before the server
                    // request so retryRequest can reuse them.
                    if (result.retCode == 0)
                    {
                        isPublishComplete = true;
                        mSdkVideo = result.videoURL;
                        mSdkCover = result.coverURL;
                        mSdkVideoId = result.videoId;
                        requestDoPublish(result.videoId, result.videoURL, result.coverURL);
                    }
                    else
                    {
                        // Any other code is turned into a message, logged and sent to error
                        // listeners, and the publishing flag stays true.
                        String desc = TXUGCPublishTypeDef.getPublishErrorMsg(result.retCode, result.descMsg);
                        LogUtil.w(desc);
                        getStream(RequestPublishErrorCallback.class).onPublishError(desc);
                    }
                }
            });
        }
        return mVideoPublish;
    }

    private void requestDoPublish(String videoId, final String videoUrl, final String imageUrl)
    {
        // Dimensions are read from the local file; if the reader returns null, both stay 0 and are
        // sent as 0.
        TXVideoEditConstants.TXVideoInfo txVideoInfo = TXVideoInfoReader.getInstance(FContext.get()).getVideoFileInfo(mLocalVideo);
        int videoWidth = 0;
        int videoHeight = 0;
        if (txVideoInfo != null)
        {
            videoWidth = txVideoInfo.width;
            videoHeight = txVideoInfo.height;
        }

        SmvCommonInterface.requestDoPublish(videoId, mTitle, mContent, imageUrl,
                BaiduMapManager.getInstance().getProvince(), BaiduMapManager.getInstance().getCity(), BaiduMapManager.getInstance().getAddress(),
                videoUrl, mRestrict, videoWidth, videoHeight, mGoodsId, mIsPodcastGoods, mAtUserList, new AppRequestCallback<BaseResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // The response model's message is shown before isOk is checked, so it
                        // appears on success and on rejection alike.
                        FToast.show(getActModel().getError());
                        if (getActModel().isOk())
                        {
                            // On success the order is: clear the publishing flag, save to the
                            // gallery if enabled, notify the stream handler, tell listeners, then
                            // share only if enabled.
                            setPublishing(false);

                            saveVideoToLocal();
                            SMVPublishStreamHandler.DEFAULT.smvHandlerPublishFinish();
                            getStream(RequestPublishVideoCallback.class).onRequestSuccess();

                            if (isShare)
                            {
                                getStream(OnVideoShareCallback.class).onShare(mShareInfoModel);
                            }
                        }
                        else
                        {
                            // A reply that is not ok is reported as a request error with the
                            // server's message, and mIsPublishing stays true so retryRequest can
                            // follow.
                            getStream(RequestPublishErrorCallback.class).onRequestError(getActModel().getError());
                        }
                    }

                    @Override
                    public void onError(Exception e)
                    {
                        super.onError(e);
                        getStream(RequestPublishErrorCallback.class).onRequestError(e.getMessage());
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // onFinish runs after either outcome, so listeners get onRequestFinish
                        // whenever this request ends.
                        getStream(RequestPublishVideoCallback.class).onRequestFinish();
                    }
                });
    }

    /**
     * Uploads again from the start with the stored paths and signature.
     */
    public void retryPublish()
    {
        mPublishRunnable.run();
    }

    /**
     * Skips the upload and resends the saved SDK results; before any successful upload these
     * fields are null.
     */
    public void retryRequest()
    {
        requestDoPublish(mSdkVideoId, mSdkVideo, mSdkCover);
    }

    /**
     * Stops any running upload, tells listeners the request has finished, releases the session and
     * clears the shared instance; a caller still holding this object keeps its old fields.
     */
    public void cancel()
    {
        if (mVideoPublish != null)
        {
            mVideoPublish.canclePublish();
        }
        setPublishing(false);
        getStream(RequestPublishVideoCallback.class).onRequestFinish();
        PublishVideoSession.getInstance().release();
        mBusiness = null;
    }

    private void saveVideoToLocal()
    {
        if (isSave)
        {
            // A null result from saveFile counts as failure and is shown as a toast; nothing
            // happens when saving is off.
            if (FMediaVideo.saveFile(new File(mLocalVideo), FContext.get()) == null)
            {
                FToast.show("保存到相册失败!");
            }
        }

    }

    /**
     * 视频发布的回调
     */
    public interface RequestPublishVideoCallback extends FStream
    {
        /**
         * Called only after the server reply is ok and the gallery save and stream handler step
         * have run.
         */
        void onRequestSuccess();

        /**
         * 请求发布接口完成
         */
        void onRequestFinish();

        /**
         * 视频上传进度
         *
         * @param progress
         */
        void onPublishProgress(float progress);

        /**
         * 开始上传视频
         *
         * @param coverPath
         */
        void onPublishStart(String coverPath);
    }

    /**
     * Upload failures arrive through onPublishError; server errors and rejections arrive through
     * onRequestError.
     */
    public interface RequestPublishErrorCallback extends FStream
    {
        void onRequestError(String message);

        void onPublishError(String message);
    }

    public interface OnVideoShareCallback extends FStream
    {
        /**
         * Fired after a successful publish only when sharing is enabled; the model is whatever
         * setParamShare stored, which is null if setShareEnable(true) was called without it.
         */
        void onShare(SmvShareInfoModel info);
    }
}
