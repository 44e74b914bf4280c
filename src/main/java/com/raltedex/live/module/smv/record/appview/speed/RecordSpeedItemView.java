/*
 * Shows one speed label with a white circle behind it that is visible only while the item is
 * selected. INVISIBLE keeps the circle's space, so the label does not shift.
 */
package com.raltedex.live.module.smv.record.appview.speed;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordSpeedItemBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 一个速度选项，选中时显示白色圆底
 */
public class RecordSpeedItemView extends FViewGroup
{
    private final SmvViewRecordSpeedItemBinding mBinding;

    public RecordSpeedItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_speed_item);
        mBinding = SmvViewRecordSpeedItemBinding.bind(getContentView());
        // Starts unselected, so the circle stays hidden until RecordSpeedView selects an item.
        setSelected(false);
    }

    public void setName(String name)
    {
        mBinding.tvSpeedItem.setText(name);
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        // Skips the circle while mBinding is still unassigned, in case setSelected runs from the
        // superclass constructor.
        if (mBinding != null)
        {
            mBinding.viewCircleWhite.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }
}
