/*
 * Shows a header with a grid of recommended live rooms and a flow layout of category tags that
 * always ends with a "more" tag. setData fills both sections and hides whatever is empty.
 * updateData merges refreshed room states into the existing list. getVisibleRoomIdList reports the
 * room ids currently on screen. Clicks on rooms and tags are forwarded to an
 * OnCategoryItemClickListener.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveTabRecyclerAdapter;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.live.module_model.constant.LiveState;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.adapter.data.DataHolder;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveTabHeaderRecommendView extends BaseAppView implements TagFlowLayout.OnTagClickListener
{
    private FRecyclerView mRvHotVideo;
    private LiveCategoryFlowLayout mFlCategory;

    private LiveTabRecyclerAdapter mHotAdapter;
    private OnCategoryItemClickListener mCategoryItemClickListener;
    /**
     * Backing list for the category tags, owned by this view; it is cleared on every setData call
     * and trimmed in place by the layout listener.
     */
    private List<LiveCategoryModel> mCategoryList = new ArrayList<>();
    /**
     * Kept so the next setData call can unregister it before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mCategoryLayoutListener;

    public LiveTabHeaderRecommendView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_tab_header_recommend);
        initView();
    }

    private void initView()
    {
        mRvHotVideo = (FRecyclerView) findViewById(R.id.rv_hot);
        mFlCategory = (LiveCategoryFlowLayout) findViewById(R.id.fl_category);

        mRvHotVideo.setGridLayoutManager(1, 2);

        final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Every side gets 4.5dp, so two neighbouring items end up 9dp apart and the outer
                // edges get 4.5dp.
                int space = FResUtil.dp2px(4.5f);
                outRect.set(space, space, space, space);
            }
        };
        mRvHotVideo.addItemDecoration(itemDecoration);

        mHotAdapter = new LiveTabRecyclerAdapter(getActivity());
        mHotAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<LiveRoomModel>()
        {
            @Override
            public void onItemClick(LiveRoomModel item, View v)
            {
                if (mCategoryItemClickListener != null)
                {
                    final DataHolder<LiveRoomModel> holder = mHotAdapter.getDataHolder();
                    // Passes the clicked room, its index in the adapter's data and the whole list,
                    // so the listener can work with the full recommended set.
                    mCategoryItemClickListener.onClickRecommendRoom(item, holder.indexOf(item), holder.getData());
                }
            }
        });
        mHotAdapter.setPreViewPositionDelta(-100);
        mRvHotVideo.setAdapter(mHotAdapter);
    }

    public void setPreviewTag(String previewTag)
    {
        mHotAdapter.setPreviewTag(previewTag);
    }

    public void setCategoryItemClickListener(OnCategoryItemClickListener categoryItemClickListener)
    {
        mCategoryItemClickListener = categoryItemClickListener;
    }

    public void setData(List<LiveRoomModel> list, List<LiveCategoryModel> listCategory)
    {
        // The whole header is hidden only when both lists are empty; if just one is empty, only
        // that section is affected.
        if (FCollectionUtil.isEmpty(list) && FCollectionUtil.isEmpty(listCategory))
        {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        // 热门视频
        mHotAdapter.getDataHolder().setData(list);

        // 分类标题
        mCategoryList.clear();
        if (!FCollectionUtil.isEmpty(listCategory))
        {
            mFlCategory.setVisibility(VISIBLE);
            mCategoryList.addAll(listCategory);
            final LiveCategoryModel moreTab = new LiveCategoryModel();
            moreTab.setTitle("更多");
            // The id -1 marks this entry as the "more" tag rather than a real category; the same
            // instance is re-appended after trimming.
            moreTab.setClassified_id(-1);
            mCategoryList.add(moreTab);

            mFlCategory = (LiveCategoryFlowLayout) findViewById(R.id.fl_category);
            mFlCategory.setMaxLine(2);
            mFlCategory.setData(mCategoryList);
            // Without this, repeated setData calls would stack listeners that all trim the shared
            // list.
            if (mCategoryLayoutListener != null)
            {
                mFlCategory.getViewTreeObserver().removeOnGlobalLayoutListener(mCategoryLayoutListener);
            }
            mCategoryLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // The number of child views the flow layout produced is used as the number of
                    // tags that fit.
                    final int lineCount = mFlCategory.getChildCount();
                    if (lineCount == 0)
                    {
                        return;
                    }

                    // Example: 10 categories plus "more" gives 11 entries; if 7 children are laid
                    // out, subList(6, 11) is cleared, leaving 6, and "more" brings it back to 7.
                    // After the refresh, 7 is not greater than 7, so trimming stops.
                    if (mCategoryList.size() > lineCount)
                    {
                        // 移除最多余的分类实体
                        mCategoryList.subList(lineCount - 1, mCategoryList.size()).clear();
                        // 重新加上更多按钮
                        mCategoryList.add(moreTab);
                        // 通知刷新
                        mFlCategory.notifyDataChanged();
                    }
                }
            };
            // The listener stays registered and runs on every global layout, but it only changes
            // the list while it holds more entries than there are children.
            mFlCategory.getViewTreeObserver().addOnGlobalLayoutListener(mCategoryLayoutListener);

            mFlCategory.setOnTagClickListener(this);
        } else
        {
            mFlCategory.setVisibility(GONE);
        }
    }

    public void updateData(List<LiveRoomModel> list)
    {
        // An empty or null update keeps the current list unchanged.
        if (FCollectionUtil.isEmpty(list))
        {
            return;
        }
        final List<LiveRoomModel> dataSource = mHotAdapter.getDataHolder().getData();
        for (LiveRoomModel item : list)
        {
            // Matching uses the model's equals, so a stopped room is dropped wherever an equal
            // entry sits.
            if (item.getLive_in() == LiveState.STOP)
            {
                dataSource.remove(item);
                continue;
            }

            // Rooms not already in the list are skipped, so updateData never adds new rooms;
            // matches are replaced at the same index to keep their order.
            final int index = dataSource.indexOf(item);
            if (index == -1)
            {
                continue;
            }
            dataSource.remove(index);
            dataSource.add(index, item);
        }
        mHotAdapter.notifyDataSetChanged();
    }

    public List<LiveRoomModel> getData()
    {
        return mHotAdapter.getDataHolder().getData();
    }

    /**
     * Collects room ids for the adapter positions from the first to the last visible item,
     * inclusive, skipping positions where the adapter returns no model.
     */
    public List<Integer> getVisibleRoomIdList()
    {
        final List<Integer> result = new ArrayList<>();

        final GridLayoutManager manager = mRvHotVideo.getGridLayoutManager();
        final int first = manager.findFirstVisibleItemPosition();
        final int last = manager.findLastVisibleItemPosition();

        LiveRoomModel model;
        for (int i = first; i <= last; i++)
        {
            model = mHotAdapter.getData(i);
            if (model != null)
            {
                result.add(model.getRoom_id());
            }
        }

        return result;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent)
    {
        // The index refers to the possibly trimmed tag list, so the "more" tag comes back as its
        // own model with id -1.
        final LiveCategoryModel model = mFlCategory.getIndexData(position);
        if (mCategoryItemClickListener != null && model != null)
        {
            // The listener's return value becomes the flow layout's click result; it is false when
            // there is no listener or no model.
            return mCategoryItemClickListener.onCategoryItemClick(model);
        } else
        {
            return false;
        }
    }

    /**
     * Receives both category tag clicks and recommended room clicks from this header.
     */
    public interface OnCategoryItemClickListener
    {
        boolean onCategoryItemClick(LiveCategoryModel model);

        void onClickRecommendRoom(LiveRoomModel item, int pos, List<LiveRoomModel> dataList);
    }
}
