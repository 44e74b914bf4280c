/*
 * Binds each pay-record model into an item_pay_balance row: avatar frame, optional verification
 * icon, sex icon, level image, nickname, diamond total, start time, optional duration and a type
 * label. The label is held on the adapter and shared by every row. It defaults to consumption plus
 * the configured diamond name, and setText can replace it. Tapping a row hands its model and view
 * to the adapter's item-click callback.
 */
package com.raltedex.module_live_pay.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.module_live_pay.model.LivePayContDataModel;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;

public class PayBalanceAdapter extends FSimpleAdapter<LivePayContDataModel> {

    /**
     * One label for the whole adapter rather than one per model; every bound row shows it in
     * tv_type_text.
     */
    private String type_text;

    public PayBalanceAdapter(Activity activity) {
        super(activity);
        type_text =   "消费" + AppRuntimeWorker.getDiamondName();
    }

    /**
     * Rows already on screen keep the old label until they are bound again.
     */
    public void setText(String type_text){
        this.type_text = type_text;
    }
    @Override
    public void onBindData(final int position, View convertView, ViewGroup parent, final LivePayContDataModel model) {
        TextView tv_type_text = get(R.id.tv_type_text,convertView);
        ImageView civ_v_icon = get(R.id.civ_v_icon,convertView);
        TextView tv_nick_name = get(R.id.tv_nick_name,convertView);
        ImageView iv_global_male = get(R.id.iv_global_male,convertView);
        ImageView iv_rank = get(R.id.iv_rank,convertView);
        TextView tv_total_diamonds = get(R.id.tv_total_diamonds,convertView);
        LinearLayout ll_total_time = get(R.id.ll_total_time,convertView);
        TextView tv_total_time_format = get(R.id.tv_total_time_format,convertView);
        TextView tv_start_time = get(R.id.tv_start_time,convertView);


        FViewUtil.setVisibility(civ_v_icon, View.GONE);

        AvatarFrameView view_head = convertView.findViewById(R.id.view_head);
        view_head.bindData(model.getHead_image(),null,0);

        //主播认证
        if(TextUtils.isEmpty(model.getV_icon())){
            FViewUtil.setVisibility(civ_v_icon,View.GONE);
        }else{
            FViewUtil.setVisibility(civ_v_icon,View.VISIBLE);
            // The icon loads with the head-image request options into the verification view, using
            // the global context rather than the activity.
            Glide.with(FContext.get()).load(model.getV_icon()).apply(new RequestOptionsHeadImage()).into(civ_v_icon);
        }

        //性别
        if(model.getSex() > 0){
            FViewUtil.setVisibility(iv_global_male,View.VISIBLE);
            iv_global_male.setImageResource(model.getSexResId());
        }else{
            FViewUtil.setVisibility(iv_global_male,View.GONE);
        }
        // A total time of zero or less hides the whole duration block, so the formatted time
        // appears only for positive durations.
        if(model.getTotal_time() <= 0){
            FViewUtil.setVisibility(ll_total_time,View.GONE);
        }else{
            FViewUtil.setVisibility(ll_total_time,View.VISIBLE);
            tv_total_time_format.setText(model.getTotal_time_format());
        }


        iv_rank.setImageResource(model.getLevelImageResId());
        tv_nick_name.setText(model.getNick_name());

        tv_total_diamonds.setText(model.getTotal_diamonds());
        tv_start_time.setText(model.getStart_time());
        tv_type_text.setText(type_text);

        // A new listener is set on each bind, so the captured model always matches the row's
        // current data after recycling.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClickCallback(model,convertView);
            }
        });
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_pay_balance;
    }
}
