/*
 * Connects a live room's game panel to the room's event streams. It builds one GameBusiness and a
 * poker and a dice business that are both handed that same instance. It then binds listeners that
 * turn room-exit, IM, plugin, banker, game-message and panel-click events into calls on those
 * businesses. Every listener returns getStreamTagRoom() from getTagForStream, so all of them share
 * this room's tag. The businesses are built in the constructor, initialised in onAttachedToWindow
 * and destroyed in onDetachedFromWindow, so their working life follows the view's window
 * attachment.
 */
package com.raltedex.module_live_game.bvc_control;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.activity.LiveGameExchangeActivity;
import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.App_gameExchangeRateActModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuGameStart;
import com.raltedex.module_live.room.module_creator_plugin.bvc_business.RoomCreatorPluginBusiness;
import com.raltedex.module_live.room.module_im.bvc_business.RoomViewerIMBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomCreatorBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGift;
import com.raltedex.module_live_game.bvc_business.DiceGameBusiness;
import com.raltedex.module_live_game.bvc_business.GameBusiness;
import com.raltedex.module_live_game.bvc_business.PokerGameBusiness;
import com.raltedex.module_live_game.bvc_business.banker.BankerBusiness;
import com.raltedex.module_live_game.dialog.GameWinnerDialog;
import com.raltedex.module_live_game.model.App_requestGameIncomeActModel;
import com.raltedex.module_live_game.model.GameBankerModel;
import com.raltedex.module_live_game.model.custommsg.CustomMsgGameData;
import com.raltedex.module_live_game.stream.StreamGameClickAutoStartMode;
import com.raltedex.module_live_game.stream.StreamGameClickBetView;
import com.raltedex.module_live_game.stream.StreamGameClickGameClose;
import com.raltedex.module_live_game.stream.StreamGameClickGameLog;
import com.raltedex.module_live_game.stream.StreamGameClickRecharge;
import com.raltedex.module_live_game.stream.StreamGameClockFinish;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

/**
 * View-level controller with no drawing of its own; its whole job is routing stream callbacks to
 * the three business objects it owns.
 */
public class RoomGameControl extends BaseRoomControl
{
    /**
     * Shared state holder passed to both game-specific businesses; currency checks, auto-start
     * mode and round state are all read from it.
     */
    private final GameBusiness mGameBusiness;
    private final PokerGameBusiness mPokerGameBusiness;
    private final DiceGameBusiness mDiceGameBusiness;
    /**
     * Refreshes the cached game currency whenever a user-info update event is posted. This
     * initialiser runs before the constructor body assigns mGameBusiness, which only matters if
     * onEvent fires that early; the field is read only inside onEvent.
     */
    private final FEventObserver<EUpdateUserInfo> mEUpdateUserInfoFEventObserver = new FEventObserver<EUpdateUserInfo>()
    {
        @Override
        public void onEvent(EUpdateUserInfo event)
        {
            mGameBusiness.refreshGameCurrency();
        }
    }.setLifecycle(this);

    public RoomGameControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // GameBusiness must exist before the two lines below, because the poker and dice
        // businesses take it as a constructor argument.
        mGameBusiness = new GameBusiness(getStreamTagRoom());
        mPokerGameBusiness = new PokerGameBusiness(getStreamTagRoom(), mGameBusiness);
        mDiceGameBusiness = new DiceGameBusiness(getStreamTagRoom(), mGameBusiness);

        // Java runs instance field initialisers after super() and before the rest of this body, so
        // every listener field declared further down is already non-null when it is bound here.
        FStreamManager.getInstance().bindStream(mCreatorQuitRoomCallback, this);
        FStreamManager.getInstance().bindStream(mViewerQuitRoomCallback, this);
        FStreamManager.getInstance().bindStream(mRechargeCallback, this);
        FStreamManager.getInstance().bindStream(mRequestPluginStateCallback, this);
        FStreamManager.getInstance().bindStream(mGameMsgCallback, this);
        FStreamManager.getInstance().bindStream(mViewerJoinGroupSuccessCallback, this);
        FStreamManager.getInstance().bindStream(mGameMsgStopCallback, this);
        FStreamManager.getInstance().bindStream(mRequestGameIncomeCallback, this);
        FStreamManager.getInstance().bindStream(mBankerInfoCallback, this);

        FStreamManager.getInstance().bindStream(mStreamClickMenuGameStart, this);
        FStreamManager.getInstance().bindStream(mStreamGameClickGameClose, this);
        FStreamManager.getInstance().bindStream(mStreamGameClickBetView, this);
        FStreamManager.getInstance().bindStream(mStreamGameClickGameLog, this);
        FStreamManager.getInstance().bindStream(mStreamGameClickRecharge, this);
        FStreamManager.getInstance().bindStream(mStreamGameClickAutoStartMode, this);
        FStreamManager.getInstance().bindStream(mStreamGameClockFinish, this);
    }

    /**
     * 创建者退出房间回调
     */
    private final RoomCreatorBusiness.CreatorQuitRoomCallback mCreatorQuitRoomCallback = new RoomCreatorBusiness.CreatorQuitRoomCallback()
    {
        @Override
        public void bsCreatorQuitRoom()
        {
            // Creator leaving and viewer leaving both end in the same panel removal, so the panel
            // is torn down whichever side quits.
            mGameBusiness.notifyRemovePanel();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 观众退出房间回调
     */
    private final RoomViewerBusiness.ViewerQuitRoomCallback mViewerQuitRoomCallback = new RoomViewerBusiness.ViewerQuitRoomCallback()
    {
        @Override
        public void bsViewerQuitRoom()
        {
            mGameBusiness.notifyRemovePanel();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 充值回调
     */
    private final GameBusiness.RechargeCallback mRechargeCallback = new GameBusiness.RechargeCallback()
    {
        @Override
        public void bsShowRecharge()
        {
            // Recharge navigation is only for viewers; when the current user is the room creator
            // the request is dropped silently.
            if (!LiveInfo.get(getActivity()).isCreator())
            {
                LiveUserAccountActivity.start(getActivity());
            }
        }

        @Override
        public void bsShowGameExchange(App_gameExchangeRateActModel model)
        {
            if (!LiveInfo.get(getActivity()).isCreator())
            {
                // Extras use fixed string keys that the exchange screen must read back; the
                // exchange type is always 1 here, and the diamond and coin balances are read from
                // the stored user at the moment of launch.
                Intent intent = new Intent(getActivity(), LiveGameExchangeActivity.class);
                intent.putExtra("key_exchange_rate", model.getExchange_rate());
                intent.putExtra("key_exchange_type", 1);
                intent.putExtra("key_user_diamonds", UserModelDao.query().getDiamonds());
                intent.putExtra("key_user_coins", UserModelDao.query().getCoin());
                getActivity().startActivity(intent);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 直播间插件状态回调
     */
    private final RoomCreatorPluginBusiness.RequestPluginStateCallback mRequestPluginStateCallback = new RoomCreatorPluginBusiness.RequestPluginStateCallback()
    {
        @Override
        public void bsCreatorRequestPluginStateSuccess(PluginModel pluginModel, App_plugin_statusResponse response)
        {
            // Both conditions must hold: the plugin must be enabled (is_enable exactly 1) and be a
            // game plugin. Any other status value leaves the current game selection unchanged.
            if (response.getIs_enable() == 1 && pluginModel.isGamePlugin())
            {
                mGameBusiness.selectGame(pluginModel.getChild_id());
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 游戏消息回调
     */
    private final GameBusiness.GameMsgCallback mGameMsgCallback = new GameBusiness.GameMsgCallback()
    {
        @Override
        public void bsGameMsg(CustomMsgGameData data, boolean isCache)
        {
            // Every game message goes to both game businesses, poker first and then dice, with the
            // same data and cache flag.
            mPokerGameBusiness.onGameMsg(data, isCache);
            mDiceGameBusiness.onGameMsg(data, isCache);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 观众成功进入聊天群组回调
     */
    private final RoomViewerIMBusiness.ViewerJoinGroupSuccessCallback mViewerJoinGroupSuccessCallback = new RoomViewerIMBusiness.ViewerJoinGroupSuccessCallback()
    {
        @Override
        public void bsViewerJoinGroupSuccess(String groupID)
        {
            // Game info is requested only after the viewer's IM group join succeeds; there is no
            // other request in this class for a viewer entering the room.
            mGameBusiness.requestGameInfo();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 停止游戏消息回调
     */
    private final GameBusiness.GameMsgStopCallback mGameMsgStopCallback = new GameBusiness.GameMsgStopCallback()
    {
        @Override
        public void bsStopGame()
        {
            // When the game stops, the currency balance is fetched again rather than adjusted
            // locally.
            mGameBusiness.requestGameCurrency();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 请求游戏收益回调
     */
    private final GameBusiness.RequestGameIncomeCallback mRequestGameIncomeCallback = new GameBusiness.RequestGameIncomeCallback()
    {
        @Override
        public void bsRequestGameIncomeSuccess(App_requestGameIncomeActModel model)
        {
            // The winner dialog appears only for a strictly positive gain; a gain of 0 or below
            // shows nothing.
            if (model.getGain() > 0)
            {
                // A new dialog is built on every successful income callback.
                GameWinnerDialog dialog = new GameWinnerDialog(getActivity());
                dialog.setGameIncomeModel(model);
                dialog.setSendGiftClickListener(new GameWinnerDialog.OnSendGiftClickListener()
                {
                    @Override
                    public void onClickSendGift(LiveGiftModel model)
                    {
                        // Gift sending is forwarded to the room's StreamSendGift stream under this
                        // room's tag, not handled here.
                        RoomStreamFactory roomStreamFactory = new RoomStreamFactory(getStreamTagRoom());
                        roomStreamFactory.build(StreamSendGift.class).sendGift(model);
                    }
                });
                dialog.showDialog();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 控制坐庄信息展示和隐藏回调
     */
    private final BankerBusiness.BankerInfoCallback mBankerInfoCallback = new BankerBusiness.BankerInfoCallback()
    {
        @Override
        public void bsShowBankerInfo(GameBankerModel bankerModel, boolean isRefreshGameInfo)
        {
            // Showing and removing banker info are treated the same: currency is re-requested only
            // when the caller sets isRefreshGameInfo, and otherwise nothing happens here.
            if (isRefreshGameInfo)
            {
                mGameBusiness.requestGameCurrency();
            }
        }

        @Override
        public void bsRemoveBankerInfo(boolean isRefreshGameInfo)
        {
            if (isRefreshGameInfo)
            {
                mGameBusiness.requestGameCurrency();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 开始游戏菜单
     */
    private final StreamClickMenuGameStart mStreamClickMenuGameStart = new StreamClickMenuGameStart()
    {
        @Override
        public void onClickMenuGameStart()
        {
            // The start menu goes straight to the start request with no confirmation, unlike
            // closing the game or changing the start mode.
            mGameBusiness.requestStartGame();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 点击关闭游戏
     */
    private final StreamGameClickGameClose mStreamGameClickGameClose = new StreamGameClickGameClose()
    {
        @Override
        public void onClickGameClose(int gameId)
        {
            // Stopping is guarded by a confirm dialog; cancelling leaves the game running, and the
            // stop request is sent only from the confirm branch.
            DialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
            dialogConfirmView.setTextContent("确定要关闭游戏？");
            dialogConfirmView.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(View v, DialogConfirmView dialog)
                {
                    // The super call runs the base callback's own confirm handling before the stop
                    // request.
                    super.onClickConfirm(v, dialog);
                    mGameBusiness.requestStopGame();
                }
            });
            dialogConfirmView.getDialoger().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 点击下注区域
     */
    private final StreamGameClickBetView mStreamGameClickBetView = new StreamGameClickBetView()
    {
        @Override
        public void onClickBetView(int position, long gameCurrency, int pluginId)
        {
            // The stake is checked against the shared balance before any request. Bets are sent
            // only through the poker business, and an unaffordable stake only shows a toast asking
            // the user to recharge.
            if (mGameBusiness.canGameCurrencyPay(gameCurrency))
            {
                mPokerGameBusiness.requestDoBet(position, gameCurrency);
            } else
            {
                FToast.show("余额不足，请先充值");
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 游戏记录
     */
    private final StreamGameClickGameLog mStreamGameClickGameLog = new StreamGameClickGameLog()
    {
        @Override
        public void onClickGameLog(int pluginId)
        {
            // The game log is requested from the poker business only.
            mPokerGameBusiness.requestGameLog();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 点击充值
     */
    private final StreamGameClickRecharge mStreamGameClickRecharge = new StreamGameClickRecharge()
    {
        @Override
        public void onClickRecharge(int pluginId)
        {
            // Recharge handling is left to GameBusiness, which answers through the
            // RechargeCallback bound above; that callback decides between the account screen and
            // the exchange screen.
            mGameBusiness.clickRecharge();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 点击切换自动开始游戏模式
     */
    private final StreamGameClickAutoStartMode mStreamGameClickAutoStartMode = new StreamGameClickAutoStartMode()
    {
        @Override
        public void onClickChangeAutoStartMode(int pluginId)
        {
            // The mode is read once, when the panel is clicked, so the prompt text and the value
            // sent on confirm agree. For example, if auto mode is on, the dialog asks about
            // switching to manual, and confirming sends requestAutoStartGame(false) even if the
            // mode changed while the dialog was open.
            final boolean isAutoStartMode = mGameBusiness.isAutoStartMode();
            DialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
            if (isAutoStartMode)
            {
                dialogConfirmView.setTextContent("是否切换为手动开始游戏模式？");
            } else
            {
                dialogConfirmView.setTextContent("是否切换为自动开始游戏模式？");
            }
            dialogConfirmView.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(View v, DialogConfirmView dialog)
                {
                    super.onClickConfirm(v, dialog);
                    // Sends the negation of the captured mode rather than reading the mode again,
                    // so a confirm always requests the opposite of what the user was shown.
                    mGameBusiness.requestAutoStartGame(!isAutoStartMode);
                }
            });
            dialogConfirmView.getDialoger().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 游戏倒计时结束。
     */
    private final StreamGameClockFinish mStreamGameClockFinish = new StreamGameClockFinish()
    {
        @Override
        public void onGameClockFinish(int pluginId)
        {
            // A finished countdown triggers a delayed game-info request only while a round is in
            // progress; outside a round the clock event is ignored.
            if (mGameBusiness.isInGameRound())
            {
                mGameBusiness.startRequestGameInfoDelay();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Initialisation follows the same order as construction, shared business first, so the
        // game-specific businesses start after the state they depend on.
        mGameBusiness.init();
        mPokerGameBusiness.init();
        mDiceGameBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // All three businesses are destroyed on every detach, after the base class's detach
        // handling; a later re-attach runs init again on the same instances.
        mGameBusiness.onDestroy();
        mPokerGameBusiness.onDestroy();
        mDiceGameBusiness.onDestroy();
    }
}
