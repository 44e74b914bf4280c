/*
 * Builds the long-press menu for a video with three SMVLongClickItemView entries: save to album,
 * not interested, and report. initData gives each entry its icon and label. onClick sends a tap on
 * an entry to the matching Callback method, and the owner can hide the dislike and report entries.
 */
package com.raltedex.live.module_smv_play.appview.details.longclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewLongclickBinding;
import com.sd.libcore.view.FViewGroup;

public class SMVLongClickView extends FViewGroup
{
    private final SmvViewLongclickBinding mBinding;

    private Callback mCallback;

    public SMVLongClickView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_longclick);
        mBinding = SmvViewLongclickBinding.bind(getContentView());

        // Must run after mBinding is assigned, because it configures the bound entries.
        initData();
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private void initData()
    {
        mBinding.viewItemDownload.setImageResource(R.drawable.smv_ic_download);
        mBinding.viewItemDownload.setTextName("保存相册");

        mBinding.viewItemDislike.setImageResource(R.drawable.smv_ic_unlike);
        mBinding.viewItemDislike.setTextName("不感兴趣");

        mBinding.viewItemReport.setImageResource(R.drawable.smv_report_video);
        mBinding.viewItemReport.setTextName("投诉举报");

        // This view listens to all three entries, and onClick tells them apart by reference.
        mBinding.viewItemDownload.setOnClickListener(this);
        mBinding.viewItemDislike.setOnClickListener(this);
        mBinding.viewItemReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // The callback is called directly, so setCallback must come before the user can tap an
        // entry.
        if (v == mBinding.viewItemDownload)
        {
            mCallback.onClickItemDownload();
        } else if (v == mBinding.viewItemDislike)
        {
            mCallback.onClickItemDislike();
        } else if (v == mBinding.viewItemReport)
        {
            mCallback.onClickItemReport();
        }
    }

    /**
     * 投诉举报是否有显示
     */
    public void setItemReportVideoVisible(boolean visible)
    {
        // GONE frees the entry's space, unlike INVISIBLE.
        mBinding.viewItemReport.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 不感兴趣是否可见
     */
    public void setItemDislikeVisible(boolean visible)
    {
        mBinding.viewItemDislike.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * One method per menu entry, each called on the main click of that entry.
     */
    public interface Callback
    {
        /**
         * 点击item-下载按钮
         */
        void onClickItemDownload();

        /**
         * 点击item-不喜欢按钮
         */
        void onClickItemDislike();

        /**
         * 点击item-举报按钮
         */
        void onClickItemReport();
    }
}
