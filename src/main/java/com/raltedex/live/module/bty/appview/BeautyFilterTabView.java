/*
 * Abstract tab that lists beauty models in a horizontal RecyclerView above a seek bar that edits
 * the selected model's progress. A tap goes through the adapter's select manager to a callback
 * that copies the selection into the model's flag, sets up the seek bar's range and start point,
 * and then notifies the registered callbacks. Seek bar changes are written into the selected
 * model, refresh only that row and are reported to the same callbacks. mSelectedBeauty joins the
 * two paths, and it is cleared while a new selection sets up the seek bar.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.adapter.BeautyFilterAdapter;
import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.holder.objects.FStrongObjectsHolder;
import com.sd.lib.holder.objects.ObjectsHolder;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FViewGroup;

import java.util.List;

/**
 * 美颜滤镜tab页面
 */
public abstract class BeautyFilterTabView<T extends BeautyFilterModel> extends FViewGroup
{
    /**
     * Created lazily by getAdapter, which also installs the click handler, so it is always read
     * through getAdapter.
     */
    private BeautyFilterAdapter<T> mAdapter;
    /**
     * The model the seek bar currently edits: null until the first selection, and briefly null
     * while a new selection sets up the seek bar.
     */
    private T mSelectedBeauty;
    /**
     * Any number of listeners can be added, and each one hears every selection and every progress
     * change.
     */
    private final ObjectsHolder<Callback<T>> mCallbackHolder = new FStrongObjectsHolder<>();

    private FSeekLayout view_seek_layout;
    private FProgressBar pgb_progress;
    private FRecyclerView rv_content;

    public BeautyFilterTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_tab);

        view_seek_layout = (FSeekLayout) findViewById(R.id.view_seek_layout);
        pgb_progress = (FProgressBar) findViewById(R.id.pgb_progress);
        rv_content = (FRecyclerView) findViewById(R.id.rv_content);

        ((SimpleItemAnimator) rv_content.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_content.setLinearLayoutManager(FRecyclerView.HORIZONTAL);
        rv_content.setAdapter(getAdapter());

        // Must run after the adapter is created, because it adds a callback to the adapter's
        // select manager.
        register();
    }

    private void register()
    {
        view_seek_layout.setOnProgressChangeCallback(new ISeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(ISeekLayout seekLayout, int progress, boolean fromUser)
            {
                // The null check also covers progress changes fired while the seek bar is being
                // set up. During setup the field is null, so the setMax, setMin and setProgress
                // calls there neither write into a model nor notify anyone.
                if (mSelectedBeauty != null)
                {
                    mSelectedBeauty.setProgress(progress);

                    // 刷新列表
                    getAdapter().notifyItemChanged(getAdapter().getDataHolder().indexOf(mSelectedBeauty));

                    mCallbackHolder.foreach(new ObjectsHolder.ForeachCallback<Callback<T>>()
                    {
                        @Override
                        protected boolean next(Callback<T> item)
                        {
                            item.onBeautyFilterProgressChanged(mSelectedBeauty);
                            return false;
                        }
                    });
                }
            }
        });

        getAdapter().getSelectManager().addCallback(new SelectManager.Callback<T>()
        {
            @Override
            public void onSelectedChanged(boolean isSelected, final T item)
            {
                // The model's flag is kept in step with the select manager, so when the same
                // objects are set again the adapter's init callback restores this selection.
                item.setSelected(isSelected);
                if (isSelected)
                {
                    mSelectedBeauty = null;

                    // 选中项发生变化
                    view_seek_layout.setMax(item.getMaxProgress());
                    view_seek_layout.setMin(item.getMinProgress());
                    view_seek_layout.setProgress(item.getProgress());

                    // Only a range that spans zero gets a start point at 0, so a range of -50 to
                    // 50 fills outward from the middle. A range such as 0 to 100 clears the start
                    // point with null.
                    if (item.getMinProgress() < 0 && item.getMaxProgress() > 0)
                    {
                        // 有负数，双向进度条，设置中间起始值
                        pgb_progress.setStartProgress(0);
                    } else
                    {
                        pgb_progress.setStartProgress(null);
                    }

                    // A reset item's progress cannot be edited, so the slider is hidden. It is
                    // shown again when the next non-reset item is selected.
                    if (item.isReset())
                    {
                        // 重置按钮不需要显示滑动条
                        view_seek_layout.setVisibility(View.GONE);
                    } else
                    {
                        view_seek_layout.setVisibility(View.VISIBLE);
                    }

                    // Set only after the seek bar is fully set up; the listeners then hear of the
                    // new selection.
                    mSelectedBeauty = item;
                    mCallbackHolder.foreach(new ObjectsHolder.ForeachCallback<Callback<T>>()
                    {
                        @Override
                        protected boolean next(Callback<T> callback)
                        {
                            callback.onBeautyFilterSelected(item);
                            return false;
                        }
                    });
                }
            }
        });
    }

    public void addCallback(Callback<T> callback)
    {
        mCallbackHolder.add(callback);
    }

    /**
     * Setting data lets the select manager restore any item whose flag is set, and the list then
     * scrolls to it. With no such item the index is negative and the list does not scroll.
     */
    public void setData(List<T> list)
    {
        getAdapter().getDataHolder().setData(list);

        final int index = getAdapter().getSelectManager().getSelectedIndex();
        if (index >= 0)
        {
            rv_content.smoothScrollToPosition(index);
        }
    }

    public void selectBeautyFilter(T beauty)
    {
        // Items not in the current data are ignored. performClick goes through the select manager,
        // so the seek bar and the listeners are updated just as they are for a tap.
        final int index = getAdapter().getDataHolder().indexOf(beauty);
        if (index >= 0)
        {
            getAdapter().getSelectManager().performClick(index);
            rv_content.smoothScrollToPosition(index);
        }
    }

    private BeautyFilterAdapter<T> getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = new BeautyFilterAdapter<>();
            mAdapter.setItemClickCallback(new ItemClickCallback<T>()
            {
                @Override
                public void onItemClick(int position, T item, View v)
                {
                    // Every tap goes to the select manager by item, so the selection callback
                    // above runs the same way as for programmatic selection.
                    mAdapter.getSelectManager().performClick(item);
                }
            });
        }
        return mAdapter;
    }

    public interface Callback<T>
    {
        /**
         * 美颜选中回调
         *
         * @param model
         */
        void onBeautyFilterSelected(T model);

        /**
         * 美颜进度改变回调
         *
         * @param model
         */
        void onBeautyFilterProgressChanged(T model);
    }
}
