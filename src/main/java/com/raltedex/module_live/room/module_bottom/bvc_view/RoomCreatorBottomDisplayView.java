/*
 * Renders the room creator's bottom menu bar and routes taps on its items to a single
 * ClickCallback. The constructor inflates and binds the layout, gives each item its icon and
 * registers this view as the click listener for every item. onClick then matches the tapped view
 * by identity and calls the matching callback method. The overridden methods let callers toggle
 * the share and extend-switch items, set the switch icon and show the IM unread count.
 */
package com.raltedex.module_live.room.module_bottom.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomCreatorBottomDisplayBinding;

public class RoomCreatorBottomDisplayView extends RoomBottomDisplayView
{
    /**
     * Final and assigned once in the constructor, so later methods use it without a null check.
     */
    private final ViewRoomCreatorBottomDisplayBinding mBinding;

    /**
     * Nullable; while unset, taps still reach the base class but go nowhere else.
     */
    private ClickCallback mClickCallback;

    public RoomCreatorBottomDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_room_creator_bottom_display);
        // Binding must follow setContentView, because it binds whatever view that call installs,
        // read back through getContentView.
        mBinding = ViewRoomCreatorBottomDisplayBinding.bind(getContentView());

        mBinding.menuSendMsg.setImageResId(R.drawable.ic_live_bottom_open_send);
        mBinding.menuPlugin.setImageResId(R.drawable.ic_live_bottom_plugin);
        mBinding.menuImMsg.setImageResId(R.drawable.ic_live_bottom_msg);
        mBinding.menuShare.setImageResId(R.drawable.ic_live_bottom_share);
        // Starts with the hide icon, the same one setMenuBottomExtendSwitchStateClose sets, so the
        // switch begins in the closed state.
        mBinding.menuBottomExtendSwitch.setImageResId(R.drawable.ic_live_bottom_hide_plugin);
        mBinding.menuPayMode.setImageResId(R.drawable.ic_live_bottom_switch_pay_mode);
        mBinding.menuPayModeUpgrade.setImageResId(R.drawable.ic_live_bottom_pay_mode_upgrade);
        mBinding.menuOpenBanker.setImageResId(R.drawable.ic_live_bottom_game_open_banker);
        mBinding.menuApplyBankerList.setImageResId(R.drawable.ic_live_bottom_game_open_banker_list);
        mBinding.menuStopBanker.setImageResId(R.drawable.ic_live_bottom_game_stop_banker);
        mBinding.menuPartyEmoji.setImageResId(R.drawable.ic_live_bottom_party_emoji);

        mBinding.menuSendMsg.setOnClickListener(this);
        mBinding.menuPlugin.setOnClickListener(this);
        mBinding.menuImMsg.setOnClickListener(this);
        mBinding.menuShare.setOnClickListener(this);
        // menuGameStart gets a listener here but no icon from this constructor.
        mBinding.menuGameStart.setOnClickListener(this);
        mBinding.menuPayMode.setOnClickListener(this);
        mBinding.menuPayModeUpgrade.setOnClickListener(this);
        mBinding.menuBottomExtendSwitch.setOnClickListener(this);
        mBinding.menuOpenBanker.setOnClickListener(this);
        mBinding.menuStopBanker.setOnClickListener(this);
        mBinding.menuApplyBankerList.setOnClickListener(this);
        mBinding.menuPartyEmoji.setOnClickListener(this);
    }

    public void setClickCallback(ClickCallback clickCallback)
    {
        mClickCallback = clickCallback;
    }

    /**
     * Exposes the binding so callers can reach individual menu items directly.
     */
    public ViewRoomCreatorBottomDisplayBinding getBinding()
    {
        return mBinding;
    }

    @Override
    public void onClick(View v)
    {
        // The base class handles every tap before any dispatch here, whether or not a callback is
        // set.
        super.onClick(v);
        if (mClickCallback != null)
        {
            // Items are matched by reference, so a view not listed here falls through without a
            // callback call.
            if (v == mBinding.menuSendMsg)
            {
                mClickCallback.onClickMenuSendMsg();
            } else if (v == mBinding.menuPlugin)
            {
                mClickCallback.onClickMenuPlugin();
            } else if (v == mBinding.menuImMsg)
            {
                mClickCallback.onClickMenuIMMsg();
            } else if (v == mBinding.menuShare)
            {
                mClickCallback.onClickMenuShare();
            } else if (v == mBinding.menuGameStart)
            {
                mClickCallback.onClickMenuGameStart();
            } else if (v == mBinding.menuPayMode)
            {
                mClickCallback.onClickMenuPayMode();
            } else if (v == mBinding.menuPayModeUpgrade)
            {
                mClickCallback.onClickMenuPayModeUpgrade();
            } else if (v == mBinding.menuBottomExtendSwitch)
            {
                mClickCallback.onClickMenuBottomExtendSwitch();
            } else if (v == mBinding.menuOpenBanker)
            {
                mClickCallback.onClickMenuOpenBanker();
            } else if (v == mBinding.menuStopBanker)
            {
                mClickCallback.onClickMenuStopBanker();
            } else if (v == mBinding.menuApplyBankerList)
            {
                mClickCallback.onClickMenuApplyBankerList();
            } else if (v == mBinding.menuPartyEmoji)
            {
                // Unlike the other creator callbacks, this one receives the tapped view.
                mClickCallback.onClickMenuPartyEmoji(v);
            }
        }
    }

    @Override
    public void showMenuShare(boolean show)
    {
        // GONE rather than INVISIBLE, so the hidden item frees its space and the neighbouring
        // items close up.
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
        // The open state shows the show icon; the close state restores the hide icon the
        // constructor sets.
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
        // The count arrives already formatted as a string and is passed straight to the IM item.
        mBinding.menuImMsg.setTextUnread(number);
    }

    /**
     * Implemented by the owner of this bar; each method matches one menu item in onClick.
     */
    public interface ClickCallback
    {
        void onClickMenuSendMsg();

        void onClickMenuPlugin();

        void onClickMenuIMMsg();

        void onClickMenuShare();

        void onClickMenuGameStart();

        void onClickMenuPayMode();

        void onClickMenuPayModeUpgrade();

        void onClickMenuBottomExtendSwitch();

        void onClickMenuOpenBanker();

        void onClickMenuStopBanker();

        void onClickMenuApplyBankerList();

        void onClickMenuPartyEmoji(View view);
    }
}
