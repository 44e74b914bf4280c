/*
 * Wraps the record button layout and shows recording state by toggling the button's selected
 * state, which its drawables can style.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordButtonBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 录制按钮，录制中显示选中状态
 */
public class RecordButton extends FViewGroup
{
    private final SmvViewRecordButtonBinding mBinding;

    public RecordButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_button);
        mBinding = SmvViewRecordButtonBinding.bind(getContentView());
    }

    public void setRecording(boolean recording)
    {
        // Only the selected flag changes; the view holds no recording state of its own.
        mBinding.btnRecord.setSelected(recording);
    }
}
