/*
 * Lists countries for the nationality picker. Each row shows a country's name and its area code
 * with a "+" in front. Tapping a row hands that row's model and view to the adapter's item click
 * callback, which the screen that owns the adapter supplies.
 */
package com.raltedex.live.module.login.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.FViewBinder;

public class ChooseNationalityAdapter extends FSimpleRecyclerAdapter<CountryDataOptionModel> {
    public ChooseNationalityAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.login_item_choose_nationality;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<CountryDataOptionModel> holder, int position, final CountryDataOptionModel model) {
        TextView tvCountry = (TextView) holder.get(R.id.tv_choose_country);
        TextView tvCountryAreaCode = (TextView) holder.get(R.id.tv_country_area_code);

        tvCountry.setText(getLang(model));
        // The "+" is always prepended, so the text passed here is never empty; an area code of 44
        // shows as "+44".
        FViewBinder.setTextViewVisibleOrGone(tvCountryAreaCode, "+" + String.valueOf(model.getArea_code()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallbackHolder().notifyItemClickCallback(model, holder.itemView);
            }
        });
    }

    /**
     * The label is always taken from the name_cn field; no other name field is consulted.
     */
    private String getLang(CountryDataOptionModel model) {
        return model.getName_cn();
    }
}
