/*
 * Binds distribution rows to a list item layout showing avatar, nickname, user id and an amount
 * with its unit name. One adapter-wide flag set through setType decides whether every row shows
 * diamonds or tickets. Each bind hides three icon views, hides the divider on the last row, and
 * makes the row open that user's home page.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.DistributionItemModel;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.utils.FViewUtil;

public class LiveDistributionAdatper extends FSimpleAdapter<DistributionItemModel> {


    /**
     * 1 selects diamonds; any other value, including the default 0, selects tickets.
     */
    private int is_diamonds;

    public LiveDistributionAdatper(Activity activity) {
        super(activity);
    }


    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_distridution;
    }

    @Override
    public void onBindData(int position, View view, ViewGroup parent, final DistributionItemModel model) {
        ImageView civVIcon = (ImageView) view.findViewById(R.id.civ_v_icon);
        ImageView ivGlobalMale = (ImageView) view.findViewById(R.id.iv_global_male);
        ImageView ivRank = (ImageView) view.findViewById(R.id.iv_rank);
        // These three icons are hidden on every bind whatever the model holds.
        FViewUtil.setVisibility(civVIcon, View.GONE);
        FViewUtil.setVisibility(ivGlobalMale, View.GONE);
        FViewUtil.setVisibility(ivRank, View.GONE);
        TextView tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
        TextView tvNameText = (TextView) view.findViewById(R.id.tv_name_text);
        TextView tvTicket = (TextView) view.findViewById(R.id.tv_ticket);
        TextView tvUserId = (TextView) view.findViewById(R.id.tv_user_id);

        View viewLine = (View) view.findViewById(R.id.view_line);
        // Hides the divider under the last row only; with 5 items, position 4 has none.
        if (position == getCount() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        AvatarFrameView viewHead = (AvatarFrameView) view.findViewById(R.id.view_head);
        viewHead.bindData(model.getHead_image(), null, 0);

        tvNickName.setText(model.getUser_name());
        tvUserId.setText(model.getUser_id());

        // is_diamonds为1时显示钻石，否则显示票数
        if (is_diamonds == 1) {
            tvNameText.setText(AppRuntimeWorker.getDiamondName());
            // The amount text comes from the matching model field, so switching the type also
            // switches which value is shown.
            tvTicket.setText(model.getDiamonds());
        } else {
            tvNameText.setText(AppRuntimeWorker.getTicketName());
            tvTicket.setText(model.getTicket());
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the adapter having been built with an Activity, which the
                // constructor requires.
                AppRuntimeWorker.openUserHomeActivity((Activity) getContext(), model.getUser_id());
            }
        });
    }

    /**
     * Only stores the value; rows already on screen keep their old unit and amount until they are
     * bound again.
     */
    public void setType(int value) {
        is_diamonds = value;
    }
}
