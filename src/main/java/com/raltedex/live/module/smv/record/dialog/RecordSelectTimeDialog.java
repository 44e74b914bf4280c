/*
 * Shows the countdown time picker as a bottom dialog without padding. The anonymous view subclass
 * closes the dialog before running the view's own start handling.
 */
package com.raltedex.live.module.smv.record.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.raltedex.live.module.smv.record.appview.RecordSelectTimeView;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 选择倒计时录制的结束时间，点开始录制后关闭
 */
public class RecordSelectTimeDialog extends FDialoger
{
    private final RecordSelectTimeView mSelectTimeView;

    public RecordSelectTimeDialog(Activity activity)
    {
        super(activity);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        mSelectTimeView = new RecordSelectTimeView(activity, null)
        {
            @Override
            protected void onClickStartRecord(int duration)
            {
                dismiss();
                // super still runs after dismiss, so the view's own start behaviour is kept.
                super.onClickStartRecord(duration);
            }
        };
        setContentView(mSelectTimeView);
    }

    public RecordSelectTimeView getSelectTimeView()
    {
        return mSelectTimeView;
    }
}
