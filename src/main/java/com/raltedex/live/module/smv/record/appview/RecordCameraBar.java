/*
 * Shows the flash and switch-camera controls and forwards their taps to a host callback. The host
 * also drives the flash item's visibility and the icon's selected state.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordCameraBarBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 闪光灯和切换摄像头
 */
public class RecordCameraBar extends FViewGroup
{
    private final SmvViewRecordCameraBarBinding mBinding;
    private Callback mCallback;

    public RecordCameraBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_camera_bar);
        mBinding = SmvViewRecordCameraBarBinding.bind(getContentView());
        // The click targets are the outer item views, while the selected state goes on the inner
        // ivFlash icon.
        mBinding.viewFlash.setOnClickListener(this);
        mBinding.viewSwitchCamera.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Takes a View visibility constant, letting the host hide flash, for example on a camera
     * without one.
     */
    public void setFlashVisibility(int visibility)
    {
        mBinding.viewFlash.setVisibility(visibility);
    }

    public void setFlashSelected(boolean selected)
    {
        mBinding.ivFlash.setSelected(selected);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Taps are ignored until a callback is set.
        if (mCallback == null)
        {
            return;
        }
        if (v == mBinding.viewFlash)
        {
            mCallback.onClickFlash();
        } else if (v == mBinding.viewSwitchCamera)
        {
            mCallback.onClickSwitchCamera();
        }
    }

    public interface Callback
    {
        void onClickFlash();

        void onClickSwitchCamera();
    }
}
