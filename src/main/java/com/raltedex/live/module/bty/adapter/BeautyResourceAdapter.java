/*
 * Binds downloadable beauty resource models into list rows that show the name, a thumbnail, a
 * selection mark and the download status. Selection is kept in an FAdapterSelectManager bound to
 * this adapter. Unlike the beauty list adapters, it sets no init callback, so only callers set the
 * selection. Click and long click are passed through the callback holder, so the owning view
 * decides whether a tap selects, downloads or deletes.
 */
package com.raltedex.live.module.bty.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.model.BeautyResourceModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;

public class BeautyResourceAdapter<T extends BeautyResourceModel> extends FSimpleRecyclerAdapter<T>
{
    private final SelectManager<T> mSelectManager = new FAdapterSelectManager<>(this);

    public SelectManager<T> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup viewType, int parent)
    {
        return R.layout.bty_item_beauty_resource;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<T> holder, int position, final T model)
    {
        final ImageView iv_image = holder.findViewById(R.id.iv_image);
        final ImageView iv_download = holder.findViewById(R.id.iv_download);
        final TextView tv_download_info = holder.findViewById(R.id.tv_download_info);
        final TextView tv_name = holder.findViewById(R.id.tv_name);
        final View view_selected = holder.findViewById(R.id.view_selected);

        final String name = model.getName();
        // An empty or null name clears the text, so a recycled row does not keep the previous
        // item's name.
        if (!TextUtils.isEmpty(name))
        {
            // The text and the name view's selected state change only when the name differs, so
            // rebinding the same item leaves the view as it is.
            if (!name.equals(tv_name.getText().toString()))
            {
                tv_name.setText(name);
                tv_name.setSelected(true);
            }
        } else
        {
            tv_name.setText("");
        }

        // Rows are recycled, so both download indicators are hidden first; the state switch below
        // turns on only the one that applies.
        iv_download.setVisibility(View.GONE);
        tv_download_info.setVisibility(View.GONE);

        // 是否选中
        if (getSelectManager().isSelected(model))
        {
            view_selected.setVisibility(View.VISIBLE);
        } else
        {
            view_selected.setVisibility(View.GONE);
        }

        // An empty model stands for the reset entry, so it gets a fixed icon and never shows
        // download status.
        if (model.isEmpty())
        {
            // 重置按钮
            iv_image.setImageResource(R.drawable.bty_resource_reset);
        } else
        {
            GlideUtil.load(model.getImage()).into(iv_image);

            final int state = model.getState();
            // STATE_NONE shows the download icon. STATE_DOWNLOADING shows the percentage, so a
            // progress of 42 renders as "42%". STATE_SAVE shows a fixed saving label. Any other
            // state, such as cached, leaves both indicators hidden.
            switch (state)
            {
                case BeautyResourceModel.STATE_NONE:
                    // 未下载
                    iv_download.setVisibility(View.VISIBLE);
                    break;
                case BeautyResourceModel.STATE_DOWNLOADING:
                    // 下载中
                    tv_download_info.setVisibility(View.VISIBLE);
                    tv_download_info.setText(model.getProgress() + "%");
                    break;
                case BeautyResourceModel.STATE_SAVE:
                    tv_download_info.setVisibility(View.VISIBLE);
                    tv_download_info.setText("保存中");
                    break;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Returns what the long click callback returns, and that decides whether the long
                // press is consumed.
                return getCallbackHolder().notifyItemLongClickCallback(model, v);
            }
        });
    }
}
