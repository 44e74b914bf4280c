/*
 * Shows a strip of video thumbnails under a seek layout so the user can pick a cover frame. Seek
 * movement, the end of a drag, close and done are all forwarded to a Callback. The thumbnail view
 * drives the setup: when it reports its parameters, the seek is made touchable only in the
 * vertical case. In that case thumbnails are requested and, after a post, the seek image is
 * widened to one thumbnail. Thumbnails are also requested when this view itself changes
 * visibility, but only load while it is VISIBLE. setCallback must come before any user input,
 * since the seek and close-bar handlers call mCallback directly.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.livesdk.common.LocalVideoInfo;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewEditSelectCoverBinding;
import com.raltedex.live.module.smv.record.sdk.IVideoThumbnailLoader;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FViewGroup;

/**
 * 选择封面视图
 */
public class EditSelectCoverView extends FViewGroup implements FStatusBar.Config
{
    private final SmvViewEditSelectCoverBinding mBinding;

    private Callback mCallback;

    public EditSelectCoverView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_edit_select_cover);
        mBinding = SmvViewEditSelectCoverBinding.bind(getContentView());

        setConsumeTouchEvent(true);

        register();
    }

    private void register()
    {
        mBinding.viewVideoThumbnail.setCallback(new VideoThumbnailView.Callback()
        {
            @Override
            public void onThumbnailLoaded()
            {

            }

            @Override
            public void onParamsChanged(boolean isVertical)
            {
                // The seek can only be dragged when isVertical is true; otherwise it stays locked.
                mBinding.viewSeekLayout.setTouchable(isVertical);
                if (isVertical)
                {
                    loadThumbnailIfNeed();
                    // Reading the thumbnail width is deferred with post, so it runs after this
                    // callback returns and any work already queued on the main thread, not in the
                    // middle of the parameter change.
                    post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The seek image is sized to exactly one thumbnail's width, so it
                            // lines up with a single frame of the strip.
                            final int thumbnailMaxWidth = mBinding.viewVideoThumbnail.getThumbnailWidth();
                            FViewUtil.setWidth(mBinding.viewSeekImage, thumbnailMaxWidth);
                        }
                    });
                }
            }
        });

        mBinding.viewSeekLayout.setOnProgressChangeCallback(new ISeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(ISeekLayout seek, int progress, boolean fromUser)
            {
                // Every progress change is reported as a seek position, whether from a drag or
                // from code; fromUser is not checked.
                mCallback.onSeekChanged(progress);
            }
        });

        mBinding.viewSeekLayout.setOnTrackingTouchCallback(new ISeekLayout.OnTrackingTouchCallback()
        {
            @Override
            public void onStartTrackingTouch(ISeekLayout seek)
            {

            }

            @Override
            public void onStopTrackingTouch(ISeekLayout seek, boolean fromUser)
            {
                // Sent once when a drag ends, with the final position, so the caller can act on
                // the settled value rather than each intermediate one.
                mCallback.onStopTouchSeek(seek.getProgress());
            }
        });

        mBinding.viewCloseBarCover.setTextCenter(getResources().getString(R.string.smv_edit_menu_cover));
        mBinding.viewCloseBarCover.setCallback(new SMVBottomCloseBar.Callback()
        {
            @Override
            public void onClickClose()
            {
                mCallback.onClickClose();
            }

            @Override
            public void onClickDone()
            {
                // Done passes the current seek position as the chosen cover time; close passes
                // nothing.
                mCallback.onClickDone(mBinding.viewSeekLayout.getProgress());
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void setThumbnailLoader(IVideoThumbnailLoader loader)
    {
        mBinding.viewVideoThumbnail.setThumbnailLoader(loader);
    }

    /**
     * 设置视频信息
     */
    public void setVideoInfo(LocalVideoInfo info)
    {
        // Only the video's width and height are used from the info here.
        mBinding.viewVideoThumbnail.setVideoInfo(info.width, info.height);
    }

    public void setSeekRange(int start, int end)
    {
        // start and end become the seek's min and max, so positions later reported through
        // Callback and getCurrentDuration are in the same units as these arguments.
        mBinding.viewSeekLayout.setMax(end);
        mBinding.viewSeekLayout.setMin(start);
    }

    public void setSeekThumbnail(Bitmap thumbnail)
    {
        mBinding.ivSeekImage.setImageBitmap(thumbnail);
    }

    /**
     * 返回用于显示视频的view
     */
    public View getVideoViewTarget()
    {
        return mBinding.flCoverVideoViewTarget;
    }

    /**
     * 返回当前选中的封面时间
     */
    public int getCurrentDuration()
    {
        return mBinding.viewSeekLayout.getProgress();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes; only a change to
        // this view itself triggers a load.
        if (changedView == this)
        {
            loadThumbnailIfNeed();
        }
    }

    private void loadThumbnailIfNeed()
    {
        // Checks only this view's own visibility flag, not whether its parents are shown.
        if (getVisibility() == View.VISIBLE)
        {
            mBinding.viewVideoThumbnail.loadThumbnail();
        }
    }

    public interface Callback
    {
        void onClickClose();

        void onClickDone(int seekDuration);

        void onSeekChanged(int seekDuration);

        void onStopTouchSeek(int seekDuration);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.light;
    }
}
