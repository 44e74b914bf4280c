/*
 * Confirm dialog telling a winner how many game coins they won, with a confirm button offering to
 * send a gift. setGameIncomeModel must be called before the dialog is shown, because both the
 * texts and the confirm handler read the stored model. Confirming closes through the default
 * handler and then passes the gift to the listener set with setSendGiftClickListener.
 */
package com.raltedex.module_live_game.dialog;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.module_live_game.model.App_requestGameIncomeActModel;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;

/**
 * 游戏赢家：显示赢得的游戏币，可以给主播送礼物
 */
public class GameWinnerDialog extends FDialogConfirmView
{
    private App_requestGameIncomeActModel mModel;
    private OnSendGiftClickListener mSendGiftClickListener;

    public GameWinnerDialog(Activity activity)
    {
        super(activity);
        setTextTitle("恭喜你");
        setTextCancel("关闭");
        setCallback(new Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog)
            {
                super.onClickConfirm(v, dialog);
                // Skipped when no listener is set or the model carries no gift.
                if (mSendGiftClickListener != null && mModel.getProp() != null)
                {
                    mSendGiftClickListener.onClickSendGift(mModel.getProp());
                }
            }
        });
    }

    public void setGameIncomeModel(App_requestGameIncomeActModel model)
    {
        mModel = model;
        // The gain is followed by the app's currency unit; for example, gain 200 gives "赢得200"
        // plus the unit.
        setTextContent("赢得" + model.getGain() + AppRuntimeWorker.getGameCurrencyUnit());
        // Passes null as the confirm text when there is no gift; otherwise the text is "送"
        // followed by the gift name.
        setTextConfirm(model.getProp() == null ? null : "送" + model.getProp().getName());
    }

    public void setSendGiftClickListener(OnSendGiftClickListener listener)
    {
        mSendGiftClickListener = listener;
    }

    public void showDialog()
    {
        getDialoger().show();
    }

    public interface OnSendGiftClickListener
    {
        void onClickSendGift(LiveGiftModel model);
    }
}
