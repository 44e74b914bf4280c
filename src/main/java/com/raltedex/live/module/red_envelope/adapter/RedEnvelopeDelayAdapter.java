/*
 * Adapter for a single-choice list of red-envelope delay options. Selection is kept by a select
 * manager bound to this adapter in a mode that requires exactly one selected item. Each row shows
 * the option name and a selected or normal indicator image, chosen from the manager at bind time.
 * A row click selects that option and then reports it through the item-click callback.
 */
package com.raltedex.live.module.red_envelope.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeDelayModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.FSelectManager;
import com.sd.lib.selectmanager.SelectManager;

public class RedEnvelopeDelayAdapter extends FSimpleRecyclerAdapter<RedEnvelopeDelayModel>
{
    private FSelectManager<RedEnvelopeDelayModel> mSelectManager = new FAdapterSelectManager<>(this);

    public RedEnvelopeDelayAdapter()
    {
        // The mode is set in the constructor, before any row is bound, so the first bind already
        // reads selection under single-choice rules.
        mSelectManager.setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    public FSelectManager<RedEnvelopeDelayModel> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_red_envelope_delay;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<RedEnvelopeDelayModel> holder, int position, final RedEnvelopeDelayModel model)
    {
        final ImageView iv_select = holder.findViewById(R.id.iv_select);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        tv_name.setText(model.getName());
        // Each bind sets one of the two indicator drawables, so a recycled row never keeps the
        // image of its previous option.
        if (getSelectManager().isSelected(model))
        {
            iv_select.setImageResource(R.drawable.ic_red_envelope_type_selected);
        } else
        {
            iv_select.setImageResource(R.drawable.ic_red_envelope_type_normal);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Selecting comes before the callback, so a listener that reads the manager sees
                // the new choice.
                getSelectManager().setSelected(model, true);
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
