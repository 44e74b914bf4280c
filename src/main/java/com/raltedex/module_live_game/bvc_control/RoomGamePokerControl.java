/*
 * Shows the poker game's panel in a live room. The constructor binds a poker-game stream callback
 * tagged with the room's stream tag. Each poker message it receives goes to showGame in the base
 * class. That method creates the panel on first use and gives it to attachGameView, which passes
 * it to the Callback stream registered for the room.
 */
package com.raltedex.module_live_game.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live_game.bvc_business.PokerGameBusiness;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 游戏-扑克
 */
public class RoomGamePokerControl extends RoomGameViewControl
{
    public RoomGamePokerControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // mPokerGameCallback is already set by its field initializer before this line runs. The
        // base panel callback was bound during super.
        FStreamManager.getInstance().bindStream(mPokerGameCallback, this);
    }

    @Override
    protected String getGameName()
    {
        // Used as the panel's title name when the panel is created.
        return "扑克";
    }

    @Override
    protected void attachGameView(View view)
    {
        // Delivered through a stream proxy built for the room tag to the registered Callback.
        new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachGameView(view);
    }

    private final PokerGameBusiness.PokerGameCallback mPokerGameCallback = new PokerGameBusiness.PokerGameCallback()
    {
        @Override
        public void bsPokerGame(CustomMsgGameData data)
        {
            showGame(data);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    public interface Callback extends FStream
    {
        void attachGameView(View view);
    }
}
