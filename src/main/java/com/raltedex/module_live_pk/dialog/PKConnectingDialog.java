/*
 * Bottom dialog shown while a PK connection is being prepared, showing the current user and the
 * target side by side. The constructor fills the local avatar and nickname once from the stored
 * user. setData fills the target's avatar and nickname, and setTextTitle changes the heading.
 * Clicking close notifies the callback, then dismisses.
 */
package com.raltedex.module_live_pk.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * PK连麦准备中
 */
public class PKConnectingDialog extends FDialoger implements View.OnClickListener {

    private View view_close;
    private TextView tv_title;
    private ImageView iv_from_image;
    private ImageView iv_to_image;
    private TextView tv_from_name;
    private TextView tv_to_name;

    private Callback mCallback;

    public PKConnectingDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setBackgroundDim(false);
        setContentView(R.layout.pk_dialog_connecting);

        view_close = findViewById(R.id.view_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_from_image = (ImageView) findViewById(R.id.iv_from_image);
        iv_to_image = (ImageView) findViewById(R.id.iv_to_image);
        tv_from_name = (TextView) findViewById(R.id.tv_from_name);
        tv_to_name = (TextView) findViewById(R.id.tv_to_name);

        view_close.setOnClickListener(this);

        // If no user is stored, the local avatar and name are simply left unset.
        UserModel model = UserModelDao.query();
        if (model != null) {
            GlideUtil.loadHeadImage(model.getHead_image())
                    .into(iv_from_image);
            tv_from_name.setText(model.getNick_name());
        }
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void setTextTitle(String text) {
        tv_title.setText(text);
    }

    /**
     * model is dereferenced directly, so it must not be null. Calling this again replaces the
     * target shown.
     */
    public void setData(UserModel model) {
        GlideUtil.loadHeadImage(model.getHead_image())
                .into(iv_to_image);
        tv_to_name.setText(model.getNick_name());
    }

    @Override
    public void onClick(View v) {
        if (v == view_close) {
            // The callback runs before dismissal and must have been set, because it is not
            // null-checked.
            mCallback.onClickClose();
            dismiss();
        }
    }

    public interface Callback {
        void onClickClose();
    }
}
