/*
 * Renders a viewer's bottom menu bar in a room and forwards taps to a ClickCallback. The
 * constructor inflates and binds the viewer layout, sets an icon on each item and makes this view
 * the click listener for all of them. onClick compares the tapped view against each item and calls
 * the matching method, passing the tapped view along. Share visibility, the extend-switch icon and
 * the IM unread badge change through the overridden methods.
 */
package com.raltedex.module_live.room.module_bottom.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomViewerBottomDisplayBinding;

public class RoomViewerBottomDisplayView extends RoomBottomDisplayView
{
    private final ViewRoomViewerBottomDisplayBinding mBinding;

    /**
     * Optional; if never set, taps only reach the base class.
     */
    private ClickCallback mClickCallback;

    public RoomViewerBottomDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_room_viewer_bottom_display);
        // Must run after setContentView, because it binds whatever getContentView returns.
        mBinding = ViewRoomViewerBottomDisplayBinding.bind(getContentView());

        mBinding.menuSendMsg.setImageResId(R.drawable.ic_live_bottom_open_send);
        mBinding.menuPlugin.setImageResId(R.drawable.ic_live_bottom_plugin);
        // This initial icon matches setMenuBottomExtendSwitchStateClose, so the switch starts
        // closed.
        mBinding.menuBottomExtendSwitch.setImageResId(R.drawable.ic_live_bottom_hide_plugin);
        mBinding.menuFullScreen.setImageResId(R.drawable.ic_live_bottom_full_screen);
        mBinding.menuImMsg.setImageResId(R.drawable.ic_live_bottom_msg);
        mBinding.menuShare.setImageResId(R.drawable.ic_live_bottom_share);
        mBinding.menuApplyLinkMic.setImageResId(R.drawable.ic_live_bottom_apply_link_mic);
        mBinding.menuGift.setImageResId(R.drawable.ic_live_bottom_gift);
        mBinding.menuApplyBanker.setImageResId(R.drawable.ic_live_bottom_game_apply_banker);
        mBinding.menuApplyPart.setImageResId(R.drawable.ic_live_bottom_apply_party);
        mBinding.menuPartyEmoji.setImageResId(R.drawable.ic_live_bottom_party_emoji);

        mBinding.menuSendMsg.setOnClickListener(this);
        mBinding.menuPlugin.setOnClickListener(this);
        mBinding.menuImMsg.setOnClickListener(this);
        mBinding.menuFullScreen.setOnClickListener(this);
        mBinding.menuShare.setOnClickListener(this);
        mBinding.menuApplyLinkMic.setOnClickListener(this);
        mBinding.menuGift.setOnClickListener(this);
        mBinding.menuBottomExtendSwitch.setOnClickListener(this);
        mBinding.menuApplyBanker.setOnClickListener(this);
        mBinding.menuApplyPart.setOnClickListener(this);
        mBinding.menuPartyEmoji.setOnClickListener(this);
    }

    public void setClickCallback(ClickCallback clickCallback)
    {
        mClickCallback = clickCallback;
    }

    /**
     * Gives callers direct access to the item views, for example to change items that have no
     * dedicated method here.
     */
    public ViewRoomViewerBottomDisplayBinding getBinding()
    {
        return mBinding;
    }

    @Override
    public void onClick(View v)
    {
        // Base handling runs for every tap before dispatch, even when mClickCallback is null.
        super.onClick(v);
        if (mClickCallback != null)
        {
            // Comparison is by identity, and each branch passes v so the receiver gets the tapped
            // item itself.
            if (v == mBinding.menuSendMsg)
            {
                mClickCallback.onClickMenuSendMsg(v);
            } else if (v == mBinding.menuPlugin)
            {
                mClickCallback.onClickMenuPlugin(v);
            } else if (v == mBinding.menuFullScreen)
            {
                mClickCallback.onClickMenuFullScreen(v);
            } else if (v == mBinding.menuImMsg)
            {
                mClickCallback.onClickMenuIMMsg(v);
            } else if (v == mBinding.menuShare)
            {
                mClickCallback.onClickMenuShare(v);
            } else if (v == mBinding.menuApplyLinkMic)
            {
                mClickCallback.onClickMenuApplyLinkMic(v);
            } else if (v == mBinding.menuGift)
            {
                mClickCallback.onClickMenuGift(v);
            } else if (v == mBinding.menuBottomExtendSwitch)
            {
                mClickCallback.onClickMenuBottomExtendSwitch(v);
            } else if (v == mBinding.menuApplyBanker)
            {
                mClickCallback.onClickMenuApplyBanker(v);
            } else if (v == mBinding.menuApplyPart)
            {
                // The menuApplyPart item maps to onClickMenuApplyParty.
                mClickCallback.onClickMenuApplyParty(v);
            } else if (v == mBinding.menuPartyEmoji)
            {
                mClickCallback.onClickMenuPartyEmoji(v);
            }
        }
    }

    @Override
    public void showMenuShare(boolean show)
    {
        // GONE removes the item from layout, so the remaining items shift to fill the gap.
        mBinding.menuShare.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMenuBottomExtendSwitch(boolean show)
    {
        mBinding.menuBottomExtendSwitch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMenuBottomExtendSwitchStateOpen()
    {
        // Open and close differ only in icon; the switch's visibility is set separately by
        // showMenuBottomExtendSwitch.
        mBinding.menuBottomExtendSwitch.setImageResId(R.drawable.ic_live_bottom_show_plugin);
    }

    @Override
    public void setMenuBottomExtendSwitchStateClose()
    {
        mBinding.menuBottomExtendSwitch.setImageResId(R.drawable.ic_live_bottom_hide_plugin);
    }

    @Override
    protected void onIMUnreadNumber(String number)
    {
        // Passes the string as is, so any formatting of the count happens before this call.
        mBinding.menuImMsg.setTextUnread(number);
    }

    /**
     * Unlike the creator bar's callback, every method here receives the view that was tapped.
     */
    public interface ClickCallback
    {
        void onClickMenuSendMsg(View view);

        void onClickMenuPlugin(View view);

        void onClickMenuFullScreen(View view);

        void onClickMenuIMMsg(View view);

        void onClickMenuShare(View view);

        void onClickMenuApplyLinkMic(View view);

        void onClickMenuGift(View view);

        void onClickMenuBottomExtendSwitch(View view);

        void onClickMenuApplyBanker(View view);

        void onClickMenuApplyParty(View view);

        void onClickMenuPartyEmoji(View view);
    }
}
