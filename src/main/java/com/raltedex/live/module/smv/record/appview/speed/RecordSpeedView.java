/*
 * Offers five recording speeds as a row of items, with one selected at a time and normal selected
 * first. Each item's tag holds a VideoSpeedModel built from the item, the name-array entry and the
 * VideoSpeed constant at the same index. A click selects that item and hands its model to the
 * callback.
 */
package com.raltedex.live.module.smv.record.appview.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordSpeedBinding;
import com.raltedex.live.module.smv.record.model.VideoSpeedModel;
import com.raltedex.live.module.smv.record.sdk.IVideoSDK;
import com.sd.libcore.view.FViewGroup;

/**
 * 选择录制速度，默认标准
 */
public class RecordSpeedView extends FViewGroup
{
    private final SmvViewRecordSpeedBinding mBinding;
    private final RecordSpeedItemView[] mItems;
    private Callback mCallback;

    public RecordSpeedView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_speed);
        mBinding = SmvViewRecordSpeedBinding.bind(getContentView());
        // Ordered slowest to fastest to match VideoSpeed.values() and the smv_record_speed array;
        // the array needs at least five entries.
        mItems = new RecordSpeedItemView[]{mBinding.viewSlowest, mBinding.viewSlow, mBinding.viewNormal, mBinding.viewFast, mBinding.viewFastest};
        final String[] names = getResources().getStringArray(R.array.smv_record_speed);
        final IVideoSDK.VideoSpeed[] speeds = IVideoSDK.VideoSpeed.values();
        for (int i = 0; i < mItems.length; i++)
        {
            mItems[i].setName(names[i]);
            mItems[i].setTag(new VideoSpeedModel(speeds[i], names[i]));
            mItems[i].setOnClickListener(this);
        }
        // The default selection does not call the callback.
        select(mBinding.viewNormal);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private void select(View view)
    {
        for (RecordSpeedItemView item : mItems)
        {
            item.setSelected(item == view);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Clicking the already selected item still reports it to the callback.
        select(v);
        if (mCallback != null)
        {
            mCallback.onClickItem((VideoSpeedModel) v.getTag(), v);
        }
    }

    public interface Callback
    {
        void onClickItem(VideoSpeedModel item, View v);
    }
}
