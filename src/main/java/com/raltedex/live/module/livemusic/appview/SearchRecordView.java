/*
 * Shows the recent search keywords in a list and keeps them on disk as one newline-joined string
 * under a fixed cache key. The constructor loads the stored records into the adapter. addRecord
 * reads the stored list again, puts the keyword at the front, trims the list to the limit, writes
 * it back and refreshes the adapter. Tapping a row hands its keyword to the Callback given to
 * setCallback, if one is set.
 */
package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.databinding.LmusicItemSearchRecordBinding;
import com.raltedex.live.module.livemusic.databinding.LmusicViewSearchRecordBinding;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.cache.FCache;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索记录：最近搜索的关键字，最新的在前，保存在本地
 */
public class SearchRecordView extends FViewGroup
{
    private static final String CACHE_KEY = "live_music_search_record";
    /**
     * Upper bound on stored keywords; with 10 records saved, adding an 11th new keyword drops the
     * last and oldest one.
     */
    private static final int MAX_COUNT = 10;

    private final LmusicViewSearchRecordBinding mBinding;
    private Callback mCallback;

    private final FSimpleRecyclerAdapter<String> mAdapter = new FSimpleRecyclerAdapter<String>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.lmusic_item_search_record;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<String> holder, int position, final String model)
        {
            LmusicItemSearchRecordBinding.bind(holder.itemView).tvKeyword.setText(model);
            // The listener captures this row's model, so a tap reports the keyword bound to the
            // row at that time; with no callback set a tap does nothing.
            holder.itemView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (mCallback != null)
                    {
                        mCallback.onClickKeyword(model);
                    }
                }
            });
        }
    };

    public SearchRecordView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_search_record);
        mBinding = LmusicViewSearchRecordBinding.bind(getContentView());
        mBinding.rvContent.setAdapter(mAdapter);
        mAdapter.getDataHolder().setData(getRecords());
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 添加一条记录，重复的移到最前
     */
    public void addRecord(String keyword)
    {
        final List<String> list = getRecords();
        // remove(Object) drops the first equal entry, so a keyword already stored moves to the
        // front instead of appearing twice; for example [b, a, c] plus a gives [a, b, c].
        list.remove(keyword);
        list.add(0, keyword);
        // Trims from the tail, the oldest end; the loop also copes with a stored list that is
        // already over the limit.
        while (list.size() > MAX_COUNT)
        {
            list.remove(list.size() - 1);
        }
        // Entries are joined with newlines so that getRecords can split them back the same way.
        FCache.disk().cacheString().put(CACHE_KEY, TextUtils.join("\n", list));
        mAdapter.getDataHolder().setData(list);
    }

    private static List<String> getRecords()
    {
        final String value = FCache.disk().cacheString().get(CACHE_KEY, "");
        // An empty stored value, which is also the default passed here, gives an empty list; the
        // copy into a new ArrayList is needed because Arrays.asList is fixed-size and addRecord
        // removes and inserts.
        return TextUtils.isEmpty(value) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split("\n")));
    }

    public interface Callback
    {
        void onClickKeyword(String keyword);
    }
}
