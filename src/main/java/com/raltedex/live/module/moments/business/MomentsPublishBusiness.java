/*
 * Runs one shared presenter that publishes a moment either as text with images or as a short
 * video. startMomentsInit must come first: it binds the activity and view, fetches the init model
 * whose sign allows video upload, and hooks mGenerateVideoCallback into PublishVideoSession. For
 * images, the pictures are uploaded and their URLs are posted with the text. For video, the
 * session generates the file, mPublishRunnable uploads it through TXUGCPublish, and the returned
 * URLs and id are posted. Progress and errors go out through the RequestPublishVideoCallback and
 * RequestPublishErrorCallback streams, and mIsPublishing decides which generation callbacks are
 * acted on.
 */
package com.raltedex.live.module.moments.business;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ComStreamImageUploader;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.common.MomentsInterface;
import com.raltedex.live.module.moments.model.MomentsImage;
import com.raltedex.live.module.moments.model.MomentsInitModel;
import com.raltedex.live.module.moments.stream.MomentsStreamPageLauncher;
import com.raltedex.live.module.smv.publish.business.SmvPublishBusiness.RequestPublishErrorCallback;
import com.raltedex.live.module.smv.publish.business.SmvPublishBusiness.RequestPublishVideoCallback;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_upload_video.tencent.TXUGCPublish;
import com.raltedex.live.module_upload_video.tencent.TXUGCPublishTypeDef;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.utils.FCommonCallback;
import com.sd.libcore.utils.LogUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import java.util.ArrayList;
import java.util.List;

public class MomentsPublishBusiness extends FBusiness implements MomentsContract.IMomentsPresenter
{

    private static MomentsPublishBusiness mBusiness;

    /**
     * Creates the instance on the first call. After cancel clears mBusiness, the next call builds
     * a fresh one with empty state.
     */
    public static MomentsPublishBusiness getInstance()
    {
        if (mBusiness == null)
        {
            mBusiness = new MomentsPublishBusiness();
        }
        return mBusiness;
    }

    private MomentsPublishBusiness()
    {
        super(null);
    }

    /**
     * Set only from an ok init response. mPublishRunnable needs its sign and will not upload while
     * it is null.
     */
    private MomentsInitModel mMomentsInit;

    /**
     * The view and activity are bound in startMomentsInit and used by the later callbacks, so that
     * call must come before the others.
     */
    private MomentsContract.IMomentsView mView;

    private Activity mActivity;

    /**
     * 本地生成的视频地址,不是最终的上传的视频
     */
    private String mLocalVideo;

    /**
     * 本地生成的视频封面，不是最终上传的视频封面
     */
    private String mLocalCover;

    /**
     * 上传成功之后的视频地址
     */
    private String mSdkVideo;

    /**
     * 上传成功之后的封面地址
     */
    private String mSdkCover;

    /**
     * 上传成功之后的视频id
     */
    private String mSdkVideoId;

    /**
     * Created lazily by getVideoPublish, with its listener attached once. cancel touches it only
     * if it was created.
     */
    private TXUGCPublish mVideoPublish;

    /**
     * 正在发表视频
     */
    private boolean mIsPublishing;

    @Override
    public void startMomentsInit(Activity activity, MomentsContract.IMomentsView iMomentsView)
    {
        mActivity = activity;
        mView = iMomentsView;
        // An empty string shows loading with no text. onFinish hides it whether the request
        // succeeded or not.
        mView.showLoading("");
        MomentsInterface.requestMomentsInit(new AppRequestCallback<MomentsInitModel>()
        {

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mMomentsInit = getActModel();
                    // Any value but 1 hides the video entry. A response that is not ok leaves
                    // visibility untouched and mMomentsInit null.
                    boolean isOpenUploadVideo = mMomentsInit.getOpen_upload_video() == 1;
                    mView.setVideoVisibility(isOpenUploadVideo ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mView.hideLoading();
            }
        });

        // Registered right away, not after the response, so a generation can finish before the
        // init model is known. mPublishRunnable then reports a missing sign.
        registerGenerateVideoListener();
    }

    @Override
    public void registerGenerateVideoListener()
    {
        PublishVideoSession.getInstance().setGenerateVideoCallback(mGenerateVideoCallback);
    }

    @Override
    public void unregisterGenerateVideoListener()
    {
        PublishVideoSession.getInstance().setGenerateVideoCallback(null);
    }

    @Override
    public void startPublishMoments()
    {
        // The session decides which path runs. In the code here, its static flag is set true by
        // chooseVideo, and false by chooseImage, deleteVideo, cancel and the end of the video
        // request.
        if (PublishVideoSession.getInstance().isPublishMomentsVideo())
        {
            //当用户选择发布短视频或者短视频时，这里就是true

            mIsPublishing = true;

            PublishVideoSession.getInstance().generateVideo();
            //然后就会回调mGenerateVideoCallback
        } else
        {
            //当用户选择发布图文时用户时，这里就是false
            publishGraphicMoments();
        }
    }

    @Override
    public void cancelGenerateVideo()
    {
        // Reopens the video edit page before telling the session to stop. Clearing mIsPublishing
        // makes any late progress or result from the generation be ignored.
        MomentsStreamPageLauncher.DEFAULT.momentsOpenEditVideo(mActivity);
        PublishVideoSession.getInstance().cancelGenerateVideo();
        mIsPublishing = false;
    }

    @Override
    public void deleteVideo()
    {
        // Releases the session and closes its page, then clears both the publishing flag and the
        // session's video choice, so the next startPublishMoments takes the image path. A null
        // cover clears the preview.
        PublishVideoSession.getInstance().release();
        PublishVideoSession.getInstance().closePublishVideoPage();
        mIsPublishing = false;
        PublishVideoSession.mIsPublishMomentsVideo = false;

        mView.showVideoCover(null);
    }

    @Override
    public void chooseVideo()
    {
        // Only the static flag and the launched page change here. Generation starts later, from
        // startPublishMoments.
        PublishVideoSession.mIsPublishMomentsVideo = true;
        MomentsStreamPageLauncher.DEFAULT.momentsOpenPublishVideo(mActivity);
    }


    @Override
    public void chooseImage()
    {
        PublishVideoSession.mIsPublishMomentsVideo = false;
    }

    @Override
    public void destroy()
    {
        // Detaches the generation callback and drops the activity. mView is kept, and
        // requestMomentsVideo still reads text from it if a video upload finishes later.
        unregisterGenerateVideoListener();
        mActivity = null;
    }

    /**
     * Shared with PublishVideoSession while registered. Each method acts only while mIsPublishing
     * is true, so callbacks after cancelGenerateVideo or a finished upload are only logged.
     */
    private final PublishVideoSession.GenerateVideoCallback mGenerateVideoCallback = new PublishVideoSession.GenerateVideoCallback()
    {
        @Override
        public void onProgress(int progress)
        {
            LogUtil.i("mIsPublishing 正在生成视频：" + mIsPublishing + "  onProgress：" + progress);
            if (mIsPublishing)
            {
                String string = FResUtil.get().getString(R.string.smv_edit_tips_generate_video);
                // The tip text is followed by the percent, so progress 42 shows the tip and then
                // 42%.
                mView.showLoading(string + progress + "%");
            }
        }

        @Override
        public void onSuccess(String videoPath, String coverPath)
        {
            LogUtil.i("mIsPublishing 已生成视频 onSuccess：" + mIsPublishing);
            if (mIsPublishing)
            {
                mLocalVideo = videoPath;
                mLocalCover = coverPath;
                mView.showVideoCover(coverPath);
                mView.hideLoading();
                // Closing the generation page and starting the upload both happen before the
                // activity finishes. The upload keeps running in this singleton and reports
                // through the streams.
                PublishVideoSession.getInstance().closePublishVideoPage();

                //开始发布视频
                mPublishRunnable.run();
                mView.activityFinish();
            }
        }

        @Override
        public void onError(String errorMsg)
        {
            LogUtil.w("mIsPublishing 已生成视频 onError：" + mIsPublishing + " error:" + errorMsg);
            if (mIsPublishing)
            {
                mView.hideLoading();
                FToast.show(errorMsg);
            }
        }
    };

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
                    // A zero total would divide by zero, so such a report is dropped.
                    if (totalBytes == 0)
                    {
                        return;
                    }
                    // Computed in long arithmetic before widening to float, so 333 of 1000 bytes
                    // gives 33.0, not 33.3.
                    float progress = uploadBytes * 100 / totalBytes;

                    RequestPublishVideoCallback callback = getStream(RequestPublishVideoCallback.class);
                    callback.onPublishProgress(progress);
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result)
                {
                    // Cleared before the result is checked, so from here on generation callbacks
                    // are ignored whether the upload worked or not.
                    mIsPublishing = false;

                    // The returned URL, cover and id are kept, so retryRequest can send them again
                    // without uploading again.
                    if (result.retCode == 0)
                    {
                        mSdkVideo = result.videoURL;
                        mSdkCover = result.coverURL;
                        mSdkVideoId = result.videoId;
                        //上传成功

                        requestMomentsVideo();
                    } else
                    {
                        // Any other code is turned into a message from retCode and descMsg and
                        // sent as a publish error. After that error, retryPublish runs the upload
                        // again.
                        String error = TXUGCPublishTypeDef.getPublishErrorMsg(result.retCode, result.descMsg);
                        LogUtil.w(error);

                        RequestPublishErrorCallback callback = getStream(RequestPublishErrorCallback.class);
                        callback.onPublishError(error);
                    }
                }
            });
        }
        return mVideoPublish;
    }

    /**
     * 发布图文动态
     */
    private void publishGraphicMoments()
    {

        // The loading stays up until requestPublish's request finishes, or until an upload error
        // or the empty-content check hides it.
        mView.showLoading("");
        //获取 选中的图片
        List<String> images = mView.getImages();
        // With no images, the content is posted with a null image list, so requestPublish then
        // needs text.
        if (FCollectionUtil.isEmpty(images))
        {
            requestPublish(null);
            return;
        }

        //上传图片
        ComStreamImageUploader.DEFAULT.comUploadImageList(mActivity, images, new FCommonCallback<List<UploadImageResult>>()
        {
            @Override
            public void onSuccess(List<UploadImageResult> result)
            {
                List<MomentsImage> imageList = new ArrayList<>();
                if (!FCollectionUtil.isEmpty(result))
                {
                    MomentsImage image = null;
                    // Each upload result becomes one MomentsImage holding only its URL, in the
                    // same order. An empty result gives an empty list, which requestPublish treats
                    // the same as no images.
                    for (UploadImageResult bean : result)
                    {
                        image = new MomentsImage();
                        String url = bean.getUrl();
                        image.setUrl(url);

                        imageList.add(image);
                    }
                }

                //上传 图片成功以后，请求上传接口
                requestPublish(imageList);
            }

            @Override
            public void onError(int code, String msg)
            {
                FToast.show(msg);
                mView.hideLoading();
            }
        });
    }

    /**
     * 请求动态发表（图片或文字）
     */
    private void requestPublish(List<MomentsImage> imageList)
    {
        String content = mView.getInputContent();

        // If both are empty, for example no text and a null or empty image list, the method stops
        // here without a request.
        if (TextUtils.isEmpty(content) && FCollectionUtil.isEmpty(imageList))
        {
            FToast.show("请输入您要发表的内容");
            mView.hideLoading();
            return;
        }
        // Passes null and 0 for the two values between content and images. The video request
        // passes an empty string and 0 in those places.
        MomentsInterface.requestMomentsPublish(content, null, 0, imageList, new AppRequestCallback<BaseResponse>()
        {

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    FToast.show("发布成功！");
                    // On an ok response the activity is finished directly. Otherwise the server's
                    // error text is shown and the screen stays open for another try.
                    mActivity.finish();
                } else
                {
                    FToast.show(getActModel().getError());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mView.hideLoading();
            }
        });
    }

    /**
     * 视频生成之后，上传数据到服务端
     */
    private void requestMomentsVideo()
    {
        String content = mView.getInputContent();

        // Width and height are read from the local file, not the uploaded one, and stay 0 when the
        // reader returns no info.
        TXVideoEditConstants.TXVideoInfo fileInfo = TXVideoInfoReader.getInstance(FContext.get()).getVideoFileInfo(mLocalVideo);
        int width = 0;
        int height = 0;
        if (fileInfo != null)
        {
            width = fileInfo.width;
            height = fileInfo.height;
        }
        // Sends the text with the id and URLs stored in onPublishComplete, so it must run only
        // after a successful upload.
        MomentsInterface.requestMomentsPublishVideo(content, "", 0, mSdkVideoId, mSdkCover, mSdkVideo, width, height, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // The response's error text is shown before the ok check, on success as well as on
                // failure.
                FToast.show(getActModel().getError());
                if (getActModel().isOk())
                {
                    // Only on an ok response is the session page closed and the session released.
                    // A failure keeps them, so retryRequest can post again.
                    PublishVideoSession.getInstance().closePublishVideoPage();
                    PublishVideoSession.getInstance().release();

                    RequestPublishVideoCallback callback = getStream(RequestPublishVideoCallback.class);
                    callback.onRequestSuccess();
                } else
                {
                    RequestPublishErrorCallback callback = getStream(RequestPublishErrorCallback.class);
                    callback.onRequestError(getActModel().getError());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                RequestPublishErrorCallback callback = getStream(RequestPublishErrorCallback.class);
                callback.onRequestError(e.getMessage());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Runs after success, failure and error alike, so the session choice is reset and
                // listeners are told the request ended in every case.
                PublishVideoSession.mIsPublishMomentsVideo = false;

                RequestPublishVideoCallback callback = getStream(RequestPublishVideoCallback.class);
                callback.onRequestFinish();
            }
        });
    }

    private final Runnable mPublishRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Without a sign from the init request the upload never starts. A warning is
            // logged and the error stream callback is told.
            if (mMomentsInit == null || TextUtils.isEmpty(mMomentsInit.getSign()))
            {
                LogUtil.w("Not found video sign.");
                mIsPublishing = false;
                RequestPublishErrorCallback errorCallback = getStream(RequestPublishErrorCallback.class);
                errorCallback.onPublishError("Not found video sign.");
                return;
            }

            // The local paths come from the last successful generation, so a retry reuses the same
            // files with the same sign.
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            param.signature = mMomentsInit.getSign();
            param.videoPath = mLocalVideo;
            param.coverPath = mLocalCover;

            RequestPublishVideoCallback callback = getStream(RequestPublishVideoCallback.class);
            // Listeners hear of the start, with the local cover, before the upload begins.
            callback.onPublishStart(mLocalCover);
            getVideoPublish().publishVideo(param);
        }
    };

    /**
     * Runs the whole upload again with the stored local files and sign. Meant for use after a
     * publish error.
     */
    public void retryPublish()
    {
        mPublishRunnable.run();
    }

    /**
     * Posts the stored upload result again without uploading. Meant for use after a request error.
     */
    public void retryRequest()
    {
        requestMomentsVideo();
    }

    /**
     * Stops the upload if the uploader was created, reports the request as finished and resets the
     * session.
     */
    public void cancel()
    {
        if (mVideoPublish != null)
        {
            mVideoPublish.canclePublish();
        }
        RequestPublishVideoCallback callback = getStream(RequestPublishVideoCallback.class);
        callback.onRequestFinish();

        PublishVideoSession.mIsPublishMomentsVideo = false;
        PublishVideoSession.getInstance().release();
        // Drops the singleton, so the next getInstance starts with no view, init model or stored
        // paths.
        mBusiness = null;
    }
}
