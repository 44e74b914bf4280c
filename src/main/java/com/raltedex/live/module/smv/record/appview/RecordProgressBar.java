/*
 * Shows the recording progress as segments on a single clip progress view. The host calls init
 * with the max and min durations, then setProgress while recording and clipBounds to close each
 * segment, and may mark or remove time points with colour-coded targets.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordProgressBarBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 录制进度条，每录完一段分隔一次，标出最短时长和倒计时录制的结束时间
 */
public class RecordProgressBar extends FViewGroup
{
    private final SmvViewRecordProgressBarBinding mBinding;

    public RecordProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_progress_bar);
        mBinding = SmvViewRecordProgressBarBinding.bind(getContentView());
    }

    /**
     * 清空分段和标记，设置最长和最短时长(毫秒)
     */
    public void init(int maxDuration, int minDuration)
    {
        // Existing segments and markers are cleared first, so init also resets the bar for a new
        // recording.
        mBinding.viewClipProgress.clearBounds();
        mBinding.viewClipProgress.clearTargets();
        mBinding.viewClipProgress.setMax(maxDuration);
        // Example: max 15000 and min 3000 add a white mark at 3000; a min of 0, or one equal to or
        // above the max, adds no mark.
        if (minDuration > 0 && minDuration < maxDuration)
        {
            addTarget(minDuration, true);
        }
    }

    public void setProgress(int progress)
    {
        mBinding.viewClipProgress.setProgress(progress);
    }

    /**
     * 在当前进度处结束一段
     */
    public void clipBounds()
    {
        // Closes the current segment at the current progress, so a later deleteLastBounds removes
        // exactly that part.
        mBinding.viewClipProgress.clipBounds();
    }

    public void selectLastBounds()
    {
        // Marks the last segment as selected, which the host can use before calling
        // deleteLastBounds.
        mBinding.viewClipProgress.setLastBoundsSelected(true);
    }

    public void deleteLastBounds()
    {
        mBinding.viewClipProgress.removeLastBounds();
    }

    /**
     * 标记一个时间点
     *
     * @param isMinDuration 是否最短时长的标记
     */
    public void addTarget(int time, boolean isMinDuration)
    {
        // White marks the minimum duration and the main colour marks other points, such as where a
        // countdown recording ends.
        mBinding.viewClipProgress.addTarget(time, getResources().getColor(isMinDuration ? R.color.white : R.color.res_main_color));
    }

    public void removeTarget(int time)
    {
        mBinding.viewClipProgress.removeTarget(time);
    }
}
