/*
 * Binds read-only rows of FansLightModel for a live fan-group list. The rank styling works the
 * same way as in FanLightAdapter: the rank picks the background resource, text color and text
 * size. The row shows the avatar inside its frame, the nickname, the fan-club name and the
 * intimacy value. No click or toggle handling is attached.
 */
package com.raltedex.module_fan.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.module_fan.model.FansLightModel;
import com.raltedex.module_fan.utils.FansUtil;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.FNumberUtil;

public class FanLiveGroupAdapter extends FSimpleRecyclerAdapter<FansLightModel>
{

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.fan_item_live_group;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<FansLightModel> holder, int position, FansLightModel model)
    {
        FrameLayout fl_bg_level = holder.findViewById(R.id.fl_bg_level);
        // The rank string is parsed to an int for the background and color lookups; the text size
        // lookup and the displayed text use the raw string.
        int idBgLevel = FansUtil.getBgLevel(FNumberUtil.getInt(model.getRank()));
        fl_bg_level.setBackgroundResource(idBgLevel);

        TextView tv_level = holder.findViewById(R.id.tv_level);
        int idColorLevel = tv_level.getResources().getColor(FansUtil.getTextLevelColor(FNumberUtil.getInt(model.getRank())));
        tv_level.setTextColor(idColorLevel);

        int levelSize = FansUtil.getTextLevelSize(model.getRank());
        tv_level.setTextSize(TypedValue.COMPLEX_UNIT_SP,levelSize);

        tv_level.setText(model.getRank());
        AvatarFrameView view_head = holder.findViewById(R.id.view_head);
        // The head image and avatar frame image are passed together, so the frame is drawn around
        // this row's avatar.
        view_head.bindData(model.getHead_image(),model.getAvatar_frame_image(),0);

        TextView tv_name = holder.findViewById(R.id.tv_name);
        tv_name.setText(model.getNick_name());
        TextView tv_fans = holder.findViewById(R.id.tv_fans);
        tv_fans.setText(model.getFans_name());

        TextView tv_intimacy = holder.findViewById(R.id.tv_intimacy);
        tv_intimacy.setText(model.getIntimacy());

    }
}
