/*
 * Shows the PK result on two sides: left is our result and right is the mirrored result for the
 * other host. It stays hidden until setData.
 */
package com.raltedex.module_live_pk.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.PkViewPkResultTagBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * PK结果标签：左边我方，右边对方
 */
public class PKResultTagView extends FViewGroup
{
    private final PkViewPkResultTagBinding mBinding;

    public PKResultTagView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.pk_view_pk_result_tag);
        mBinding = PkViewPkResultTagBinding.bind(getContentView());
        setVisibility(GONE);
    }

    /**
     * @param result 1胜利，2失败，其他平局
     */
    public void setData(int result)
    {
        mBinding.ivPkResultLeft.setImageResource(getResultImage(result));
        // Swaps win and loss for the right side: 1 shows lose, 2 shows win, and any other code
        // shows draw on both sides.
        mBinding.ivPkResultRight.setImageResource(getResultImage(result == 1 ? 2 : result == 2 ? 1 : result));
        setVisibility(VISIBLE);
    }

    /**
     * Package-private so PKResultAnimatorView reuses the same mapping: 1 is win, 2 is lose and
     * anything else is draw.
     */
    static int getResultImage(int result)
    {
        if (result == 1)
        {
            return R.drawable.pk_ic_result_win;
        } else if (result == 2)
        {
            return R.drawable.pk_ic_result_lose;
        }
        return R.drawable.pk_ic_result_draw;
    }
}
