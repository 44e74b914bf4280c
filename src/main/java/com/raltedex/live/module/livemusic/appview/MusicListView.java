package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.common.LiveMusicDownloadManager;
import com.raltedex.live.module.livemusic.common.LiveMusicInterface;
import com.raltedex.live.module.livemusic.databinding.LmusicItemMusicListBinding;
import com.raltedex.live.module.livemusic.databinding.LmusicViewMusicListBinding;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.Music_downurlResponse;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.libcore.view.FControlView;

import java.util.List;

/**
 * 音乐列表：未下载的显示“下载”，下载中显示进度，下载好的显示“使用”
 */
public class MusicListView extends FControlView
{
    private final LmusicViewMusicListBinding mBinding;
    private Callback mCallback;

    private final FSimpleRecyclerAdapter<MusicModel> mAdapter = new FSimpleRecyclerAdapter<MusicModel>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.lmusic_item_music_list;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<MusicModel> holder, int position, final MusicModel model)
        {
            final LmusicItemMusicListBinding binding = LmusicItemMusicListBinding.bind(holder.itemView);
            binding.tvMusicName.setText(model.getAudio_name());
            binding.tvMusicSinger.setText(model.getArtist_name());
            binding.tvTime.setText(String.format("%02d:%02d", model.getTime_len() / 60, model.getTime_len() % 60));

            final MusicModel submitted = LiveMusicDownloadManager.getInstance().getSubmittedModel(model.getAudio_id());
            final boolean downloading = submitted != null;
            final boolean downloaded = !downloading && model.isDownloaded();
            binding.viewProgress.setVisibility(downloading ? View.VISIBLE : View.GONE);
            binding.tvSelect.setVisibility(downloaded ? View.VISIBLE : View.GONE);
            binding.tvDownload.setVisibility(!downloading && !downloaded ? View.VISIBLE : View.GONE);
            binding.tvDownload.setText(model.getState() == -1 ? "重试" : "下载");
            if (downloading)
            {
                binding.pgbProgress.setProgress(submitted.getProgress());
                binding.tvProgress.setText(submitted.getProgress() + "%");
            }

            binding.tvDownload.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    download(model);
                }
            });
            binding.tvSelect.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (mCallback != null)
                    {
                        mCallback.onClickSelect(model);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    return mCallback != null && mCallback.onLongClick(model);
                }
            });
        }
    };

    public MusicListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_music_list);
        mBinding = LmusicViewMusicListBinding.bind(getContentView());
        mBinding.rvContent.setAdapter(mAdapter);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public FPullToRefreshView getPullToRefreshView()
    {
        return mBinding.viewPullToRefresh;
    }

    public void setData(List<MusicModel> list)
    {
        mAdapter.getDataHolder().setData(list);
    }

    public void appendData(List<MusicModel> list)
    {
        if (list != null)
        {
            mAdapter.getDataHolder().addData(list);
        }
    }

    public List<MusicModel> getData()
    {
        return mAdapter.getDataHolder().getData();
    }

    public void removeData(MusicModel model)
    {
        mAdapter.getDataHolder().removeData(model);
    }

    /**
     * 没有下载地址（保存的音乐）时先请求下载地址
     */
    private void download(final MusicModel model)
    {
        if (mCallback != null)
        {
            mCallback.onClickDownload(model);
        }
        if (!TextUtils.isEmpty(model.getAudio_link()))
        {
            LiveMusicDownloadManager.getInstance().addTask(model);
            return;
        }
        LiveMusicInterface.requestMusic_downurl(model.getAudio_id(), new AppRequestCallback<Music_downurlResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk() && getActModel().getAudio() != null)
                {
                    model.setAudio_link(getActModel().getAudio().getAudio_link());
                    model.setLrc_content(getActModel().getAudio().getLrc_content());
                    LiveMusicDownloadManager.getInstance().addTask(model);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        LiveMusicDownloadManager.getInstance().addCallback(mDownloadCallback);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        LiveMusicDownloadManager.getInstance().removeCallback(mDownloadCallback);
    }

    /**
     * 下载状态变化时刷新对应的项（回调可能不在主线程）
     */
    private final LiveMusicDownloadManager.Callback mDownloadCallback = new LiveMusicDownloadManager.Callback()
    {
        @Override
        public void onUpdate(final MusicModel model)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    final List<MusicModel> list = getData();
                    for (int i = 0; i < list.size(); i++)
                    {
                        final MusicModel item = list.get(i);
                        if (TextUtils.equals(item.getAudio_id(), model.getAudio_id()))
                        {
                            item.setState(model.getState());
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            });
        }
    };

    /**
     * 选中了一首下载好的音乐
     */
    public interface SelectCallback
    {
        void onSelectMusic(MusicModel model);
    }

    public interface Callback
    {
        void onClickDownload(MusicModel model);

        void onClickSelect(MusicModel model);

        /**
         * 长按，返回是否处理了
         */
        boolean onLongClick(MusicModel model);
    }
}
