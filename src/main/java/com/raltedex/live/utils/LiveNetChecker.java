/*
 * Decides whether the caller may proceed, based on the current connection type, and reports the
 * decision through CheckResultListener. Wi-Fi and Ethernet pass straight away; on mobile data the
 * stored init model's via-WWAN setting picks between a toast, silent acceptance or a confirm
 * dialog; any other type only shows a no-network toast.
 */
package com.raltedex.live.utils;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveNetTipDialog;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.receiver.FNetworkReceiver;
import com.sd.lib.utils.context.FToast;

public class LiveNetChecker
{
    public static void check(Activity activity, final CheckResultListener listener)
    {
        switch (FNetworkReceiver.getNetworkType(activity))
        {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                if (listener != null)
                {
                    listener.onAccepted();
                }
                break;
            // The setting is read from the stored init model on every call: 1 shows a warning
            // toast then accepts, 2 accepts silently, and any other value, such as 0, asks the
            // user in a dialog.
            case ConnectivityManager.TYPE_MOBILE:
                InitActModel model = InitActModelDao.query();
                if (model.getViaWWANShowAlert() == 1)
                {
                    //弹出提示
                    FToast.show(activity.getString(R.string.mobile_network_text_1));
                    if (listener != null)
                    {
                        listener.onAccepted();
                    }
                } else if (model.getViaWWANShowAlert() == 2)
                {
                    if (listener != null)
                    {
                        listener.onAccepted();
                    }
                } else
                {
                    LiveNetTipDialog dialog = new LiveNetTipDialog(activity);
                    // The dialog's buttons decide the outcome: cancel reports onRejected, confirm
                    // reports onAccepted.
                    dialog.setCallback(new DialogConfirmView.Callback()
                    {
                        @Override
                        public void onClickCancel(View v, DialogConfirmView dialogView)
                        {
                            super.onClickCancel(v, dialogView);
                            if (listener != null)
                            {
                                listener.onRejected();
                            }
                        }

                        @Override
                        public void onClickConfirm(View v, DialogConfirmView dialogView)
                        {
                            super.onClickConfirm(v, dialogView);
                            if (listener != null)
                            {
                                listener.onAccepted();
                            }
                        }
                    });
                    dialog.getDialoger().show();
                }
                break;
            // Covers having no connection; the listener is not called here, so the caller gets
            // neither onAccepted nor onRejected.
            default:
                FToast.show("无网络");
                break;
        }
    }

    /**
     * Each check calls at most one of these methods, and a null listener is allowed because every
     * call site checks for it.
     */
    public interface CheckResultListener
    {
        /**
         * 允许继续往下继续走
         */
        void onAccepted();

        /**
         * 拒绝往下走
         */
        void onRejected();
    }
}
