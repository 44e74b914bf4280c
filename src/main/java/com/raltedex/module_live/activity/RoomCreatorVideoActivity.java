/*
 * Lets a host start a video broadcast. When no room id is known yet, a creation form is laid over
 * the room view. A successful create stores the new room and group ids in this page's LiveInfo,
 * gives the push URL to TCPushSDK, removes the form and asks the room view to load room info. The
 * form's flip-camera and beauty buttons reach the streaming parts through RoomStreamFactory.
 */
package com.raltedex.module_live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltedex.live.R;
import com.raltedex.live.appview.create.LiveCreateRoomView;
import com.raltedex.live.databinding.ActRoomCreatorVideoBinding;
import com.raltedex.live.model.Video_add_videoActModel;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.module_creator_beauty.stream.StreamBeautyDialog;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolSwitchCamera;
import com.sd.lib.utils.FViewUtil;

/**
 * 主播创建视频直播：先显示创建直播的表单（摄像头预览在下面），创建成功后设置推流地址，房间页面请求房间信息并开始推流
 */
public class RoomCreatorVideoActivity extends RoomCreatorActivity
{
    private ActRoomCreatorVideoBinding mBinding;
    private LiveCreateRoomView mCreateRoomView;

    public static void startCreate(Activity activity)
    {
        activity.startActivity(new Intent(activity, RoomCreatorVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_room_creator_video);
        mBinding = ActRoomCreatorVideoBinding.bind(getContentView());
        mNetworkReceiver.register(this);

        // The form only appears for a zero room id; a page that already has a room id skips it and
        // shows the room view directly.
        if (mRoomId == 0)
        {
            mCreateRoomView = new LiveCreateRoomView(this, null);
            mCreateRoomView.setCallback(mCreateRoomCallback);
            FViewUtil.replaceView(mBinding.flContainerCreateLive, mCreateRoomView);
        }
    }

    private final LiveCreateRoomView.Callback mCreateRoomCallback = new LiveCreateRoomView.Callback()
    {
        @Override
        public void onCreateSuccess(Video_add_videoActModel model)
        {
            // The room and group ids go into LiveInfo and the push URL into the SDK before
            // requestRoomInfo is called, so they are already set when the room view starts
            // loading.
            mRoomId = model.getRoom_id();
            LiveInfo.get(getActivity()).setRoomId(mRoomId);
            LiveInfo.get(getActivity()).setGroupId(model.getGroup_id());
            TCPushSDK.getInstance().setUrl(model.getPush_rtmp());

            FViewUtil.removeView(mCreateRoomView);
            // A null field marks the form as gone; onClickStart checks for this.
            mCreateRoomView = null;
            mBinding.viewRoomVideo.requestRoomInfo();
        }

        @Override
        public void onClickStart()
        {
            checkNetwork(new Runnable()
            {
                @Override
                public void run()
                {
                    // The network check may run this after a successful create has already removed
                    // the form, so a null form means there is nothing to submit.
                    if (mCreateRoomView != null)
                    {
                        mCreateRoomView.requestAddVideo();
                    }
                }
            });
        }

        @Override
        public void onClickFlipCamera()
        {
            new RoomStreamFactory(getActivity()).build(StreamClickPluginToolSwitchCamera.class).clickPluginToolSwitchCamera();
        }

        @Override
        public void onClickBeauty()
        {
            new RoomStreamFactory(getActivity()).build(StreamBeautyDialog.class).showBeautyDialog(true);
        }
    };
}
