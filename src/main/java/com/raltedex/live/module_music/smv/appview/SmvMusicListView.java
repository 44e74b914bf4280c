/*
 * A recycler list of music rows that sends item and use clicks to the business object and redraws
 * rows when download or play state changes. It keeps a map from bound row position to audio link,
 * filled as rows bind. Download updates use this map to find the single row for a URL. setData
 * stops the current music if it belongs to this list, then clears the map before replacing the
 * rows. Subclasses load data and drive the pull-to-refresh view through the protected getters.
 */
package com.raltedex.live.module_music.smv.appview;

import android.content.Context;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.databinding.MusicSmvViewMusicListBinding;
import com.raltedex.live.module_music.smv.adapter.SmvMusicListAdapter;
import com.raltedex.live.module_music.smv.business.SmvSelectMusicBusiness;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.collection.map.IUniqueMap;
import com.sd.lib.collection.map.impl.FUniqueMap;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.view.FControlView;

import java.util.List;

public class SmvMusicListView extends FControlView
{
    private final SmvSelectMusicBusiness mBusiness;
    private final MusicSmvViewMusicListBinding mBinding;

    public SmvMusicListView(SmvSelectMusicBusiness business, Context context)
    {
        super(context, null);
        mBusiness = business;

        setContentView(R.layout.music_smv_view_music_list);
        mBinding = MusicSmvViewMusicListBinding.bind(getContentView());

        mBinding.viewRecycler.setAdapter(getAdapter());
        // Both state callbacks are tied to the business tag, so every list that shares the
        // business object hears every download and play update.
        FStreamManager.getInstance().bindStream(mDownloadStateCallback, this);
        FStreamManager.getInstance().bindStream(mPlayStateCallback, this);
    }

    protected final SmvSelectMusicBusiness getBusiness()
    {
        return mBusiness;
    }

    protected final FPullToRefreshView getPullToRefreshView()
    {
        return mBinding.viewPullToRefresh;
    }

    /**
     * 设置列表数据
     *
     * @param list
     */
    public void setData(List<SmvMusicModel> list)
    {
        // This must run before the map is cleared, because it finds the current track by looking
        // in that map.
        stopPlayMusicIfNeed();
        mMapUrl.clear();
        getAdapter().getDataHolder().setData(list);
    }

    /**
     * 添加列表数据
     *
     * @param list
     */
    public void addData(List<SmvMusicModel> list)
    {
        // Appended rows take positions after the existing ones, so entries already in the map stay
        // valid and it is not cleared.
        getAdapter().getDataHolder().addData(list);
    }

    /**
     * 返回数据
     *
     * @return
     */
    public List<SmvMusicModel> getData()
    {
        return getAdapter().getDataHolder().getData();
    }

    /**
     * Row position mapped to audio link, looked up by value to find the row for a URL. Only rows
     * that have been bound are present.
     */
    private final IUniqueMap<Integer, String> mMapUrl = new FUniqueMap<>();

    private SmvMusicListAdapter mAdapter;

    private final SmvMusicListAdapter.Callback mAdapterCallback = new SmvMusicListAdapter.Callback()
    {
        @Override
        public void onClickItem(SmvMusicModel model)
        {
            mBusiness.clickMusic(model);
        }

        @Override
        public void onClickUse(SmvMusicModel model, int startTime)
        {
            mBusiness.useMusic(model, startTime);
        }
    };

    /**
     * Created on first use, because the constructor calls this to attach the adapter to the
     * recycler view.
     */
    private SmvMusicListAdapter getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = new SmvMusicListAdapter()
            {
                @Override
                public void onBindData(FRecyclerViewHolder<SmvMusicModel> holder, int position, SmvMusicModel model)
                {
                    if (model != null)
                    {
                        // The URL is recorded before the row binds, so state updates that arrive
                        // later can find this position.
                        mMapUrl.put(position, model.getAudio_link());
                    }
                    super.onBindData(holder, position, model);
                }
            };
            mAdapter.setCallback(mAdapterCallback);
        }
        return mAdapter;
    }

    /**
     * Stops playback only when the current track's link was bound in this list, leaving music from
     * other lists alone.
     */
    private void stopPlayMusicIfNeed()
    {
        final SmvMusicModel musicModel = mBusiness.getCurrentMusicModel();
        if (musicModel == null)
        {
            return;
        }

        final String url = musicModel.getAudio_link();
        final Integer position = mMapUrl.getKeyByValue(url);
        if (position != null)
        {
            mBusiness.stopMusic();
        }
    }

    private final SmvSelectMusicBusiness.DownloadStateCallback mDownloadStateCallback = new SmvSelectMusicBusiness.DownloadStateCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> obj)
        {
            return mBusiness.getTag();
        }

        @Override
        public void bsUpdateItemStateDownload(DownloadInfo info)
        {
            // Updates for URLs that no bound row uses are ignored; a matching row is redrawn on
            // its own.
            final Integer key = mMapUrl.getKeyByValue(info.getUrl());
            if (key != null)
            {
                getAdapter().notifyItemViewChanged(key);
            }
        }
    };

    private final SmvSelectMusicBusiness.PlayStateCallback mPlayStateCallback = new SmvSelectMusicBusiness.PlayStateCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> obj)
        {
            return mBusiness.getTag();
        }

        @Override
        public void bsUpdateItemStatePlay()
        {
            // A change in play state can affect both the row that was playing and the row that now
            // plays, so every row is redrawn.
            getAdapter().notifyDataSetChanged();
        }
    };
}
