/*
 * Shows a short text message over the video and removes itself 1.5 seconds after being attached,
 * using a delayed runnable tied to the attach and detach events.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewVideoTextTipsBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 画面中间短暂显示的文字提示
 */
public class VideoTextTipsView extends FViewGroup
{
    /**
     * Display time in milliseconds.
     */
    private static final long DURATION = 1500;

    private final SmvViewVideoTextTipsBinding mBinding;

    public VideoTextTipsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_text_tips);
        mBinding = SmvViewVideoTextTipsBinding.bind(getContentView());
    }

    public void setText(String text)
    {
        mBinding.tvContent.setText(text);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The timer starts on each attach, so re-adding the view shows the text for another full
        // 1.5 seconds.
        postDelayed(mDetachRunnable, DURATION);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The pending removal is cancelled when the view leaves early, so it does not fire after
        // the view is gone.
        removeCallbacks(mDetachRunnable);
    }

    private final Runnable mDetachRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            detach();
        }
    };
}
