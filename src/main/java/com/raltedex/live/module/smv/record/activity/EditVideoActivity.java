/*
 * Drives the editing step between recording and publishing: it plays the recorded file in a loop
 * and lets the user pick a cover frame, a background track and a filter. The chosen values go into
 * the PublishVideoSession singleton and its edit SDK. onCreate validates the session's video path
 * first, then builds the player and wires the menu bar, cover panel, music panel and filter views.
 * showPanel is the single switch between the menu and the two panels, and it reparents the one
 * video view into whichever container is showing. "Next" fills in a default cover if none was
 * chosen and hands off to the publisher stream; back either closes a panel or resets the session's
 * edit state.
 */
package com.raltedex.live.module.smv.record.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.appview.SwipeBeautyFilterView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.event.ECancelEditVideo;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.raltedex.live.module.livesdk.tencent.play.TCVodPlaySDK;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.EditMenuBar;
import com.raltedex.live.module.smv.record.appview.EditSelectCoverView;
import com.raltedex.live.module.smv.record.appview.EditSelectMusicView;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module.smv.record.databinding.SmvActEditVideoBinding;
import com.raltedex.live.module.smv.record.databinding.SmvDialogEditSelectBeautyFilterBinding;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.stream.SMVStreamMusicSelector;
import com.raltedex.live.module.smv.record.stream.SMVStreamVideoPublisher;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.utils.context.FToast;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * 编辑录好的视频：封面、滤镜、配乐，下一步去发布
 */
public class EditVideoActivity extends BaseActivity
{
    /**
     * Binding of the activity layout, assigned right after setContentView in onCreate.
     */
    private SmvActEditVideoBinding mBinding;
    /**
     * Parsed from the session's video path; its duration, width and height size the cover seek
     * range and every thumbnail.
     */
    private TCLocalVideoInfo mVideoInfo;
    /**
     * A single player surface that showPanel moves between the main frame and the panels' video
     * containers.
     */
    private TXCloudVideoView mVideoView;
    /**
     * Stays null when onCreate finishes early on a bad path, which is why the lifecycle hooks
     * check it.
     */
    private IPlaySDK mPlaySDK;
    /**
     * Created lazily by getFilterDialog and then reused for the life of the activity.
     */
    private FDialoger mFilterDialog;
    /**
     * 正在显示的编辑面板，null显示菜单
     */
    private View mPanel;

    /**
     * Bound as a stream with this activity in onCreate, so a publish-page close request finishes
     * this page too; it returns no stream tag.
     */
    private final PublishVideoSession.ClosePublishVideoPageCallback mClosePublishVideoPageCallback = new PublishVideoSession.ClosePublishVideoPageCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return null;
        }

        @Override
        public void onClosePublishVideoPage()
        {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_edit_video);
        mBinding = SmvActEditVideoBinding.bind(getContentView());

        // A null path or a path TCLocalVideoInfo cannot parse both lead to the same toast and an
        // immediate finish, before any player or stream is set up.
        final String videoPath = getSession().getVideoPath();
        mVideoInfo = videoPath == null ? null : TCLocalVideoInfo.from(videoPath);
        if (mVideoInfo == null)
        {
            FToast.show(getString(R.string.smv_edit_tips_init_video_path_failed));
            finish();
            return;
        }
        // Bound only after the video info is valid, so an early-finished activity never registers
        // the callback.
        FStreamManager.getInstance().bindStream(mClosePublishVideoPageCallback, this);

        mVideoView = new TXCloudVideoView(this);
        // The player is keyed by this activity's stream tag, then pointed at the local file and
        // looped so that seeking and editing always have frames to show.
        mPlaySDK = new TCVodPlaySDK(getStreamTag());
        mPlaySDK.init(this);
        mPlaySDK.setVideoView(mVideoView);
        mPlaySDK.setUrl(videoPath);
        mPlaySDK.setLoop(true);
        mPlaySDK.startPlay();
        // The loading image is hidden as soon as playback has been started, without waiting for a
        // first frame.
        mBinding.ivLoading.setVisibility(View.GONE);

        mBinding.ivBack.setOnClickListener(this);
        mBinding.viewNextPage.setOnClickListener(this);
        initMenu();
        initCover();
        initMusic();
        initFilter();
        // Starts in menu mode, which also adds the video view to flVideo for the first time.
        showPanel(null);
    }

    private PublishVideoSession getSession()
    {
        return PublishVideoSession.getInstance();
    }

    private IEditVideoSDK getEditSDK()
    {
        return getSession().getEditVideoSDK();
    }

    private void initMenu()
    {
        mBinding.viewMenuBar.setCallback(new EditMenuBar.Callback()
        {
            @Override
            public void onClickMenuCover()
            {
                showPanel(mBinding.viewSelectCover);
            }

            @Override
            public void onClickMenuFilter()
            {
                getFilterDialog().show();
            }

            @Override
            public void onClickMenuMusic()
            {
                showPanel(mBinding.viewSelectMusic);
            }
        });
    }

    private void initCover()
    {
        final EditSelectCoverView view = mBinding.viewSelectCover;
        view.setThumbnailLoader(getEditSDK());
        view.setVideoInfo(mVideoInfo);
        // The seek range runs from 0 to the duration cast to int, so cover positions use the same
        // unit as duration.
        view.setSeekRange(0, (int) mVideoInfo.duration);
        view.setCallback(new EditSelectCoverView.Callback()
        {
            @Override
            public void onClickClose()
            {
                showPanel(null);
            }

            @Override
            public void onClickDone(int seekDuration)
            {
                // The cover is grabbed at half size, while the live preview below uses 1/8 size to
                // keep dragging cheap.
                getSession().setCoverBitmap(getFrame(seekDuration, 2));
                showPanel(null);
            }

            @Override
            public void onSeekChanged(int seekDuration)
            {
                // While dragging, the player seeks and a small thumbnail is drawn for each change;
                // on release only a seek is done.
                mPlaySDK.seek(seekDuration);
                view.setSeekThumbnail(getFrame(seekDuration, 8));
            }

            @Override
            public void onStopTouchSeek(int seekDuration)
            {
                mPlaySDK.seek(seekDuration);
            }
        });
    }

    /**
     * 视频画面，宽高为视频的1/scale
     */
    private Bitmap getFrame(long time, int scale)
    {
        // Integer division: a 720x1280 video with scale 2 asks for 360x640, and with scale 8 asks
        // for 90x160.
        return getEditSDK().getThumbnail(time, mVideoInfo.width / scale, mVideoInfo.height / scale);
    }

    private void initMusic()
    {
        final EditSelectMusicView view = mBinding.viewSelectMusic;
        view.setCallback(new EditSelectMusicView.Callback()
        {
            @Override
            public void onClickClose()
            {
                showPanel(null);
            }

            @Override
            public void onClickDone()
            {
                showPanel(null);
            }

            @Override
            public void onClickNoMusic()
            {
                setEditMusic(null);
            }

            @Override
            public void onClickHasMusic()
            {
                SMVStreamMusicSelector.DEFAULT.smvSelectMusic(EditVideoActivity.this, getSession().getPublishMusicModel(), new SMVStreamMusicSelector.Callback()
                {
                    @Override
                    public void onMusicSelected(VideoMusicModel model)
                    {
                        setEditMusic(model);
                    }
                });
            }

            @Override
            public void onProgressChangedVideoVolume(int volume)
            {
                getEditSDK().setVideoVolume(volume);
            }

            @Override
            public void onProgressChangedMusicVolume(int volume)
            {
                getEditSDK().getBGM().setBGMVolume(volume);
            }
        });
        // The panel starts at full video volume and half music volume.
        view.setVideoVolume(100);
        view.setMusicVolume(50);
        // The panel initially reflects the session's publish music model, not an edit choice, so
        // music picked at recording time shows here.
        bindMusic(getSession().getPublishMusicModel());
    }

    /**
     * 编辑页选的配乐，null不加配乐
     */
    private void setEditMusic(VideoMusicModel model)
    {
        // The choice is stored in the session, applied to the SDK's background-music path (null
        // removes the track) and shown in the panel, in that order.
        getSession().setEditMusicModel(model);
        getEditSDK().getBGM().setBGMPath(model == null ? null : model.getPath());
        bindMusic(model);
    }

    private void bindMusic(VideoMusicModel model)
    {
        if (model == null)
        {
            mBinding.viewSelectMusic.setSelectNoMusic();
            mBinding.viewSelectMusic.setMusicName(null);
        } else
        {
            mBinding.viewSelectMusic.setSelectHasMusic();
            mBinding.viewSelectMusic.setMusicName(model.getName());
        }
    }

    private void initFilter()
    {
        // The swipe view and the dialog's tab view each load their own list from
        // TCBeautyFilterModel.getAll().
        final List<TCBeautyFilterModel> list = TCBeautyFilterModel.getAll();
        mBinding.viewSwipeFilter.setData(list);
        mBinding.viewSwipeFilter.setCallback(new SwipeBeautyFilterView.Callback<TCBeautyFilterModel>()
        {
            @Override
            public void onSwipeView(TCBeautyFilterModel current, TCBeautyFilterModel target, float offsetFactor)
            {
            }

            @Override
            public void onSelectedBeautyFilter(TCBeautyFilterModel model)
            {
                // A swipe selection goes straight to the edit SDK; the dialog's tabs are not
                // updated from here.
                getEditSDK().setBeautyFilter(model.getFilterBitmap());
            }
        });
    }

    /**
     * 滤镜列表，和滑动切换的滤镜互相同步
     */
    private FDialoger getFilterDialog()
    {
        // The dialog and its tab view are built on first use only; later menu taps reuse the same
        // instance and keep its state.
        if (mFilterDialog == null)
        {
            final FDialoger dialog = new FDialoger(this);
            dialog.setContentView(R.layout.smv_dialog_edit_select_beauty_filter);
            final SmvDialogEditSelectBeautyFilterBinding binding = SmvDialogEditSelectBeautyFilterBinding.bind(dialog.getContentView());
            final TCBeautyFilterTabView tabView = new TCBeautyFilterTabView(this, null);
            tabView.setData(TCBeautyFilterModel.getAll());
            tabView.addCallback(new BeautyFilterTabView.Callback<TCBeautyFilterModel>()
            {
                @Override
                public void onBeautyFilterProgressChanged(TCBeautyFilterModel selectedModel)
                {
                }

                @Override
                public void onBeautyFilterSelected(TCBeautyFilterModel model)
                {
                    // Choosing in the dialog moves the swipe view to the same filter before
                    // applying it, so both controls show the same filter.
                    mBinding.viewSwipeFilter.selectBeautyFilter(model);
                    getEditSDK().setBeautyFilter(model.getFilterBitmap());
                }
            });
            binding.flContainer.addView(tabView);
            mFilterDialog = dialog;
        }
        return mFilterDialog;
    }

    /**
     * 显示编辑面板，视频移到面板里；null回到菜单
     */
    private void showPanel(View panel)
    {
        // The previous panel's status bar config is removed before switching, so at most one
        // panel's config is applied at a time.
        if (mPanel instanceof FStatusBar.Config)
        {
            FStatusBar.of(this).removeConfig((FStatusBar.Config) mPanel);
        }
        mPanel = panel;
        // Each panel is visible only when it is the argument; null hides both panels and shows the
        // menu, next, back and swipe filter views.
        mBinding.viewSelectCover.setVisibility(panel == mBinding.viewSelectCover ? View.VISIBLE : View.GONE);
        mBinding.viewSelectMusic.setVisibility(panel == mBinding.viewSelectMusic ? View.VISIBLE : View.GONE);
        final boolean isMenu = panel == null;
        mBinding.viewMenuBar.setVisibility(isMenu ? View.VISIBLE : View.GONE);
        mBinding.viewNextPage.setVisibility(isMenu ? View.VISIBLE : View.GONE);
        mBinding.ivBack.setVisibility(isMenu ? View.VISIBLE : View.GONE);
        mBinding.viewSwipeFilter.setVisibility(isMenu ? View.VISIBLE : View.GONE);

        final ViewGroup target;
        if (panel == mBinding.viewSelectCover)
        {
            target = (ViewGroup) mBinding.viewSelectCover.getVideoViewTarget();
        } else if (panel == mBinding.viewSelectMusic)
        {
            target = (ViewGroup) mBinding.viewSelectMusic.getVideoViewTarget();
        } else
        {
            target = mBinding.flVideo;
        }
        // A View can have only one parent, so the player surface is detached from its old
        // container before being added to the new one; nothing is done when it is already in
        // place.
        if (mVideoView.getParent() != target)
        {
            if (mVideoView.getParent() != null)
            {
                ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
            }
            target.addView(mVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Applied after the layout switch; removal happens on the next showPanel call.
        if (panel instanceof FStatusBar.Config)
        {
            FStatusBar.of(this).applyConfig((FStatusBar.Config) panel);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.ivBack)
        {
            onBackPressed();
        } else if (v == mBinding.viewNextPage)
        {
            clickNextPage();
        }
    }

    /**
     * 没选封面时用第一帧，然后去发布
     */
    private void clickNextPage()
    {
        // Without a cover chosen in the panel, the frame at time 0 is used at half size.
        if (getSession().getCoverBitmap() == null)
        {
            getSession().setCoverBitmap(getFrame(0, 2));
        }
        // Moments videos go through a separate publish call; other videos pass the session path
        // and a null third argument.
        if (getSession().isPublishMomentsVideo())
        {
            SMVStreamVideoPublisher.DEFAULT.smvPublishMomentsVideo(this);
        } else
        {
            SMVStreamVideoPublisher.DEFAULT.smvPublishVideo(this, getSession().getVideoPath(), null);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open panel and stays on the page; only from the menu does it leave.
        if (mPanel != null)
        {
            showPanel(null);
            return;
        }
        // back to recording: the edit choices are dropped and a publish page below closes
        getSession().resetEditPage();
        FEventBus.getDefault().post(new ECancelEditVideo());
        super.onBackPressed();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The player is paused and resumed with the activity so looping playback stops while the
        // page is hidden.
        if (mPlaySDK != null)
        {
            mPlaySDK.resume();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (mPlaySDK != null)
        {
            mPlaySDK.pause();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mPlaySDK != null)
        {
            mPlaySDK.destroy();
        }
    }
}
