/*
 * Asks the host to accept or refuse a PK invite. setData fills in the sender's head image and a
 * line with the nickname and PK length in minutes. Each button calls the matching Callback method
 * and then dismisses. Because setCancelable is false, the user closes it through the two buttons.
 */
package com.raltedex.module_live_pk.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live_pk.immsg.CustomMsgInvitePK;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 收到PK邀请：接受或者拒绝
 */
public class ReceivePKDialog extends FDialoger implements View.OnClickListener {

    private final ImageView iv_head_image;
    private final TextView tv_content;
    private final View tv_cancel;
    private final View tv_confirm;

    /**
     * Must be set before any button is clicked, because onClick calls it directly.
     */
    private Callback mCallback;

    public ReceivePKDialog(Activity activity) {
        super(activity);
        // Only the two buttons answer the invite.
        setCancelable(false);
        setContentView(R.layout.pk_dialog_receive_pk);

        iv_head_image = (ImageView) findViewById(R.id.iv_head_image);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * msg and its sender must be non-null; lianmai_time is shown as-is before the minutes word.
     */
    public void setData(CustomMsgInvitePK msg) {
        final UserModel sender = msg.getSender();
        GlideUtil.loadHeadImage(sender.getHead_image()).into(iv_head_image);
        tv_content.setText(sender.getNick_name() + " 邀请你连麦PK " + msg.getLianmai_time() + "分钟");
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so it sees the dialog still showing.
        if (v == tv_cancel) {
            mCallback.onClickCancel();
            dismiss();
        } else if (v == tv_confirm) {
            mCallback.onClickConfirm();
            dismiss();
        }
    }

    public interface Callback {
        void onClickCancel();

        void onClickConfirm();
    }
}
