package com.raltedex.module_live.room.module_bottom.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.module_bottom.bvc_view.RoomBottomDisplayView;
import com.raltedex.module_live.room.module_bottom.bvc_view.RoomCreatorBottomDisplayView;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuGameStart;

/**
 * 主播底部菜单
 */
public class RoomCreatorBottomControl extends RoomBottomControl
{
    private final RoomCreatorBottomDisplayView mDisplayView;

    public RoomCreatorBottomControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mDisplayView = new RoomCreatorBottomDisplayView(context, null);
        mDisplayView.setClickCallback(mClickCallback);
        setContentView(mDisplayView);
    }

    @Override
    protected RoomBottomDisplayView getDisplayView()
    {
        return mDisplayView;
    }

    private final RoomCreatorBottomDisplayView.ClickCallback mClickCallback = new RoomCreatorBottomDisplayView.ClickCallback()
    {
        @Override
        public void onClickMenuSendMsg()
        {
            clickMenuSendMsg();
        }

        @Override
        public void onClickMenuPlugin()
        {
            clickMenuPlugin();
        }

        @Override
        public void onClickMenuIMMsg()
        {
            clickMenuIMMsg();
        }

        @Override
        public void onClickMenuShare()
        {
            clickMenuShare();
        }

        @Override
        public void onClickMenuGameStart()
        {
            getStreamFactory().build(StreamClickMenuGameStart.class).onClickMenuGameStart();
        }

        @Override
        public void onClickMenuPayMode()
        {
        }

        @Override
        public void onClickMenuPayModeUpgrade()
        {
        }

        @Override
        public void onClickMenuBottomExtendSwitch()
        {
            clickMenuBottomExtendSwitch();
        }

        @Override
        public void onClickMenuOpenBanker()
        {
        }

        @Override
        public void onClickMenuStopBanker()
        {
        }

        @Override
        public void onClickMenuApplyBankerList()
        {
        }

        @Override
        public void onClickMenuPartyEmoji(View view)
        {
            clickMenuPartyEmoji();
        }
    };
}
