/*
 * Start screen for a host opening a party room. onCreate sets the live type to party and inflates
 * the room layout. When no room id is set yet, it fills the create container with a party form.
 * Tapping start runs the network check before the form sends its request. On success, the room and
 * group ids are saved in LiveInfo, the form is removed, and the room view fetches the room's info.
 */
package com.raltedex.module_live_party.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.appview.create.LiveCreatePartyView;
import com.raltedex.live.model.Video_add_videoActModel;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.module_live.activity.RoomCreatorActivity;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.module_page.appview.party.RoomPagePartyCreatorView;
import com.sd.lib.utils.FViewUtil;

/**
 * 主播创建派对直播：先显示创建派对的表单，创建成功后房间页面请求房间信息并进入连麦房间
 */
public class RoomCreatorPartyActivity extends RoomCreatorActivity
{
    private RoomPagePartyCreatorView mRoomView;
    private LiveCreatePartyView mCreateView;

    public static void startCreate(Activity activity)
    {
        activity.startActivity(new Intent(activity, RoomCreatorPartyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the party type is already in LiveInfo when the layout's
        // views are created.
        LiveInfo.get(this).setLiveType(LiveType.PARTY);
        setContentView(R.layout.act_room_creator_party);
        mRoomView = findViewById(R.id.view_room_party);
        mNetworkReceiver.register(this);

        // A zero room id means no room exists yet, so the creation form is shown; otherwise the
        // form is skipped.
        if (mRoomId == 0)
        {
            mCreateView = new LiveCreatePartyView(this, null);
            mCreateView.setCallback(mCreateCallback);
            FViewUtil.replaceView((ViewGroup) findViewById(R.id.fl_container_create_live), mCreateView);
        }
    }

    private final LiveCreatePartyView.Callback mCreateCallback = new LiveCreatePartyView.Callback()
    {
        @Override
        public void onClickStart()
        {
            checkNetwork(new Runnable()
            {
                @Override
                public void run()
                {
                    // The form may already have been removed by onCreateSuccess by the time the
                    // network check runs this, hence the null check.
                    if (mCreateView != null)
                    {
                        mCreateView.requestAddParty();
                    }
                }
            });
        }

        @Override
        public void onCreateSuccess(Video_add_videoActModel model)
        {
            // The ids are saved to the field and LiveInfo, and the form is removed, before
            // requestRoomInfo is called last.
            mRoomId = model.getRoom_id();
            LiveInfo.get(getActivity()).setRoomId(mRoomId);
            LiveInfo.get(getActivity()).setGroupId(model.getGroup_id());

            FViewUtil.removeView(mCreateView);
            mCreateView = null;
            mRoomView.requestRoomInfo();
        }
    };
}
