/*
 * Lets the user pick one of three recording modes from labelled items, with one item highlighted
 * and the callback told when the choice changes. A click on any item comes back to onClick, which
 * finds the matching Mode and passes it to setSelectedMode. That method is the one place that
 * updates the selection and notifies. This Mode enum is separate from RecordVideoBusiness.Mode and
 * declared in a different order, so their ordinals do not correspond.
 */
package com.raltedex.live.module.smv.record.appview.mode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordModeBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 录制模式：GIF、视频、相册
 */
public class RecordModeView extends FViewGroup
{
    private final SmvViewRecordModeBinding mBinding;
    /**
     * Starts null, so the first setSelectedMode with any mode always applies and notifies.
     */
    private Mode mMode;
    private Callback mCallback;

    public RecordModeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_mode);
        mBinding = SmvViewRecordModeBinding.bind(getContentView());
        mBinding.viewModeGif.setName(getResources().getString(R.string.smv_record_mode_gif));
        mBinding.viewModeRecord.setName(getResources().getString(R.string.smv_record_mode_video));
        mBinding.viewModeAlbum.setName(getResources().getString(R.string.smv_record_mode_album));
        mBinding.viewModeGif.setOnClickListener(this);
        mBinding.viewModeRecord.setOnClickListener(this);
        mBinding.viewModeAlbum.setOnClickListener(this);
        // Starts in the dark style: white text and a white indicator.
        setLightUI(false);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private RecordModeItemView getItem(Mode mode)
    {
        // Any mode that is neither Gif nor Album, that is Video, maps to the record item.
        switch (mode)
        {
            case Gif:
                return mBinding.viewModeGif;
            case Album:
                return mBinding.viewModeAlbum;
            default:
                return mBinding.viewModeRecord;
        }
    }

    /**
     * 选中模式，模式变化时回调
     */
    public void setSelectedMode(Mode mode)
    {
        // Null or the current mode is ignored, so repeating a selection never calls back twice.
        if (mode == null || mode == mMode)
        {
            return;
        }
        mMode = mode;
        for (Mode item : Mode.values())
        {
            // Every item is updated, which deselects all but the chosen one.
            getItem(item).setSelected(item == mode);
        }
        if (mCallback != null)
        {
            mCallback.onSelectMode(mode);
        }
    }

    public void setModeVisibility(Mode mode, int visibility)
    {
        // Hiding an item does not change which mode is selected.
        getItem(mode).setVisibility(visibility);
    }

    /**
     * 浅色背景(相册模式)上用深色文字
     */
    public void setLightUI(boolean lightUI)
    {
        for (Mode item : Mode.values())
        {
            getItem(item).setLightUI(lightUI);
        }
        mBinding.viewIndicator.setBackgroundColor(lightUI ? 0xFF000000 : 0xFFFFFFFF);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Views are compared by identity; a view that is none of the three items selects nothing.
        for (Mode item : Mode.values())
        {
            if (getItem(item) == v)
            {
                setSelectedMode(item);
            }
        }
    }

    public enum Mode
    {
        Gif, Video, Album
    }

    public interface Callback
    {
        void onSelectMode(Mode mode);
    }
}
