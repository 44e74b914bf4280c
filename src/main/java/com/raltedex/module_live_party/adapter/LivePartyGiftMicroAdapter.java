/*
 * Recycler adapter listing the seats that can receive a gift, with multiple selection. The
 * selection manager is tied to this adapter. setAnchorSeat keeps the host's seat at the head of
 * the list, and selectAll and clearSelected change the selection in bulk. Each row draws its
 * checked background from the selection state and reports taps through the item-click callback,
 * which leaves toggling the selection to the caller.
 */
package com.raltedex.module_live_party.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_live_party.model.LivePartyMicroSeatModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼时选择收礼的麦位（可多选），第一个是主播
 */
public class LivePartyGiftMicroAdapter extends FSimpleRecyclerAdapter<LivePartyMicroSeatModel>
{
    /**
     * Tied to this adapter, and switched to multi mode in the constructor.
     */
    private final SelectManager<LivePartyMicroSeatModel> mSelectManager = new FAdapterSelectManager<>(this);

    public LivePartyGiftMicroAdapter()
    {
        mSelectManager.setMode(SelectManager.Mode.MULTI);
    }

    public SelectManager<LivePartyMicroSeatModel> getSelectManager()
    {
        return mSelectManager;
    }

    /**
     * 设置主播麦位，放在第一个
     */
    public void setAnchorSeat(LivePartyMicroSeatModel anchorSeat)
    {
        // Edits a copy of the current data and then sets it back as a whole.
        final List<LivePartyMicroSeatModel> list = new ArrayList<>(getDataHolder().getData());
        // If the first item is already an anchor seat it is replaced; otherwise the anchor is
        // inserted at the head. For example, [seat1, seat2] becomes [anchor, seat1, seat2], and a
        // second call replaces the anchor instead of adding another.
        if (!list.isEmpty() && list.get(0).getMicro_position() == LivePartyMicroSeatModel.MICRO_POSITION_ANCHOR)
        {
            list.set(0, anchorSeat);
        } else
        {
            list.add(0, anchorSeat);
        }
        getDataHolder().setData(list);
    }

    public void selectAll()
    {
        // Only items present now are selected; items added later start unselected.
        for (LivePartyMicroSeatModel item : getDataHolder().getData())
        {
            mSelectManager.setSelected(item, true);
        }
    }

    public void clearSelected()
    {
        mSelectManager.clearSelected();
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.view_party_gift_micro;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<LivePartyMicroSeatModel> holder, int position, final LivePartyMicroSeatModel model)
    {
        final ImageView iv_bg_checked = holder.get(R.id.iv_bg_checked);
        final ImageView iv_head = holder.get(R.id.iv_head);
        final TextView tv_micro_name = holder.get(R.id.tv_micro_name);

        // INVISIBLE rather than GONE, so the row keeps its layout space whether checked or not.
        iv_bg_checked.setVisibility(mSelectManager.isSelected(model) ? View.VISIBLE : View.INVISIBLE);
        GlideUtil.loadHeadImage(model.getHead_image()).into(iv_head);
        tv_micro_name.setText(model.getMicro_name());
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping does not change the selection here; the model is only passed on to the
                // item-click callback.
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
