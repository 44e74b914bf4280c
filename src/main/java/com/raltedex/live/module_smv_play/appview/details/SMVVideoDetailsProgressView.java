/*
 * Drives the playback progress bar under a video: a seek layout, a thin line shown in its place,
 * and a color loading animation. bindShowLoading swaps between the animation and the seek layout.
 * bindProgressMax decides from the video length whether seeking is offered at all. That choice is
 * stored in mIsHideProgress, which bindShowLoading reads later. A separate cover view, set through
 * setSeekCover, forwards touches to the seek layout. The DIM and HIGHLIGHT styles change the bar's
 * drawables and sizes.
 */
package com.raltedex.live.module_smv_play.appview.details;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltedex.live.module.common.stream.ComStreamAppRuntimeWorker;
import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoDetailsProgressBinding;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.utils.FDateUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.libcore.view.FViewGroup;

public class SMVVideoDetailsProgressView extends FViewGroup
{
    private final SmvViewVideoDetailsProgressBinding mBinding;
    /**
     * Set by bindProgressMax; when true the seek layout stays INVISIBLE even after loading ends.
     */
    private boolean mIsHideProgress;

    public SMVVideoDetailsProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_details_progress);
        mBinding = SmvViewVideoDetailsProgressBinding.bind(getContentView());
        // One color, white, is given to the loading view before any start call.
        mBinding.viewColorLoading.setColors(new int[]{Color.WHITE});
        // Applies the default DIM style at construction, since setProgressStyle skips a style
        // equal to the current one.
        notifyStyle();
    }

    public boolean isHideProgress()
    {
        return mIsHideProgress;
    }

    public void setHideProgress(boolean hideProgress)
    {
        mIsHideProgress = hideProgress;
    }

    public void bindShowLoading(boolean showLoading)
    {
        if (showLoading)
        {
            mBinding.viewColorLoading.setVisibility(VISIBLE);
            mBinding.viewColorLoading.start();
            mBinding.seekLayout.setVisibility(INVISIBLE);
        } else
        {
            mBinding.viewColorLoading.setVisibility(GONE);
            mBinding.viewColorLoading.stop();
            // INVISIBLE rather than GONE keeps the layout's space, so the hidden bar does not
            // shift its neighbors.
            mBinding.seekLayout.setVisibility(isHideProgress() ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * 当前是否正在手动拖动
     *
     * @return
     */
    public boolean isTouching()
    {
        return mBinding.seekLayout.isTouching();
    }

    /**
     * 设置进度改变回调
     *
     * @param callback
     */
    public void setOnProgressChangeCallback(ISeekLayout.OnProgressChangeCallback callback)
    {
        mBinding.seekLayout.setOnProgressChangeCallback(callback);
    }

    /**
     * 设置拖动回调
     *
     * @param callback
     */
    public void setOnTrackingTouchCallback(ISeekLayout.OnTrackingTouchCallback callback)
    {
        mBinding.seekLayout.setOnTrackingTouchCallback(callback);
    }

    private View mSeekCover;

    /**
     * 设置SeekLayout的遮罩View
     *
     * @param view
     */
    public void setSeekCover(View view)
    {
        // The old cover's listener is removed so it stops feeding this seek layout.
        if (mSeekCover != null)
        {
            mSeekCover.setOnTouchListener(null);
        }

        mSeekCover = view;
        mSeekCover.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Every event is passed to the seek layout and consumed by returning true, so
                // views under the cover never receive these touches.
                mBinding.seekLayout.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * 绑定进度条的最大值
     *
     * @param max
     */
    public void bindProgressMax(final int max)
    {
        // Seeking is offered only when the video is long enough. For example, a drag time of 10
        // against a computed length of 8 hides the bar, while 8 against 10 shows it.
        final long dragTime = ComStreamAppRuntimeWorker.DEFAULT.getDragTime();
        final long maxTime = FDateUtil.getDuringSeconds(max);
        if (dragTime > maxTime)
        {
            setHideProgress(true);
        } else
        {
            setHideProgress(false);
        }

        if (isHideProgress())
        {
            // mSeekCover is read here, so setSeekCover must run before this method.
            mSeekCover.setEnabled(false);
            // The callbacks are cleared on the hide path, but the show branch does not restore
            // them; callers must set them again if a later video allows seeking.
            setOnProgressChangeCallback(null);
            setOnTrackingTouchCallback(null);
            mBinding.seekLayout.setVisibility(INVISIBLE);
            mBinding.viewLine.setVisibility(VISIBLE);
        } else
        {
            mSeekCover.setEnabled(true);
            mBinding.seekLayout.setVisibility(VISIBLE);
            mBinding.viewLine.setVisibility(GONE);
        }

        // The max is applied in both branches, so a hidden layout still holds the right range if
        // it is shown later.
        mBinding.seekLayout.setMax(max);
    }

    /**
     * 绑定当前进度
     *
     * @param progress
     */
    public void bindProgressCurrent(int progress)
    {
        // While the user drags, playback updates are ignored so the thumb is not pulled away from
        // the finger.
        if (isTouching())
        {
        } else
        {
            mBinding.seekLayout.setProgress(progress);
        }
    }

    public enum Style
    {
        HIGHLIGHT,
        DIM,
    }

    private Style mStyle = Style.DIM;

    public void setProgressStyle(Style style)
    {
        if (mStyle == style)
            return;

        mStyle = style;
        notifyStyle();
    }

    private void notifyStyle()
    {
        if (Style.DIM == mStyle)
        {
            mBinding.pgbProgress.setProgressImage(R.drawable.smv_seekbar_progress_dim_hl);
            mBinding.pgbProgress.setBackgroundResource(R.drawable.smv_seekbar_progress_dim_nor);
            mBinding.libProgressSeekThumb.setBackgroundResource(R.drawable.smv_seekbar_thumb_dim);

            // DIM draws a 1dp bar with a 5dp thumb; HIGHLIGHT below uses 4dp and 12dp with
            // different drawables.
            FViewUtil.setHeight(mBinding.pgbProgress, FResUtil.dp2px(1));
            FViewUtil.setSize(mBinding.libProgressSeekThumb, FResUtil.dp2px(5), FResUtil.dp2px(5));
        } else if (Style.HIGHLIGHT == mStyle)
        {
            mBinding.pgbProgress.setProgressImage(R.drawable.smv_seekbar_progress_hl);
            mBinding.pgbProgress.setBackgroundResource(R.drawable.smv_seekbar_progress_nor);
            mBinding.libProgressSeekThumb.setBackgroundResource(R.drawable.smv_seekbar_thumb_white);

            FViewUtil.setHeight(mBinding.pgbProgress, FResUtil.dp2px(4));
            FViewUtil.setSize(mBinding.libProgressSeekThumb, FResUtil.dp2px(12), FResUtil.dp2px(12));
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the loading animation when the view leaves the window, even if loading was never
        // hidden.
        mBinding.viewColorLoading.stop();
    }
}
