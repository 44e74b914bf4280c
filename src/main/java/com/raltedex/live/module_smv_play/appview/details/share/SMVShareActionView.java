/*
 * Builds the row of video action items (report, delete, save to album, dislike, follow-shoot, copy
 * link) and forwards taps to a host-supplied callback. The constructor inflates the layout, binds
 * it and calls initData, which gives every item its icon and label and routes its clicks to this
 * view's onClick. onClick matches the tapped view by identity and calls the matching Callback
 * method. Hosts can hide the report, delete and dislike items through the visibility setters.
 */
package com.raltedex.live.module_smv_play.appview.details.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewShareActionBinding;
import com.sd.libcore.view.FViewGroup;

public class SMVShareActionView extends FViewGroup
{

    /**
     * Generated binding for the inflated layout. It is assigned once in the constructor, and every
     * item reference below goes through it.
     */
    private final SmvViewShareActionBinding mBinding;

    /**
     * Null until setCallback is called. onClick dereferences it without a check, so a callback
     * must be set before any item can be tapped.
     */
    private Callback mCallback;

    public SMVShareActionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.smv_view_share_action);
        // Binds to the view tree that setContentView just installed. Binding before setContentView
        // would have no content to bind to.
        mBinding = SmvViewShareActionBinding.bind(getContentView());
        initData();
    }

    public void setCallback(Callback callback)
    {
        this.mCallback = callback;
    }

    private void initData()
    {
        // Each item is an SMVSharePlatformItemView-derived view. Its icon and fixed label are set
        // here rather than in the layout, and the interface comments below give the meaning of
        // each label.
        mBinding.viewReportVideo.setImageResource(R.drawable.smv_report_video);
        mBinding.viewReportVideo.setTextName("举报视频");

        mBinding.viewDeleteVideo.setImageResource(R.drawable.smv_report_delete);
        mBinding.viewDeleteVideo.setTextName("删除视频");

        mBinding.viewDownloadVideo.setImageResource(R.drawable.smv_ic_download);
        mBinding.viewDownloadVideo.setTextName("保存相册");

        mBinding.viewDislike.setImageResource(R.drawable.smv_ic_unlike);
        mBinding.viewDislike.setTextName("不感兴趣");

        mBinding.viewFollowVideo.setImageResource(R.drawable.smv_play_follow);
        mBinding.viewFollowVideo.setTextName("跟拍");

        mBinding.viewCopyLink.setImageResource(R.drawable.smv_ic_share_action_copy_link);
        mBinding.viewCopyLink.setTextName("复制链接");

        // Every item sends its clicks to this view, so all six taps meet in the single onClick
        // below.
        mBinding.viewReportVideo.setOnClickListener(this);
        mBinding.viewDeleteVideo.setOnClickListener(this);
        mBinding.viewDownloadVideo.setOnClickListener(this);
        mBinding.viewDislike.setOnClickListener(this);
        mBinding.viewFollowVideo.setOnClickListener(this);
        mBinding.viewCopyLink.setOnClickListener(this);
    }

    public void setItemReportVideoVisible(boolean visible)
    {
        // GONE, not INVISIBLE, so a hidden item also gives up its space in the row. Download,
        // follow-shoot and copy link have no setter here and keep whatever visibility the layout
        // gives them.
        mBinding.viewReportVideo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setItemDeleteVideoVisible(boolean visible)
    {
        mBinding.viewDeleteVideo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setItemDislikeVisible(boolean visible)
    {
        mBinding.viewDislike.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        // Runs the base class's click handling before dispatching to the callback.
        super.onClick(v);

        // Compares by reference against the bound item views. A view that matches none of the
        // branches is ignored.
        if (v == mBinding.viewReportVideo)
        {
            mCallback.onClickReportVideo();
        }
        else if (v == mBinding.viewDeleteVideo)
        {
            mCallback.onClickDeleteVideo();
        }
        else if (v == mBinding.viewDownloadVideo)
        {
            mCallback.onClickDownloadVideo();
        }
        else if (v == mBinding.viewDislike)
        {
            mCallback.onClickDislike();
        }
        else if (v == mBinding.viewFollowVideo)
        {
            mCallback.onClickFollowVideo();
        }
        else if (v == mBinding.viewCopyLink)
        {
            mCallback.onClickCopyLink();
        }
    }

    /**
     * Implemented by the host to act on each tapped item. Each tap makes exactly one of these
     * calls, from onClick on the thread that delivers the click.
     */
    public interface Callback
    {
        /**
         * 举报视频
         */
        void onClickReportVideo();

        /**
         * 删除视频
         */
        void onClickDeleteVideo();

        /**
         * 下载视频
         */
        void onClickDownloadVideo();

        /**
         * 点击不喜欢
         */
        void onClickDislike();

        /**
         * 点击跟拍
         */
        void onClickFollowVideo();

        /**
         * 点击复制链接
         */
        void onClickCopyLink();
    }
}
