/*
 * Adapter for the red-envelope record list, showing who received what. onCreateVHolder always
 * builds the private ViewHolder, which finds its three views once. The adapter's onBindData then
 * fills them from each record and chooses fallbacks when fields are empty. The item icon defaults
 * to a diamond drawable, and the amount falls back from num to diamonds.
 */
package com.raltedex.live.module.red_envelope.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeRecordModel;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class RedEnvelopeRecordAdapter extends FRecyclerAdapter<RedEnvelopeRecordModel.RecordList>
{

    @Override
    public FRecyclerViewHolder<RedEnvelopeRecordModel.RecordList> onCreateVHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(R.layout.item_red_envelope_record, parent);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<RedEnvelopeRecordModel.RecordList> holder, int position, RedEnvelopeRecordModel.RecordList model)
    {
        // The cast holds because onCreateVHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_nickname.setText(model.getNick_name());
        // A null or empty icon shows the built-in diamond image; otherwise the record's icon URL
        // is loaded.
        if (TextUtils.isEmpty(model.getIcon())) {
            viewHolder.iv_diamonds.setImageResource(R.drawable.ic_diamond);
        }else {
            GlideUtil.load(model.getIcon()).into(viewHolder.iv_diamonds);
        }
        // num takes priority; for example, a record with num "3" shows "3", and one with an empty
        // num shows its diamonds value.
        if(TextUtils.isEmpty(model.getNum())){
            viewHolder.tv_diamonds.setText(model.getDiamonds());
        }else {
            viewHolder.tv_diamonds.setText(model.getNum());
        }
    }

    private static class ViewHolder extends FRecyclerViewHolder<RedEnvelopeRecordModel.RecordList>
    {
        private TextView tv_nickname, tv_diamonds;
        private ImageView iv_diamonds;

        private ViewHolder(int layoutId, ViewGroup parent)
        {
            super(layoutId, parent);
        }

        @Override
        public void onCreate()
        {
            tv_nickname = findViewById(R.id.tv_nickname);
            tv_diamonds = findViewById(R.id.tv_diamonds);
            iv_diamonds = findViewById(R.id.iv_diamonds);
        }

        /**
         * The record is bound in the adapter's onBindData, so this holder only looks up its views.
         */
        @Override
        public void onBindData(int position, RedEnvelopeRecordModel.RecordList model)
        {

        }
    }
}
