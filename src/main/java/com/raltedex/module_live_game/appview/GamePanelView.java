/*
 * A game panel with three bet areas, a status line and a currency line. Every button click is sent
 * out through a stream built from the room tag, carrying the game id last seen in bindData.
 * bindData refreshes the bet totals and highlights the area whose number equals the round's
 * result. It then shows either the draw result (status 2) or a betting prompt. bindLog reuses the
 * status line to list past results, so the next bindData replaces that list. The creator flag
 * hides recharge and shows the auto-start and close buttons.
 */
package com.raltedex.module_live_game.appview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live_game.model.Games_logActModel;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.raltedex.module_live_game.stream.StreamGameClickAutoStartMode;
import com.raltedex.module_live_game.stream.StreamGameClickBetView;
import com.raltedex.module_live_game.stream.StreamGameClickGameClose;
import com.raltedex.module_live_game.stream.StreamGameClickGameLog;
import com.raltedex.module_live_game.stream.StreamGameClickRecharge;
import com.sd.libcore.view.FControlView;

import java.util.List;

/**
 * 游戏面板：一局的下注区域和总下注、开奖结果、游戏币；点击交给房间的游戏流，主播可以关闭游戏和切换自动开始
 */
public class GamePanelView extends FControlView
{
    /**
     * 每次点击下注的游戏币
     */
    public static final long BET_GAME_CURRENCY = 100;

    private final RoomStreamFactory mStreamFactory;
    private final String mGameName;
    private final TextView tv_game_status;
    private final TextView tv_game_currency;
    private final TextView[] mBetViews = new TextView[3];
    /**
     * Stays 0 until bindData runs, so any click before the first round sends game id 0.
     */
    private int mGameId;

    public GamePanelView(Context context, String streamTagRoom, String gameName, boolean isCreator)
    {
        super(context);
        setContentView(R.layout.view_game_panel);
        mStreamFactory = new RoomStreamFactory(streamTagRoom);
        mGameName = gameName;
        tv_game_status = findViewById(R.id.tv_game_status);
        tv_game_currency = findViewById(R.id.tv_game_currency);
        mBetViews[0] = findViewById(R.id.tv_bet_1);
        mBetViews[1] = findViewById(R.id.tv_bet_2);
        mBetViews[2] = findViewById(R.id.tv_bet_3);
        for (int i = 0; i < mBetViews.length; i++)
        {
            // Areas are numbered from 1, so the view at index 0 reports position 1.
            final int position = i + 1;
            // Each click bets the fixed BET_GAME_CURRENCY; mGameId is read at click time, not when
            // the listener is set.
            mBetViews[i].setOnClickListener(v -> mStreamFactory.build(StreamGameClickBetView.class).onClickBetView(position, BET_GAME_CURRENCY, mGameId));
        }
        findViewById(R.id.tv_game_log).setOnClickListener(v -> mStreamFactory.build(StreamGameClickGameLog.class).onClickGameLog(mGameId));
        findViewById(R.id.tv_game_recharge).setOnClickListener(v -> mStreamFactory.build(StreamGameClickRecharge.class).onClickRecharge(mGameId));
        findViewById(R.id.tv_game_auto_start).setOnClickListener(v -> mStreamFactory.build(StreamGameClickAutoStartMode.class).onClickChangeAutoStartMode(mGameId));
        findViewById(R.id.tv_game_close).setOnClickListener(v -> mStreamFactory.build(StreamGameClickGameClose.class).onClickGameClose(mGameId));
        // Recharge is shown only to non-creators; auto-start and close are shown only to the
        // creator.
        findViewById(R.id.tv_game_recharge).setVisibility(isCreator ? GONE : VISIBLE);
        findViewById(R.id.tv_game_auto_start).setVisibility(isCreator ? VISIBLE : GONE);
        findViewById(R.id.tv_game_close).setVisibility(isCreator ? VISIBLE : GONE);
    }

    public void bindData(CustomMsgGameData data)
    {
        // Stored first so that every later click targets this round's game.
        mGameId = data.getGame_id();
        final List<Long> bets = data.getBet();
        for (int i = 0; i < mBetViews.length; i++)
        {
            // A missing or short bet list shows 0 for the absent areas; e.g. bets [300] shows 300,
            // 0, 0.
            final long bet = bets != null && i < bets.size() ? bets.get(i) : 0;
            mBetViews[i].setText("区域" + (i + 1) + "\n" + bet);
            // The result is compared with the 1-based area number; e.g. result 2 highlights the
            // second view, and result 0 highlights none of them.
            mBetViews[i].setBackgroundColor(data.getResult() == i + 1 ? 0xFFE8457C : 0xFF3F88F5);
        }
        // Status 2 shows the drawn area; any other status shows the betting prompt with the
        // per-click amount.
        if (data.getGame_status() == 2)
        {
            tv_game_status.setText(mGameName + " 开奖：区域" + data.getResult());
        } else
        {
            tv_game_status.setText(mGameName + " 下注中，每次" + BET_GAME_CURRENCY + AppRuntimeWorker.getGameCurrencyUnit());
        }
    }

    public void setGameCurrency(long gameCurrency)
    {
        // Shows the unit first, then the balance.
        tv_game_currency.setText(AppRuntimeWorker.getGameCurrencyUnit() + "：" + gameCurrency);
    }

    public void bindLog(Games_logActModel model)
    {
        final StringBuilder text = new StringBuilder(mGameName + " 记录：");
        if (model.getList() != null)
        {
            for (CustomMsgGameData item : model.getList())
            {
                // Each past round adds its result area; a null or empty list leaves just the
                // heading.
                text.append(" 区域").append(item.getResult());
            }
        }
        tv_game_status.setText(text);
    }
}
