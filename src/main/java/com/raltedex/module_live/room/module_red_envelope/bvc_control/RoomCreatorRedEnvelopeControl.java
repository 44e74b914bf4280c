/*
 * On the creator side, turns a plugin-state result into an action. The constructor binds a
 * callback tagged with this room. A successful response for an enabled, normal plugin is then
 * dispatched by its class name to one of four actions: the red-envelope send flow, a gift red-bag
 * dialog, a wish dialog or a vote dialog. The red-envelope path checks the diamond balance and the
 * room's red-envelope data before opening the send view. The delayed red-envelope tag view is
 * passed on to the Callback listener registered for the same room tag.
 */
package com.raltedex.module_live.room.module_red_envelope.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.red_envelope.dialog.RedBagGiftDialog;
import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.module_creator_plugin.bvc_business.RoomCreatorPluginBusiness;
import com.raltedex.module_live.room.module_vote.dialog.VoteCreateDialog;
import com.raltedex.module_live.room.module_wish.dialog.WishSaveDialog;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

/**
 * 主播端红包
 */
public class RoomCreatorRedEnvelopeControl extends RoomRedEnvelopeControl
{
    public RoomCreatorRedEnvelopeControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Binds the plugin-state callback to this view, tying its registration to the view; the
        // tag it reports below scopes it to this room.
        FStreamManager.getInstance().bindStream(mRequestPluginStateCallback, this);
    }

    @Override
    protected void attachDelayRedEnvelopeTagView(View view)
    {
        // Builds a Callback proxy keyed by this room's tag, so the view goes to whichever listener
        // in the same room implements it.
        new RoomStreamFactory(getStreamTagRoom())
                .build(Callback.class)
                .attachDelayRedEnvelopeTagView(view);
    }

    private final RoomCreatorPluginBusiness.RequestPluginStateCallback mRequestPluginStateCallback = new RoomCreatorPluginBusiness.RequestPluginStateCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

        @Override
        public void bsCreatorRequestPluginStateSuccess(PluginModel pluginModel, App_plugin_statusResponse statusResponse)
        {
            // Any is_enable value other than 1 means the plugin is off, so no dialog opens.
            if (statusResponse.getIs_enable() != 1)
            {
                return;
            }

            // Only normal plugins are dispatched; others end here.
            if (!pluginModel.isNormalPlugin())
            {
                return;
            }

            final String pluginClassName = pluginModel.getClass_name();

            // Names compare case-insensitively, so "RED" and "red" both reach clickRedEnvelope; a
            // null or unknown name matches no branch and nothing happens.
            if ("red".equalsIgnoreCase(pluginClassName))
            {
                clickRedEnvelope();
            } else if ("prop_red".equalsIgnoreCase(pluginClassName))
            {
                //礼物红包
                RedBagGiftDialog dialog = new RedBagGiftDialog(getActivity());
                // The room id is bound before show() so the gift red-bag dialog targets this room.
                dialog.bindRoomId(mBusiness.getRoomId());
                dialog.show();
            } else if ("wish".equalsIgnoreCase(pluginClassName))
            {
                WishSaveDialog dialog = new WishSaveDialog(getActivity());
                dialog.show();
            } else if ("vote".equalsIgnoreCase(pluginClassName))
            {
                VoteCreateDialog dialog = new VoteCreateDialog(getActivity());
                dialog.show();
            }
        }
    };

    private void clickRedEnvelope()
    {
        // If canDiamondsPay(1) fails, a recharge toast is shown and the send view never opens.
        if (!UserModelDao.canDiamondsPay(1))
        {
            FToast.show("当前余额不足,请前往充值");
            return;
        }

        // The red-envelope parameters come from the data field of the cached room info.
        Video_get_videoResponse videoResponse = mBusiness.getRoomInfo();
        LiveRoomRedEnvelopeModel data = videoResponse.getData();
        if (data == null)
        {
            FToast.show("没有红包参数");
        } else
        {
            // The numeric room id is copied into the model as a string before the send view opens,
            // so the dialog knows the room it sends to.
            data.setRoom_id(String.valueOf(videoResponse.getRoom_id()));
            RedEnvelopeDialog.showSendView(getActivity(), data);
        }
    }

    /**
     * Listeners registered under the room tag implement this to receive the delayed red-envelope
     * tag view.
     */
    public interface Callback extends FStream
    {
        void attachDelayRedEnvelopeTagView(View view);
    }
}
