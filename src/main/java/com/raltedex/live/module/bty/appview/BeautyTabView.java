/*
 * Shared list page for beauty items: a horizontal list with a seek bar. Clicking an item first
 * asks checkBeauty, then selects it through the adapter's select manager. Selection reconfigures
 * the seek bar from the item's range and progress and makes the item the target of later slider
 * moves. Those moves write progress back into the item, redraw its row and call
 * onBeautyProgressChanged. Subclasses supply the adapter, its select manager and the three hooks.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.model.BeautyModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FViewGroup;

import java.util.List;

/**
 * 美颜项tab页面（美肤、美型共用）：点击的项先经过checkBeauty确认才选中，选中项的进度由滑动条调节
 */
public abstract class BeautyTabView<T extends BeautyModel, A extends FSimpleRecyclerAdapter<T>> extends FViewGroup
{
    /**
     * Created lazily by getAdapter, which the constructor calls before register, so the click
     * callback is attached only once.
     */
    private A mAdapter;
    /**
     * 滑动条正在调节的项，重新设置滑动条时为null
     */
    private T mSelectedBeauty;

    private FSeekLayout view_seek_layout;
    private FProgressBar pgb_progress;
    private FRecyclerView rv_content;

    public BeautyTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_tab);

        view_seek_layout = (FSeekLayout) findViewById(R.id.view_seek_layout);
        pgb_progress = (FProgressBar) findViewById(R.id.pgb_progress);
        rv_content = (FRecyclerView) findViewById(R.id.rv_content);

        ((SimpleItemAnimator) rv_content.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_content.setLinearLayoutManager(FRecyclerView.HORIZONTAL);
        rv_content.setAdapter(getAdapter());

        register();
    }

    /**
     * 创建列表适配器
     */
    protected abstract A createAdapter();

    /**
     * 适配器的选中管理
     */
    protected abstract SelectManager<T> getSelectManager(A adapter);

    /**
     * 点击某一项时检查是否可以选中
     */
    protected abstract boolean checkBeauty(T model);

    protected abstract void onBeautySelected(T model);

    protected abstract void onBeautyProgressChanged(T model);

    private void register()
    {
        view_seek_layout.setOnProgressChangeCallback(new ISeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(ISeekLayout seekLayout, int progress, boolean fromUser)
            {
                if (mSelectedBeauty != null)
                {
                    mSelectedBeauty.setProgress(progress);
                    // The row is found with indexOf on the data list, so only that item's row is
                    // redrawn.
                    getAdapter().notifyItemChanged(getAdapter().getDataHolder().indexOf(mSelectedBeauty));
                    onBeautyProgressChanged(mSelectedBeauty);
                }
            }
        });

        getSelectManager(getAdapter()).addCallback(new SelectManager.Callback<T>()
        {
            @Override
            public void onSelectedChanged(boolean isSelected, T item)
            {
                // Called both for the item losing selection and for the one gaining it, so each
                // item's own selected flag follows the manager.
                item.setSelected(isSelected);
                if (isSelected)
                {
                    // Cleared while the seek bar is set up, so the progress written to the bar
                    // below is not copied back into any item; it is set again only once the bar is
                    // configured.
                    mSelectedBeauty = null;

                    view_seek_layout.setMax(item.getMaxProgress());
                    view_seek_layout.setMin(item.getMinProgress());
                    view_seek_layout.setProgress(item.getProgress());

                    // 有负数，双向进度条，从0开始
                    if (item.getMinProgress() < 0 && item.getMaxProgress() > 0)
                    {
                        // For example a range of -10 to 10 fills out from 0 in either direction.
                        pgb_progress.setStartProgress(0);
                    } else
                    {
                        pgb_progress.setStartProgress(null);
                    }
                    // A reset item hides the seek bar; every other item shows it.
                    view_seek_layout.setVisibility(item.isReset() ? View.GONE : View.VISIBLE);

                    mSelectedBeauty = item;
                    onBeautySelected(item);
                }
            }
        });
    }

    public void setData(List<T> list)
    {
        // After new data, the list scrolls to whatever item the select manager reports as
        // selected; an index of -1 means none, and no scroll happens.
        getAdapter().getDataHolder().setData(list);

        final int index = getSelectManager(getAdapter()).getSelectedIndex();
        if (index >= 0)
        {
            rv_content.smoothScrollToPosition(index);
        }
    }

    private A getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = createAdapter();
            mAdapter.setItemClickCallback(new ItemClickCallback<T>()
            {
                @Override
                public void onItemClick(int position, T item, View v)
                {
                    // A rejected click leaves the selection and the seek bar unchanged.
                    if (checkBeauty(item))
                    {
                        getSelectManager(mAdapter).performClick(item);
                    }
                }
            });
        }
        return mAdapter;
    }
}
