/*
 * Horizontal list of downloadable beauty resources in which a tap selects a cached item or starts
 * a download for a new one, and a long press offers to delete a cached item. Every bind records
 * the row's position against its download link in mMapPositionUrl; a download state event looks up
 * that link, so only the matching row is redrawn. Selections made through the adapter's select
 * manager go to a single Callback. setData clears the map, loads the list and clicks position 0
 * through the select manager.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.adapter.BeautyResourceAdapter;
import com.raltedex.live.module.bty.event.EBeautyResourceStateChange;
import com.raltedex.live.module.bty.model.BeautyResourceModel;
import com.raltedex.live.module.bty.task.BeautyResourceDownloadTask;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.adapter.callback.OnItemLongClickCallback;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.collection.map.IUniqueMap;
import com.sd.lib.collection.map.impl.FUniqueMap;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FControlView;

import java.util.List;

public class BeautyResourceTabView<T extends BeautyResourceModel> extends FControlView
{
    private FRecyclerView rv_content;
    private BeautyResourceAdapter<T> mAdapter;
    /**
     * key: position
     * value: 下载地址
     */
    private final IUniqueMap<Integer, String> mMapPositionUrl = new FUniqueMap<>();
    /**
     * A single listener: setCallback replaces any earlier one, and null stops selections from
     * being forwarded.
     */
    private Callback<T> mCallback;

    public BeautyResourceTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_resource_tab);

        rv_content = (FRecyclerView) findViewById(R.id.rv_content);

        ((SimpleItemAnimator) rv_content.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_content.setLinearLayoutManager(FRecyclerView.HORIZONTAL);
        rv_content.setAdapter(getAdapter());
    }

    public void setCallback(Callback<T> callback)
    {
        mCallback = callback;
    }

    private BeautyResourceAdapter<T> getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = new BeautyResourceAdapter<T>()
            {
                @Override
                public void onBindData(FRecyclerViewHolder<T> holder, int position, T model)
                {
                    // Recorded on every bind, so the event observer can map a model's download
                    // link back to the row last bound with it.
                    if (model != null)
                    {
                        mMapPositionUrl.put(position, model.getDownload_link());
                    }

                    super.onBindData(holder, position, model);
                }
            };

            mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<T>()
            {
                @Override
                public void onItemClick(T item, View v)
                {
                    // The empty reset entry needs no download, so it goes straight to the select
                    // manager.
                    if (item.isEmpty())
                    {
                        mAdapter.getSelectManager().performClick(item);
                    } else
                    {
                        final int state = item.getState();
                        // Only saved items can be selected, and only undownloaded ones start a
                        // download. Taps in any other state do nothing.
                        if (state == BeautyResourceModel.STATE_CACHED)
                        {
                            // 已保存
                            mAdapter.getSelectManager().performClick(item);
                        } else if (state == BeautyResourceModel.STATE_NONE)
                        {
                            // 未下载
                            new BeautyResourceDownloadTask(item).start();
                        }
                    }
                }
            });

            mAdapter.getCallbackHolder().setOnItemLongClickCallback(new OnItemLongClickCallback<T>()
            {
                @Override
                public boolean onItemLongClick(T item, View v)
                {
                    // Compared by reference with the current selection: the item in use is not
                    // offered for deletion. Returning false leaves the long press unconsumed.
                    final boolean isSelected = (mAdapter.getSelectManager().getSelectedItem() == item);
                    if (item.getState() == BeautyResourceModel.STATE_CACHED && !isSelected)
                    {
                        showDeleteResourceDialog(item);
                    }
                    return false;
                }
            });

            mAdapter.getSelectManager().addCallback(new SelectManager.Callback<T>()
            {
                @Override
                public void onSelectedChanged(boolean isSelected, T item)
                {
                    // Deselections are not forwarded; the listener hears only of the newly
                    // selected item.
                    if (isSelected && mCallback != null)
                    {
                        mCallback.onBeautyResourceSelected(item);
                    }
                }
            });
        }
        return mAdapter;
    }

    private void showDeleteResourceDialog(final T item)
    {
        final FDialogConfirmView dialog = new FDialogConfirmView(getActivity());
        dialog.setTextContent("确定要删除：" + item.getName() + "？");
        dialog.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog)
            {
                // The base confirm handling runs first. After the saved file is deleted, the whole
                // list is redrawn so the item's new state shows.
                super.onClickConfirm(v, dialog);
                item.deleteSavedFile();
                getAdapter().notifyDataSetChanged();
            }
        });
        dialog.getDialoger().show();
    }

    public void setData(List<T> data)
    {
        // Positions from the old data are dropped before the new data binds and fills the map
        // again.
        mMapPositionUrl.clear();
        getAdapter().getDataHolder().setData(data);

        if (data != null && data.size() > 0)
        {
            // The first entry is clicked through the select manager, which reports it to mCallback
            // through the selection callback.
            getAdapter().getSelectManager().performClick(0);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Rows are redrawn on reattach so that they match model states that may have changed while
        // the view was detached. With no data, nothing is redrawn.
        if (getAdapter().getDataHolder().size() > 0)
        {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 监听下载状态
     */
    private final FEventObserver<EBeautyResourceStateChange> mEBeautyResourceStateChangeObserver = new FEventObserver<EBeautyResourceStateChange>()
    {
        @Override
        public void onEvent(EBeautyResourceStateChange event)
        {
            final String downloadUrl = event.mModel.getDownload_link();
            // A link that was never bound in this list gives a null position, and the event is
            // ignored; otherwise only that one row is redrawn.
            final Integer position = mMapPositionUrl.getKeyByValue(downloadUrl);
            if (position != null)
            {
                getAdapter().notifyItemViewChanged(position);
            }
        }
    }.setLifecycle(this);

    public interface Callback<T>
    {
        void onBeautyResourceSelected(T item);
    }
}
