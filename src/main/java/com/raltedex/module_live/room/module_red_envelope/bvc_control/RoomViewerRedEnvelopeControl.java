/*
 * On the viewer side, answers two room-scoped requests. One opens the red-envelope send view from
 * the cached room info. The other hides the send-gift view and then opens the gift red-bag dialog.
 * It also watches red-envelope events and refreshes the user info after a successful send. The
 * delayed red-envelope tag view is forwarded to the Callback listener registered for the same room
 * tag.
 */
package com.raltedex.module_live.room.module_red_envelope.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.red_envelope.dialog.RedBagGiftDialog;
import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;
import com.raltedex.live.module.red_envelope.event.ERedEnvelope;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.module_red_envelope.stream.StreamShowSendRedEnvelope;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewVisibility;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

public class RoomViewerRedEnvelopeControl extends RoomRedEnvelopeControl
{
    public RoomViewerRedEnvelopeControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only the request stream is bound here; the event observer ties itself to this view
        // through setLifecycle.
        FStreamManager.getInstance().bindStream(mStreamShowSendRedEnvelope, this);
    }

    @Override
    protected void attachDelayRedEnvelopeTagView(View view)
    {
        new RoomStreamFactory(getStreamTagRoom())
                .build(Callback.class)
                .attachDelayRedEnvelopeTagView(view);
    }

    private final FEventObserver<ERedEnvelope> mERedEnvelopeObserver = new FEventObserver<ERedEnvelope>()
    {
        @Override
        public void onEvent(ERedEnvelope event)
        {
            // Other event types are ignored; only SEND_SUCCESS starts a user info refresh.
            if (event.type == ERedEnvelope.EventType.SEND_SUCCESS)
            {
                //用户信息更新
                UserInfoUpdater.getInstance().start();
            }
        }
    }.setLifecycle(this);

    private final StreamShowSendRedEnvelope mStreamShowSendRedEnvelope = new StreamShowSendRedEnvelope()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            // Reporting the room tag keeps this listener limited to requests from the same room.
            return getStreamTagRoom();
        }

        @Override
        public void showSendRedEnvelope()
        {
            Video_get_videoResponse videoResponse = mBusiness.getRoomInfo();
            // If either the room info or its red-envelope data is missing, the request is dropped
            // silently, with no toast.
            if (videoResponse != null)
            {
                LiveRoomRedEnvelopeModel data = videoResponse.getData();
                if (data != null)
                {
                    data.setRoom_id(String.valueOf(videoResponse.getRoom_id()));
                    RedEnvelopeDialog.showSendView(getActivity(), data);
                }
            }
        }

        @Override
        public void showSendGiftRedBag()
        {
            // The send-gift view is hidden before the red-bag dialog is shown.
            new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamSendGiftViewVisibility.class)
                    .showSendGiftView(false);

            RedBagGiftDialog dialog = new RedBagGiftDialog(getActivity());
            dialog.bindRoomId(mBusiness.getRoomId());
            dialog.show();
        }
    };

    /**
     * Receives the delayed red-envelope tag view from this control for the same room tag.
     */
    public interface Callback extends FStream
    {
        void attachDelayRedEnvelopeTagView(View view);
    }
}
