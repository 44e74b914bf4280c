/*
 * Adapter for the list of banker applicants, showing each applicant's nickname and amount with the
 * currency unit appended. The row held as selected by its FAdapterSelectManager is painted a pink
 * tint. Row clicks go out through the item click callback, and selection is not changed here, so
 * the highlight always follows whatever the select manager holds.
 */
package com.raltedex.module_live_game.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_live_game.model.GameBankerModel;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;

/**
 * 坐庄申请列表：申请人和本金，选中的一行高亮
 */
public class GameBankerApplyListAdapter extends FSimpleAdapter<GameBankerModel>
{
    private final String mGameCurrencyUnit;
    /**
     * Built with this adapter, which it is tied to; callers reach it through getSelectManager.
     */
    private final FAdapterSelectManager<GameBankerModel> mSelectManager = new FAdapterSelectManager<>(this);

    public GameBankerApplyListAdapter(String gameCurrencyUnit)
    {
        mGameCurrencyUnit = gameCurrencyUnit;
    }

    public FAdapterSelectManager<GameBankerModel> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_game_banker_apply;
    }

    @Override
    public void onBindData(int position, final View convertView, ViewGroup parent, final GameBankerModel model)
    {
        TextView tv_nick_name = get(R.id.tv_nick_name, convertView);
        TextView tv_coin = get(R.id.tv_coin, convertView);
        tv_nick_name.setText(model.getNick_name());
        // e.g. coin 5000 with unit U shows as 5000U, with no separator between them.
        tv_coin.setText(model.getCoin() + mGameCurrencyUnit);
        // Both colors are set explicitly so that a recycled row never keeps a previous row's
        // highlight.
        convertView.setBackgroundColor(mSelectManager.isSelected(model) ? 0xFFFFE4EC : 0xFFFFFFFF);
        convertView.setOnClickListener(v -> notifyItemClickCallback(model, convertView));
    }
}
