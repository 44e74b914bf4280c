/*
 * Displays one recording mode label whose text color follows two flags: light UI picks black
 * instead of white, and selection picks full or half opacity.
 */
package com.raltedex.live.module.smv.record.appview.mode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordModeItemBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 一个录制模式
 */
public class RecordModeItemView extends FViewGroup
{
    private final SmvViewRecordModeItemBinding mBinding;
    private boolean mLightUI;

    public RecordModeItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_mode_item);
        mBinding = SmvViewRecordModeItemBinding.bind(getContentView());
    }

    public void setName(String name)
    {
        mBinding.tvName.setText(name);
    }

    /**
     * 浅色背景上用深色文字
     */
    public void setLightUI(boolean lightUI)
    {
        mLightUI = lightUI;
        bindColor();
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        // mBinding is final but still null if setSelected runs before the constructor assigns it,
        // so coloring waits until then.
        if (mBinding != null)
        {
            bindColor();
        }
    }

    private void bindColor()
    {
        final int color = mLightUI ? Color.BLACK : Color.WHITE;
        // Unselected text keeps the color's RGB with alpha 0x80; for example, white 0xFFFFFFFF
        // becomes 0x80FFFFFF.
        mBinding.tvName.setTextColor(isSelected() ? color : (color & 0x00FFFFFF) | 0x80000000);
    }
}
