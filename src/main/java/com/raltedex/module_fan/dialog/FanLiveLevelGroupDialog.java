/*
 * Bottom dialog for a viewer already in the fan group. It shows the group title and member count
 * from LiveInfo, lists members from requestFansList, and links to the light service screen. The
 * request is sent from the constructor, so members start loading as soon as the dialog is built,
 * even before it is shown.
 */
package com.raltedex.module_fan.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.FanDialogLiveViewerGroupBinding;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.module_fan.activity.FanLightMedalActivity;
import com.raltedex.module_fan.adapter.FanLiveGroupAdapter;
import com.raltedex.module_fan.common.FanInterface;
import com.raltedex.module_fan.model.FansLightModelResponse;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.views.FRecyclerView;

/**
 * 已加入的粉丝团：我的粉丝团等级、成员（按亲密度），进入点亮服务
 */
public class FanLiveLevelGroupDialog extends FDialoger
{
    private final FanLiveGroupAdapter mAdapter = new FanLiveGroupAdapter();

    public FanLiveLevelGroupDialog(final Activity activity)
    {
        super(activity);
        setContentView(R.layout.fan_dialog_live_viewer_group);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        final FanDialogLiveViewerGroupBinding binding = FanDialogLiveViewerGroupBinding.bind(getContentView());
        final RoomUserInfoModel fans = LiveInfo.get(activity).getFans();
        // Without fan info, the title and count keep the layout's own text.
        if (fans != null)
        {
            binding.tvTitle.setText(activity.getString(R.string.fans_group_title, fans.getFans_name(), fans.getFans_level()));
            binding.tvCount.setText(activity.getString(R.string.fans_group_count, fans.getTotal_member()));
        }

        final FRecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setAdapter(mAdapter);
        findViewById(R.id.tv_light_service).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Dismisses before opening FanLightMedalActivity.
                dismiss();
                activity.startActivity(new Intent(activity, FanLightMedalActivity.class));
            }
        });

        // Fetches the members of the room creator's group, using the creator id from LiveInfo.
        FanInterface.requestFansList(LiveInfo.get(activity).getCreatorId(), new AppRequestCallback<FansLightModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Only an ok response replaces the adapter data; a failure leaves the list as it
                // was.
                if (getActModel().isOk())
                {
                    mAdapter.getDataHolder().setData(getActModel().getFans_info());
                }
            }
        });
    }
}
