/*
 * Bottom-anchored dialog with no padding that holds two share panels, one for platforms and one
 * for actions. Each panel is exposed through its own getter so callers can fill it and react to
 * clicks.
 */
package com.raltedex.live.module_smv_play.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.share.SMVShareActionView;
import com.raltedex.live.module_smv_play.appview.details.share.SMVSharePlatformView;
import com.raltedex.live.module_smv_play.databinding.SmvDialogVideoDetailsShareBinding;
import com.sd.lib.dialoger.impl.FDialoger;

public class SMVVideoDetailsShareDialog extends FDialoger
{
    private final SmvDialogVideoDetailsShareBinding mBinding;

    public SMVVideoDetailsShareDialog(Activity activity)
    {
        super(activity);
        setContentView(R.layout.smv_dialog_video_details_share);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        // Binding must follow setContentView, because it reads the content view that call creates.
        mBinding = SmvDialogVideoDetailsShareBinding.bind(getContentView());
    }

    /**
     * Panel listing the share targets.
     */
    public SMVSharePlatformView getPlatformView()
    {
        return mBinding.viewSharePlatform;
    }

    /**
     * Panel listing the share actions.
     */
    public SMVShareActionView getActionView()
    {
        return mBinding.viewShareAction;
    }
}
