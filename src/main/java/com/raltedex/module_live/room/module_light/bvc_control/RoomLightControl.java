/*
 * Floating hearts for taps on the room page. On attach, the heart view is inflated once and handed
 * to the room page, and the nearest ancestor holding view_click_light gets a listener that calls
 * clickLight. Each tap adds a heart. The first tap with a known group id also sends a light
 * message to the group and requests a like, and mHasLight stops later taps from resending. Light
 * messages from other users add hearts through the room message callback.
 */
package com.raltedex.module_live.room.module_light.bvc_control;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomLightDisplayBinding;
import com.raltedex.live.model.custommsg.CustomMsgLight;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 点亮（点击屏幕飘心）：每次点击飘一颗心，第一次点击告诉房间"点亮了"并点赞；别人点亮也飘心
 */
public class RoomLightControl extends BaseRoomControl
{
    private ViewRoomLightDisplayBinding mBinding;
    /**
     * Set before sending and cleared if the send fails, so a later tap retries.
     */
    private boolean mHasLight;

    public RoomLightControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mRoomMsgCallback, this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // This check stops a reattach from inflating and handing over a second heart view.
        if (mBinding == null)
        {
            mBinding = ViewRoomLightDisplayBinding.inflate(LayoutInflater.from(getContext()));
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachLightView(mBinding.getRoot());
        }
        // 所在页面的点击层
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent())
        {
            final View clickView = ((View) parent).findViewById(R.id.view_click_light);
            if (clickView != null)
            {
                clickView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        clickLight();
                    }
                });
                break;
            }
        }
    }

    private void clickLight()
    {
        mBinding.viewHeart.addHeart();
        final LiveInfo info = LiveInfo.get(getStreamTagRoom());
        // Without a group id nothing is sent and mHasLight stays false, so the first tap after the
        // id arrives does the send.
        if (mHasLight || info.getGroupId() == null)
        {
            return;
        }
        mHasLight = true;
        FIMManager.getInstance().sendMsgGroup(info.getGroupId(), new CustomMsgLight(), new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg msg)
            {
                // Feeds the sent message back into the receive path as if it had arrived from the
                // group.
                msg.notifyReceiveMsg();
            }

            @Override
            public void onError(int code, String desc)
            {
                mHasLight = false;
            }
        });
        // Sent on the first tap whatever the message result. If the send fails and mHasLight
        // resets, the next tap requests a like again.
        LiveInterface.requestLike(info.getRoomId(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            protected void onSuccess()
            {
            }
        });
    }

    private static boolean isLocalUser(UserModel user)
    {
        // TextUtils.equals treats two nulls as equal; a null user is never local.
        return user != null && TextUtils.equals(user.getUser_id(), UserModelDao.getUserId());
    }

    private final RoomBusiness.RoomMsgCallback mRoomMsgCallback = new RoomBusiness.RoomMsgCallback()
    {
        @Override
        public void bsReceiveMsg(FIMMsg msg)
        {
            // 自己的点亮在点击时已经飘过心
            if (msg.getData() instanceof CustomMsgLight && mBinding != null
                    && !isLocalUser(((CustomMsgLight) msg.getData()).getSender()))
            {
                mBinding.viewHeart.addHeart();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    public interface Callback extends FStream
    {
        void attachLightView(View view);
    }
}
