/*
 * Binds one FansLightModel per row. The rank sets the badge background, text color and text size,
 * and the row also shows the avatar, nickname and fan-club name. The switch starts checked when
 * is_light is 1. Toggling it sends the new state with the anchor id, then the switch and the
 * model's is_light are updated from the result.
 */
package com.raltedex.module_fan.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_fan.common.FanInterface;
import com.raltedex.module_fan.model.FansLightModel;
import com.raltedex.module_fan.utils.FansUtil;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;
import com.sd.lib.utils.FNumberUtil;

public class FanLightAdapter extends FSimpleRecyclerAdapter<FansLightModel>
{

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.fan_item_medal_light;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<FansLightModel> holder, int position, final FansLightModel model)
    {
        FrameLayout fl_bg_level = holder.findViewById(R.id.fl_bg_level);
        // Rank is a string; it is parsed to an int for the background and color lookups, while
        // getTextLevelSize receives the raw string.
        int idBgLevel = FansUtil.getBgLevel(FNumberUtil.getInt(model.getRank()));
        fl_bg_level.setBackgroundResource(idBgLevel);

        TextView tv_level = holder.findViewById(R.id.tv_level);
        // getTextLevelColor yields a color resource id, which is resolved to an actual color here.
        int idColorLevel = tv_level.getResources().getColor(FansUtil.getTextLevelColor(FNumberUtil.getInt(model.getRank())));
        tv_level.setTextColor(idColorLevel);

        int levelSize = FansUtil.getTextLevelSize(model.getRank());
        tv_level.setTextSize(TypedValue.COMPLEX_UNIT_SP,levelSize);

        tv_level.setText(model.getRank());
        ImageView iv_head_image = holder.findViewById(R.id.iv_head_image);
        GlideUtil.loadHeadImage(model.getHead_image()).into(iv_head_image);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        tv_name.setText(model.getNick_name());
        TextView tv_fans = holder.findViewById(R.id.tv_fans);
        tv_fans.setText(model.getFans_name());
        final FSwitchButton sb_light = holder.findViewById(R.id.sb_light);
        // Any is_light value other than 1 shows the switch as unchecked.
        sb_light.setChecked(model.getIs_light() == 1,false,false);
        sb_light.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback()
        {
            @Override
            public void onCheckedChanged(final boolean isChecked, SwitchButton switchButton)
            {
                // The new state is sent as 1 for checked and 0 for unchecked, e.g. switching on
                // sends 1 with this row's anchor id.
                FanInterface.requestToggleLightMedal((isChecked) ? 1 : 0, model.getAnchor_id(),
                        new AppRequestCallback<BaseResponse>() {
                    @Override
                    public void onSuccess() {
                        // On an ok reply the switch keeps the chosen state and the model is
                        // updated, so a later rebind shows the same state. On a non-ok reply the
                        // switch is turned back and the model stays unchanged.
                        if (getActModel().isOk()){
                            sb_light.setChecked(isChecked,false,false);
                            model.setIs_light((isChecked) ? 1 : 0);
                        } else {
                            sb_light.setChecked(!isChecked,false,false);
                        }
                    }
                });
            }
        });
    }
}
