/*
 * Runs the actions of one short-video detail page. It holds an SMVVideoDetailsResponse, refreshes
 * it through a retrying request, and sends like, follow, share, report, delete and dislike
 * requests through SMVPlayInterface. A result that changes the held data (like state, follow state
 * or refreshed details) is applied only while the response the request started from still equals
 * the held one. Listeners are reached through FStream interfaces from getStream. A download hands
 * off either to an album-save task or to the follow-shoot page, depending on mDownloadMode. Most
 * actions return early until setResponse has been called, and onDestroy or offScreen cancels all
 * pending work and resets the flags.
 */
package com.raltedex.live.module_smv_play.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module.common.stream.ComStreamUserIdGetter;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.SMVPlayLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_permission.checker.StoragePermissionChecker;
import com.raltedex.live.module_smv_play.common.SMVPlayInterface;
import com.raltedex.live.module_smv_play.model.SMVAtUserModel;
import com.raltedex.live.module_smv_play.model.SMVRequestFollowResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestLikeVideoResponse;
import com.raltedex.live.module_smv_play.model.SMVShareInfoModel;
import com.raltedex.live.module_smv_play.model.SMVShareVideoResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoInfoModel;
import com.raltedex.live.module_smv_play.model.SMVVideoReportTypeResponse;
import com.raltedex.live.module_smv_play.stream.SMVPlayStreamHandler;
import com.raltedex.live.module_smv_play.task.SMVDownloadVideoTask;
import com.raltedex.live.module_smv_play.task.SMVSaveVideoAlbumTask;
import com.raltedex.live.module_smv_play.utils.MatchAtUserCallback;
import com.raltedex.module.umeng.share.action.FShareActionUrl;
import com.raltedex.module.umeng.share.platform.UMSharePlatform;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.retry.FRetryHandler;
import com.sd.lib.span.utils.FRegexHandler;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.utils.FActivityStack;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Builds on FBusiness, which supplies the http tag given to the constructor (read back with
 * getHttpTag) and getStream, which returns the listener objects.
 */
public class SMVVideoDetailsBusiness extends FBusiness
{
    /**
     * A single retry handler serves every refresh, and requestData cancels it before each start.
     */
    private final RequestVideoDetailsHandler mRequestVideoDetailsHandler = new RequestVideoDetailsHandler();
    /**
     * Filled on first use by getCallback and then kept for the life of the object.
     */
    private Callback mCallback;
    /**
     * Each details request reads this when it is sent and passes it to
     * SMVVideoDetailsResponse.copy. It starts as true, becomes false after the first ok refresh,
     * and is set back to true by requestData(true) and onDestroy.
     */
    private boolean mIsFullRefresh = true;

    /**
     * Handler of the like request in flight, or null once it has finished or been cancelled.
     */
    private RequestHandler mRequestLikeHandler;
    /**
     * Guard for requestLike that allows only one like request at a time. It is set just before the
     * request is sent and cleared in that request's onFinish.
     */
    private boolean mIsRequestLike = false;
    /**
     * True while a double-click like is pending. A like result whose has_digg is not 1 makes
     * requestLike run again while this flag stays true. It is cleared by clickLike, by a change of
     * video id, by a result of 1 and by onDestroy.
     */
    private boolean mIsDoubleClickLike = false;
    /**
     * The follow request in flight. A new follow cancels the old one rather than waiting for it.
     */
    private RequestHandler mRequestFollowHandler;

    /**
     * The handlers for report types, report submission and deletion each hold their request in
     * flight and are nulled in onFinish or by their cancel helper.
     */
    private RequestHandler mRequestVideoReportTypeHandler;
    private RequestHandler mRequestReportUserVideoHandler;
    private RequestHandler mRequestDeleteVideoHandler;

    /**
     * Id of the current user, read once at construction. isSelf compares the video owner against
     * it.
     */
    private final String mUserId;
    /**
     * Id taken from the last setResponse. It is kept only to detect a switch to a different video.
     */
    private String mVideoId;
    /**
     * The details shown on the page. A refresh copies its result into the response object the
     * request started from instead of replacing this field.
     */
    private SMVVideoDetailsResponse mResponse;

    public SMVVideoDetailsBusiness(String httpTag)
    {
        super(httpTag);
        mUserId = ComStreamUserIdGetter.DEFAULT.comGetUserId();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("create")
                .pair("userId", mUserId)
                .instance(this).toString());
    }

    /**
     * Resolves the Callback stream on the first call and returns the cached object after that.
     */
    private Callback getCallback()
    {
        if (mCallback == null)
        {
            mCallback = getStream(Callback.class);
        }
        return mCallback;
    }

    public String getUserId()
    {
        return mUserId;
    }

    /**
     * 是否是自己
     */
    public boolean isSelf()
    {
        SMVVideoDetailsResponse response = getResponse();
        // Returns false while no response or info is loaded, so requestDeleteVideo refuses in that
        // state.
        if (response == null)
        {
            return false;
        }
        SMVVideoInfoModel info = response.getInfo();
        if (info == null)
        {
            return false;
        }
        // TextUtils.equals counts two nulls as equal, so an owner id and a user id that are both
        // null also read as self.
        return TextUtils.equals(info.getUser_id(), mUserId);
    }

    public SMVVideoDetailsResponse getResponse()
    {
        return mResponse;
    }

    public void setResponse(SMVVideoDetailsResponse response)
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("setResponse")
                .pair("response", response)
                .instance(this).toString());
        mResponse = response;
        // Only a weibo_id different from the previous one resets the double-click like state.
        // Setting a refreshed response for the same video keeps the state.
        setVideoId(response.getInfo().getWeibo_id());
    }

    /**
     * Gives three results: null while no response is held, otherwise whether has_digg equals 1.
     * Any other value, such as 0, reads as not liked.
     */
    public Boolean hasLike()
    {
        SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return null;
        }
        return response.getInfo().getHas_digg() == 1;
    }

    private void setVideoId(String videoId)
    {
        if (!TextUtils.equals(mVideoId, videoId))
        {
            mVideoId = videoId;
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .add("setVideoId")
                    .pair("videoId", videoId)
                    .instance(this).toString());
            //停止双击点赞
            mIsDoubleClickLike = false;
        }
    }

    /**
     * 请求数据
     */
    public void requestData(boolean isFullRefresh)
    {
        // A false argument never clears a pending full refresh. After requestData(true), the flag
        // stays true until a request succeeds, so a following requestData(false) that replaces the
        // request still sends a full refresh.
        if (isFullRefresh)
        {
            mIsFullRefresh = true;
        }
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("requestData")
                .pair("isFullRefresh", isFullRefresh)
                .instance(this).toString());
        // Cancelling before starting restarts the retry cycle with the current response's video id
        // and drops any details request already running.
        mRequestVideoDetailsHandler.cancel();
        mRequestVideoDetailsHandler.start();
    }

    /**
     * 点击关注
     */
    public void clickFollow()
    {
        // Goes through requestFollow, which skips the owner's own video and replaces any follow
        // request still pending.
        requestFollow();
    }

    /**
     * 点击点赞
     */
    public void clickLike()
    {
        // A plain tap ends any double-click resend run, so its result is reported once and not
        // sent again.
        mIsDoubleClickLike = false;
        requestLike();
    }

    /**
     * 双击点赞
     */
    public void doubleClickLike()
    {
        // Does nothing until a response is loaded, because hasLike returns null then.
        final Boolean hasLike = hasLike();
        if (hasLike == null)
        {
            return;
        }

        // A like is sent only when the held state shows not liked, so a double click never removes
        // a like.
        if (hasLike == true) //已经点过赞了，不处理
        {
            return;
        } else
        {
            //请求点赞
            mIsDoubleClickLike = true;
            requestLike();
        }
    }

    /**
     * 分享
     */
    public void share(UMSharePlatform platform, Activity activity)
    {
        final SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return;
        }

        // Sharing needs the invite info, which supplies title, text, thumbnail and link, and a
        // non-empty video id, which is used to report the share afterwards.
        final SMVShareInfoModel invite_info = response.getInvite_info();
        if (invite_info == null)
        {
            return;
        }

        // The id is captured now, so the share report names this video even if the held response
        // changes before the share completes.
        final String videoId = response.getInfo().getWeibo_id();
        if (TextUtils.isEmpty(videoId))
        {
            return;
        }

        final FShareActionUrl shareAction = new FShareActionUrl.Builder(activity)
                .setTitle(invite_info.getTitle())
                .setDescription(invite_info.getContent())
                .setThumb(invite_info.getImageUrl())
                .setUrl(invite_info.getClickUrl())
                .build();

        // A fresh uuid per attempt ties together the log lines written by the listener callbacks
        // below. The other request methods use the same pattern.
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("share")
                .pair("platform", platform)
                .uuid(uuid)
                .instance(this).toString());
        shareAction.share(platform, new UMShareListener()
        {
            @Override
            public void onStart(SHARE_MEDIA share_media)
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("share onStart")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }

            @Override
            public void onResult(SHARE_MEDIA share_media)
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("share onResult")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
                // Only a completed share is reported to the server, with the platform name taken
                // from SHARE_MEDIA.toString(). Errors and cancels are only logged.
                requestShareVideo(videoId, share_media.toString());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable)
            {
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("share onError")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString(), throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media)
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("share onCancel")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }
        });
    }

    /**
     * 点击举报
     */
    public void clickReportVideo()
    {
        if (getResponse() == null)
        {
            return;
        }

        // Any earlier report-type request is cancelled, so only the newest result opens the type
        // picker.
        cancelRequestVideoReportTypeHandler();
        String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("requestVideoReportType")
                .uuid(uuid)
                .instance(this).toString());
        mRequestVideoReportTypeHandler = SMVPlayInterface.requestVideoReportType(new AppRequestCallback<SMVVideoReportTypeResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // Tags the request with the http tag given to this business's constructor. The
                // follow and like requests do the same.
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestVideoReportType onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
                // The picker opens only when the server status is ok. Otherwise the result is only
                // logged.
                if (getActModel().isOk())
                {
                    getCallback().bsShowSelectReportType(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestVideoReportType onError")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestVideoReportType onCancel")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Nulling the field when the request ends means
                // cancelRequestVideoReportTypeHandler has nothing left to cancel afterwards.
                mRequestVideoReportTypeHandler = null;
            }
        });
    }

    /**
     * 举报类型
     */
    public void clickReportType(String type)
    {
        final SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return;
        }

        // Reports the owner and video of the held response, passing the given type string through
        // unchanged. Any earlier report still pending is cancelled first.
        cancelRequestReportUserVideoHandler();
        String user_id = response.getInfo().getUser_id();
        String video_id = response.getInfo().getWeibo_id();
        String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("requestReportUserVideo")
                .pair("userId", user_id)
                .pair("videoId", video_id)
                .pair("type", type)
                .uuid(uuid)
                .instance(this).toString());
        mRequestReportUserVideoHandler = SMVPlayInterface.requestReportUserVideo(user_id, video_id, type, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A successful report is only logged. No listener is told the result.
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestReportUserVideo onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestReportUserVideo onError")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestReportUserVideo onCancel")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mRequestReportUserVideoHandler = null;
            }
        });
    }

    /**
     * 请求删除视频
     */
    public void requestDeleteVideo()
    {
        // Only the owner can delete. isSelf is false both when nothing is loaded and when the
        // owner differs from the current user.
        if (!isSelf())
        {
            return;
        }
        SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return;
        }
        cancelRequestDeleteVideoHandler();

        // Captures the response so that the deleted notice names the video this request removed,
        // even if setResponse moves on before the reply.
        final SMVVideoDetailsResponse finalResponse = response;
        String video_id = response.getInfo().getWeibo_id();
        String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("requestDeleteVideo")
                .pair("videoId", video_id)
                .uuid(uuid)
                .instance(this).toString());
        mRequestDeleteVideoHandler = SMVPlayInterface.requestDeleteVideo(video_id, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestDeleteVideo onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
                // Listeners receive bsVideoDeleted only when the status is ok.
                if (getActModel().isOk())
                {
                    getCallback().bsVideoDeleted(finalResponse);
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestDeleteVideo onError")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestDeleteVideo onCancel")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mRequestDeleteVideoHandler = null;
            }
        });
    }

    /**
     * Chooses what happens once a download finishes: saving to the album or opening the
     * follow-shoot page. While mDownloadMode is null, no download is running.
     */
    private enum DownloadMode
    {
        /**
         * 下载保存
         */
        save_video,
        /**
         * 下载跟拍
         */
        follow_video,
    }

    /**
     * 当前下载模式
     */
    private DownloadMode mDownloadMode;

    /**
     * Starts a download only when none is running. mDownloadMode doubles as the busy flag, so a
     * second click during a download is ignored until an error or success path sets the mode back
     * to null.
     */
    private void startDownload(DownloadMode mode)
    {
        SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return;
        }

        // A null mode throws NullPointerException before any state changes.
        Objects.requireNonNull(mode, "mode is null");
        if (mDownloadMode != null)
        {
            return;
        }
        mDownloadMode = mode;
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("startDownload")
                .pair("mode", mode)
                .instance(this).toString());
        // The source is the held response's video_url. The task is built once by
        // getDownloadVideoTask and reused for each download.
        getDownloadVideoTask().start(response.getInfo().getVideo_url());
    }

    private SMVDownloadVideoTask mDownloadVideoTask;

    /**
     * Builds the download task lazily. Its callbacks read mDownloadMode when they fire, so the
     * mode set in startDownload decides what each one does.
     */
    private SMVDownloadVideoTask getDownloadVideoTask()
    {
        if (mDownloadVideoTask == null)
        {
            mDownloadVideoTask = new SMVDownloadVideoTask()
            {
                @Override
                protected void onProgress(int percent)
                {
                    // The progress text depends on the mode. At 42 percent, save mode shows "42%"
                    // and follow mode shows its loading-material text followed by "42%".
                    switch (mDownloadMode)
                    {
                        case save_video:
                            getCallback().bsShowTaskTips(percent + "%");
                            break;
                        case follow_video:
                            getCallback().bsShowTaskTips("正在加载跟拍素材" + percent + "%");
                            break;
                    }
                }

                @Override
                protected void onSuccess(File file)
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .add("download onSuccess")
                            .pair("mDownloadMode", mDownloadMode)
                            .pair("file", file)
                            .instance(SMVVideoDetailsBusiness.this).toString());
                    switch (mDownloadMode)
                    {
                        // In save mode, mDownloadMode stays set and the tips stay visible. The
                        // save task's own success and error callbacks clear both.
                        case save_video: //保存到相册
                            getSaveVideoTask().start(file);
                            break;
                        case follow_video: //下载成功后跳转到跟拍页面
                            // Opens the follow page from the top activity in FActivityStack. If
                            // there is no activity, nothing opens, but the mode is still cleared
                            // and the tips hidden.
                            final Activity activity = FActivityStack.getInstance().getLastActivity();
                            if (activity != null)
                            {
                                ComStreamPageLauncher.DEFAULT.comOpenPublishVideoFollow(activity, file.getAbsolutePath());
                            }
                            mDownloadMode = null;
                            getCallback().bsHideTaskTips();
                            break;
                    }
                }

                @Override
                protected void onError(String errorMsg)
                {
                    FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .add("download onError")
                            .pair("mDownloadMode", mDownloadMode)
                            .pair("message", errorMsg)
                            .instance(SMVVideoDetailsBusiness.this).toString());
                    // Hides the progress and then shows a failure tip chosen by the current mode.
                    // The mode is read before being cleared.
                    getCallback().bsHideTaskTips();
                    switch (mDownloadMode)
                    {
                        case save_video:
                            getCallback().bsShowTaskTips("下载失败");
                            break;
                        case follow_video:
                            getCallback().bsShowTaskTips("加载失败");
                            break;
                    }
                    mDownloadMode = null;
                }
            };
        }
        return mDownloadVideoTask;
    }

    private SMVSaveVideoAlbumTask mSaveVideoTask;

    /**
     * Builds the save task once. onTips only forwards progress text, while onError and onSuccess
     * end the download run by clearing mDownloadMode and hiding the tips.
     */
    private SMVSaveVideoAlbumTask getSaveVideoTask()
    {
        if (mSaveVideoTask == null)
        {
            mSaveVideoTask = new SMVSaveVideoAlbumTask()
            {
                @Override
                protected void onTips(String tips)
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .add("SMVSaveVideoAlbumTask.onTips")
                            .pair("mDownloadMode", mDownloadMode)
                            .pair("content", tips)
                            .instance(SMVVideoDetailsBusiness.this).toString());
                    getCallback().bsShowTaskTips(tips);
                }

                @Override
                protected void onError(String errorMsg)
                {
                    FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .add("SMVSaveVideoAlbumTask.onError")
                            .pair("mDownloadMode", mDownloadMode)
                            .pair("content", errorMsg)
                            .instance(SMVVideoDetailsBusiness.this).toString());
                    // Save errors appear as a toast with the task's message rather than as a task
                    // tip.
                    FToast.show(errorMsg);
                    mDownloadMode = null;
                    getCallback().bsHideTaskTips();
                }

                @Override
                protected void onSuccess()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .add("SMVSaveVideoAlbumTask.onSuccess")
                            .pair("mDownloadMode", mDownloadMode)
                            .instance(SMVVideoDetailsBusiness.this).toString());
                    FToast.show("保存成功");
                    mDownloadMode = null;
                    getCallback().bsHideTaskTips();
                }
            };
        }
        return mSaveVideoTask;
    }

    /**
     * 点击保存到相册
     */
    public void clickSaveVideoToAlbum()
    {
        // The download starts only after storage permission is granted. getTipsRationale supplies
        // the text shown when the permission is requested.
        new StoragePermissionChecker()
        {
            @Override
            protected void onGranted(List<String> permissions)
            {
                startDownload(DownloadMode.save_video);
            }

            @Override
            protected String getTipsRationale(List<String> permissions)
            {
                return "为了能把您喜欢的视频保存到手机上，我们需要访问您的手机存储";
            }
        }.check();
    }

    /**
     * 点击不喜欢
     */
    public void clickDislike()
    {
        final SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return;
        }
        // Uses the held response's video id. No handler field keeps this request.
        String video_id = response.getInfo().getWeibo_id();
        String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("requestDislikeVideo")
                .pair("videoId", video_id)
                .uuid(uuid)
                .instance(this).toString());
        SMVPlayInterface.requestDislikeVideo(video_id, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestDislikeVideo onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
                if (getActModel().isOk())
                {
                    // An ok result reports the video through bsVideoDeleted, the same signal that
                    // deletion uses.
                    getCallback().bsVideoDeleted(response);
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestDislikeVideo onError")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestDislikeVideo onCancel")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }
        });
    }

    /**
     * 点击跟拍
     */
    public void clickFollowVideo()
    {
        // Uses the same download path as saving, but success opens the follow page with the file's
        // absolute path.
        startDownload(DownloadMode.follow_video);
    }

    /**
     * 点击复制链接
     */
    public void clickCopyLink()
    {
        final SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return;
        }
        final SMVShareInfoModel invite_info = response.getInvite_info();
        if (invite_info == null)
        {
            return;
        }
        // Copies the share field of invite_info, not the click URL that share uses.
        SMVPlayStreamHandler.DEFAULT.copyVideoLink(invite_info.getShare());
    }

    private void requestFollow()
    {
        // Following oneself is skipped before any request is built.
        if (isSelf())
        {
            return;
        }
        final SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return;
        }
        SMVVideoInfoModel info = response.getInfo();
        if (info == null)
        {
            return;
        }
        // A newer follow request replaces any that is still pending.
        cancelRequestFollowHandler();
        String user_id = info.getUser_id();
        String video_id = info.getWeibo_id();
        String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("requestFollow")
                .pair("userId", user_id)
                .pair("videoId", video_id)
                .uuid(uuid)
                .instance(this).toString());
        mRequestFollowHandler = SMVPlayInterface.requestFollow(user_id, video_id, new AppRequestCallback<SMVRequestFollowResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestFollow onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
                // has_focus is written only if the held response still equals the one this request
                // started from, so a late result cannot mark a different video.
                if (getActModel().isOk() && response.equals(mResponse))
                {
                    final int has_focus = getActModel().getHas_focus();

                    mResponse.getInfo().setHas_focus(has_focus);
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .add("requestFollow onSuccess")
                            .pair("hasFocus", has_focus)
                            .uuid(uuid)
                            .instance(SMVVideoDetailsBusiness.this).toString());

                    // RequestFollowCallback is a separate stream from Callback and is fetched on
                    // each success.
                    RequestFollowCallback callback = getStream(RequestFollowCallback.class);
                    callback.bsRequestFollowSuccess(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestFollow onError")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestFollow onCancel")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mRequestFollowHandler = null;
            }
        });
    }

    private void requestLike()
    {
        final SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return;
        }
        final SMVVideoInfoModel info = response.getInfo();
        if (info == null)
        {
            return;
        }
        // Taps that arrive while a like request is in flight are dropped, not queued.
        if (mIsRequestLike)
        {
            return;
        }
        cancelRequestLikeHandler();
        String video_id = info.getWeibo_id();
        String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("requestLikeVideo")
                .pair("videoId", video_id)
                .uuid(uuid)
                .instance(this).toString());
        mIsRequestLike = true;
        mRequestLikeHandler = SMVPlayInterface.requestLikeVideo(video_id, new AppRequestCallback<SMVRequestLikeVideoResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestLikeVideo onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
                // The server's has_digg and digg_count are written into the held response only if
                // it still equals the response the like started from.
                if (getActModel().isOk() && response.equals(mResponse))
                {
                    final int has_digg = getActModel().getHas_digg();
                    final int digg_count = getActModel().getDigg_count();
                    mResponse.getInfo().setHas_digg(has_digg);
                    mResponse.getInfo().setDigg_count(digg_count);
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .add("requestLikeVideo onSuccess")
                            .pair("hasLike", has_digg)
                            .pair("likeCount", digg_count)
                            .pair("mIsDoubleClickLike", mIsDoubleClickLike)
                            .uuid(uuid)
                            .instance(SMVVideoDetailsBusiness.this).toString());
                    RequestLikeVideoCallback callback = getStream(RequestLikeVideoCallback.class);
                    // Listeners learn whether the like came from a double click, as the flag
                    // stands when the result arrives.
                    callback.bsRequestLikeVideoSuccess(getActModel(), mIsDoubleClickLike);
                    // A result of 1 ends the double-click run. Any other value while the flag is
                    // still set sends another like. For example, a reply with has_digg 0 and the
                    // flag true posts requestLike, and a following reply of 1 clears the flag and
                    // stops the run.
                    if (has_digg == 1)
                    {
                        mIsDoubleClickLike = false;
                    } else
                    {
                        if (mIsDoubleClickLike)
                        {
                            // Posted, so it runs once onFinish has cleared mIsRequestLike.
                            new Handler(Looper.getMainLooper()).post(SMVVideoDetailsBusiness.this::requestLike);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestLikeVideo onError")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestLikeVideo onCancel")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Clears the guard on every outcome, which lets the like posted from onSuccess get
                // through.
                mIsRequestLike = false;
                mRequestLikeHandler = null;
            }
        });
    }

    /**
     * Reports a completed share with its SHARE_MEDIA name. No handler field keeps the request, and
     * its result is only logged.
     */
    private void requestShareVideo(String videoId, String shareMedia)
    {
        String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("requestShareVideo")
                .pair("videoId", videoId)
                .uuid(uuid)
                .instance(this).toString());
        SMVPlayInterface.requestShareVideo(videoId, shareMedia, new AppRequestCallback<SMVShareVideoResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestShareVideo onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestShareVideo onError")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .add("requestShareVideo onCancel")
                        .uuid(uuid)
                        .instance(SMVVideoDetailsBusiness.this).toString());
            }
        });
    }

    /**
     * Builds the title text. Plain content is returned when it is empty or mentions no one.
     * Otherwise the content runs through FRegexHandler with one MatchAtUserCallback per mentioned
     * user.
     */
    public CharSequence getVideoTitle()
    {
        SMVVideoDetailsResponse response = getResponse();
        if (response == null)
        {
            return null;
        }
        SMVVideoInfoModel info = response.getInfo();
        if (info == null)
        {
            return null;
        }
        String content = info.getContent();
        if (TextUtils.isEmpty(content))
        {
            // The content is returned as it is, whether null or empty.
            return content;
        }
        List<SMVAtUserModel> list = info.getAt_user_list();
        if (FCollectionUtil.isEmpty(list))
        {
            return content;
        }
        FRegexHandler handler = new FRegexHandler();
        for (SMVAtUserModel item : list)
        {
            handler.addMatchCallback(new MatchAtUserCallback(item.getUser_id(), item.getNick_name())
            {
                @Override
                protected void onClickUser(String userId)
                {
                    // A tap on a mention goes to Callback.bsClickAtUser with that user's id.
                    getCallback().bsClickAtUser(userId);
                }
            });
        }
        return handler.process(content);
    }

    //-----------手动释放-----------
    public void offScreen()
    {
        // Runs the full onDestroy teardown, which cancels every request and task and resets the
        // flags.
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("offScreen")
                .instance(this).toString());
        onDestroy();
    }

    /**
     * Each cancel helper does nothing when its field is null and nulls the field after cancelling,
     * so calling it twice is harmless.
     */
    private void cancelRequestLikeHandler()
    {
        if (mRequestLikeHandler != null)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .add("cancelRequestLikeHandler")
                    .instance(this).toString());
            mRequestLikeHandler.cancel();
            mRequestLikeHandler = null;
        }
    }

    private void cancelRequestFollowHandler()
    {
        if (mRequestFollowHandler != null)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .add("cancelRequestFollowHandler")
                    .instance(this).toString());
            mRequestFollowHandler.cancel();
            mRequestFollowHandler = null;
        }
    }

    private void cancelRequestVideoReportTypeHandler()
    {
        if (mRequestVideoReportTypeHandler != null)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .add("cancelRequestVideoReportTypeHandler")
                    .instance(this).toString());
            mRequestVideoReportTypeHandler.cancel();
            mRequestVideoReportTypeHandler = null;
        }
    }

    private void cancelRequestReportUserVideoHandler()
    {
        if (mRequestReportUserVideoHandler != null)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .add("cancelRequestReportUserVideoHandler")
                    .instance(this).toString());
            mRequestReportUserVideoHandler.cancel();
            mRequestReportUserVideoHandler = null;
        }
    }

    private void cancelRequestDeleteVideoHandler()
    {
        if (mRequestDeleteVideoHandler != null)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .add("cancelRequestDeleteVideoHandler")
                    .instance(this).toString());
            mRequestDeleteVideoHandler.cancel();
            mRequestDeleteVideoHandler = null;
        }
    }

    /**
     * The download and save helpers also drop their task, so the getters build a new one next
     * time, and they hide any tips on screen.
     */
    private void cancelDownloadVideoTask()
    {
        if (mDownloadVideoTask != null)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .add("cancelDownloadVideoTask")
                    .instance(this).toString());
            mDownloadVideoTask.cancel();
            mDownloadVideoTask = null;
            getCallback().bsHideTaskTips();
        }
    }

    private void cancelSaveVideoTask()
    {
        if (mSaveVideoTask != null)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .add("cancelSaveVideoTask")
                    .instance(this).toString());
            mSaveVideoTask.cancel();
            mSaveVideoTask = null;
            getCallback().bsHideTaskTips();
        }
    }

    //--------------生命周期-------------
    @Override
    public void onDestroy()
    {
        // Calls super.onDestroy first, then cancels every request and task and returns the flags
        // to their starting values. mResponse, mVideoId and the cached callback are kept.
        super.onDestroy();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("onDestroy start")
                .instance(this).toString());
        mRequestVideoDetailsHandler.cancel();
        cancelRequestLikeHandler();
        cancelRequestFollowHandler();
        cancelRequestVideoReportTypeHandler();
        cancelRequestReportUserVideoHandler();
        cancelRequestDeleteVideoHandler();
        cancelDownloadVideoTask();
        cancelSaveVideoTask();

        // Set back to true so that the first refresh after teardown is a full one.
        mIsFullRefresh = true;
        mIsRequestLike = false;
        mIsDoubleClickLike = false;
        mDownloadMode = null;
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsBusiness.class)
                .add("onDestroy finish")
                .instance(this).toString());
    }

    /**
     * The refresh loop on FRetryHandler. Each retry reads the held response's video id, sends one
     * details request and reports its outcome to the LoadSession.
     */
    private final class RequestVideoDetailsHandler extends FRetryHandler
    {
        private RequestHandler mRequestHandler;

        public RequestVideoDetailsHandler()
        {
            super(10 * 1000);
        }

        @Override
        protected void cancelLoadSession()
        {
            // Cancelling the session also cancels its HTTP request and drops the handler.
            super.cancelLoadSession();
            if (mRequestHandler != null)
            {
                mRequestHandler.cancel();
                mRequestHandler = null;
            }
        }

        @Override
        protected void onRetry(LoadSession session)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsBusiness.class)
                    .clazz(RequestVideoDetailsHandler.class)
                    .add("onRetry")
                    .pair("retryCount", getRetryCount())
                    .instance(SMVVideoDetailsBusiness.this).toString());
            // With no response, no info or no video id there is nothing to fetch, so the handler
            // cancels itself instead of sending a request.
            final SMVVideoDetailsResponse response = getResponse();
            if (response == null)
            {
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .clazz(RequestVideoDetailsHandler.class)
                        .add("onRetry cancelled response is null")
                        .instance(SMVVideoDetailsBusiness.this).toString());
                cancel();
                return;
            }

            SMVVideoInfoModel info = response.getInfo();
            if (info == null)
            {
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .clazz(RequestVideoDetailsHandler.class)
                        .add("onRetry cancelled response.info is null")
                        .instance(SMVVideoDetailsBusiness.this).toString());
                cancel();
                return;
            }

            final String video_id = info.getWeibo_id();
            if (TextUtils.isEmpty(video_id))
            {
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoDetailsBusiness.class)
                        .clazz(RequestVideoDetailsHandler.class)
                        .add("onRetry cancelled response.info.weibo_id is empty")
                        .instance(SMVVideoDetailsBusiness.this).toString());
                cancel();
                return;
            }

            // The session is marked loading before the request. Each callback below ends it with
            // onLoadFinish or onLoadError.
            session.onLoading();
            // Read when the request is sent, so this result is copied with the flag as it stood
            // then, whatever later calls do to the field.
            final boolean isFullRefresh = mIsFullRefresh;
            mRequestHandler = SMVPlayInterface.requestVideoDetails(video_id, new AppRequestCallback<SMVVideoDetailsResponse>()
            {
                @Override
                public void onSuccess()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .clazz(RequestVideoDetailsHandler.class)
                            .add("onRetry onSuccess")
                            .pair("status", getActModel().getStatus())
                            .pair("msg", getActModel().getError())
                            .instance(SMVVideoDetailsBusiness.this).toString());
                    // The session finishes whatever the server status is. Only onError reports a
                    // failed load.
                    session.onLoadFinish();
                    if (getActModel().isOk())
                    {
                        // After the first ok result, later refreshes are partial until
                        // requestData(true) or onDestroy sets the flag again.
                        mIsFullRefresh = false;

                        SMVVideoDetailsResponse newResponse = getActModel();
                        // The result is merged into the response object the request started from,
                        // and only when that object equals the new one. Listeners then receive
                        // that same object.
                        if (response.equals(newResponse))
                        {
                            response.copy(newResponse, isFullRefresh);
                            RequestVideoDetailsCallback callback = getStream(RequestVideoDetailsCallback.class);
                            callback.bsRequestVideoDetailsSuccess(response);
                        }
                    } else
                    {
                        // A non-ok result with is_delete equal to 1 reports the video as deleted.
                        // Other non-ok results only end the session.
                        if (getActModel().getIs_delete() == 1)
                        {
                            Callback callback = getStream(Callback.class);
                            callback.bsVideoDeleted(response);
                        }
                    }
                }

                @Override
                public void onError(Exception e)
                {
                    super.onError(e);
                    FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .clazz(RequestVideoDetailsHandler.class)
                            .add("onRetry onError")
                            .instance(SMVVideoDetailsBusiness.this).toString(), e);
                    // Errors go to onLoadError rather than onLoadFinish, which leaves the next
                    // step to FRetryHandler.
                    session.onLoadError();
                }

                @Override
                public void onCancel()
                {
                    super.onCancel();
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsBusiness.class)
                            .clazz(RequestVideoDetailsHandler.class)
                            .add("onRetry onCancel")
                            .instance(SMVVideoDetailsBusiness.this).toString());
                    session.onLoadFinish();
                }

                @Override
                public void onFinish()
                {
                    super.onFinish();
                    mRequestHandler = null;
                }
            });
        }
    }

    /**
     * Receives the held response after a refresh has been merged into it.
     */
    public interface RequestVideoDetailsCallback extends FStream
    {
        void bsRequestVideoDetailsSuccess(SMVVideoDetailsResponse response);
    }

    /**
     * Receives the server's follow reply after has_focus has been stored.
     */
    public interface RequestFollowCallback extends FStream
    {
        void bsRequestFollowSuccess(SMVRequestFollowResponse response);
    }

    /**
     * Receives the like reply together with the double-click flag as it stood at result time.
     */
    public interface RequestLikeVideoCallback extends FStream
    {
        void bsRequestLikeVideoSuccess(SMVRequestLikeVideoResponse response, boolean isDoubleClickLike);
    }

    /**
     * The page-level listener, which handles removing the video, showing and hiding task tips, the
     * report-type picker and taps on mentions.
     */
    public interface Callback extends FStream
    {
        void bsVideoDeleted(SMVVideoDetailsResponse response);

        void bsShowTaskTips(String content);

        void bsHideTaskTips();

        void bsShowSelectReportType(SMVVideoReportTypeResponse model);

        void bsClickAtUser(String userId);
    }
}
