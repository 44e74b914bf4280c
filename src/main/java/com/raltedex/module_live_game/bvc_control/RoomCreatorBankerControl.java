/*
 * On the creator side, bottom menu clicks for open banker, applicant list and stop banker go to a
 * CreatorBankerBusiness. That business's callbacks show or hide the three banker menus and put a
 * new-badge on the applicant menu. They also open the applicant dialog, whose confirm sends the
 * chosen banker. Each listener is bound to this view and returns the room stream tag. Menus are
 * looked up through the room's root layout on every call, and a menu that is not found is skipped.
 * The business is initialised on attach and destroyed on detach, so its lifetime follows the
 * window, not the constructor.
 */
package com.raltedex.module_live_game.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.module_live.appview.RoomMenuView;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamRootLayout;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuBanker;
import com.raltedex.module_live_game.bvc_business.banker.CreatorBankerBusiness;
import com.raltedex.module_live_game.dialog.GameBankerApplyListDialog;
import com.raltedex.module_live_game.model.BankerApplyListResponse;
import com.raltedex.module_live_game.model.GameBankerModel;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 主播坐庄：底部菜单开启上庄、选择庄家、结束坐庄
 */
public class RoomCreatorBankerControl extends BaseRoomControl
{
    private final CreatorBankerBusiness mBusiness;

    public RoomCreatorBankerControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The business uses the same room stream tag that every listener below returns.
        mBusiness = new CreatorBankerBusiness(getStreamTagRoom());
        FStreamManager.getInstance().bindStream(mStreamClickMenuBanker, this);
        FStreamManager.getInstance().bindStream(mControlViewCallback, this);
        FStreamManager.getInstance().bindStream(mTipsCallback, this);
        FStreamManager.getInstance().bindStream(mRequestBankerApplyListCallback, this);
    }

    /**
     * 底部菜单里的坐庄菜单
     */
    private RoomMenuView getMenu(int id)
    {
        // The root layout is looked up on every call; with no root, null is returned and callers
        // skip the menu.
        final View root = new RoomStreamFactory(getStreamTagRoom()).build(StreamRootLayout.class).getRootLayout();
        // The id must belong to a RoomMenuView, or the cast throws.
        return root == null ? null : (RoomMenuView) root.findViewById(id);
    }

    private void showMenu(int id, boolean show)
    {
        final RoomMenuView menu = getMenu(id);
        if (menu != null)
        {
            // GONE rather than INVISIBLE, so a hidden menu takes up no space.
            menu.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private final StreamClickMenuBanker mStreamClickMenuBanker = new StreamClickMenuBanker()
    {
        @Override
        public void onClickMenuOpenBanker()
        {
            mBusiness.requestOpenGameBanker();
        }

        @Override
        public void onClickMenuApplyBankerList()
        {
            mBusiness.requestBankerApplyList();
        }

        @Override
        public void onClickMenuStopBanker()
        {
            mBusiness.requestStopGameBanker();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final CreatorBankerBusiness.ControlViewCallback mControlViewCallback = new CreatorBankerBusiness.ControlViewCallback()
    {
        @Override
        public void bsShowOpenBanker(boolean enable)
        {
            showMenu(R.id.menu_open_banker, enable);
        }

        @Override
        public void bsShowOpenBankerList(boolean enable)
        {
            showMenu(R.id.menu_apply_banker_list, enable);
        }

        @Override
        public void bsShowStopBanker(boolean enable)
        {
            showMenu(R.id.menu_stop_banker, enable);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final CreatorBankerBusiness.TipsCallback mTipsCallback = new CreatorBankerBusiness.TipsCallback()
    {
        @Override
        public void bsShowTipsHasViewerApplyBanker(boolean show)
        {
            // The badge sits on the applicant list menu, the same menu bsShowOpenBankerList shows
            // or hides.
            final RoomMenuView menu = getMenu(R.id.menu_apply_banker_list);
            if (menu != null)
            {
                menu.setTextUnread(show ? "新" : null);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final CreatorBankerBusiness.RequestBankerApplyListCallback mRequestBankerApplyListCallback = new CreatorBankerBusiness.RequestBankerApplyListCallback()
    {
        @Override
        public void bsRequestBankerApplyListFinish(BankerApplyListResponse response)
        {
            // A new dialog is built each time an applicant list request finishes, using the
            // hosting activity.
            final GameBankerApplyListDialog dialog = new GameBankerApplyListDialog(getActivity());
            dialog.bindData(response);
            dialog.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(View v, DialogConfirmView dialogView)
                {
                    // The default confirm handling runs before the choice is sent.
                    super.onClickConfirm(v, dialogView);
                    // If no row is selected, confirming sends nothing.
                    final GameBankerModel banker = dialog.getSelectedItem();
                    if (banker != null)
                    {
                        // The choice is sent by the applicant's banker_log_id.
                        mBusiness.requestChooseBanker(banker.getBanker_log_id());
                    }
                }
            });
            dialog.getDialoger().show();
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
        // init runs on every attach and onDestroy on every detach, so a view that is attached
        // again re-initialises the same business.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mBusiness.onDestroy();
    }
}
