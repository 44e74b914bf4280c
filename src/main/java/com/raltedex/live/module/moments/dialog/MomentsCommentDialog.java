/*
 * A bottom-anchored, undimmed dialog that wraps a MomentsInputView. The constructor sets up the
 * window and layout, setData and setCallback pass through to the input view, and onStart asks the
 * input view to take input shortly after the dialog starts.
 */
package com.raltedex.live.module.moments.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.appview.MomentsInputView;
import com.raltedex.live.module.moments.model.MomentsCommentModel;
import com.raltedex.live.module.moments.model.MomentsData;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.foot_panel.ext.FKeyboardListener;

public class MomentsCommentDialog extends FDialoger
{
    private MomentsInputView view_input;

    public MomentsCommentDialog(Activity activity)
    {
        super(activity);

        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        setBackgroundDim(false);

        // With SOFT_INPUT_ADJUST_NOTHING the keyboard neither resizes nor pans this window, so the
        // window is also handed to FKeyboardListener below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.moments_dialog_comment);

        view_input = (MomentsInputView) findViewById(R.id.view_input);

        FKeyboardListener.of(activity).checkWindow(getWindow());
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // request is posted 300 ms after onStart, on the input view, so it runs once the dialog is
        // already showing rather than during start.
        view_input.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                view_input.request();
            }
        }, 300);
    }

    public void setData(MomentsData data, MomentsCommentModel target)
    {
        // Only the moment's weibo id is taken from data, together with the comment being replied
        // to; data must not be null.
        view_input.setData(data.getWeibo_id(), target);
    }

    public void setCallback(MomentsInputView.Callback callback)
    {
        view_input.setCallback(callback);
    }
}
