/*
 * Shows both sides' PK scores as two labels and a progress bar whose value is our share of the
 * total, as a whole percent. The constructor starts it at 0 to 0, which shows 50.
 */
package com.raltedex.module_live_pk.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.PkViewPkProgressBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * PK双方的票数，进度为我方占的比例
 */
public class PKProgressView extends FViewGroup
{
    private final PkViewPkProgressBinding mBinding;

    public PKProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.pk_view_pk_progress);
        mBinding = PkViewPkProgressBinding.bind(getContentView());
        // A max of 100 makes the progress read as a percent.
        mBinding.pgbScore.setMax(100);
        setPKScore(0, 0);
    }

    public void setPKScore(long myScore, long otherScore)
    {
        final long total = myScore + otherScore;
        // 双方都是0时各占一半
        mBinding.pgbScore.setProgress(total <= 0 ? 50 : (int) (myScore * 100 / total));
        mBinding.tvLeftScore.setText("我方 " + myScore);
        mBinding.tvRightScore.setText("对方 " + otherScore);
    }
}
