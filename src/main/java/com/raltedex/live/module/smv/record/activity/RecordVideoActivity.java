/*
 * Runs the short-video recording screen: it shows the camera preview, lets the user record in Gif
 * or Video mode or pick from the album, and then hands the result to EditVideoActivity. User
 * actions call methods on mBusiness (a RecordVideoBusiness). The business and the record SDK
 * report back through stream callbacks that onCreate binds to FStreamManager, and most of those
 * callbacks end in bindBusinessState, which rebuilds every control's visibility from the current
 * mode and state. The beauty SDK type is read once when the activity is built and picks one of
 * four lazily created settings dialogs. For the Ti, FU and CV types it also installs a per-frame
 * texture process listener on the record SDK. mBusiness.initSDK must run before the beauty setup
 * and before bindData, because both read mBusiness.getRecordSDK().
 */
package com.raltedex.live.module.smv.record.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.tillusory.sdk.bean.TiRotation;

import com.effectsar.labcv.core.effect.EffectManager;
import com.effectsar.labcv.core.util.ImageUtil;
import com.effectsar.labcv.core.util.OrientationSensor;
import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.listener.FURendererListener;
import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.appview.SwipeBeautyFilterView;
import com.raltedex.live.module.bty.tencent.appview.TCSwipeBeautyFilterView;
import com.raltedex.live.module.bty.tencent.dialog.TCBeautySettingsDialog;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.bty.ti.dialog.TiBeautySettingsDialog;
import com.raltedex.live.module.bty.ti.sdk.TiSDKWrapper;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.RecordButton;
import com.raltedex.live.module.smv.record.appview.RecordCameraBar;
import com.raltedex.live.module.smv.record.appview.RecordCountDownView;
import com.raltedex.live.module.smv.record.appview.RecordMenuBar;
import com.raltedex.live.module.smv.record.appview.RecordProgressBar;
import com.raltedex.live.module.smv.record.appview.RecordSelectTimeView;
import com.raltedex.live.module.smv.record.appview.VideoTextTipsView;
import com.raltedex.live.module.smv.record.appview.mode.RecordModeView;
import com.raltedex.live.module.smv.record.appview.speed.RecordSpeedView;
import com.raltedex.live.module.smv.record.business.RecordVideoBusiness;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module.smv.record.dialog.RecordSelectTimeDialog;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.model.VideoSpeedModel;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.raltedex.live.module.smv.record.stream.SMVRStreamInfo;
import com.raltedex.live.module.smv.record.stream.SMVStreamMusicSelector;
import com.raltedex.live.module.smv.record.stream.SMVStreamPhotoSelector;
import com.raltedex.live.module_bty_cv.dialog.CvBeautySettingsDialog;
import com.raltedex.live.module_bty_cv.sdk.CvSDKWrapper;
import com.raltedex.live.module_bty_fu.dialog.FuBeautySettingsDialog;
import com.raltedex.live.module_permission.checker.CameraAudioPermissionChecker;
import com.raltedex.live.module_permission.checker.StoragePermissionChecker;
import com.raltedex.live.module_stream.AppStreamBeautySDKInfo;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarPadding;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.utils.extend.FViewScaleLock;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXUGCRecord;

import java.util.List;

public class RecordVideoActivity extends BaseActivity
{
    /**
     * Passed to mBusiness.setModeGif each time the Gif mode is selected, so every Gif recording
     * uses this same length.
     */
    private static final int GIF_DURATION = 3000;
    /**
     * Read once when the activity is built, and every beauty branch below tests this value. A type
     * matching none of Tencent, TencentEnterprise, Ti, FU or CV gets no beauty dialog, no swipe
     * filter and no texture process listener.
     */
    private final int mBeautySDKType = AppStreamBeautySDKInfo.getDefault().getBeautySDKType();

    /**
     * Intent extra for a video to follow. When it is non-empty, onCreate passes it to
     * mBusiness.setFollowVideo and closes the screen if that call returns false. When it is absent
     * or empty, the screen records normally.
     */
    public static final String EXTRA_VIDEO_PATH = "extra_video_path";

    private View view_title_bar;
    private View view_close;
    private RecordCameraBar view_camera_bar;
    private RecordMenuBar view_menu_bar;
    private RecordProgressBar view_record_progress;
    private RecordSpeedView view_select_speed;
    private RecordButton view_record_button;

    private View iv_try_delete_part;
    private View iv_delete_part;
    private View iv_next_page;
    /**
     * Created lazily by getCountDownView and set back to null when the view detaches from the
     * window, so a fresh instance is built after each detach.
     */
    private RecordCountDownView mCountDownView;

    /**
     * Preview surface handed to mBusiness.initSDK. view_video_follow only becomes visible when
     * bsInitFollowVideoInfo arrives.
     */
    private TXCloudVideoView view_video_record;
    private TXCloudVideoView view_video_follow;

    /**
     * Holds at most one tips view: showTips detaches the previous one before adding a new one.
     */
    private VideoTextTipsView mTextTipsView;
    private TCSwipeBeautyFilterView view_swipe_filter;

    private RecordModeView view_mode;
    private ViewGroup fl_album_mode;

    /**
     * Each dialog is created on first use by its getter, and the code calls only the getter that
     * matches mBeautySDKType. The others stay null, which is why destroyBeauty checks for null.
     */
    private TCBeautySettingsDialog mTCBeautySettingsDialog;
    private TiBeautySettingsDialog mTiBeautySettingsDialog;
    private FuBeautySettingsDialog mFuBeautySettingsDialog;
    private CvBeautySettingsDialog mCvBeautySettingsDialog;

    private FStatusBarPadding mStatusBarPadding;
    /**
     * Created only in bsInitFollowVideoInfo and left null when no follow video is set; these
     * fields keep the locks referenced while the views exist.
     */
    private FViewScaleLock mRecordScaleLock;
    private FViewScaleLock mFollowScaleLock;

    /**
     * Built with getStreamTag(), the same tag that the callbacks below return from
     * getTagForStream.
     */
    private final RecordVideoBusiness mBusiness = new RecordVideoBusiness(getStreamTag());

    /**
     * Reacts to camera state changes: the first open schedules beauty setup, and under the FU SDK
     * each switch to front or back is forwarded to the FU dialog.
     */
    private final IRecordVideoSDK.CameraStateCallback mCameraStateCallback = new IRecordVideoSDK.CameraStateCallback()
    {
        @Override
        public void onCameraStateChanged(IRecordVideoSDK.CameraState oldState, IRecordVideoSDK.CameraState newState)
        {
            // 摄像头第一次打开
            if (oldState == IRecordVideoSDK.CameraState.None)
            {
                // Only the transition out of None schedules this, so beauty settings are applied
                // once, 200 after the first camera open. onDestroy removes the task if it has not
                // run yet.
                mApplyBeautyTask.runDelay(200);
            }
            // Only Front and Back states notify the FU dialog; any other new state is ignored
            // here.
            if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
            {
                if (newState == IRecordVideoSDK.CameraState.Front)
                {
                    getFuBeautySettingsDialog().onCameraChanged(true);
                } else if (newState == IRecordVideoSDK.CameraState.Back)
                {
                    getFuBeautySettingsDialog().onCameraChanged(false);
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTag();
        }
    };

    private final IRecordVideoSDK.FlashStateCallback mFlashStateCallback = new IRecordVideoSDK.FlashStateCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTag();
        }

        @Override
        public void onFlashStateChanged(IRecordVideoSDK.FlashState state)
        {
            // The flash controls follow the SDK's flash state, including becoming hidden when the
            // state is None.
            bindFlashState(state);
        }
    };

    private final IRecordVideoSDK.CameraErrorCallback mCameraErrorCallback = new IRecordVideoSDK.CameraErrorCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTag();
        }

        @Override
        public void onError(int error, String msg)
        {
            // Confirm dialog with no cancel button. Its text is the resource message, then ":",
            // the code and the message, e.g. error 2 with msg "busy" gives "<message>:2 busy".
            // Unlike the record errors, it has no dismiss listener, so the business state is left
            // as it is.
            FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
            dialogConfirmView.setTextCancel(null);
            dialogConfirmView.setTextContent(getResources().getString(R.string.smv_record_error_camera) + ":" + error + " " + msg);
            dialogConfirmView.getDialoger().show();
        }
    };

    private final IRecordVideoSDK.RecordErrorCallback mRecordErrorCallback = new IRecordVideoSDK.RecordErrorCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTag();
        }

        @Override
        public void onError(int error, String msg)
        {
            FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
            dialogConfirmView.setTextCancel(null);
            dialogConfirmView.setTextContent(getResources().getString(R.string.smv_record_error) + ":" + error + " " + msg);
            // Dismissing this dialog resets the business state through mResetDismissListener, so
            // recording starts over.
            dialogConfirmView.getDialoger().setOnDismissListener(mResetDismissListener);
            dialogConfirmView.getDialoger().show();
        }
    };

    private final IRecordVideoSDK.RecordResultErrorCallback mRecordResultErrorCallback = new IRecordVideoSDK.RecordResultErrorCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTag();
        }

        @Override
        public void onError(int error, String msg)
        {
            // The progress dialog is hidden before the error dialog appears, so the two are not
            // shown together. Dismissal then resets the business state.
            dismissProgressDialog();
            FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
            dialogConfirmView.setTextCancel(null);
            dialogConfirmView.setTextContent(getResources().getString(R.string.smv_record_result_error) + ":" + error + " " + msg);
            dialogConfirmView.getDialoger().setOnDismissListener(mResetDismissListener);
            dialogConfirmView.getDialoger().show();
        }
    };

    /**
     * Shared by the record error and record result error dialogs; any dismissal calls
     * mBusiness.resetState().
     */
    private final Dialoger.OnDismissListener mResetDismissListener = new Dialoger.OnDismissListener()
    {
        @Override
        public void onDismiss(Dialoger dialoger)
        {
            mBusiness.resetState();
        }
    };

    /**
     * Business callback: both mode and state changes rebuild the whole UI through
     * bindBusinessState, and the remaining events drive the progress bar, next button and music
     * label.
     */
    private final RecordVideoBusiness.Callback mBusinessCallback = new RecordVideoBusiness.Callback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTag();
        }

        @Override
        public void bsModeChanged(RecordVideoBusiness.Mode mode)
        {
            bindBusinessState();
        }

        @Override
        public void bsStateChanged(RecordVideoBusiness.State state)
        {
            bindBusinessState();
        }

        @Override
        public void bsInitProgressBar(int maxDuration, int minDuration)
        {
            // The bar's max and min marks are set first and the progress is then zeroed, so a
            // re-init never shows a stale position.
            view_record_progress.init(maxDuration, minDuration);
            view_record_progress.setProgress(0);
        }

        @Override
        public void bsRecordProgress(long progressTime)
        {
            // The long progress is narrowed to int for the progress bar.
            view_record_progress.setProgress((int) progressTime);
        }

        @Override
        public void bsNewPartRecorded()
        {
            // Marks the end of the part just recorded on the progress bar; bsLastPartDeleted later
            // removes the last such mark.
            view_record_progress.clipBounds();
        }

        @Override
        public void bsRecordComplete(RecordVideoResult recordVideoResult)
        {
            // The path is stored in PublishVideoSession before EditVideoActivity starts. onResume
            // releases that session, so returning to this screen clears it.
            PublishVideoSession.getInstance().setVideoPath(recordVideoResult.videoPath, true);

            Intent intent = new Intent(getActivity(), EditVideoActivity.class);
            startActivity(intent);

            view_record_progress.clipBounds();

            // Gif mode starts over after each completed recording. Video mode keeps its state, so
            // recorded parts and the progress marks stay.
            if (mBusiness.getMode() == RecordVideoBusiness.Mode.Gif)
            {
                // GIF 模式录制完成后重置状态
                mBusiness.resetState();
            }
        }

        @Override
        public void bsShowNextStep(boolean show)
        {
            // Shown: enabled, fully opaque and visible. Hidden: disabled and dimmed to 0.2, but it
            // stays visible as long as the state reports a recorded part.
            if (show)
            {
                iv_next_page.setEnabled(true);
                iv_next_page.setAlpha(1);
                iv_next_page.setVisibility(View.VISIBLE);
            } else
            {
                iv_next_page.setEnabled(false);
                iv_next_page.setAlpha(0.2f);
                // 已录制过一部分才显示下一步
                iv_next_page.setVisibility(mBusiness.getState().hasRecord() ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void bsLastPartDeleted()
        {
            view_record_progress.deleteLastBounds();
        }

        @Override
        public void bsShowRecordFullTips()
        {
            FToast.show(getResources().getString(R.string.smv_record_tips_record_full));
        }

        @Override
        public void bsCountDownRecordCancelled(int endTime)
        {
            // Both cancellation and completion remove the target mark that startCountDownRecord
            // added at endTime.
            view_record_progress.removeTarget(endTime);
        }

        @Override
        public void bsCountDownRecordFinished(int endTime)
        {
            view_record_progress.removeTarget(endTime);
        }

        @Override
        public void bsMusicSelected(VideoMusicModel model)
        {
            // A null model clears the music name on the menu bar.
            if (model != null)
            {
                view_menu_bar.setMusicName(model.getName());
            } else
            {
                view_menu_bar.setMusicName(null);
            }
        }
    };

    /**
     * Follow-video callback: it sets up side-by-side playback or reports a join failure.
     */
    private final RecordVideoBusiness.FollowVideoCallback mVideoFollowCallback = new RecordVideoBusiness.FollowVideoCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTag();
        }

        @Override
        public void bsInitFollowVideoInfo(TCLocalVideoInfo info)
        {
            // The follow view becomes visible first, and then both views get a 9:16
            // width-to-height scale lock on the height side.
            view_video_follow.setVisibility(View.VISIBLE);

            mRecordScaleLock = new FViewScaleLock(FViewScaleLock.ScaleSide.Height);
            mRecordScaleLock.setWHScale(9, 16);
            mRecordScaleLock.setView(view_video_record);

            mFollowScaleLock = new FViewScaleLock(FViewScaleLock.ScaleSide.Height);
            mFollowScaleLock.setWHScale(9, 16);
            mFollowScaleLock.setView(view_video_follow);

            // Playback of the followed video starts only after both views are locked to the same
            // ratio.
            mBusiness.getPlaySDK().startPlay();
        }

        @Override
        public void bsJoinFollowVideoError(int error, String msg)
        {
            FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
            dialogConfirmView.setTextCancel(null);
            dialogConfirmView.setTextContent(getResources().getString(R.string.smv_record_tips_join_video_failed) + ":" + error + " " + msg);
            dialogConfirmView.getDialoger().show();
        }
    };

    private final PublishVideoSession.ClosePublishVideoPageCallback mClosePublishVideoPageCallback = new PublishVideoSession.ClosePublishVideoPageCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            // Unlike every other callback in this class, this one reports a null tag instead of
            // getStreamTag().
            return null;
        }

        @Override
        public void onClosePublishVideoPage()
        {
            // This screen closes when the publish flow signals that its page is closed.
            finish();
        }
    };

    /**
     * Passed to the FU renderer's prepareRenderer on the first processed frame; once it is
     * prepared, onPrepare applies the FU beauty settings.
     */
    private final FURendererListener mFURendererListener = new FURendererListener()
    {
        @Override
        public void onPrepare()
        {
            getFuBeautySettingsDialog().applyBeauty();
        }

        @Override
        public void onTrackStatusChanged(FUAIProcessorEnum type, int status)
        {
        }

        @Override
        public void onFpsChanged(double fps, double callTime)
        {
        }

        @Override
        public void onRelease()
        {
        }
    };

    /**
     * Wraps applyBeauty so it can be delayed by the camera callback and cancelled in onDestroy.
     */
    private final FDelayTask mApplyBeautyTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            applyBeauty();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent, and mStatusBarPadding later pads the progress bar
        // and album container so they sit below it.
        FStatusBarUtils.setTransparent(this);
        mStatusBarPadding = new FStatusBarPadding(getWindow());

        setContentView(R.layout.smv_act_record_video);
        view_title_bar = findViewById(R.id.view_title_bar);
        view_close = findViewById(R.id.view_close);
        view_camera_bar = findViewById(R.id.view_camera_bar);
        view_menu_bar = findViewById(R.id.view_menu_bar);
        view_record_progress = findViewById(R.id.view_record_progress);
        view_select_speed = findViewById(R.id.view_select_speed);
        view_record_button = findViewById(R.id.view_record_button);

        iv_try_delete_part = findViewById(R.id.iv_try_delete_part);
        iv_delete_part = findViewById(R.id.iv_delete_part);
        iv_next_page = findViewById(R.id.iv_next_page);

        view_mode = findViewById(R.id.view_mode);
        view_swipe_filter = findViewById(R.id.view_swipe_filter);
        fl_album_mode = findViewById(R.id.fl_album_mode);

        view_video_record = findViewById(R.id.view_video_record);
        view_video_follow = findViewById(R.id.view_video_follow);

        // All four controls route to onClick, which tells them apart by reference.
        view_close.setOnClickListener(this);
        iv_try_delete_part.setOnClickListener(this);
        iv_delete_part.setOnClickListener(this);
        iv_next_page.setOnClickListener(this);

        // The loading dialog cannot be dismissed by the user while work is running.
        getLoadingDialog().setCancelable(false);

        // All eight callbacks are bound before mBusiness.initSDK and setFollowVideo run, so any
        // event those calls raise already has a receiver.
        FStreamManager.getInstance().bindStream(mBusinessCallback, this);
        FStreamManager.getInstance().bindStream(mVideoFollowCallback, this);
        FStreamManager.getInstance().bindStream(mCameraStateCallback, this);
        FStreamManager.getInstance().bindStream(mFlashStateCallback, this);
        FStreamManager.getInstance().bindStream(mCameraErrorCallback, this);
        FStreamManager.getInstance().bindStream(mRecordErrorCallback, this);
        FStreamManager.getInstance().bindStream(mRecordResultErrorCallback, this);
        FStreamManager.getInstance().bindStream(mClosePublishVideoPageCallback, this);
        register();

        // Must come before initBeautySDK, which calls getRecordSDK().getBeautyManager() or
        // setVideoProcessListener, and before bindData, which reads the flash state.
        mBusiness.initSDK(view_video_record);
        initBeautySDK();

        {
            // A missing or empty path skips follow mode. A path that setFollowVideo rejects shows
            // a toast, finishes the screen and returns before bindData and the permission check
            // run.
            final String path = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
            if (!TextUtils.isEmpty(path) && !mBusiness.setFollowVideo(view_video_follow, path))
            {
                FToast.show(getResources().getString(R.string.smv_record_tips_init_follow_video_path_failed));
                finish();
                return;
            }
        }

        bindData();

        // Denying camera or audio permission closes the screen; granting needs no extra step.
        new CameraAudioPermissionChecker()
        {
            @Override
            protected void onDenied(List<String> permissions)
            {
                super.onDenied(permissions);
                finish();
            }

            @Override
            protected void onGranted(List<String> permissions)
            {
            }
        }.check();

        // Padding is applied last, after the views have been found and bound.
        initStatusBarPadding();
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        // Lets content draw under the transparent status bar; initStatusBarPadding adds the needed
        // offset only to chosen views.
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }

    private void initStatusBarPadding()
    {
        mStatusBarPadding.addView(view_record_progress);
        mStatusBarPadding.addView(fl_album_mode);
    }

    /**
     * Wires each view's callbacks to mBusiness, selects Video as the starting mode and, only for
     * the Tencent SDK types, sets up the swipe filter.
     */
    private void register()
    {
        view_camera_bar.setCallback(new RecordCameraBar.Callback()
        {
            @Override
            public void onClickFlash()
            {
                mBusiness.getRecordSDK().toggleFlash();
            }

            @Override
            public void onClickSwitchCamera()
            {
                mBusiness.getRecordSDK().switchCamera();
            }
        });

        view_select_speed.setCallback(new RecordSpeedView.Callback()
        {
            @Override
            public void onClickItem(VideoSpeedModel item, View v)
            {
                // The chosen speed goes straight to the record SDK.
                mBusiness.getRecordSDK().setVideoSpeed(item.getSpeed());
            }
        });

        view_menu_bar.setCallback(new RecordMenuBar.Callback()
        {
            @Override
            public void onClickMenuCountDown()
            {
                showSelectRecordTimeDialog();
            }

            @Override
            public void onClickMenuBeauty()
            {
                showBeautyDialog();
            }

            @Override
            public void onClickMenuMusic()
            {
                // The selector opens with the current music model. The chosen model is passed to
                // mBusiness, and this handler does not touch the menu label; only bsMusicSelected
                // updates it.
                SMVStreamMusicSelector.DEFAULT.smvSelectMusic(
                        getActivity(),
                        mBusiness.getMusicModel(),
                        new SMVStreamMusicSelector.Callback()
                        {
                            @Override
                            public void onMusicSelected(VideoMusicModel model)
                            {
                                mBusiness.setMusicModel(model);
                            }
                        });
            }
        });

        view_record_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mBusiness.clickRecord();
            }
        });

        view_mode.setCallback(new RecordModeView.Callback()
        {
            @Override
            public void onSelectMode(RecordModeView.Mode mode)
            {
                // Gif uses the fixed GIF_DURATION. Video reads the min and max lengths from
                // SMVRStreamInfo each time it is selected. Album first needs storage permission,
                // and only Album switches the mode view to its light UI.
                switch (mode)
                {
                    case Gif:
                        mBusiness.setModeGif(GIF_DURATION);
                        view_mode.setLightUI(false);
                        break;
                    case Video:
                        final int min = SMVRStreamInfo.DEFAULT.smvrGetRecordMinDuration();
                        final int max = SMVRStreamInfo.DEFAULT.smvrGetRecordMaxDuration();
                        mBusiness.setModeVideo(min, max);
                        view_mode.setLightUI(false);
                        break;
                    case Album:
                        new StoragePermissionChecker()
                        {
                            @Override
                            protected String getTipsRationale(List<String> permissions)
                            {
                                return "为了您能发布相册中的视频和图片，我们需要访问您的手机存储";
                            }

                            @Override
                            protected void onGranted(List<String> permissions)
                            {
                                mBusiness.setModeAlbum();
                                view_mode.setLightUI(true);
                            }

                            @Override
                            protected void onDenied(List<String> permissions)
                            {
                                super.onDenied(permissions);
                                // If permission is refused, the selector is set back to Video, so
                                // it never stays on Album without album mode.
                                view_mode.setSelectedMode(RecordModeView.Mode.Video);
                            }
                        }.check();

                        break;
                }
            }
        });
        // Video is the starting mode shown in the selector.
        view_mode.setSelectedMode(RecordModeView.Mode.Video);

        // The swipe filter is shown only for the Tencent SDK types and is hidden for all others.
        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent
                || mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            view_swipe_filter.setVisibility(View.VISIBLE);
            view_swipe_filter.setCallback(new SwipeBeautyFilterView.Callback<TCBeautyFilterModel>()
            {
                @Override
                public void onSwipeView(TCBeautyFilterModel current, TCBeautyFilterModel target, float offsetFactor)
                {
                    // Blends the current and target filters by offsetFactor while the user swipes,
                    // each with its own strength from getProgress.
                    mBusiness.getRecordSDK().setBeautyFilter(current.getFilterBitmap(), current.getProgress(),
                            target.getFilterBitmap(), target.getProgress(), offsetFactor);
                }

                @Override
                public void onSelectedBeautyFilter(TCBeautyFilterModel model)
                {
                    // The final swipe choice is pushed into the Tencent dialog's filter tab. That
                    // dialog's own callback then selects the filter on the swipe view and shows
                    // its name as a tip.
                    getTCBeautySettingsDialog().getTCBeautyFilterTabView().selectBeautyFilter(model);
                }
            });
            // The swipe list comes from the Tencent dialog's settings, so the dialog is created
            // here if it does not exist yet.
            final List<TCBeautyFilterModel> list = getTCBeautySettingsDialog().getBeautySettings().getBeautyFilterSettings().getListBeautyFilter();
            view_swipe_filter.setData(list);
        } else
        {
            view_swipe_filter.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the first flash and mode/state UI before any callback has fired.
     */
    private void bindData()
    {
        bindFlashState(mBusiness.getRecordSDK().getFlashState());
        bindBusinessState();
    }

    private void showTips(String tips)
    {
        cancelTips();
        // The new tips view is added to the activity content with null layout params and kept in
        // mTextTipsView so the next call can detach it.
        addContentView(mTextTipsView = new VideoTextTipsView(this, null), null);
        mTextTipsView.setText(tips);
    }

    private void cancelTips()
    {
        if (mTextTipsView != null)
        {
            mTextTipsView.detach();
            mTextTipsView = null;
        }
    }

    /**
     * The dialog receives the record limit and the length recorded so far. A chosen end time is
     * only used when it lies beyond what is already recorded, e.g. with 5000 recorded an end time
     * of 5000 does nothing.
     */
    private void showSelectRecordTimeDialog()
    {
        final int maxDuration = mBusiness.getRecordSDK().getConfig().getMaxDuration();
        final int currentDuration = mBusiness.getRecordSDK().getDuration();

        final RecordSelectTimeDialog dialog = new RecordSelectTimeDialog(this);
        dialog.getSelectTimeView().setMaxDuration(maxDuration);
        dialog.getSelectTimeView().setRecordedDuration(currentDuration);
        dialog.getSelectTimeView().setCallback(new RecordSelectTimeView.Callback()
        {
            @Override
            public void onClickStartRecord(int endTime)
            {
                if (endTime > currentDuration)
                {
                    startCountDownRecord(endTime);
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs a 3-step countdown before recording up to endTime. At its start the controls are hidden
     * and the target is marked on the progress bar. If it is cancelled, or the business refuses to
     * start, the mark is removed and the UI is rebuilt. On success the mark stays until
     * bsCountDownRecordCancelled or bsCountDownRecordFinished.
     */
    private void startCountDownRecord(final int endTime)
    {
        getCountDownView().attach(false);
        getCountDownView().startCountDown(3, new RecordCountDownView.Callback()
        {
            @Override
            public void onAnimationStart()
            {
                bindRecordingVideoMode();
                view_record_button.setVisibility(View.INVISIBLE);
                view_mode.setVisibility(View.INVISIBLE);
                view_record_progress.addTarget(endTime, false);
            }

            @Override
            public void onAnimationCancel()
            {
                view_record_progress.removeTarget(endTime);
                bindBusinessState();
            }

            @Override
            public void onAnimationEnd()
            {
                if (!mBusiness.startCountDownRecord(endTime))
                {
                    view_record_progress.removeTarget(endTime);
                    bindBusinessState();
                }
            }
        });
    }

    /**
     * Lazily builds the countdown overlay on the activity content root. Its override clears the
     * field on detach, so onPause's detach makes the next call build a new view.
     */
    private RecordCountDownView getCountDownView()
    {
        if (mCountDownView == null)
        {
            mCountDownView = new RecordCountDownView(this, null)
            {
                @Override
                protected void onDetachedFromWindow()
                {
                    super.onDetachedFromWindow();
                    mCountDownView = null;
                }
            };
            mCountDownView.setContainer(findViewById(android.R.id.content));
        }

        return mCountDownView;
    }

    /**
     * None hides the flash button; Open and Close show it, with the selected look matching the
     * flash state.
     */
    private void bindFlashState(IRecordVideoSDK.FlashState state)
    {
        switch (state)
        {
            case None:
                view_camera_bar.setFlashVisibility(View.GONE);
                break;
            case Open:
                view_camera_bar.setFlashVisibility(View.VISIBLE);
                view_camera_bar.setFlashSelected(true);
                break;
            case Close:
                view_camera_bar.setFlashVisibility(View.VISIBLE);
                view_camera_bar.setFlashSelected(false);
                break;
        }
    }

    /**
     * Picks the per-mode binder. The album container is hidden for every non-Album mode, while the
     * album binder only shows its container. The content root is then re-laid out after the
     * visibility changes.
     */
    private void bindBusinessState()
    {
        final RecordVideoBusiness.Mode mode = mBusiness.getMode();
        switch (mode)
        {
            case Gif:
                bindStateGifMode();
                break;
            case Video:
                bindStateVideoMode();
                break;
            case Album:
                bindStateAlbumMode();
                break;
        }

        if (mode != RecordVideoBusiness.Mode.Album)
        {
            fl_album_mode.setVisibility(View.GONE);
        }
        findViewById(android.R.id.content).requestLayout();
    }

    /**
     * Every control is first set to a baseline and then adjusted for the current state. States not
     * listed keep that baseline. iv_next_page is hidden here on every rebind, and bsShowNextStep
     * is what shows it again.
     */
    private void bindStateVideoMode()
    {
        view_title_bar.setVisibility(View.VISIBLE);
        view_menu_bar.setVisibility(View.VISIBLE);
        view_menu_bar.setCountDownVisibility(View.VISIBLE);
        {
            final int currentDuration = mBusiness.getRecordSDK().getDuration();
            final int recordMaxDuration = mBusiness.getRecordSDK().getConfig().getMaxDuration();
            // Countdown recording is only possible while time remains, e.g. 15000 of a 15000
            // maximum disables it.
            view_menu_bar.setCountDownEnable(currentDuration < recordMaxDuration);
        }
        view_menu_bar.setMusicVisibility(View.VISIBLE);
        view_menu_bar.setMusicEnable(false);
        view_select_speed.setVisibility(View.VISIBLE);
        iv_try_delete_part.setVisibility(View.INVISIBLE);
        iv_delete_part.setVisibility(View.INVISIBLE);
        iv_next_page.setVisibility(View.INVISIBLE);
        view_record_button.setVisibility(View.VISIBLE);
        view_record_button.setRecording(false);
        view_mode.setVisibility(View.INVISIBLE);

        switch (mBusiness.getState())
        {
            case Prepare:
                // Music can only be changed, and the mode selector is only shown, before anything
                // is recorded.
                view_menu_bar.setMusicEnable(true);
                view_mode.setVisibility(View.VISIBLE);
                break;
            case Recording:
                view_record_button.setRecording(true);
                bindRecordingVideoMode();
                break;
            case RecordPart:
                iv_try_delete_part.setVisibility(View.VISIBLE);
                break;
            case RecordPartShowDelete:
                iv_delete_part.setVisibility(View.VISIBLE);
                // In this state the delete button is shown and the last part's bounds on the
                // progress bar are highlighted.
                view_record_progress.selectLastBounds();
                break;
        }

        // Follow mode overrides the state branches: music stays disabled and hidden, and the Album
        // mode option is removed.
        if (mBusiness.isFollowVideo())
        {
            view_menu_bar.setMusicEnable(false);
            view_menu_bar.setMusicVisibility(View.INVISIBLE);
            view_mode.setModeVisibility(RecordModeView.Mode.Album, View.GONE);
        }

        // Video mode restores the default status bar config, which album mode may have replaced.
        FStatusBar.of(this).applyDefaultConfig();
    }

    /**
     * The album view is built once from SMVStreamPhotoSelector and then reused as the container's
     * first child. If it implements FStatusBar.Config, its status bar settings are applied on
     * every bind.
     */
    private void bindStateAlbumMode()
    {
        View view = fl_album_mode.getChildAt(0);
        if (view == null)
        {
            view = SMVStreamPhotoSelector.DEFAULT.getSelectPhotoView(this);
            FViewUtil.replaceView(fl_album_mode, view);
        }

        if (view instanceof FStatusBar.Config)
        {
            FStatusBar.of(this).applyConfig((FStatusBar.Config) view);
        }
        fl_album_mode.setVisibility(View.VISIBLE);
    }

    /**
     * Hides everything except the record button, progress bar and preview while recording. It is
     * also used at the start of the countdown.
     */
    private void bindRecordingVideoMode()
    {
        view_title_bar.setVisibility(View.INVISIBLE);
        view_menu_bar.setVisibility(View.INVISIBLE);
        view_select_speed.setVisibility(View.INVISIBLE);
        iv_try_delete_part.setVisibility(View.INVISIBLE);
        iv_delete_part.setVisibility(View.INVISIBLE);
        iv_next_page.setVisibility(View.INVISIBLE);
    }

    /**
     * Gif mode removes the countdown and music menus and hides speed, delete and next. Only
     * Prepare and Recording change this baseline.
     */
    private void bindStateGifMode()
    {
        view_title_bar.setVisibility(View.VISIBLE);
        view_menu_bar.setVisibility(View.VISIBLE);
        view_menu_bar.setCountDownVisibility(View.GONE);
        view_menu_bar.setMusicVisibility(View.GONE);
        view_select_speed.setVisibility(View.INVISIBLE);
        iv_try_delete_part.setVisibility(View.INVISIBLE);
        iv_delete_part.setVisibility(View.INVISIBLE);
        iv_next_page.setVisibility(View.INVISIBLE);
        view_record_button.setVisibility(View.VISIBLE);
        view_record_button.setRecording(false);
        view_mode.setVisibility(View.INVISIBLE);

        switch (mBusiness.getState())
        {
            case Prepare:
                view_mode.setVisibility(View.VISIBLE);
                break;
            case Recording:
                view_record_button.setRecording(true);
                bindRecordingGifMode();
                break;
        }
    }

    /**
     * Gif recording hides the same controls as video recording.
     */
    private void bindRecordingGifMode()
    {
        bindRecordingVideoMode();
    }

    /**
     * Both delete buttons make the same business call. Which of them is visible depends on the
     * state, RecordPart or RecordPartShowDelete.
     */
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == view_close)
        {
            onClickClose();
        } else if (v == iv_try_delete_part)
        {
            mBusiness.clickDeletePart();
        } else if (v == iv_delete_part)
        {
            mBusiness.clickDeletePart();
        } else if (v == iv_next_page)
        {
            mBusiness.clickNextPage();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back goes through the same checks as the close button, so it cannot leave the screen in
        // the middle of a recording.
        onClickClose();
    }

    /**
     * In Prepare the screen closes at once. While recording, only a toast is shown. In any other
     * state the quit menu is offered, so recorded parts are not lost silently.
     */
    private void onClickClose()
    {
        final RecordVideoBusiness.State state = mBusiness.getState();
        if (state == RecordVideoBusiness.State.Prepare)
        {
            finish();
        } else if (state == RecordVideoBusiness.State.Recording)
        {
            FToast.show(getResources().getString(R.string.smv_recording));
        } else
        {
            showQuitDialog();
        }
    }

    private void showQuitDialog()
    {
        final FDialogMenuView dialogMenuView = new FDialogMenuView(this);
        dialogMenuView.setItems(
                getResources().getString(R.string.smv_record_rerecord),
                getResources().getString(R.string.smv_record_quit));
        dialogMenuView.setCallback(new DialogMenuView.Callback()
        {
            @Override
            public void onClickItem(View view, int index, DialogMenuView dialogMenuView)
            {
                super.onClickItem(view, index, dialogMenuView);
                // Index 0 (re-record) resets the business state; index 1 (quit) closes the screen.
                if (index == 0)
                {
                    mBusiness.resetState();
                } else if (index == 1)
                {
                    finish();
                }
            }
        });

        dialogMenuView.getDialoger().show();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The business is paused before the countdown overlay is detached, and that detach also
        // clears mCountDownView through its override.
        mBusiness.onPause();

        if (mCountDownView != null)
        {
            mCountDownView.detach();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Releases the publish session on every resume, including the first, so a session filled
        // by bsRecordComplete is released when the user comes back.
        PublishVideoSession.getInstance().release();
        mBusiness.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mBusiness.onDestroy();
        // The pending delayed beauty task is removed, so applyBeauty cannot run after the activity
        // is destroyed.
        mApplyBeautyTask.removeDelay();
        destroyBeauty();
    }

    /**
     * Logs the SDK type and then connects the beauty SDK to the record SDK. The Tencent types get
     * the record SDK's beauty manager, while Ti, FU and CV install a texture process listener.
     */
    private void initBeautySDK()
    {
        FLogger.get(BeautyLogger.class)
                .info(new FLogBuilder()
                        .clazz(RecordVideoActivity.class)
                        .add("initBeautySDK")
                        .pair("type", mBeautySDKType)
                        .toString());

        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent ||
                mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            getTCBeautySettingsDialog().setBeautyManager(mBusiness.getRecordSDK().getBeautyManager());
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.Ti)
        {
            mBusiness.getRecordSDK().setVideoProcessListener(new TXUGCRecord.VideoCustomProcessListener()
            {
                @Override
                public int onTextureCustomProcess(int textureId, int width, int height)
                {
                    // The camera side is read on every frame, so switching cameras takes effect at
                    // the next frame.
                    final boolean isFrontCamera = mBusiness.getRecordSDK().getCameraState() == IRecordVideoSDK.CameraState.Front;
                    return TiSDKWrapper.getInstance().getSDKManager().renderTexture2D(textureId, width, height,
                            TiRotation.CLOCKWISE_ROTATION_0, isFrontCamera);
                }

                @Override
                public void onTextureDestroyed()
                {
                    FLogger.get(BeautyLogger.class).info("record onTextureDestoryed");
                    // When the record texture is destroyed, the shared Ti wrapper is destroyed
                    // too.
                    TiSDKWrapper.getInstance().destroy();
                }

                @Override
                public void onDetectFacePoints(float[] floats)
                {

                }
            });

        } else if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
        {
            final FURenderer fuRenderer = getFuBeautySettingsDialog().getFURenderer();
            initBeautySDK_FU(fuRenderer);
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.CV)
        {
            initBeautySDK_CV();
        }
    }

    /**
     * The first frame only prepares the FU renderer and returns 0 in place of a processed texture.
     * Later frames are drawn through onDrawFrameDualInput. Texture destruction releases the
     * renderer and resets the flag, so the next frame prepares it again.
     */
    private void initBeautySDK_FU(final FURenderer fuRenderer)
    {
        mBusiness.getRecordSDK().setVideoProcessListener(new TXUGCRecord.VideoCustomProcessListener()
        {
            // Per-listener flag for whether the renderer still needs preparing; it is only reset
            // by onTextureDestroyed.
            private boolean mIsFirstFrame = true;

            @Override
            public int onTextureCustomProcess(int textureId, int width, int height)
            {
                if (mIsFirstFrame)
                {
                    fuRenderer.prepareRenderer(mFURendererListener);
                    mIsFirstFrame = false;
                    return 0;
                }
                return fuRenderer.onDrawFrameDualInput(null, textureId, width, height);
            }

            @Override
            public void onTextureDestroyed()
            {
                fuRenderer.release();
                mIsFirstFrame = true;
            }

            @Override
            public void onDetectFacePoints(float[] floats)
            {

            }
        });
    }

    /**
     * While the CV resources are not ready, each frame triggers a readiness check and passes the
     * input texture through unchanged. Once they are ready, each frame goes to the effect manager,
     * and any failure falls back to the input texture.
     */
    private void initBeautySDK_CV()
    {
        final CvSDKWrapper wrapper = CvSDKWrapper.getInstance();
        final EffectManager effectManager = wrapper.getSDKManager(this);
        final ImageUtil imageUtil = new ImageUtil();

        mBusiness.getRecordSDK().setVideoProcessListener(new TXUGCRecord.VideoCustomProcessListener()
        {
            @Override
            public int onTextureCustomProcess(int textureId, int width, int height)
            {
                if (!wrapper.isResourceReady)
                {
                    wrapper.checkResourceReady(RecordVideoActivity.this);
                    return textureId;
                }
                // Called on every processed frame, before a destination texture of the frame's
                // size is prepared.
                effectManager.init();
                final int texureDstID = imageUtil.prepareTexture(width, height);

                final boolean isFrontCamera = mBusiness.getRecordSDK().getCameraState() == IRecordVideoSDK.CameraState.Front;
                effectManager.setCameraPosition(isFrontCamera);
                final boolean result = effectManager.process(
                        textureId,
                        texureDstID,
                        width,
                        height,
                        OrientationSensor.getOrientation(),
                        System.nanoTime());

                if (!result)
                {
                    return textureId;
                }

                // Back-camera output is rotated by the sensor orientation and reversed into a new
                // texture before it is returned. Front-camera output is returned as the effect
                // manager wrote it.
                if (!isFrontCamera)
                {
                    // isFrontCamera is always false in this branch, so both flip flags passed here
                    // are false.
                    final ImageUtil.Transition transitionReverse = new ImageUtil.Transition()
                            .rotate(OrientationSensor.getSensorOrientation())
                            .flip(false, isFrontCamera)
                            .reverse();
                    return imageUtil.transferTextureToTexture(
                            texureDstID,
                            EffectsSDKEffectConstants.TextureFormat.Texure2D,
                            EffectsSDKEffectConstants.TextureFormat.Texure2D,
                            width, height,
                            transitionReverse);
                } else
                {
                    return texureDstID;
                }
            }

            @Override
            public void onTextureDestroyed()
            {
                FLogger.get(CreatorLogger.class).info(
                        new FLogBuilder().add("record onTexture Destoryed").toString()
                );
                CvSDKWrapper.getInstance().destroy();
            }

            @Override
            public void onDetectFacePoints(float[] floats)
            {

            }
        });
    }

    /**
     * Applies the saved settings through the dialog that matches the SDK type; any other type does
     * nothing. It runs from mApplyBeautyTask after the first camera open.
     */
    private void applyBeauty()
    {
        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent
                || mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            getTCBeautySettingsDialog().applyBeauty();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.Ti)
        {
            getTiBeautySettingsDialog().applyBeauty();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
        {
            getFuBeautySettingsDialog().applyBeauty();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.CV)
        {
            getCvBeautySettingsDialog().applyBeauty();
        }
    }

    /**
     * Opens the settings dialog that matches the SDK type; with any other type the beauty menu
     * does nothing.
     */
    private void showBeautyDialog()
    {
        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent
                || mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            getTCBeautySettingsDialog().show();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.Ti)
        {
            getTiBeautySettingsDialog().show();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
        {
            getFuBeautySettingsDialog().show();
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.CV)
        {
            getCvBeautySettingsDialog().show();
        }
    }

    /**
     * On first use, links the dialog's filter tab to the swipe view: selecting a filter in the tab
     * moves the swipe view to that filter and shows the filter name as a tip.
     */
    private TCBeautySettingsDialog getTCBeautySettingsDialog()
    {
        if (mTCBeautySettingsDialog == null)
        {
            final TCBeautySettingsDialog dialog = new TCBeautySettingsDialog(false, this);
            dialog.getTCBeautyFilterTabView().addCallback(new BeautyFilterTabView.Callback<TCBeautyFilterModel>()
            {
                @Override
                public void onBeautyFilterProgressChanged(TCBeautyFilterModel selectedModel)
                {
                }

                @Override
                public void onBeautyFilterSelected(TCBeautyFilterModel model)
                {
                    view_swipe_filter.selectBeautyFilter(model);
                    showTips(model.getName());
                }
            });
            mTCBeautySettingsDialog = dialog;
        }
        return mTCBeautySettingsDialog;
    }

    private TiBeautySettingsDialog getTiBeautySettingsDialog()
    {
        if (mTiBeautySettingsDialog == null)
        {
            mTiBeautySettingsDialog = new TiBeautySettingsDialog(this);
        }
        return mTiBeautySettingsDialog;
    }

    private FuBeautySettingsDialog getFuBeautySettingsDialog()
    {
        if (mFuBeautySettingsDialog == null)
        {
            mFuBeautySettingsDialog = new FuBeautySettingsDialog(this);
        }
        return mFuBeautySettingsDialog;
    }

    private CvBeautySettingsDialog getCvBeautySettingsDialog()
    {
        if (mCvBeautySettingsDialog == null)
        {
            mCvBeautySettingsDialog = new CvBeautySettingsDialog(this);
        }
        return mCvBeautySettingsDialog;
    }

    /**
     * Only a dialog that was actually created is destroyed; a getter that was never called leaves
     * its field null.
     */
    private void destroyBeauty()
    {
        if (mBeautySDKType == AppStreamBeautySDKInfo.Tencent
                || mBeautySDKType == AppStreamBeautySDKInfo.TencentEnterprise)
        {
            if (mTCBeautySettingsDialog != null)
            {
                mTCBeautySettingsDialog.destroyBeauty();
            }
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.Ti)
        {
            if (mTiBeautySettingsDialog != null)
            {
                mTiBeautySettingsDialog.destroyBeauty();
            }
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.FU)
        {
            if (mFuBeautySettingsDialog != null)
            {
                mFuBeautySettingsDialog.destroyBeauty();
            }
        } else if (mBeautySDKType == AppStreamBeautySDKInfo.CV)
        {
            if (mCvBeautySettingsDialog != null)
            {
                mCvBeautySettingsDialog.destroyBeauty();
            }
        }
    }
}
