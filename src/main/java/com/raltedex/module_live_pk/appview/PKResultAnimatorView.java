/*
 * Shows our PK result image for a short time. setData picks the image by result code through
 * PKResultTagView.getResultImage, makes the view visible and schedules a delayed task that hides
 * it again. The view starts hidden.
 */
package com.raltedex.module_live_pk.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.PkViewPkResultAnimatorBinding;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.libcore.view.FViewGroup;

/**
 * PK结果出来时我方的结果显示3秒
 */
public class PKResultAnimatorView extends FViewGroup
{
    private final PkViewPkResultAnimatorBinding mBinding;

    private final FDelayTask mHideTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            setVisibility(GONE);
        }
    };

    public PKResultAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.pk_view_pk_result_animator);
        mBinding = PkViewPkResultAnimatorBinding.bind(getContentView());
        setVisibility(GONE);
    }

    public void setData(int result)
    {
        mBinding.ivPkResultAnimator.setImageResource(PKResultTagView.getResultImage(result));
        setVisibility(VISIBLE);
        // The hide task is scheduled for 3000 ms later.
        mHideTask.runDelay(3000);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Removing the pending hide on detach keeps it from running on a view that has left the
        // window.
        mHideTask.removeDelay();
    }
}
