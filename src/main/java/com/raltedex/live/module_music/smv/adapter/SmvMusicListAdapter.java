/*
 * A recycler adapter that inflates one fixed layout for every music item and binds each model to
 * the SmvMusicListItemView inside it. The callback set on the adapter is passed to each item view
 * when it is bound.
 */
package com.raltedex.live.module_music.smv.adapter;

import android.view.ViewGroup;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.smv.appview.SmvMusicListItemView;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

/**
 * 音乐列表适配器
 */
public class SmvMusicListAdapter extends FSimpleRecyclerAdapter<SmvMusicModel>
{
    private Callback mCallback;

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.music_smv_item_music_list;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SmvMusicModel> holder, int position, SmvMusicModel model)
    {
        final SmvMusicListItemView view = holder.get(R.id.view_item);
        // The callback is set on every bind, so a callback changed later reaches a row only when
        // that row is bound again.
        view.setCallback(mCallback);
        view.bindData(model, true);
    }

    public interface Callback extends SmvMusicListItemView.Callback
    {
    }
}
