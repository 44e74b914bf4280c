/*
 * Shows a three-item menu dialog and passes each tap to one ItemCallback after closing itself. The
 * block item's label comes from an int flag. The constructor sets it, and setHasBlack can change
 * it later while the same dialog is reused.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.DialogMoreMenuBinding;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 用户主页右上角的更多菜单：私信、拉黑、举报
 */
public class UserHomeMoreDialog extends FDialoger implements View.OnClickListener
{
    private final DialogMoreMenuBinding mBinding;
    /**
     * Optional. While it is null, a tap only closes the dialog.
     */
    private ItemCallback mItemCallback;

    /**
     * @param hasBlack 1-已拉黑
     */
    public UserHomeMoreDialog(Activity activity, int hasBlack)
    {
        super(activity);
        setContentView(R.layout.dialog_more_menu);
        mBinding = DialogMoreMenuBinding.bind(getContentView());
        mBinding.llChat.setOnClickListener(this);
        mBinding.llBlack.setOnClickListener(this);
        mBinding.llReport.setOnClickListener(this);
        setHasBlack(hasBlack);
    }

    public void setOnClickItemCallback(ItemCallback callback)
    {
        mItemCallback = callback;
    }

    public void setHasBlack(int hasBlack)
    {
        // Only exactly 1 counts as blocked. For example, 1 shows the unblock label, while 0, 2 or
        // -1 all show the block label.
        mBinding.tvBlack.setText(hasBlack == 1 ? "解除拉黑" : "拉黑");
    }

    @Override
    public void onClick(View v)
    {
        // Every tap closes the dialog first, even when no callback is set and nothing else
        // happens.
        dismiss();
        if (mItemCallback == null)
        {
            return;
        }
        if (v == mBinding.llChat)
        {
            mItemCallback.onMenuChat();
        } else if (v == mBinding.llBlack)
        {
            mItemCallback.onMenuBlack();
        } else if (v == mBinding.llReport)
        {
            mItemCallback.onMenuReport();
        }
    }

    public interface ItemCallback
    {
        void onMenuChat();

        void onMenuBlack();

        void onMenuReport();
    }
}
