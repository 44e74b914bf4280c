/*
 * Drives one full-screen short-video page: it binds a video details response into the right-side
 * action bar, the bottom info block, the seek bar and the goods panel, and turns taps, double
 * taps, long presses, seek drags and menu clicks into calls on two business objects.
 * SMVVideoDetailsBusiness handles data and social actions (details, follow, like, report, delete,
 * share), while SMVVideoDetailsPlayBusiness handles playback; both report back through stream
 * callbacks whose getTagForStream returns the same getStreamTagView() the business objects were
 * built with. The callbacks are registered with FStreamManager in onAttachedToWindow and
 * unregistered in onDetachedFromWindow. Hosts call bindData for each page, then offScreen, the
 * preload methods or setUIVisible as the page moves in and out of view.
 */
package com.raltedex.live.module_smv_play.appview.details;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltedex.live.module.common.activity_obj.FViewPagerItem;
import com.raltedex.live.module.common.model.JoinLiveData;
import com.raltedex.live.module.common.stream.ComStreamJoinLive;
import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.log.SMVPlayLogger;
import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentView;
import com.raltedex.live.module_smv_play.appview.details.longclick.SMVLongClickView;
import com.raltedex.live.module_smv_play.appview.details.share.SMVShareActionView;
import com.raltedex.live.module_smv_play.appview.details.share.SMVSharePlatformView;
import com.raltedex.live.module_smv_play.business.SMVVideoDetailsBusiness;
import com.raltedex.live.module_smv_play.business.SMVVideoDetailsPlayBusiness;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoDetailsBinding;
import com.raltedex.live.module_smv_play.dialog.SMVVideoCommentDialog;
import com.raltedex.live.module_smv_play.dialog.SMVVideoDetailsLongClickDialog;
import com.raltedex.live.module_smv_play.dialog.SMVVideoDetailsShareDialog;
import com.raltedex.live.module_smv_play.model.SMVRequestFollowResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestLikeVideoResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoInfoModel;
import com.raltedex.live.module_smv_play.model.SMVVideoLiveInfoModel;
import com.raltedex.live.module_smv_play.model.SMVVideoReportTypeResponse;
import com.raltedex.live.module_smv_play.model.SMVideoCommodityModel;
import com.raltedex.live.module_smv_play.stream.SMVPlayStreamHandler;
import com.raltedex.live.module_smv_play.view.SMVGestureDetectorView;
import com.raltedex.module.umeng.share.platform.UMSharePlatform;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FDateUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.extend.FActivityObjectHolder;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.viewpager.FViewPager;
import com.sd.libcore.view.FControlView;

import java.util.List;

/**
 * Extends FControlView, which supplies setContentView, getActivity, getStreamTagView and the
 * onClick and activity pause/resume hooks overridden below.
 */
public class SMVVideoDetailsView extends FControlView
{
    /**
     * Host listener, notified only when the business reports the video as deleted; it may stay
     * null, and every use checks for that first.
     */
    private Callback mCallback;

    /**
     * Stays -1 until the first bindData; it is only stored, logged and returned by getPosition,
     * and never used to pick data.
     */
    private int mPosition = -1;
    /**
     * Built lazily by getCommentDialog and dropped by destroyCommentDialog on every bindData and
     * off-screen, so a dialog never carries comments from a previous video.
     */
    private SMVVideoCommentDialog mCommentDialog;
    /**
     * Set once the user closes the goods panel, so playback ticks past 60% stop reopening it;
     * offScreenInternal clears it, and a tap on the goods tag still reopens the panel because
     * onClick ignores this flag.
     */
    private boolean mIsCloseGoodsClicked = false;

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public int getPosition()
    {
        return mPosition;
    }

    /**
     * Returns whatever response the data business holds; every caller in this class null-checks
     * the result before use.
     */
    public SMVVideoDetailsResponse getResponse()
    {
        return mBusiness.getResponse();
    }

    /**
     * Created once by getShareDialog and reused for every video this view shows, which is why
     * showShareDialog recalculates the item visibility before each show.
     */
    private SMVVideoDetailsShareDialog mShareDialog;

    /**
     * Shows an "elapsed/total" label only while the user is dragging; each half is formatted with
     * FDateUtil.formatDuring2mmss, the total taken from the seek layout's max. Any progress change
     * not made by the user, such as a playback tick, hides the label again.
     */
    private final ISeekLayout.OnProgressChangeCallback mOnProgressChangeCallback = new ISeekLayout.OnProgressChangeCallback()
    {
        @Override
        public void onProgressChanged(ISeekLayout seekLayout, int progress, boolean fromUser)
        {
            if (fromUser)
            {
                String strProgress = FDateUtil.formatDuring2mmss(progress);
                String strMax = FDateUtil.formatDuring2mmss(seekLayout.getMax());
                String text = strProgress + '/' + strMax;
                mBinding.tvProgress.setText(text);
                mBinding.tvProgress.setVisibility(VISIBLE);
            } else
            {
                mBinding.tvProgress.setVisibility(GONE);
            }
        }
    };

    /**
     * Makes room for the seek drag: the side bar and bottom info are hidden, the time label is
     * shown, and any pending dim task is cancelled so the bar stays highlighted for the whole
     * drag.
     */
    private final ISeekLayout.OnTrackingTouchCallback mOnTrackingTouchCallback = new ISeekLayout.OnTrackingTouchCallback()
    {
        @Override
        public void onStartTrackingTouch(ISeekLayout seekLayout)
        {
            mBinding.viewRightBar.setVisibility(GONE);
            mBinding.viewBottomInfo.setVisibility(GONE);
            mBinding.tvProgress.setVisibility(VISIBLE);

            mShowDimProgressTask.removeDelay();
            mBinding.viewProgress.setProgressStyle(SMVVideoDetailsProgressView.Style.HIGHLIGHT);
        }

        @Override
        public void onStopTrackingTouch(ISeekLayout seekLayout, boolean fromUser)
        {
            // Undoes the start-of-drag layout, seeks the player to the released position, then
            // schedules the bar to fall back to the dim style after a delay of 3000.
            mBinding.viewRightBar.setVisibility(VISIBLE);
            mBinding.viewBottomInfo.setVisibility(VISIBLE);
            mBinding.tvProgress.setVisibility(GONE);

            // The progress is in the same unit that bsSetPlayProgress passes to bindProgressMax
            // and bindProgressCurrent, so it can go straight to the play business.
            mPlayBusiness.seekFixPlay(seekLayout.getProgress());
            mShowDimProgressTask.runDelay(3000);
        }
    };

    /**
     * Switches the progress bar to the dim style when it runs; it is scheduled after a seek drag
     * and cancelled when a drag starts, when the user pauses, and on detach, so it cannot override
     * a highlighted bar.
     */
    private final FDelayTask mShowDimProgressTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            mBinding.viewProgress.setProgressStyle(SMVVideoDetailsProgressView.Style.DIM);
        }
    };

    /**
     * Maps gestures on the video surface: a single tap toggles playback, a double tap likes with a
     * heart animation, and a long press opens the download/dislike/report menu.
     */
    private final SMVGestureDetectorView.Callback mGestureCallback = new SMVGestureDetectorView.Callback()
    {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("SMVGestureDetectorView.onSingleTapConfirmed")
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            mPlayBusiness.togglePlay();
            // The pause state is read after the toggle, so this branch runs only when the tap has
            // just paused; the bar is then highlighted and kept that way. Resuming is left to
            // bsPlayStateChanged, which dims the bar on Playing.
            if (mPlayBusiness.isPausedByUser())
            {
                mShowDimProgressTask.removeDelay();
                mBinding.viewProgress.setProgressStyle(SMVVideoDetailsProgressView.Style.HIGHLIGHT);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("SMVGestureDetectorView.onDoubleTap")
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            // The heart animation gets the raw touch event, so it starts from where the user
            // tapped, separate from the like request.
            mBusiness.doubleClickLike();
            mBinding.viewLikeHeart.playAnimator(event);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("SMVGestureDetectorView.onLongPress")
                    .instance(SMVVideoDetailsView.this)
                    .toString());
            showLongClickDialog();
        }
    };

    /**
     * Handles the action bar buttons; each handler logs, then hands off to the business or opens a
     * dialog.
     */
    private final SMVVideoDetailsRightBarView.Callback mRightBarViewCallback = new SMVVideoDetailsRightBarView.Callback()
    {
        @Override
        public void onClickHeadImage()
        {
            // Nothing happens until a response with video info has been bound.
            SMVVideoDetailsResponse response = mBusiness.getResponse();
            if (response == null)
            {
                return;
            }

            SMVVideoInfoModel videoInfoModel = response.getInfo();
            if (videoInfoModel == null)
            {
                return;
            }

            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("SMVVideoDetailsRightBarView.onClickHeadImage")
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            // A non-null live model means the author is live, so the tap joins the live room;
            // otherwise it opens the author's profile.
            SMVVideoLiveInfoModel liveInfoModel = videoInfoModel.getLive_video();
            if (liveInfoModel != null)
            {
                JoinLiveData joinLiveData = new JoinLiveData();
                // Integer.parseInt throws NumberFormatException when the room id is not a decimal
                // integer, and this handler does not catch it.
                joinLiveData.setRoomId(Integer.parseInt(liveInfoModel.getRoom_id()));
                joinLiveData.setCreatorId(liveInfoModel.getUser_id());
                joinLiveData.setRoomImage(liveInfoModel.getLive_image());
                joinLiveData.setLive_type(liveInfoModel.getLive_type());
                ComStreamJoinLive.DEFAULT.comJoinLive(getActivity(), joinLiveData);
            } else
            {
                ComStreamPageLauncher.DEFAULT.comOpenUserDetails(getActivity(), videoInfoModel.getUser_id());
            }
        }

        @Override
        public void onClickFollow()
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("SMVVideoDetailsRightBarView.onClickFollow")
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            mBusiness.clickFollow();
        }

        @Override
        public void onClickLike()
        {
            // The business answers with a Boolean; a null result ends the click with no UI change
            // and no request.
            Boolean hasLike = mBusiness.hasLike();
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("SMVVideoDetailsRightBarView.onClickLike")
                    .pair("hasLike", hasLike)
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            if (hasLike == null)
            {
                return;
            }
            // The bar is flipped at once, before clickLike sends the request; the server's answer
            // later rebinds the state and count through mRequestLikeVideoCallback.
            if (hasLike)
            {
                mBinding.viewRightBar.performClickUnlike();
            } else
            {
                mBinding.viewRightBar.performClickLike();
            }

            mBusiness.clickLike();
        }

        @Override
        public void onClickComment()
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("SMVVideoDetailsRightBarView.onClickComment")
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            showCommentDialog();
        }

        @Override
        public void onClickShare()
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("SMVVideoDetailsRightBarView.onClickShare")
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            showShareDialog();
        }
    };

    /**
     * On a successful details request the view rebinds from the business's stored response rather
     * than from the parameter, the same path bindData uses.
     */
    private final SMVVideoDetailsBusiness.RequestVideoDetailsCallback mRequestVideoDetailsCallback = new SMVVideoDetailsBusiness.RequestVideoDetailsCallback()
    {
        @Override
        public void bsRequestVideoDetailsSuccess(SMVVideoDetailsResponse response)
        {
            bindDataInternal();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            // Every stream callback here returns the same tag that both business objects were
            // built with.
            return getStreamTagView();
        }
    };

    private final SMVVideoDetailsBusiness.RequestFollowCallback mRequestFollowCallback = new SMVVideoDetailsBusiness.RequestFollowCallback()
    {
        @Override
        public void bsRequestFollowSuccess(SMVRequestFollowResponse response)
        {
            // A has_focus of 1 means already followed, so the follow button is hidden; any other
            // value shows it.
            boolean hasFocus = response.getHas_focus() == 1;
            mBinding.viewRightBar.bindShowFollow(!hasFocus);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagView();
        }
    };

    private final SMVVideoDetailsBusiness.RequestLikeVideoCallback mRequestLikeVideoCallback = new SMVVideoDetailsBusiness.RequestLikeVideoCallback()
    {
        @Override
        public void bsRequestLikeVideoSuccess(SMVRequestLikeVideoResponse response, boolean isHasDigg)
        {
            // Only a has_digg of exactly 1 counts as liked.
            boolean hasLike = response.getHas_digg() == 1;

            // 是否显示点赞动画
            boolean needAnim = hasLike && isHasDigg;
            // The animation plays only when the server says liked and the business flags
            // isHasDigg; for example, an unlike answer (has_digg 0) rebinds without animation.
            mBinding.viewRightBar.bindHasLike(hasLike, needAnim);

            // The server count replaces the optimistic flip made in onClickLike.
            mBinding.viewRightBar.bindLikeCount(response.getDigg_count());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagView();
        }
    };

    private final SMVVideoDetailsBusiness.Callback mBusinessCallback = new SMVVideoDetailsBusiness.Callback()
    {
        @Override
        public void bsShowSelectReportType(final SMVVideoReportTypeResponse response)
        {
            // The menu shows the list's own items, and a clicked position indexes back into that
            // same list, so the report sent is the name of the chosen entry.
            final List<SMVVideoReportTypeResponse.ReportTypeModel> list = response.getList();

            FDialogMenuView dialogMenuView = new FDialogMenuView(getActivity());
            dialogMenuView.setItems(list.toArray());
            dialogMenuView.setCallback(new DialogMenuView.Callback()
            {
                @Override
                public void onClickItem(View v, int position, DialogMenuView dialog)
                {
                    super.onClickItem(v, position, dialog);
                    SMVVideoReportTypeResponse.ReportTypeModel model = list.get(position);
                    mBusiness.clickReportType(model.getName());
                }
            });
            dialogMenuView.getDialoger().show();
        }

        @Override
        public void bsShowTaskTips(String content)
        {
            // The view is made visible before its text is set, and bsHideTaskTips only hides it
            // again.
            mBinding.viewTaskProgress.setVisibility(VISIBLE);
            mBinding.viewTaskProgress.setTextMsg(content);
        }

        @Override
        public void bsHideTaskTips()
        {
            mBinding.viewTaskProgress.setVisibility(GONE);
        }

        @Override
        public void bsVideoDeleted(SMVVideoDetailsResponse response)
        {
            // Deletion is passed up so the host can react, for example by leaving this page.
            if (mCallback != null)
            {
                mCallback.onVideoDeleted(response);
            }
        }

        @Override
        public void bsClickAtUser(String strUid)
        {
            // An @mention tap opens that user's profile with the uid string as given.
            ComStreamPageLauncher.DEFAULT.comOpenUserDetails(getActivity(), strUid);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagView();
        }
    };

    /**
     * Receives playback updates and drives the progress bar, play button, music animation, tips
     * and the goods panel timing.
     */
    private final SMVVideoDetailsPlayBusiness.Callback mPlayBusinessCallback = new SMVVideoDetailsPlayBusiness.Callback()
    {
        @Override
        public void bsShowLoadingVideo(boolean showLoadingVideo)
        {
            mBinding.viewProgress.bindShowLoading(showLoadingVideo);
        }

        @Override
        public void bsSetPlayProgress(long totalPosition, long currentPosition)
        {
            // Both positions are cast from long to int before being bound to the progress bar.
            mBinding.viewProgress.bindProgressMax((int) totalPosition);
            mBinding.viewProgress.bindProgressCurrent((int) currentPosition);

            // Worked case: with total 60000 and current 36000 the ratio is exactly 0.6, which
            // fails "> 0.6"; at 36001 the panel is requested. Later ticks call it again, but
            // showGoodsInfoIfNeed returns early once the panel is visible.
            double percent = (double) currentPosition / (double) totalPosition;

            if (percent > 0.6 && !mIsCloseGoodsClicked)
            {
                showGoodsInfoIfNeed();
            }
        }

        @Override
        public void bsResetPlayProgress()
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("bsResetPlayProgress")
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            mBinding.viewProgress.bindProgressCurrent(0);
        }

        @Override
        public void bsShowPlayButton(boolean show)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("bsShowPlayButton")
                    .pair("show", show)
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            mBinding.ivPlayBtn.setVisibility(show ? VISIBLE : GONE);
        }

        @Override
        public void bsPlayStateChanged(IPlaySDK.PlayState state)
        {
            // The music box spins only in Playing; every other state stops it.
            if (state == IPlaySDK.PlayState.Playing)
            {
                mBinding.viewMusicBox.startAnimation();
            } else
            {
                mBinding.viewMusicBox.stopAnimation();
            }

            // Playing and Idle dim the bar; other states keep the current style, so a bar
            // highlighted by a user pause stays highlighted.
            if (state == IPlaySDK.PlayState.Playing || state == IPlaySDK.PlayState.Idle)
            {
                mBinding.viewProgress.setProgressStyle(SMVVideoDetailsProgressView.Style.DIM);
            }
        }

        // Intentionally empty: the first-frame image is not handled by this view.
        @Override
        public void bsShowFirstImage(boolean show)
        {
        }

        @Override
        public void bsShowTips(String content)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("bsShowTips")
                    .pair("content", content)
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            FToast.show(content, 1);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagView();
        }
    };

    /**
     * Lets the pager swipe only when the touch is not over the seek cover, so dragging the
     * progress bar never turns the page; it is added on attach and removed on detach.
     */
    private final FViewPager.PullCondition mViewPagerPullCondition = new FViewPager.PullCondition()
    {
        @Override
        public boolean canPull(MotionEvent ev, FViewPager pager)
        {
            // 不在进度条内允许滚动
            return !FViewUtil.isViewUnder(mBinding.viewSeekCover, ev);
        }
    };

    //==========================================================================

    private final SmvViewVideoDetailsBinding mBinding;

    /**
     * The data business, built with this view's stream tag; it holds the current response that all
     * rebinding reads from.
     */
    private final SMVVideoDetailsBusiness mBusiness;
    /**
     * The playback business, built with the same stream tag; it owns the player attached to
     * viewVideo.
     */
    private final SMVVideoDetailsPlayBusiness mPlayBusiness;

    //==========================================================================

    public SMVVideoDetailsView(Context context, AttributeSet attrs)
    {
        // The binding is created before any listener is set, since every callback reads mBinding.
        super(context, attrs);

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("create")
                .instance(this)
                .toString());

        setContentView(R.layout.smv_view_video_details);
        // Binds the views of smv_view_video_details inflated by setContentView.
        mBinding = SmvViewVideoDetailsBinding.bind(getContentView());

        mBinding.viewRightBar.setCallback(mRightBarViewCallback);
        mBinding.viewGestureDetector.setCallback(mGestureCallback);
        // The goods tag uses this view as its listener, so its taps arrive in the onClick override
        // below.
        mBinding.viewGoodsTag.setOnClickListener(this);
        mBinding.viewGoodsInfo.setCallback(new SMVVideoDetailsGoodsInfoView.Callback()
        {
            @Override
            public void onClickClose()
            {
                FLogger.get(SMVPlayLogger.class).info("SMVVideoDetailsView onClickClose goods info" + new FLogBuilder().instance(SMVVideoDetailsView.this));
                // Remembers that the user closed the panel, so bsSetPlayProgress will not reopen
                // it for this video.
                mIsCloseGoodsClicked = true;
                hideGoodsInfo();
            }
        });

        // Both businesses get getStreamTagView(), the same value the stream callbacks return from
        // getTagForStream.
        mBusiness = new SMVVideoDetailsBusiness(getStreamTagView());
        mPlayBusiness = new SMVVideoDetailsPlayBusiness(getStreamTagView());

        mBinding.viewProgress.setOnTrackingTouchCallback(mOnTrackingTouchCallback);
        mBinding.viewProgress.setOnProgressChangeCallback(mOnProgressChangeCallback);
        // The seek cover is also the area mViewPagerPullCondition checks, so one view decides both
        // seek touches and blocked swipes.
        mBinding.viewProgress.setSeekCover(mBinding.viewSeekCover);
    }

    /**
     * 滑动打开作者的用户详情
     */
    public void swipeOpenUserInfo()
    {
        // 进度条正在被触摸时不处理
        if (mBinding.viewProgress.isTouching())
        {
            // A swipe is ignored while the progress bar is being touched, so a seek drag does not
            // open the profile.
            return;
        }
        // Without a bound response and info there is no author to open.
        SMVVideoDetailsResponse response = getResponse();
        if (response == null || response.getInfo() == null)
        {
            return;
        }
        String userId = response.getInfo().getUser_id();
        ComStreamPageLauncher.DEFAULT.comOpenUserDetails(getActivity(), userId);
    }

    public void setUIBottomMargin(int bottomMargin)
    {
        // Only the bottom stroke view's margin changes; the other views follow their layout.
        FViewUtil.setMarginBottom(mBinding.viewBottomStroke, bottomMargin);
    }

    public void requestData(boolean isForceRequestData)
    {
        // Passes the flag through; onAttachedToWindow always calls the business with true.
        mBusiness.requestData(isForceRequestData);
    }

    /**
     * A null response or one without info is ignored, and the view keeps its earlier binding and
     * position.
     */
    public void bindData(SMVVideoDetailsResponse response, int position)
    {
        if (response == null)
        {
            return;
        }

        SMVVideoInfoModel videoInfo = response.getInfo();
        if (videoInfo == null)
        {
            return;
        }

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("bindData")
                .pair("position", position)
                .pair("oldPosition", mPosition)
                .pair("response", response)
                .pair("mBusiness", mBusiness)
                .pair("mPlayBusiness", mPlayBusiness)
                .instance(this)
                .toString());

        // The order matters: position and video URL go first, then the response is stored in the
        // business, then bindDataInternal reads it back from there.
        mPosition = position;

        String videoUrl = videoInfo.getVideo_url();
        mPlayBusiness.setVideoUrl(videoUrl);

        mBusiness.setResponse(response);

        // The comment dialog still belongs to the previous video, so it is torn down before
        // rebinding.
        destroyCommentDialog();

        bindDataInternal();
    }

    /**
     * Rebinds every field from the business's current response; it serves both bindData and a
     * successful details request.
     */
    private void bindDataInternal()
    {
        SMVVideoDetailsResponse response = mBusiness.getResponse();
        if (response == null)
        {
            return;
        }

        SMVVideoInfoModel videoInfo = response.getInfo();
        if (videoInfo == null)
        {
            return;
        }

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("bindDataInternal")
                .pair("position", mPosition)
                .pair("videoId", videoInfo.getWeibo_id())
                .pair("userId", videoInfo.getUser_id())
                .pair("nickName", videoInfo.getNick_name())
                .pair("content", videoInfo.getContent())
                .pair("firstImage", videoInfo.getFirst_image())
                .instance(this)
                .toString());

        // 设置右侧bar
        mBinding.viewRightBar.bindHeadImage(videoInfo.getHead_image(), videoInfo.getAvatar_frame_image());
        mBinding.viewRightBar.bindLiveState(videoInfo.getLive_video() != null);
        // The follow button never shows on the viewer's own video.
        if (mBusiness.isSelf())
        {
            mBinding.viewRightBar.bindShowFollow(false);
        } else
        {
            // A has_focus of 1 means followed, so the button is shown only for any other value.
            boolean hasFocus = videoInfo.getHas_focus() == 1;
            mBinding.viewRightBar.bindShowFollow(!hasFocus);
        }
        // Initial binding never animates the like; animation is reserved for a like answer from
        // the server.
        mBinding.viewRightBar.bindHasLike(videoInfo.getHas_digg() == 1, false);
        mBinding.viewRightBar.bindLikeCount(videoInfo.getDigg_count());
        mBinding.viewRightBar.bindCommentCount(videoInfo.getComment_count());
        mBinding.viewRightBar.bindShareCount(videoInfo.getRepost_count());


        // 设置底部信息
        if (videoInfo.isAuthenticated())
        {
            // Unauthenticated authors get an empty string instead of the v_icon value.
            mBinding.viewBottomInfo.bindHeadImage(videoInfo.getV_icon());
        } else
        {
            mBinding.viewBottomInfo.bindHeadImage("");
        }
        mBinding.viewBottomInfo.bindNickname(videoInfo.getNick_name());
        mBinding.viewBottomInfo.bindCreateTime(videoInfo.getCreate_time());
        mBinding.viewBottomInfo.bindVideoTitle(mBusiness.getVideoTitle());
        mBinding.viewBottomInfo.bindMusicInfo(videoInfo.getAudio());

        // The goods tag is visible exactly when the video has a commodity.
        if (videoInfo.getVideo_commodity() != null)
        {
            mBinding.viewGoodsTag.setVisibility(VISIBLE);
        } else
        {
            mBinding.viewGoodsTag.setVisibility(GONE);
        }
    }

    /**
     * Opens the shared share dialog after deciding which action items apply to the current video.
     */
    private void showShareDialog()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("showShareDialog")
                .instance(SMVVideoDetailsView.this)
                .toString());

        SMVVideoDetailsShareDialog dialog = getShareDialog();

        SMVVideoDetailsResponse response = mBusiness.getResponse();
        if (response != null && response.getInfo() != null)
        {
            // 是否显示举报视频
            boolean itemReportVideoVisible = response.getIs_show_weibo_report() == 1 && !mBusiness.isSelf();
            dialog.getActionView().setItemReportVideoVisible(itemReportVideoVisible);

            // 是否显示删除视频
            boolean itemDeleteVideoVisible = response.getIs_show_deal_weibo() == 1 && mBusiness.isSelf();
            dialog.getActionView().setItemDeleteVideoVisible(itemDeleteVideoVisible);

            // 是否显示不感兴趣
            boolean itemDislikeVisible = !mBusiness.isSelf();
            dialog.getActionView().setItemDislikeVisible(itemDislikeVisible);
        } else
        {
            // With no response or info all three items are hidden, so no action can target a
            // missing video.
            dialog.getActionView().setItemReportVideoVisible(false);
            dialog.getActionView().setItemDeleteVideoVisible(false);
            dialog.getActionView().setItemDislikeVisible(false);
        }

        dialog.show();
    }

    /**
     * Builds the dialog and its listeners once; every action dismisses the dialog first, then
     * calls the business.
     */
    private SMVVideoDetailsShareDialog getShareDialog()
    {
        if (mShareDialog == null)
        {
            mShareDialog = new SMVVideoDetailsShareDialog(getActivity());
            mShareDialog.getPlatformView().setCallback(new SMVSharePlatformView.Callback()
            {
                @Override
                public void onClickPlatform(UMSharePlatform platform)
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsView.class)
                            .add("SMVSharePlatformView.onClickPlatform")
                            .pair("platform", platform)
                            .instance(SMVVideoDetailsView.this)
                            .toString());

                    mShareDialog.dismiss();
                    // The activity is passed along with the platform the user chose.
                    mBusiness.share(platform, getActivity());
                }
            });
            mShareDialog.getActionView().setCallback(new SMVShareActionView.Callback()
            {
                @Override
                public void onClickReportVideo()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsView.class)
                            .add("SMVShareActionView.onClickReportVideo")
                            .instance(SMVVideoDetailsView.this)
                            .toString());

                    mShareDialog.dismiss();
                    mBusiness.clickReportVideo();
                }

                @Override
                public void onClickDeleteVideo()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsView.class)
                            .add("SMVShareActionView.onClickDeleteVideo")
                            .instance(SMVVideoDetailsView.this)
                            .toString());

                    mShareDialog.dismiss();
                    // Delete asks for confirmation in a separate dialog instead of calling the
                    // business at once.
                    showDeleteVideoDialog();
                }

                @Override
                public void onClickDownloadVideo()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsView.class)
                            .add("SMVShareActionView.onClickDownloadVideo")
                            .instance(SMVVideoDetailsView.this)
                            .toString());

                    mShareDialog.dismiss();
                    mBusiness.clickSaveVideoToAlbum();
                }

                @Override
                public void onClickDislike()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsView.class)
                            .add("SMVShareActionView.onClickDislike")
                            .instance(SMVVideoDetailsView.this)
                            .toString());

                    mShareDialog.dismiss();
                    mBusiness.clickDislike();
                }

                @Override
                public void onClickFollowVideo()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsView.class)
                            .add("SMVShareActionView.onClickFollowVideo")
                            .instance(SMVVideoDetailsView.this)
                            .toString());

                    mShareDialog.dismiss();
                    mBusiness.clickFollowVideo();
                }

                @Override
                public void onClickCopyLink()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsView.class)
                            .add("SMVShareActionView.onClickCopyLink")
                            .instance(SMVVideoDetailsView.this)
                            .toString());

                    mShareDialog.dismiss();
                    mBusiness.clickCopyLink();
                }
            });
        }
        return mShareDialog;
    }

    /**
     * A new confirm dialog is built each time; only confirm sends the delete request, while cancel
     * just logs.
     */
    private void showDeleteVideoDialog()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("showDeleteVideoDialog")
                .instance(SMVVideoDetailsView.this)
                .toString());

        FDialogConfirmView dialogView = new FDialogConfirmView(getActivity());
        dialogView.setTextContent("您确定删除当前视频吗？");
        dialogView.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog)
            {
                super.onClickConfirm(v, dialog);

                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsView.class)
                        .add("showDeleteVideoDialog onClickConfirm")
                        .instance(SMVVideoDetailsView.this)
                        .toString());

                mBusiness.requestDeleteVideo();
            }

            @Override
            public void onClickCancel(View v, DialogConfirmView dialog)
            {
                super.onClickCancel(v, dialog);

                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsView.class)
                        .add("showDeleteVideoDialog onClickCancel")
                        .instance(SMVVideoDetailsView.this)
                        .toString());

            }
        });
        dialogView.getDialoger().show();
    }

    /**
     * Opens a new long-press menu each time, and only when a response with info is bound.
     */
    private void showLongClickDialog()
    {
        SMVVideoDetailsResponse response = mBusiness.getResponse();
        if (response == null || response.getInfo() == null)
        {
            return;
        }

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("showLongClickDialog")
                .instance(SMVVideoDetailsView.this)
                .toString());
        final SMVVideoDetailsLongClickDialog dialog = new SMVVideoDetailsLongClickDialog(getActivity());
        dialog.getLongclickView().setCallback(new SMVLongClickView.Callback()
        {
            @Override
            public void onClickItemDownload()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsView.class)
                        .add("showLongClickDialog onClickItemDownload")
                        .instance(SMVVideoDetailsView.this)
                        .toString());
                dialog.dismiss();
                mBusiness.clickSaveVideoToAlbum();
            }

            @Override
            public void onClickItemDislike()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsView.class)
                        .add("showLongClickDialog onClickItemDislike")
                        .instance(SMVVideoDetailsView.this)
                        .toString());

                dialog.dismiss();
                mBusiness.clickDislike();
            }

            @Override
            public void onClickItemReport()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsView.class)
                        .add("showLongClickDialog onClickItemReport")
                        .instance(SMVVideoDetailsView.this)
                        .toString());

                dialog.dismiss();
                mBusiness.clickReportVideo();
            }
        });

        // Same rules as the share dialog: report needs the server flag and another user's video,
        // and dislike needs another user's video; this menu has no delete item.
        boolean itemReportVideoVisible = response.getIs_show_weibo_report() == 1 && !mBusiness.isSelf();
        dialog.getLongclickView().setItemReportVideoVisible(itemReportVideoVisible);

        boolean itemDislikeVisible = !mBusiness.isSelf();
        dialog.getLongclickView().setItemDislikeVisible(itemDislikeVisible);

        dialog.show();
    }

    /**
     * Called by playback past 60% and by a goods tag tap; it hides the panel when there is no
     * response or commodity.
     */
    private void showGoodsInfoIfNeed()
    {
        SMVVideoDetailsResponse response = mBusiness.getResponse();

        if (response == null)
        {
            hideGoodsInfo();
            return;
        }
        // getInfo() is not null-checked here, unlike the response above it.
        final SMVideoCommodityModel goodsInfo = response.getInfo().getVideo_commodity();
        if (goodsInfo == null)
        {
            hideGoodsInfo();
            return;
        }

        // An already visible panel is left as is, so repeated progress ticks do not rebind data or
        // listeners.
        if (mBinding.viewGoodsInfo.getVisibility() == VISIBLE)
        {
            return;
        }

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("showGoodsInfoIfNeed")
                .instance(SMVVideoDetailsView.this)
                .toString());

        mBinding.viewGoodsInfo.setVisibility(VISIBLE);
        mBinding.viewGoodsInfo.bindData(goodsInfo);
        // The click listener captures this video's commodity, so a tap opens that video's URL
        // through the play stream handler.
        mBinding.viewGoodsInfo.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsView.class)
                        .add("showGoodsInfoIfNeed onClick viewGoodsInfo")
                        .instance(SMVVideoDetailsView.this)
                        .toString());

                String goodsUrl = goodsInfo.getCommodity_url();
                SMVPlayStreamHandler.DEFAULT.openGoodsDetails(goodsUrl, getActivity());
            }
        });
    }

    /**
     * Clearing the listener as well as hiding means the panel no longer holds the earlier video's
     * commodity.
     */
    private void hideGoodsInfo()
    {
        mBinding.viewGoodsInfo.setVisibility(GONE);
        mBinding.viewGoodsInfo.setOnClickListener(null);
    }

    /**
     * Binds the current response into the comment view before every show, because the dialog may
     * be reused while the video stays the same.
     */
    private void showCommentDialog()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("showCommentDialog")
                .instance(SMVVideoDetailsView.this)
                .toString());

        getCommentDialog().getCommentView().bindData(mBusiness.getResponse());
        getCommentDialog().show();
    }

    /**
     * Creates the dialog on first use; its callbacks keep the comment count in step between the
     * model, the action bar and the dialog.
     */
    private SMVVideoCommentDialog getCommentDialog()
    {
        if (mCommentDialog == null)
        {
            mCommentDialog = new SMVVideoCommentDialog(getActivity());
            mCommentDialog.getCommentView().setCallback(new SMVVideoCommentView.Callback()
            {
                @Override
                public void onClickClose()
                {
                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoDetailsView.class)
                            .add("SMVVideoCommentView onClickClose")
                            .instance(SMVVideoDetailsView.this)
                            .toString());

                    // Guarded because destroyCommentDialog may already have cleared the field.
                    if (mCommentDialog != null)
                    {
                        mCommentDialog.dismiss();
                    }
                }

                @Override
                public void onCommentAdded()
                {
                    SMVVideoDetailsResponse response = mBusiness.getResponse();
                    if (response == null)
                    {
                        return;
                    }

                    // The count is written back into the shared response model, so a later
                    // bindDataInternal keeps it; for example, 12 becomes 13 in the model, the bar
                    // and the dialog alike.
                    int newComment = response.getInfo().getComment_count() + 1;
                    response.getInfo().setComment_count(newComment);
                    mBinding.viewRightBar.bindCommentCount(newComment);
                    mCommentDialog.getCommentView().updateCommentCount(newComment);
                }

                @Override
                public void onCommentDeleted()
                {
                    SMVVideoDetailsResponse response = mBusiness.getResponse();
                    if (response == null)
                    {
                        return;
                    }

                    // Mirrors onCommentAdded with a decrement, for example 13 back to 12.
                    int newComment = response.getInfo().getComment_count() - 1;
                    response.getInfo().setComment_count(newComment);
                    mBinding.viewRightBar.bindCommentCount(newComment);
                    mCommentDialog.getCommentView().updateCommentCount(newComment);
                }
            });
        }
        return mCommentDialog;
    }

    //region ----------点击事件相关----------

    @Override
    public void onClick(View v)
    {
        // The super call runs first; the goods tag is the only view this class routes here.
        super.onClick(v);

        if (v == mBinding.viewGoodsTag)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsView.class)
                    .add("onClick viewGoodsTag")
                    .instance(SMVVideoDetailsView.this)
                    .toString());

            // A tap shows the panel even after the user closed it, since mIsCloseGoodsClicked is
            // not checked on this path.
            showGoodsInfoIfNeed();
        }
    }

    //endregion ----------点击事件相关----------

    /**
     * 设置ui是否显示
     */
    public void setUIVisible(boolean visible)
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("setUIVisible")
                .pair("visible", visible)
                .instance(SMVVideoDetailsView.this)
                .toString());
        // Only the play business acts on UI visibility; nothing in this view changes.
        mPlayBusiness.setUIVisible(visible);
    }

    /**
     * 离开屏幕
     */
    public void offScreen()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("offScreen")
                .instance(SMVVideoDetailsView.this)
                .toString());

        // The view's own reset (goods panel and comment dialog) runs before the play business and
        // then the data business are told.
        offScreenInternal();
        mPlayBusiness.offScreen();
        mBusiness.offScreen();
    }


    /**
     * 预加载暂停播放
     */
    public void preloadPause()
    {
        // Layout is forced only when the play business reports that it acted.
        if (mPlayBusiness.preloadPause())
        {
            forceLayoutView();
        }
    }

    /**
     * 预加载停止播放
     */
    public void preloadStop()
    {
        if (mPlayBusiness.preloadStop())
        {
            forceLayoutView();
        }
    }

    /**
     * 停止预加载
     */
    public void stopPreload()
    {
        // Unlike the other two preload methods, this one never forces a layout.
        mPlayBusiness.stopPreload();
    }

    /**
     * 强制重新布局
     */
    public void forceLayoutView()
    {
        // Reapplying the current LayoutParams makes Android request a new layout pass without
        // changing any size.
        setLayoutParams(getLayoutParams());
    }

    /**
     * Dismisses the dialog, destroys its comment view and drops the reference, so the next
     * getCommentDialog builds a new one.
     */
    private void destroyCommentDialog()
    {
        // 销毁评论dialog
        if (mCommentDialog != null)
        {
            mCommentDialog.dismiss();
            mCommentDialog.getCommentView().destroy();
            mCommentDialog = null;
        }
    }

    @Override
    public void onActivityPaused(Activity from)
    {
        super.onActivityPaused(from);
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("onActivityPaused")
                .instance(SMVVideoDetailsView.this)
                .toString());

        // Pause and resume are only forwarded to the play business after logging.
        mPlayBusiness.onActivityPaused();
    }

    @Override
    public void onActivityResumed(Activity from)
    {
        super.onActivityResumed(from);
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("onActivityResumed")
                .instance(SMVVideoDetailsView.this)
                .toString());

        mPlayBusiness.onActivityResume();
    }

    @Override
    protected void onAttachedToWindow()
    {
        // Callbacks are registered before init and the forced data request, so a result delivered
        // during these calls already has a listener.
        super.onAttachedToWindow();

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("onAttachedToWindow start")
                .pair("position", mPosition)
                .instance(SMVVideoDetailsView.this)
                .toString());

        FStreamManager.getInstance().register(mRequestVideoDetailsCallback);
        FStreamManager.getInstance().register(mRequestFollowCallback);
        FStreamManager.getInstance().register(mRequestLikeVideoCallback);
        FStreamManager.getInstance().register(mBusinessCallback);
        FStreamManager.getInstance().register(mPlayBusinessCallback);
        mPlayBusiness.init();
        mPlayBusiness.onAttachedToWindow(mBinding.viewVideo);
        // Each attach forces a fresh details request, even if a response is already bound.
        mBusiness.requestData(true);

        // The pull condition is added only when the activity holds a pager item that has a pager.
        FViewPagerItem viewPagerItem = FActivityObjectHolder.of(getActivity()).getItem(FViewPagerItem.class);
        if (viewPagerItem != null)
        {
            FViewPager viewPager = viewPagerItem.getViewPager();
            if (viewPager != null)
            {
                viewPager.addPullCondition(mViewPagerPullCondition);
            }
        }

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("onAttachedToWindow finish")
                .instance(SMVVideoDetailsView.this)
                .toString());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("onDetachedFromWindow start")
                .pair("position", mPosition)
                .instance(SMVVideoDetailsView.this)
                .toString());

        // The goods panel and comment dialog are reset first, like offScreen.
        offScreenInternal();

        // The pending dim task is cancelled so it cannot touch the binding after detach.
        mShowDimProgressTask.removeDelay();
        mPlayBusiness.onDetachedFromWindow();
        mPlayBusiness.onDestroy();
        mBusiness.onDestroy();

        // All five callbacks registered in onAttachedToWindow are unregistered here.
        FStreamManager.getInstance().unregister(mRequestVideoDetailsCallback);
        FStreamManager.getInstance().unregister(mRequestFollowCallback);
        FStreamManager.getInstance().unregister(mRequestLikeVideoCallback);
        FStreamManager.getInstance().unregister(mBusinessCallback);
        FStreamManager.getInstance().unregister(mPlayBusinessCallback);

        FViewPagerItem viewPagerItem = FActivityObjectHolder.of(getActivity()).getItem(FViewPagerItem.class);
        if (viewPagerItem != null)
        {
            FViewPager viewPager = viewPagerItem.getViewPager();
            if (viewPager != null)
            {
                // Removes the same condition instance that attach added.
                viewPager.removePullCondition(mViewPagerPullCondition);
            }
        }

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsView.class)
                .add("onDetachedFromWindow finish")
                .instance(SMVVideoDetailsView.this)
                .toString());
    }

    /**
     * Shared by offScreen and onDetachedFromWindow: it re-arms the 60% goods panel for next time,
     * hides the panel and discards the comment dialog.
     */
    private void offScreenInternal()
    {
        mIsCloseGoodsClicked = false;

        hideGoodsInfo();
        destroyCommentDialog();
    }

    /**
     * The host implements this to learn that the business reported this view's video as deleted.
     */
    public interface Callback
    {
        void onVideoDeleted(SMVVideoDetailsResponse response);
    }
}
