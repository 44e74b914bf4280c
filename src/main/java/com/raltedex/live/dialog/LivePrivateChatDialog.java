/*
 * Hosts a PrivateChatView for the given user inside a padding-free dialog, and closes the dialog
 * when the view reports back.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.live.module.chat.appview.PrivateChatView;
import com.sd.lib.dialog.impl.FDialog;
import com.sd.lib.utils.context.FResUtil;

/**
 * 在当前界面（直播间）弹出的私聊窗口
 */
public class LivePrivateChatDialog extends FDialog
{
    public LivePrivateChatDialog(Activity activity, String userId)
    {
        super(activity);
        setPadding(0, 0, 0, 0);

        final PrivateChatView view = new PrivateChatView(activity, userId);
        view.setCallback(new PrivateChatView.Callback()
        {
            @Override
            public void onClickBack()
            {
                dismiss();
            }

            @Override
            public void onFootHeightChanged(int footHeight)
            {
            }
        });
        // Full width and half the screen height by integer division; for example, a 1920 px tall
        // screen gives 960 px.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FResUtil.getScreenHeight() / 2));
    }
}
