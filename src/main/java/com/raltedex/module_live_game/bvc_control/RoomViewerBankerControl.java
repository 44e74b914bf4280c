/*
 * Lets a viewer apply to be banker. A ViewerBankerBusiness built for the room's stream tag is
 * started by init when the view is attached to the window, and destroyed when it is detached. Its
 * ControlViewCallback shows or hides the apply-banker menu item in the room's root layout. Tapping
 * that menu opens a confirm dialog where the viewer enters a stake, which is sent through
 * requestApplyBanker. Both stream callbacks are bound under the room's tag.
 */
package com.raltedex.module_live_game.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.raltedex.live.R;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamRootLayout;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuApplyBanker;
import com.raltedex.module_live_game.bvc_business.banker.ViewerBankerBusiness;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

/**
 * 观众坐庄：主播开启上庄后，底部菜单申请上庄（输入本金）
 */
public class RoomViewerBankerControl extends BaseRoomControl
{
    private final ViewerBankerBusiness mBusiness;

    public RoomViewerBankerControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Created in the constructor so it exists before onAttachedToWindow calls init and before
        // the menu can be tapped.
        mBusiness = new ViewerBankerBusiness(getStreamTagRoom());
        FStreamManager.getInstance().bindStream(mStreamClickMenuApplyBanker, this);
        FStreamManager.getInstance().bindStream(mControlViewCallback, this);
    }

    private final StreamClickMenuApplyBanker mStreamClickMenuApplyBanker = new StreamClickMenuApplyBanker()
    {
        @Override
        public void onClickMenuApplyBanker()
        {
            // A new dialog is built on every tap.
            final FDialogConfirmView dialog = new FDialogConfirmView(getActivity());
            dialog.setCustomView(R.layout.dialog_game_banker_apply);
            dialog.setTextTitle("申请上庄");
            // Looked up after setCustomView, so it refers to the input in the custom layout.
            final EditText et_coin = dialog.findViewById(R.id.et_coin);
            dialog.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(View v, DialogConfirmView dialogView)
                {
                    final String coin = et_coin.getText().toString().trim();
                    // Empty or whitespace-only input shows a toast and returns before
                    // super.onClickConfirm and before any request is made.
                    if (coin.isEmpty())
                    {
                        FToast.show("请输入上庄本金");
                        return;
                    }
                    super.onClickConfirm(v, dialogView);
                    // The trimmed text is parsed as the stake; for example " 500 " is sent as 500.
                    mBusiness.requestApplyBanker(Long.parseLong(coin));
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

    private final ViewerBankerBusiness.ControlViewCallback mControlViewCallback = new ViewerBankerBusiness.ControlViewCallback()
    {
        @Override
        public void bsShowApplyBanker(boolean enable)
        {
            // The root layout comes from whichever StreamRootLayout answers for this room. If none
            // returns a root, or the root lacks the menu item, visibility is left unchanged.
            final View root = new RoomStreamFactory(getStreamTagRoom()).build(StreamRootLayout.class).getRootLayout();
            final View menu = root == null ? null : root.findViewById(R.id.menu_apply_banker);
            if (menu != null)
            {
                menu.setVisibility(enable ? VISIBLE : GONE);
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
        // init on attach pairs with onDestroy on detach, so a view that is attached again starts
        // the business again.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mBusiness.onDestroy();
    }
}
