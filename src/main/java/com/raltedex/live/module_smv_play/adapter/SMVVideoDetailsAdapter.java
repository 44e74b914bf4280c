/*
 * Binds each video details response into the SMVVideoDetailsView of a fixed item layout and
 * exposes those views by adapter position. Each bind forwards deletion events to the Callback set
 * with setCallback and attaches one shared listener that reports window attach and detach. The
 * view cache is set to zero when the adapter is attached to a RecyclerView. A weak map from bound
 * view to position exists only to feed a log line.
 */
package com.raltedex.live.module_smv_play.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsView;
import com.raltedex.live.module_smv_play.databinding.SmvItemVideoDetailsBinding;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.libcore.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SMVVideoDetailsAdapter extends FSimpleRecyclerAdapter<SMVVideoDetailsResponse> {

    private Callback mCallback;
    /**
     * Weak keys let recycled or discarded views drop out, so the logged size tracks views still
     * referenced elsewhere.
     */
    private final Map<View, Integer> mDebugMap = new WeakHashMap<>();

    public interface Callback extends SMVVideoDetailsView.Callback {
        void onAttachedToWindow(SMVVideoDetailsView view);

        void onDetachedFromWindow(SMVVideoDetailsView view);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Returns null when no holder exists for the position, for example once that item has scrolled
     * away and been recycled.
     */
    public SMVVideoDetailsView getVideoView(int position) {
        final RecyclerView.ViewHolder viewHolder = getViewHolder(position);
        if (viewHolder == null) return null;
        return viewHolder.itemView.findViewById(R.id.view_video_details);
    }

    /**
     * Returns null rather than an empty map when no holders are known; each value is the details
     * view found in that holder's item.
     */
    public Map<Integer, SMVVideoDetailsView> getAllVideoView() {
        final Map<Integer, FRecyclerViewHolder<SMVVideoDetailsResponse>> allViewHolderMap = getAllViewHolder();
        if (allViewHolderMap == null || allViewHolderMap.isEmpty()) return null;

        final Map<Integer, SMVVideoDetailsView> map = new HashMap<>();
        for (Map.Entry<Integer, FRecyclerViewHolder<SMVVideoDetailsResponse>> item : allViewHolderMap.entrySet()) {
            final SMVVideoDetailsView viewVideoDetails = item.getValue().itemView.findViewById(R.id.view_video_details);
            map.put(item.getKey(), viewVideoDetails);
        }
        return map;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With a cache size of zero, an item that leaves the screen is not kept in the view cache
        // and goes to the recycled pool instead.
        recyclerView.setItemViewCacheSize(0);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.smv_item_video_details;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SMVVideoDetailsResponse> holder, int position, SMVVideoDetailsResponse model) {
        final SmvItemVideoDetailsBinding viewBinding = SmvItemVideoDetailsBinding.bind(holder.itemView);
        viewBinding.viewVideoDetails.bindData(model, position);
        // A new anonymous callback replaces the previous one on each bind. It reads mCallback when
        // an event fires, so setCallback takes effect for views that are already bound.
        viewBinding.viewVideoDetails.setCallback(new SMVVideoDetailsView.Callback() {
            @Override
            public void onVideoDeleted(SMVVideoDetailsResponse model) {
                if (mCallback != null) mCallback.onVideoDeleted(model);
            }
        });
        // Removing before adding keeps a recycled view from holding the shared listener twice,
        // which would double every attach and detach event.
        viewBinding.viewVideoDetails.removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
        viewBinding.viewVideoDetails.addOnAttachStateChangeListener(mOnAttachStateChangeListener);
        mDebugMap.put(viewBinding.viewVideoDetails, position);

        LogUtil.i("onBindData position:" + position + " size:" + mDebugMap.size() + " view:" + viewBinding.viewVideoDetails);
    }

    /**
     * The cast assumes this listener is only added to SMVVideoDetailsView instances, as onBindData
     * does.
     */
    private final View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (mCallback != null) {
                mCallback.onAttachedToWindow((SMVVideoDetailsView) v);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (mCallback != null) {
                mCallback.onDetachedFromWindow((SMVVideoDetailsView) v);
            }
        }
    };
}
