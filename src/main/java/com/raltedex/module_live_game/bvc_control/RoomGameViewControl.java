/*
 * Base for a room control that shows one game's panel. Subclasses feed round data into showGame.
 * The first call creates a GamePanelView and gives it to the room page through attachGameView;
 * later calls only rebind data. A panel callback, bound in the constructor under the room's stream
 * tag, pushes currency and log updates into the panel while it exists and can remove it. After
 * removal, the next showGame builds a new panel.
 */
package com.raltedex.module_live_game.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live_game.appview.GamePanelView;
import com.raltedex.module_live_game.bvc_business.GameBusiness;
import com.raltedex.module_live_game.model.Games_logActModel;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 一种游戏的面板控制：这个游戏的消息显示面板，面板交给房间页放到底部扩展区域
 */
public abstract class RoomGameViewControl extends BaseRoomControl
{
    /**
     * Null until the first showGame and again after bsRemovePanel, so every callback checks it
     * first.
     */
    private GamePanelView mPanelView;

    public RoomGameViewControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FStreamManager.getInstance().bindStream(mGamePanelCallback, this);
    }

    protected abstract String getGameName();

    /**
     * 把游戏面板交给房间页
     */
    protected abstract void attachGameView(View view);

    protected final void showGame(CustomMsgGameData data)
    {
        if (mPanelView == null)
        {
            // The creator flag is read from LiveInfo only here, when the panel is built.
            mPanelView = new GamePanelView(getContext(), getStreamTagRoom(), getGameName(), LiveInfo.get(getActivity()).isCreator());
            attachGameView(mPanelView);
        }
        // Runs on every call, so an existing panel simply shows the newest round.
        mPanelView.bindData(data);
    }

    private final GameBusiness.GamePanelCallback mGamePanelCallback = new GameBusiness.GamePanelCallback()
    {
        @Override
        public void bsGameCurrency(long gameCurrency)
        {
            // Currency updates that arrive before any round was shown are dropped.
            if (mPanelView != null)
            {
                mPanelView.setGameCurrency(gameCurrency);
            }
        }

        @Override
        public void bsGameLog(Games_logActModel model)
        {
            if (mPanelView != null)
            {
                mPanelView.bindLog(model);
            }
        }

        @Override
        public void bsRemovePanel()
        {
            // Detaches the panel only if it has a parent. The field is cleared either way, so the
            // next showGame creates and attaches a fresh panel.
            if (mPanelView != null && mPanelView.getParent() != null)
            {
                ((ViewGroup) mPanelView.getParent()).removeView(mPanelView);
            }
            mPanelView = null;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
