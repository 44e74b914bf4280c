/*
 * RecyclerView adapter that shows a list of header views before the live room items. Positions
 * below the header count are headers, and a room's data index is its position minus that count.
 * getItemViewType encodes each header's index as a non-positive type, so onCreateVHolder can find
 * the matching header view. Room items get a rank badge and are registered with
 * RoomVideoPreviewManager for previews. In a GridLayoutManager, headers take a full row.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveRoomItemView;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.module_main.room.RoomVideoPreviewManager;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.FCollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveTabRecyclerAdapter extends FRecyclerAdapter<LiveRoomModel>
{
    /**
     * Header types run 0, -1, -2, …, so they never clash with ITEM_TYPE_NORMAL.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    /**
     * List order is the header order; the add methods reject a view instance that is already
     * present.
     */
    private List<View> mHeaderViewList = new ArrayList<>();

    private boolean mShowDistance;
    private boolean mShowRank;
    private String mPreviewTag;
    /**
     * Offset added to the adapter position before it is passed to the preview manager.
     */
    private int mPreViewPositionDelta;

    public LiveTabRecyclerAdapter(Activity activity)
    {
        super(activity);
    }

    /**
     * 添加一个HeaderView
     *
     * @param headerView
     */
    public void addHeaderView(View headerView)
    {
        // A view that is already present is ignored, so each header appears once.
        if ((mHeaderViewList.indexOf(headerView) != -1))
        {
            return;
        }

        mHeaderViewList.add(headerView);
    }

    /**
     * 添加一个HeaderView
     *
     * @param headerView
     * @param position
     */
    public void addHeaderView(View headerView, int position)
    {
        if ((mHeaderViewList.indexOf(headerView) != -1))
        {
            return;
        }

        // position indexes the header list; ArrayList.add throws IndexOutOfBoundsException if it
        // is outside 0..size.
        mHeaderViewList.add(position, headerView);
    }

    public void removeHeaderView(View headerView)
    {
        // A null view, an empty list or a view not in the list makes this a no-op.
        if (!FCollectionUtil.isEmpty(mHeaderViewList) && headerView != null)
        {
            if ((mHeaderViewList.indexOf(headerView) == -1))
                return;

            mHeaderViewList.remove(headerView);
        }
    }

    /**
     * 返回head数量
     *
     * @return
     */
    public int getHeadCount()
    {
        // The list is created at construction and never reassigned here, so this matches
        // getHeaderCount.
        return FCollectionUtil.isEmpty(mHeaderViewList) ? 0 : mHeaderViewList.size();
    }

    /**
     * 返回头部索引对应的view
     *
     * @param position 索引
     * @return view
     */
    private View getHeaderView(int position)
    {
        // An index outside the header range returns null.
        if (!mHeaderViewList.isEmpty())
        {
            if (position >= 0 && position < getHeaderCount())
            {
                return mHeaderViewList.get(position);
            }
        }

        return null;
    }

    private int getHeaderCount()
    {
        int count = mHeaderViewList.size();
        return count;
    }

    @Override
    public int getItemCount()
    {
        // For example, 2 headers and 10 rooms give 12 items.
        return super.getItemCount() + getHeaderCount();
    }

    /**
     * 获取data，如果是header则返回null
     *
     * @param position
     * @return
     */
    public LiveRoomModel getData(int position)
    {
        if (isHeader(position))
        {
            return null;
        } else
        {
            // For example, with 2 headers, position 5 maps to data index 3.
            int index = position - getHeaderCount();
            return getDataHolder().get(index);
        }
    }

    public boolean isHeader(int position)
    {
        return position < getHeaderCount();
    }

    @Override
    public int getItemViewType(int position)
    {
        // With 3 headers, position 2 gives type -2, and onCreateVHolder turns -2 back into header
        // index 2.
        if (isHeader(position))
        {
            // header的类型为0或负数，由此可反推出header的索引
            return ITEM_TYPE_HEADER - position;
        } else
        {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public FRecyclerViewHolder<LiveRoomModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        if (viewType == ITEM_TYPE_NORMAL)
        {
            // Each room holder gets its own item view; data is attached later in onBindData.
            return new LiveViewHolder(new LiveRoomItemView((Activity) getContext(), null));
        } else
        {
            int headPosition = ITEM_TYPE_HEADER - viewType;
            return new HeaderViewHolder(getHeaderView(headPosition));
        }
    }

    @Override
    public void onBindData(FRecyclerViewHolder<LiveRoomModel> viewHolder, final int position, LiveRoomModel model)
    {
        // Header holders have nothing to bind.
        if (viewHolder instanceof LiveViewHolder)
        {
            final LiveViewHolder liveViewHolder = (LiveViewHolder) viewHolder;
            // The room is looked up with getData, shifting past the headers, rather than taken
            // from the model parameter.
            final LiveRoomModel data = getData(position);
            LiveRoomItemView itemView = (LiveRoomItemView) liveViewHolder.itemView;
            // The rank index excludes headers, so the first room always gets the first badge
            // whatever the header count.
            itemView.bindData(data, mShowDistance, getRankRes(position - getHeadCount()));
            liveViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The click reports the room captured at bind time.
                    getCallbackHolder().notifyItemClickCallback(data, v);
                }
            });

            // The preview position is the raw adapter position, headers included, plus the
            // configured delta.
            RoomVideoPreviewManager.getInstance().bindData(position + mPreViewPositionDelta, data, itemView.getPreviewContainer(), mPreviewTag);
        }
    }

    /**
     * Maps room indices 0 to 4 to the five rank drawables; any other index, or ranks turned off,
     * returns 0.
     */
    private int getRankRes(int position)
    {
        if (mShowRank)
        {
            if (position == 0)
            {
                return R.drawable.ic_hot_rank_1;
            } else if (position == 1)
            {
                return R.drawable.ic_hot_rank_2;
            } else if (position == 2)
            {
                return R.drawable.ic_hot_rank_3;
            } else if (position == 3)
            {
                return R.drawable.ic_hot_rank_4;
            } else if (position == 4)
            {
                return R.drawable.ic_hot_rank_5;
            }
        }
        return 0;
    }

    /**
     * 设置是否显示距离
     *
     * @param showDistance
     */
    public void setShowDistance(boolean showDistance)
    {
        // Like the other setters, this only stores the value, which applies to rows bound
        // afterwards.
        mShowDistance = showDistance;
    }

    /**
     * 设置是否显示排名
     *
     * @param showRank
     */
    public void setShowRank(boolean showRank)
    {
        mShowRank = showRank;
    }

    /**
     * 设置预览的tag
     *
     * @param previewTag
     */
    public void setPreviewTag(String previewTag)
    {
        mPreviewTag = previewTag;
    }

    public void setPreViewPositionDelta(int preViewPositionDelta)
    {
        mPreViewPositionDelta = preViewPositionDelta;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Layouts other than GridLayoutManager are left unchanged.
        if (!(layoutManager instanceof GridLayoutManager))
        {
            return;
        }

        final GridLayoutManager manager = (GridLayoutManager) layoutManager;
        final GridLayoutManager.SpanSizeLookup oldSizeLookup = manager.getSpanSizeLookup();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // Headers take the full span count so each one fills its own row; room items take
                // one span.
                if (isHeader(position))
                {
                    return manager.getSpanCount();
                } else
                {
                    if (oldSizeLookup != null)
                    {
                        oldSizeLookup.getSpanSize(position);
                    }

                    return 1;
                }
            }
        });

        manager.setSpanCount(manager.getSpanCount());
    }

    /**
     * Holder hooks stay empty because the adapter's onBindData does all the binding.
     */
    private static class LiveViewHolder extends FRecyclerViewHolder<LiveRoomModel>
    {
        private LiveViewHolder(ViewGroup viewGroup)
        {
            super(viewGroup);
        }

        @Override
        public void onCreate()
        {
        }

        @Override
        public void onBindData(int position, LiveRoomModel model)
        {
        }
    }

    /**
     * Wraps a header view as is; the view is created outside the adapter.
     */
    private static class HeaderViewHolder extends FRecyclerViewHolder<LiveRoomModel>
    {
        private HeaderViewHolder(View view)
        {
            super(view);
        }

        @Override
        public void onCreate()
        {
        }

        @Override
        public void onBindData(int position, LiveRoomModel model)
        {
        }
    }
}
