/*
 * Shows a bottom-anchored dialog offering up to four creation entrances: video live, voice party,
 * short video recording and moment publishing. The constructor decides which entrances are shown
 * from the init config and the party name, and collects the shown ones for animation. A click
 * passes through a camera or microphone permission check, then reaches onCreateLive or
 * onCreateVideo; moments open directly. onCreateLive gates on login, an authentication switch and
 * the user's agreement state before opening a room creator. onStart slides the entrances up one
 * after another, and onStop cancels the size check, the pending verification request and any
 * animations not yet started.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreateAgreementActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.activity.MomentsPublishActivity;
import com.raltedex.live.module.smv.publish.business.SmvPublishBusiness;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.module_permission.checker.AudioPermissionChecker;
import com.raltedex.live.module_permission.checker.CameraAudioPermissionChecker;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.activity.RoomCreatorVideoActivity;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.raltedex.module_live_party.activity.RoomCreatorPartyActivity;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.NodeAnimator;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.animator.AlphaCreator;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.extend.FViewSizeChecker;

import java.util.ArrayList;
import java.util.List;

//创建直播功能
public class LiveCreateDialog extends FDialoger implements View.OnClickListener
{
    /**
     * Its measured height is the starting offset of every entrance's slide-up animation.
     */
    private View view_root;

    //普通直播
    private LinearLayout ll_create_live;
    //语音直播
    private LinearLayout ll_create_party;
    //视频发布
    private LinearLayout ll_create_video;
    //动态发布
    private LinearLayout ll_create_moment;
    //关闭按钮
    private ImageView iv_close;
    //语音派对名字设置
    private TextView tv_party;

    /**
     * Pending short-video verification request; cancelRequest cancels it and sets it to null, so a
     * new request replaces any earlier one.
     */
    private RequestHandler mSmvVerifyRequestHandler;//短视频

    /**
     * Holds back animation setup in onStart until view_root has a size; destroyed in onStop.
     */
    private final FViewSizeChecker mViewSizeChecker = new FViewSizeChecker();
    /**
     * Entrances to animate, in the order added: live, video, then moment and party when shown.
     * Hidden entrances are never added, so they are never animated.
     */
    private List<View> mListEnableEntrance = new ArrayList<>();

    /**
     * Filled in onSizeReady and drained from the front, one animator per looper tick.
     */
    private List<NodeAnimator> mListAnimator = new ArrayList<>();
    /**
     * Ticks every 50 ms to start the next queued animator, which staggers the entrances.
     */
    private FSimpleLooper mLooper = new FSimpleLooper();
    private String mPartyName;

    public LiveCreateDialog(Activity activity)
    {
        super(activity);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setAnimatorCreator(new AlphaCreator());
        setContentView(R.layout.dialog_create_live);

        view_root = findViewById(R.id.view_root);
        ll_create_live = (LinearLayout) findViewById(R.id.ll_create_live);
        ll_create_party = (LinearLayout) findViewById(R.id.ll_create_party);
        ll_create_video = (LinearLayout) findViewById(R.id.ll_create_video);
        ll_create_moment = (LinearLayout) findViewById(R.id.ll_create_moment);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_party = (TextView) findViewById(R.id.tv_party);

        ll_create_live.setOnClickListener(this);
        ll_create_party.setOnClickListener(this);
        ll_create_video.setOnClickListener(this);
        ll_create_moment.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // Live and video are always offered; moment and party are added below only when they are
        // enabled.
        mListEnableEntrance.clear();
        mListEnableEntrance.add(ll_create_live);
        mListEnableEntrance.add(ll_create_video);
        UserInfoUpdater.getInstance().start();
        InitActModel initActModel = InitActModelDao.query();
        // The moment entrance is shown only when an init config exists and its open_social is 1;
        // otherwise it is set to GONE.
        if (initActModel != null && initActModel.getOpen_social() == 1)
        {
            mListEnableEntrance.add(ll_create_moment);
        } else
        {
            ll_create_moment.setVisibility(View.GONE);
        }

        mPartyName = AppRuntimeWorker.getPartyName();
        // A null or empty party name hides the voice party entrance; otherwise the name becomes
        // its label.
        if (TextUtils.isEmpty(mPartyName))
        {
            ll_create_party.setVisibility(View.GONE);
        } else
        {
            tv_party.setText(mPartyName);
            mListEnableEntrance.add(ll_create_party);
        }
    }

    @Override
    public void onClick(View v)
    {
        // The three creation branches act only from their permission checker's onGranted, and the
        // dialog stays open until that action dismisses it. Moments need no permission. Any other
        // id dismisses the dialog.
        int id = v.getId();
        if (id == R.id.ll_create_live)
        {
            //创建直播
            new CameraAudioPermissionChecker()
            {
                @Override
                protected void onGranted(List<String> permissions)
                {
                    onCreateLive(LiveType.VIDEO);
                }

                @Override
                protected String getTipsRationale(List<String> permissions)
                {
                    return "为了让更多粉丝看到您，我们需要在您直播时打开摄像头和麦克风";
                }
            }.check();

        } else if (id == R.id.ll_create_party)
        {
            //语音派对
            new AudioPermissionChecker()
            {
                @Override
                protected void onGranted(List<String> permissions)
                {
                    onCreateLive(LiveType.PARTY);
                }

                @Override
                protected String getTipsRationale(List<String> permissions)
                {
                    return "为了让更多粉丝听到您的声音，我们需要在您直播时打开麦克风";
                }
            }.check();

        } else if (id == R.id.ll_create_video)
        {
            //短视频
            new CameraAudioPermissionChecker()
            {
                @Override
                protected void onGranted(List<String> permissions)
                {
                    onCreateVideo();
                }

                @Override
                protected String getTipsRationale(List<String> permissions)
                {
                    return "为了让更多粉丝看到您的精彩视频，我们需要在您录制时打开摄像头和麦克风";
                }
            }.check();

        } else if (id == R.id.ll_create_moment)
        {
            //动态发布
            onCreateMoment();

        } else
        {
            // Reached by iv_close, the only other view given this listener.
            dismiss();
        }
    }


    /**
     * liveType 0 starts a video room and 1 a party room. The same value goes to the agreement
     * screen. Nothing happens when not logged in.
     */
    private void onCreateLive(final int liveType)
    {//创建直播
        if (AppRuntimeWorker.isLogin(getOwnerActivity()))
        {
            // Authentication is required only when an init config exists and its is_authentication
            // equals 1.
            boolean enableAuthentication = false;//是否需要认证

            //开关状态
            InitActModel initActModel = InitActModelDao.query();
            if (initActModel != null)
            {
                if (initActModel.getIs_authentication() == 1)
                {
                    enableAuthentication = true;
                }
            }

            UserModel userModel = UserModelDao.query();
            // Dismissed before branching, so the dialog closes whether the user goes on to
            // authentication, the agreement or a room.
            dismiss();

            // When authentication is required and the user's is_authentication isn't 2, a confirm
            // prompt is shown and no room is created. Confirming the prompt opens the
            // authentication screen.
            if (enableAuthentication && userModel.getIs_authentication() != 2)
            {
                FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getContext());
                dialogConfirmView.setTextContent(getContext().getString(R.string.live_account_authentication))
                        .setTextConfirm(getContext().getString(R.string.live_account_goto_authentication))
                        .setCallback(new DialogConfirmView.Callback()
                        {
                            @Override
                            public void onClickConfirm(View v, DialogConfirmView view)
                            {
                                // Calls super first to keep the callback's default confirm
                                // handling before launching the screen.
                                super.onClickConfirm(v, view);
                                Intent intent = new Intent(getContext(), LiveUserCenterAuthentActivity.class);
                                getContext().startActivity(intent);
                            }
                        });
                Dialoger dialoger = dialogConfirmView.getDialoger();
                dialoger.setCancelable(true);
                dialoger.setCanceledOnTouchOutside(true);
                dialoger.show();
                return;
            }

            // Users who have not agreed (is_agree not 1) see the agreement first, which is given
            // liveType.
            if (userModel.getIs_agree() == 1)
            {
                // A liveType that matches neither VIDEO nor PARTY starts nothing, although the
                // dialog is already dismissed.
                if (liveType == LiveType.VIDEO)
                {
                    // 视频直播
                    RoomCreatorVideoActivity.startCreate(getOwnerActivity());

                } else if (liveType == LiveType.PARTY)
                {
                    // 语音直播
                    RoomCreatorPartyActivity.startCreate(getOwnerActivity());
                }
            } else
            {
                LiveCreateAgreementActivity.start(getOwnerActivity(), liveType);
            }
        }
    }

    private void onCreateMoment()
    {//创建动态
        // The publisher is started before the dialog is dismissed.
        Intent intent = new Intent(getOwnerActivity(), MomentsPublishActivity.class);
        getOwnerActivity().startActivity(intent);
        dismiss();
    }

    private void onCreateVideo()
    {//录制小视频
        // Only one short video upload at a time: while one is publishing, show a toast, cancel any
        // pending verification and close without recording.
        if (SmvPublishBusiness.getInstance().isIsPublishing())
        {
            FToast.show("请稍候，当前有小视频还在上传中！");
            cancelRequest();
            dismiss();
            return;
        }

        // Cancels any earlier verification, so two responses can't both open the recorder.
        cancelRequest();
        mSmvVerifyRequestHandler = CommonInterface.requestSmvVerifyUser(new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // The recorder opens only when the response isOk. Otherwise the dialog stays open
                // and the handler stays set until cancelRequest runs.
                if (getActModel().isOk())
                {
                    // Cleared so that a later cancelRequest doesn't cancel a request that has
                    // already finished.
                    mSmvVerifyRequestHandler = null;
                    Intent intent = new Intent(getOwnerActivity(), RecordVideoActivity.class);
                    getOwnerActivity().startActivity(intent);
                    LiveCreateDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Waits for view_root to be measured, because each animator starts at view_root's height.
        mViewSizeChecker.check(view_root, new FViewSizeChecker.Callback()
        {
            @Override
            public void onSizeReady()
            {
                for (int i = 0; i < mListEnableEntrance.size(); i++)
                {
                    View view = mListEnableEntrance.get(i);
                    // Each entrance moves from view_root's height below its place back to rest
                    // over 400 ms, with an overshoot. With four entrances, the starts come about
                    // 0, 50, 100 and 150 ms apart.
                    NodeAnimator animator = new FNodeAnimator(view)
                            .translationY(view_root.getHeight(), 0)
                            .setDuration(400L)
                            .setInterpolator(new OvershootInterpolator());
                    mListAnimator.add(animator);
                }

                mLooper.setInterval(50L);
                mLooper.start(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The looper stops itself once every queued animator has been started.
                        if (FCollectionUtil.isEmpty(mListAnimator))
                        {
                            mLooper.stop();
                            return;
                        }

                        // Taking from the front keeps the list order, so live animates first.
                        NodeAnimator animator = mListAnimator.remove(0);
                        if (animator != null)
                        {
                            animator.start();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Releases the size wait, so onSizeReady can't queue animators after the dialog stops.
        mViewSizeChecker.destroy();
        cancelRequest();
        cancelAnimator();
    }

    private void cancelAnimator()
    {
        // Only animators still queued are cancelled; those already started were removed by the
        // looper and keep running.
        if (!FCollectionUtil.isEmpty(mListAnimator))
        {
            for (NodeAnimator animator : mListAnimator)
            {
                animator.cancel();
            }
        }

        if (mLooper != null)
        {
            mLooper.stop();
        }
    }

    private void cancelRequest()
    {
        // Does nothing when no request is pending.
        if (mSmvVerifyRequestHandler != null)
        {
            mSmvVerifyRequestHandler.cancel();
            mSmvVerifyRequestHandler = null;
        }
    }
}
