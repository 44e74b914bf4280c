/*
 * Bottom menu dialog shown on long-click of a comment. It appears only when the comment belongs to
 * the current user, and then offers a single delete item. Choosing that item dismisses the dialog
 * and passes the comment to the registered Callback.
 */
package com.raltedex.live.module_smv_play.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvDialogVideoCommentLongClickBinding;
import com.raltedex.live.module_smv_play.model.SMVVideoCommentModel;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.DialogMenuView;

public class SMVVideoCommentLongClickDialog extends FDialoger
{
    private final SMVVideoCommentModel mCommentModel;
    private final SmvDialogVideoCommentLongClickBinding mBinding;
    /**
     * Must be set before the delete item is clicked, because the click handler calls it with no
     * null check.
     */
    private Callback mCallback;

    public SMVVideoCommentLongClickDialog(SMVVideoCommentModel model, Activity activity)
    {
        super(activity);
        setContentView(R.layout.smv_dialog_video_comment_long_click);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        mBinding = SmvDialogVideoCommentLongClickBinding.bind(getContentView());

        mCommentModel = model;
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void show()
    {
        // With no model there is nothing to act on, so the dialog stays hidden.
        if (mCommentModel == null)
        {
            return;
        }

        // For comments by other users the menu is never built and super.show() is never reached,
        // so the dialog does not appear at all.
        if (mCommentModel.getExt().isMyComment())
        {
            mBinding.viewDialogMenu.setItems("删除");
            mBinding.viewDialogMenu.setCallback(new DialogMenuView.Callback()
            {
                @Override
                public void onClickItem(View v, int pos, DialogMenuView dialogMenuView)
                {
                    // The dialog is dismissed first, so the callback runs after the menu has
                    // closed.
                    dismiss();
                    mCallback.onClickDelete(mCommentModel);
                }

                @Override
                public void onClickCancel(View v, DialogMenuView dialogMenuView)
                {
                    dismiss();
                }
            });
            super.show();
        }
    }

    /**
     * Receives the comment whose delete item was chosen.
     */
    public interface Callback
    {
        void onClickDelete(SMVVideoCommentModel commentModel);
    }
}
