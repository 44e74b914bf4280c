/*
 * Adapter for the live room message list; it holds FIMMsg items whose data must be a LiveMsg.
 * getItemViewType returns each message's live type, and onCreateVHolder turns that type into a
 * matching MsgViewHolder subclass, so RecyclerView keeps a separate holder pool per type. Every
 * type except the group image one inflates the shared text layout, and onBindData is left empty
 * here. The nested Callback is a stream interface for opening the gift dialog and for reacting to
 * a clicked user.
 */
package com.raltedex.module_live.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.LiveMsg;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.adapter.viewholder.MsgCreaterComebackViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgCreaterLeaveViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgForbidSendMsgViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgGiftCreaterViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgGiftViewerViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgGroupImageViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgLightViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgLiveMsgViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgLiveRedEnvelopeViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgPopViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgProViewerJoinViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgRedEnvelopeViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgTextViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgVehicleViewerJoinHolder;
import com.raltedex.module_live.adapter.viewholder.MsgViewHolder;
import com.raltedex.module_live.adapter.viewholder.MsgViewerJoinViewHolder;
import com.raltedex.module_live.constant.LiveMsgType;
import com.raltedex.module_shop.adapter.viewholder.MsgAuctionShopBuySucViewHolder;
import com.raltedex.module_shop.adapter.viewholder.MsgAuctionShopPushSucViewHolder;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

public class LiveMsgRecyclerAdapter extends FRecyclerAdapter<FIMMsg>
{
    public LiveMsgRecyclerAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Data that is not a CustomMsg fails here at the cast with ClassCastException, before the
        // LiveMsg check runs.
        final CustomMsg data = (CustomMsg) getDataHolder().get(position).getData();
        if (!(data instanceof LiveMsg))
            throw new RuntimeException("msg is not LiveMsg: " + data.getClass().getName());
        // Example: a LiveMsg whose getLiveMsgType equals LiveMsgType.MSG_LIGHT returns that value
        // as its view type, which onCreateVHolder maps to MsgLightViewHolder.
        return ((LiveMsg) data).getLiveMsgType();
    }

    @Override
    public FRecyclerViewHolder<FIMMsg> onCreateVHolder(ViewGroup parent, int viewType)
    {
        // Typed as the common MsgViewHolder base, so every case, including the shop module's
        // holders, assigns into one variable.
        MsgViewHolder holder = null;
        // view type is the live msg type
        switch (viewType)
        {
            // From here down to the live red envelope case, each type gets its own holder class
            // while reusing item_live_msg_text.
            case LiveMsgType.MSG_TEXT:
                holder = new MsgTextViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_VIEWER_JOIN:
                holder = new MsgViewerJoinViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_GIFT_VIEWER:
                holder = new MsgGiftViewerViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_GIFT_CREATER:
                holder = new MsgGiftCreaterViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_FORBID_SEND_MSG:
                holder = new MsgForbidSendMsgViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_LIVE_MSG:
                holder = new MsgLiveMsgViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_RED_ENVELOPE:
                holder = new MsgRedEnvelopeViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_CREATER_LEAVE:
                holder = new MsgCreaterLeaveViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_CREATER_COME_BACK:
                holder = new MsgCreaterComebackViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_LIGHT:
                holder = new MsgLightViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_POP_MSG:
                holder = new MsgPopViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_PRO_VIEWER_JOIN:
                holder = new MsgProViewerJoinViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_SHOP_GOODS_PUSH:
                // Shop push and buy-success messages use holders from the shop module but the same
                // text layout.
                holder = new MsgAuctionShopPushSucViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_SHOP_GOODS_BUY_SUCCESS:
                holder = new MsgAuctionShopBuySucViewHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_VEHICLE_VIEWER_JOIN:
                holder = new MsgVehicleViewerJoinHolder(R.layout.item_live_msg_text, parent);
                break;
            case LiveMsgType.MSG_LIVE_RED_ENVELOPE:
                holder = new MsgLiveRedEnvelopeViewHolder(R.layout.item_live_msg_text, parent);
                break;
            // Only type 17 uses the image layout. Types 0 to 15 all share the text layout and
            // differ only by holder.
            case LiveMsgType.MSG_LIVE_GROUP_IMAGE:
                holder = new MsgGroupImageViewHolder(R.layout.item_live_msg_image, parent);
                break;
        }
        return holder;
    }

    /**
     * Nothing is bound in the adapter itself; it writes no message content into the holder.
     */
    @Override
    public void onBindData(FRecyclerViewHolder<FIMMsg> holder, int position, FIMMsg model)
    {
    }

    /**
     * Extends FStream, so implementations are reached through the stream library instead of a
     * reference held by this adapter.
     */
    public interface Callback extends FStream
    {
        void onShowLiveGiftDialog();

        /**
         * Reports a clicked user, passed as a UserModel.
         */
        void onClickUser(UserModel user);
    }
}
