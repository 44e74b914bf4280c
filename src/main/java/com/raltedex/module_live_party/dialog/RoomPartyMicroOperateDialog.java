/*
 * Confirmation dialog for a seat operation. The caller sets the operation type, user name and seat
 * position through chained setters, then calls show, which builds the title and message from those
 * values just before the dialog appears. Either button first dismisses the dialog and then runs
 * the matching callback, if one was set. Because the text is computed in show, setters called
 * after show only take effect on the next show.
 */
package com.raltedex.module_live_party.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_live_party.constant.OperateType;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.FViewUtil;

public class RoomPartyMicroOperateDialog extends FDialoger implements View.OnClickListener {

    private Button btn_cancel;
    private Button btn_confirm;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_content_tip;

    private OperateType operateType;
    /**
     * Used in the REMOVE message and the default confirmation message when no name has been set.
     */
    private String userName = "Unknown";
    private int microPosition;
    private ConfirmCallback confirmCallback;
    private CancelCallback cancelCallback;

    public RoomPartyMicroOperateDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.party_dialog_operate);
        initView();
        initListener();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_content_tip = findViewById(R.id.tv_content_tip);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
    }

    private void initListener() {
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == btn_confirm) {
            onClickConfirm();
        }

        if (v == btn_cancel) {
            onClickCancel();
        }
    }

    private void onClickConfirm() {
        if (confirmCallback != null) {
            confirmCallback.onClickConfirm();
        }
    }

    private void onClickCancel() {
        if (cancelCallback != null) {
            cancelCallback.onClickCancel();
        }
    }

    public RoomPartyMicroOperateDialog setOperateType(OperateType operateType) {
        this.operateType = operateType;
        return this;
    }

    public RoomPartyMicroOperateDialog setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public RoomPartyMicroOperateDialog setMicroPosition(int microPosition) {
        this.microPosition = microPosition;
        return this;
    }

    public RoomPartyMicroOperateDialog setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    public RoomPartyMicroOperateDialog setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    @Override
    public void show() {
        initShowInfo();
        super.show();
    }

    private void initShowInfo() {
        String title;
        String content;
        // operateType must be set before show. With null, all the comparisons fail and the final
        // else branch calls getText on it.
        if (operateType == OperateType.REMOVE || operateType == OperateType.FORBID || operateType == OperateType.UNBLOCK) {
            // REMOVE, FORBID and UNBLOCK share one title format filled with the type's text. The
            // message names the user for REMOVE and the seat position for the other two, e.g.
            // FORBID on seat 3 formats party_micro_operate_forbid with 3.
            title = getOwnerActivity().getString(R.string.party_micro_operate_title_2, operateType.getText());
            if (operateType == OperateType.REMOVE) {
                content = getOwnerActivity().getString(R.string.party_micro_operate_remove, userName);
            } else if (this.operateType == OperateType.FORBID) {
                content = getOwnerActivity().getString(R.string.party_micro_operate_forbid, microPosition);
            } else {
                content = getOwnerActivity().getString(R.string.party_micro_operate_unblock, microPosition);
            }
        } else if (operateType == OperateType.APPLY) {
            title = getOwnerActivity().getString(R.string.party_micro_operate_title_1, this.operateType.getText());
            content = getOwnerActivity().getString(R.string.party_micro_operate_apply_confirm);
        } else if (operateType == OperateType.QUIT) {
            title = OperateType.QUIT.getText();
            content = getOwnerActivity().getString(R.string.party_micro_operate_quit_confirm);
        } else if (operateType == OperateType.INVITED) {
            title = OperateType.INVITED.getText();
            content = getOwnerActivity().getString(R.string.party_micro_operate_invited);
        } else {
            title = getOwnerActivity().getString(R.string.party_micro_operate_title_1, this.operateType.getText());
            content = getOwnerActivity().getString(R.string.party_micro_operate_confirm, operateType.getText(), userName);
        }
        tv_title.setText(title);
        tv_content.setText(content);
        // The extra tip line is shown only for FORBID and is set to gone for every other type.
        FViewUtil.setVisibleOrGone(tv_content_tip, this.operateType == OperateType.FORBID);
    }

    /**
     * Runs after the confirm button has dismissed the dialog.
     */
    public interface ConfirmCallback {
        void onClickConfirm();
    }

    public interface CancelCallback {
        void onClickCancel();
    }
}
