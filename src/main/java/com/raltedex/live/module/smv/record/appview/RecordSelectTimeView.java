/*
 * Lets the user choose a recording length in milliseconds on a draggable seek. A non-touchable
 * label seek repeats that position, and a progress bar shows the time already recorded. Each
 * change of the draggable seek flows into updateCurrentDuration. That method moves the label,
 * shows the value in seconds with one decimal, and hides the min or max caption when the position
 * nears that end. The start button sends the seek's current value through onClickStartRecord to
 * the Callback.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordSelectTimeBinding;
import com.sd.lib.progress.core.interceptor.MinProgressInterceptor;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.utils.FMathUtil;
import com.sd.libcore.view.FViewGroup;

/**
 * 选择录制时长视图
 */
public class RecordSelectTimeView extends FViewGroup
{
    private final SmvViewRecordSelectTimeBinding mBinding;

    private Callback mCallback;

    public RecordSelectTimeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_select_time);
        mBinding = SmvViewRecordSelectTimeBinding.bind(getContentView());

        mBinding.pbProgress.setBackgroundResource(R.drawable.smv_seekbar_background_record_count_down);
        mBinding.pbProgress.setProgressImage(R.drawable.smv_seekbar_progress_record_count_down);

        mBinding.viewSeekTime.setSynchronizeProgress(false);
        mBinding.viewSeekTime.setThumbView(mBinding.viewSeekThumbTime);

        // The label seek only follows the chosen value; users cannot drag it.
        mBinding.viewSeekTimeLabel.setTouchable(false);
        mBinding.viewSeekTimeLabel.setThumbView(mBinding.viewSeekThumbTimeLabel);

        // Starts at 0 of 100: the text reads 0.0s, percent 0 hides the min caption, and the max
        // caption stays shown.
        updateCurrentDuration(0, 100);
        register();
    }

    private void register()
    {
        mBinding.viewSeekTime.setOnProgressChangeCallback(new ISeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(ISeekLayout seek, int progress, boolean fromUser)
            {
                // Passes the seek's current max so the edge check uses the same scale that
                // setMaxDuration applied.
                updateCurrentDuration(progress, seek.getMax());
            }
        });

        mBinding.tvStartRecord.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClickStartRecord(mBinding.viewSeekTime.getProgress());
            }
        });
    }

    public interface Callback
    {
        /**
         * 点击了开始录制
         *
         * @param duration 时长，单位：毫秒
         */
        void onClickStartRecord(int duration);
    }

    /**
     * Protected so subclasses can intercept the start request; mCallback must be set before the
     * button is tapped.
     */
    protected void onClickStartRecord(int duration)
    {
        mCallback.onClickStartRecord(duration);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 设置最大的录制时长
     *
     * @param duration 单位：毫秒
     */
    public void setMaxDuration(int duration)
    {
        // All three views share one max, so the same millisecond value lands at the same position
        // on each.
        mBinding.viewSeekTime.setMax(duration);
        mBinding.viewSeekTimeLabel.setMax(duration);
        mBinding.pbProgress.setMax(duration);
        // For example, 15000 becomes 15.0s.
        mBinding.tvMaxDuration.setText(formatDuration(duration) + "s");
    }

    /**
     * 显示当前的片段时长
     *
     * @param duration 当前片段时长
     * @param max      当前设置的最大时长
     */
    private void updateCurrentDuration(int duration, int max)
    {
        mBinding.viewSeekTimeLabel.setProgress(duration);

        mBinding.tvCurrentDuration.setText(formatDuration(duration) + "s");

        //当前时长靠近两端时，隐藏对应端的时长文字
        float percent = max > 0 ? (float) duration / max : 0;
        // With max 15000, a value of 750 gives 0.05 and hides the min caption, and 13500 gives 0.9
        // and hides the max caption. The max > 0 guard keeps percent at 0 when max is 0 instead of
        // dividing by zero.
        if (percent <= 0.05)
        {
            mBinding.tvMinDuration.setVisibility(INVISIBLE);
        } else
        {
            mBinding.tvMinDuration.setVisibility(VISIBLE);
        }

        if (percent >= 0.89)
        {
            mBinding.tvMaxDuration.setVisibility(INVISIBLE);
        } else
        {
            mBinding.tvMaxDuration.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置已经录制的时长
     *
     * @param recordedDuration 已经录制的时长，单位：毫秒
     */
    public void setRecordedDuration(int recordedDuration)
    {
        // The interceptor is built from the recorded length and set before the seek is moved to
        // that length; the progress bar shows the same value.
        mBinding.viewSeekTime.setProgressInterceptor(new MinProgressInterceptor(recordedDuration));
        mBinding.viewSeekTime.setProgress(recordedDuration);
        mBinding.pbProgress.setProgress(recordedDuration);
    }

    /**
     * 格式化时长，保留小数点后一位
     *
     * @param duration 单位：毫秒
     */
    private static String formatDuration(int duration)
    {
        // Milliseconds divided by 1000 give seconds, kept to one decimal: 1500 becomes 1.5, and
        // String.valueOf prints 1.5.
        final double retDuration = FMathUtil.scaleHalfUp((double) duration / 1000, 1);
        return String.valueOf(retDuration);
    }
}
