/*
 * Yellow, centered text that shows a lucky gift's winning amount as "中奖" plus the number. Its
 * Poper moves this view into a target container or takes it out.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.module_live.model.AwardModel;
import com.sd.lib.utils.FViewUtil;

/**
 * 幸运礼物中奖金额
 */
public class RoomGiftLuckyView extends TextView
{
    private Poper mPoper;

    public RoomGiftLuckyView(Context context)
    {
        super(context);
        setTextColor(Color.YELLOW);
        setGravity(Gravity.CENTER);
    }

    public void bindData(AwardModel model)
    {
        setText("中奖" + model.getWinning_num());
    }

    /**
     * One Poper per view, created on the first call.
     */
    public Poper getPoper()
    {
        if (mPoper == null)
        {
            mPoper = new Poper();
        }
        return mPoper;
    }

    /**
     * 把中奖view放到目标容器里
     */
    public final class Poper
    {
        private ViewGroup mTarget;

        public Poper setTarget(View target)
        {
            // The target must be a ViewGroup, or the cast throws.
            mTarget = (ViewGroup) target;
            return this;
        }

        public void attach(boolean attach)
        {
            // Without a target, attach(true) falls through to removal, the same as attach(false).
            if (attach && mTarget != null)
            {
                FViewUtil.replaceView(mTarget, RoomGiftLuckyView.this);
            } else
            {
                FViewUtil.removeView(RoomGiftLuckyView.this);
            }
        }
    }
}
