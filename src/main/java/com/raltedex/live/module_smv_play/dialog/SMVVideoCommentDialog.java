/*
 * Shows the video comment view in a bottom-anchored dialog without a dimmed background, with the
 * comment list set to half the screen height. The constructor sets up the window, inflates and
 * binds the layout, sizes the list and passes the window to FKeyboardListener. Key presses go to
 * the comment view before the dialog's own handling.
 */
package com.raltedex.live.module_smv_play.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentView;
import com.raltedex.live.module_smv_play.databinding.SmvDialogVideoCommentBinding;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.foot_panel.ext.FKeyboardListener;
import com.sd.lib.utils.context.FResUtil;

public class SMVVideoCommentDialog extends FDialoger
{
    private final SmvDialogVideoCommentBinding mBinding;

    public SMVVideoCommentDialog(Activity activity)
    {
        super(activity);
        setBackgroundDim(false);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        // ADJUST_NOTHING stops the window from being resized or panned when the soft keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        setContentView(R.layout.smv_dialog_video_comment);
        mBinding = SmvDialogVideoCommentBinding.bind(getContentView());

        // Example: a screen height of 1920 px gives a list height of 960 px. The int cast
        // truncates any fraction.
        final int commentListViewHeight = (int) (FResUtil.getScreenHeight() * 0.5F);
        getCommentView().setCommentListViewHeight(commentListViewHeight);

        FKeyboardListener.of(activity).checkWindow(getWindow());
    }

    public SMVVideoCommentView getCommentView()
    {
        return mBinding.viewComment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // If the comment view consumes the key event, the dialog's default key handling is
        // skipped.
        if (getCommentView().dispatchWindowKeyEvent(event))
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
