/*
 * Abstract room page view that puts feature modules into its layout by registering stream
 * callbacks with FStreamManager in the constructor. Each callback reports getStreamTagRoom() as
 * its stream tag. Most control callbacks receive a view built elsewhere and swap it into a
 * placeholder container, found by id, through FViewUtil.replaceView. A few clear their container
 * when there is nothing to show. The rest open dialogs, move the icon list when the PK state
 * changes, or route a game view into the bottom extend control. The container ids are looked up in
 * the layout a subclass supplies, so each callback acts on whichever of those ids exist there.
 */
package com.raltedex.module_live.room.module_page.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveChatC2CDialog;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.model.custommsg.CustomMsgManagerTips;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.stream.StreamRootLayout;
import com.raltedex.module_live.room.common.stream.StreamUserInfoDialog;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuIMMsg;
import com.raltedex.module_live.room.module_bottom_extend.bvc_control.RoomBottomExtendControl;
import com.raltedex.module_live.room.module_carousel.bvc_control.RoomCarouselControl;
import com.raltedex.module_live.room.module_graffiti_gift.bvc_control.RoomGraffitiGiftPlayControl;
import com.raltedex.module_live.room.module_light.bvc_control.RoomLightControl;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_pop_msg.bvc_control.RoomPopMsgControl;
import com.raltedex.module_live.room.module_rank.bvc_control.RoomAnchorRankControl;
import com.raltedex.module_live.room.module_room_info.bvc_control.RoomInfoControl;
import com.raltedex.module_live.room.module_room_msg.bvc_control.RoomMsgControl;
import com.raltedex.module_live.room.module_seq_anim.bvc_control.RoomSeqAnimControl;
import com.raltedex.module_live.room.module_small_gift.bvc_control.RoomSmallGiftControl;
import com.raltedex.module_live.room.module_viewer_join.bvc_control.RoomViewerJoinNormalControl;
import com.raltedex.module_live.room.module_vote.control.RoomVoteControl;
import com.raltedex.module_live.room.module_wish.control.RoomWishControl;
import com.raltedex.module_live_daily_tasks.appview.DailyTasksEntranceView;
import com.raltedex.module_live_game.bvc_control.RoomGameDiceControl;
import com.raltedex.module_live_game.bvc_control.RoomGamePokerControl;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness;
import com.raltedex.module_merchant.bvc_control.MerchantShoppingNumberControl;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

/**
 * 房间页-通用view
 */
public abstract class RoomPageCommonView extends RoomPageView
{

    public RoomPageCommonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The callback fields can be bound here because Java runs instance field initializers
        // right after super(...) returns and before the rest of this body. A callback is
        // registered only by a bindStream line here, so a new callback field does nothing until it
        // gets a bind line of its own.
        FStreamManager.getInstance().bindStream(mStreamClickMenuIMMsg, this);
        FStreamManager.getInstance().bindStream(mShowDailyTaskCallback, this);
        FStreamManager.getInstance().bindStream(mManagerTipsCallback, this);
        FStreamManager.getInstance().bindStream(mPKStateChangeCallback, this);
        FStreamManager.getInstance().bindStream(mStreamRootLayout, this);
        FStreamManager.getInstance().bindStream(mStreamUserInfoDialog, this);

        // The calls from here on register the control callbacks that hand views to this page. The
        // calls above register menu, business, root layout and user info streams.
        FStreamManager.getInstance().bindStream(mRoomLightControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomPopMsgControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomInfoControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomRankControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomCarouselControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomMsgControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomSeqAnimControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomSmallGiftControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomViewerJoinNormalControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomBottomExtendControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomGamePokerControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomGameDiceControlCallback, this);
        FStreamManager.getInstance().bindStream(mMerchantShoppingNumberControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomGraffitiGiftPlayControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomWishControlCallback, this);
        FStreamManager.getInstance().bindStream(mRoomVoteControlCallback, this);
    }

    /**
     * Opens the C2C chat dialog when the chat menu entry is clicked. A new dialog is built on each
     * click and shown at the bottom of the screen.
     */
    private final StreamClickMenuIMMsg mStreamClickMenuIMMsg = new StreamClickMenuIMMsg()
    {
        @Override
        public void onClickMenuIMMsg()
        {
            LiveChatC2CDialog dialog = new LiveChatC2CDialog(getActivity());
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }

        // The same room tag is returned for every stream class, as in all the callbacks below.
        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Shows or hides the daily task entrance in its container, in response to RoomBusiness.
     */
    private final RoomBusiness.ShowDailyTaskCallback mShowDailyTaskCallback = new RoomBusiness.ShowDailyTaskCallback()
    {
        @Override
        public void bsShowShowDailyTask(String hash)
        {
            // A new entrance view is built on each show call. It is told whether the current user
            // is the room creator, using LiveInfo for this activity, and replaceView puts it in
            // place of whatever the container held.
            DailyTasksEntranceView view = new DailyTasksEntranceView(getContext(), LiveInfo.get(getActivity()).isCreator());
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_daily_task), view);
        }

        @Override
        public void bsHideDailyTask()
        {
            // Hiding empties the container rather than removing the container itself. The null
            // check skips layouts that have no daily task slot.
            ViewGroup viewGroup = findViewById(R.id.fl_container_room_daily_task);
            if (viewGroup != null)
            {
                viewGroup.removeAllViews();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Shows a manager tips message from RoomBusiness as a confirm dialog.
     */
    private RoomBusiness.ManagerTipsCallback mManagerTipsCallback = new RoomBusiness.ManagerTipsCallback()
    {
        @Override
        public void bsShowManagerTips(CustomMsgManagerTips tips)
        {
            DialogConfirmView view = new FDialogConfirmView(getActivity());
            // The title and content come from the tips message. The cancel text is set to null
            // rather than left at its default.
            view.setTextTitle(tips.getTitle()).setTextContent(tips.getDesc()).setTextCancel(null);
            view.getDialoger().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * PK状态改变回调
     */
    private final RoomPKBusiness.PKStateChangeCallback mPKStateChangeCallback = new RoomPKBusiness.PKStateChangeCallback()
    {
        // Moves the icon list to match the PK state. In the PK and PKResult states the icons sit
        // at the bottom right; in any other state they go back to the top right. For example, when
        // a PK ends and the state leaves PKResult, the gravity becomes TOP | RIGHT. Layouts
        // without ll_icon_list are skipped.
        @Override
        public void bsPKStateChanged(RoomPKBusiness.State state)
        {
            LinearLayout ll_icon_list = findViewById(R.id.ll_icon_list);
            if (ll_icon_list != null)
            {
                if (state == RoomPKBusiness.State.PK || state == RoomPKBusiness.State.PKResult)
                {
                    ll_icon_list.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                } else
                {
                    ll_icon_list.setGravity(Gravity.TOP | Gravity.RIGHT);
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Gives other modules this page view as their root layout on request.
     */
    private final StreamRootLayout mStreamRootLayout = new StreamRootLayout()
    {
        @Override
        public View getRootLayout()
        {
            return RoomPageCommonView.this;
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Sends user info requests to the protected showUserInfoDialog, so an override in a subclass
     * also serves requests made through this stream.
     */
    private final StreamUserInfoDialog mStreamUserInfoDialog = new StreamUserInfoDialog()
    {
        @Override
        public void showUserInfoDialog(String hashCode)
        {
            RoomPageCommonView.this.showUserInfoDialog(hashCode);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Puts the light view into its container with a fixed size before attaching it.
     */
    private final RoomLightControl.Callback mRoomLightControlCallback = new RoomLightControl.Callback()
    {
        @Override
        public void attachLightView(View view)
        {
            // The width is three times the bottom menu width dimension and the height is half the
            // screen width. With a 40px dimension on a 1080px-wide screen that gives 120 x 540.
            view.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.width_live_bottom_menu) * 3, (int) (FResUtil.getScreenWidth() * 0.5f)));
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_light), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Attaches the pop message view given by its control.
     */
    private final RoomPopMsgControl.Callback mRoomPopMsgControlCallback = new RoomPopMsgControl.Callback()
    {
        @Override
        public void attachPopMsgView(View view)
        {
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_pop_msg), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Attaches the room info view given by its control.
     */
    private final RoomInfoControl.Callback mRoomInfoControlCallback = new RoomInfoControl.Callback()
    {
        @Override
        public void attachRoomInfoView(View view)
        {
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_info), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 主播排行
     */
    private final RoomAnchorRankControl.Callback mRoomRankControlCallback = new RoomAnchorRankControl.Callback()
    {
        @Override
        public void attachRoomAnchorRankView(View view)
        {
            // The rank view is shown only when the init config value getOpen_receive_reward_log()
            // equals 1. Any other value empties the fl_anchor_rank container, which also removes a
            // rank view attached earlier.
            if (InitActModelDao.query().getOpen_receive_reward_log() == 1)
            {
                FViewUtil.replaceView(findViewById(R.id.fl_anchor_rank), view);
            } else
            {
                FrameLayout frameLayout = findViewById(R.id.fl_anchor_rank);
                if (frameLayout != null)
                {
                    frameLayout.removeAllViews();
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 许愿单入口
     */
    private final RoomWishControl.Callback mRoomWishControlCallback = new RoomWishControl.Callback()
    {
        // A null entrance view means the wish entrance should be hidden: the container is emptied.
        // A non-null view replaces the container's content.
        @Override
        public void attachRoomWishEntranceView(View entranceView)
        {
            if (entranceView == null)
            {
                FrameLayout fl_container_wish_entrance = findViewById(R.id.fl_container_wish_entrance);
                if (fl_container_wish_entrance != null)
                {
                    fl_container_wish_entrance.removeAllViews();
                }
            } else
            {
                FViewUtil.replaceView(findViewById(R.id.fl_container_wish_entrance), entranceView);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    // 投票道具回调
    private final RoomVoteControl.Callback mRoomVoteControlCallback = new RoomVoteControl.Callback()
    {
        // Same contract as the wish entrance: null empties fl_vote_prop and a non-null view
        // replaces its content.
        @Override
        public void attachRoomVoteEntranceView(View entranceView)
        {
            if (entranceView == null)
            {
                FrameLayout fl_vote_prop = findViewById(R.id.fl_vote_prop);
                if (fl_vote_prop != null)
                {
                    fl_vote_prop.removeAllViews();
                }
            } else
            {
                FViewUtil.replaceView(findViewById(R.id.fl_vote_prop), entranceView);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };


    /**
     * Attaches the carousel view given by its control.
     */
    private final RoomCarouselControl.Callback mRoomCarouselControlCallback = new RoomCarouselControl.Callback()
    {
        @Override
        public void attachRoomCarouselView(View view)
        {
            FViewUtil.replaceView(findViewById(R.id.fl_carousel), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Sizes the message area from the screen size and pins the message list to its bottom edge.
     */
    private final RoomMsgControl.Callback mRoomMsgControlCallback = new RoomMsgControl.Callback()
    {
        @Override
        public void attachRoomMsgView(View view)
        {
            ViewGroup viewGroup = findViewById(R.id.fl_container_room_msg);
            if (viewGroup != null)
            {
                // The container is set to 78.4% of the screen width and 25.4% of the screen
                // height. The int casts truncate, so a 1080 x 1920 screen gives 846 x 487. The
                // resize happens only if the container exists.
                FViewUtil.setSize(viewGroup, (int) (FResUtil.getScreenWidth() * 0.784f), (int) (FResUtil.getScreenHeight() * 0.254f));
                // The message view matches the container's width and wraps its height. With BOTTOM
                // gravity it grows up from the bottom of the fixed box until it fills it.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                view.setLayoutParams(params);
                FViewUtil.replaceView(viewGroup, view);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Attaches the sequence animation view given by its control.
     */
    private final RoomSeqAnimControl.Callback mRoomSeqAnimControlCallback = new RoomSeqAnimControl.Callback()
    {
        @Override
        public void attachSeqAnimView(View view)
        {
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_seq_anim), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 小礼物回调
     */
    private final RoomSmallGiftControl.Callback mRoomSmallGiftControlCallback = new RoomSmallGiftControl.Callback()
    {
        @Override
        public void attachSmallGiftView(View view)
        {
            // The small gift view replaces whatever fl_container_room_small_gift held before.
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_small_gift), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 观众入场回调
     */
    private final RoomViewerJoinNormalControl.Callback mRoomViewerJoinNormalControlCallback = new RoomViewerJoinNormalControl.Callback()
    {
        @Override
        public void attachViewerJoinNormalView(View view)
        {
            // The viewer join view replaces whatever fl_container_room_viewer_join held before.
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_viewer_join), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Attaches the bottom extend layout. The game callbacks below later place their content into
     * the control found by control_bottom_extend.
     */
    private final RoomBottomExtendControl.Callback mRoomBottomExtendControlCallback = new RoomBottomExtendControl.Callback()
    {
        @Override
        public void attachBottomExtendLayout(View view)
        {
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_bottom_extend), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };
    /**
     * 获取底部扩展区域控制器
     */
    private RoomBottomExtendControl getRoomBottomExtendControl()
    {
        // The generic findViewById casts to the return type, so the view with this id has to be a
        // RoomBottomExtendControl. If the layout lacks the id, null is returned and callers check
        // for it.
        return findViewById(R.id.control_bottom_extend);
    }

    /**
     * 游戏-扑克
     */
    private final RoomGamePokerControl.Callback mRoomGamePokerControlCallback = new RoomGamePokerControl.Callback()
    {
        // The poker game view has no container of its own. It is handed to the bottom extend
        // control as that control's content, and it is dropped if the control is not in the
        // layout.
        @Override
        public void attachGameView(View view)
        {
            RoomBottomExtendControl control = getRoomBottomExtendControl();
            if (control != null)
            {
                control.setBottomExtendContent(view);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 游戏-骰子
     */
    private final RoomGameDiceControl.Callback mRoomGameDiceControlCallback = new RoomGameDiceControl.Callback()
    {
        // The dice game view goes into the same bottom extend content slot as the poker game view,
        // under the same null check on the control.
        @Override
        public void attachGameView(View view)
        {
            RoomBottomExtendControl control = getRoomBottomExtendControl();
            if (control != null)
            {
                control.setBottomExtendContent(view);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };


    /**
     * 显示当前购买人数
     */
    private final MerchantShoppingNumberControl.Callback mMerchantShoppingNumberControlCallback = new MerchantShoppingNumberControl.Callback()
    {
        @Override
        public void attachView(View view)
        {
            // The merchant shopping number view replaces whatever its container held before.
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_merchant_shopping_number), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomGraffitiGiftPlayControl.Callback mRoomGraffitiGiftPlayControlCallback = new RoomGraffitiGiftPlayControl.Callback()
    {
        @Override
        public void attachGraffitiGiftDisplayView(View view)
        {
            // The graffiti gift display view replaces whatever fl_container_room_graffiti_play
            // held before.
            FViewUtil.replaceView(findViewById(R.id.fl_container_room_graffiti_play), view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }

    };

    /**
     * Default user info handling: a new LiveUserInfoDialog is built and shown for the user given
     * by hashCode. It is protected so subclasses can change it, and the mStreamUserInfoDialog
     * callback calls it.
     */
    protected void showUserInfoDialog(String hashCode)
    {
        LiveUserInfoDialog dialog = new LiveUserInfoDialog(getActivity(), hashCode);
        dialog.show();
    }

}
