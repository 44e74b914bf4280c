/*
 * Binds game contributor rows that show only an avatar and a sum, with three icon views hidden. A
 * row click does not navigate itself: it passes the model and the row view to the item click
 * callback registered on the adapter, so the screen using it decides what happens.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.GameContributorModel;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.utils.FViewUtil;

public class LiveGamesDistributionAdatper extends FSimpleAdapter<GameContributorModel> {


    public LiveGamesDistributionAdatper(Activity activity) {
        super(activity);
    }


    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_game_distridution;
    }

    @Override
    public void onBindData(int position, final View convertView, ViewGroup parent, final GameContributorModel model) {
        ImageView civVIcon = (ImageView) convertView.findViewById(R.id.civ_v_icon);
        ImageView ivGlobalMale = (ImageView) convertView.findViewById(R.id.iv_global_male);
        ImageView ivRank = (ImageView) convertView.findViewById(R.id.iv_rank);
        FViewUtil.setVisibility(civVIcon, View.GONE);
        FViewUtil.setVisibility(ivGlobalMale, View.GONE);
        // Hidden on every bind, so no icon shows whatever the model holds.
        FViewUtil.setVisibility(ivRank, View.GONE);
        TextView tvTextSum = (TextView) convertView.findViewById(R.id.tv_text_sum);

        AvatarFrameView viewHead = (AvatarFrameView) convertView.findViewById(R.id.view_head);
        viewHead.bindData(model.getHead_image(), null, 0);

        tvTextSum.setText(model.getSum());

        // convertView is final so the listener can pass the row view along with the model.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClickCallback(model, convertView);
            }
        });
    }
}
