/*
 * Shows a SmvSelectMusicView in an undimmed dialog with no padding. When transparentStatusBar is
 * set, the constructor makes the dialog's status bar transparent and pads the content down by the
 * bar height. onCreate then asks the view to load its data, and back presses go to the view first.
 * In transparent mode, onStart and onStop add and remove this dialog as a status bar config on the
 * owner activity.
 */
package com.raltedex.live.module_music.smv.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.smv.appview.SmvSelectMusicView;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FViewUtil;

public class SmvSelectMusicDialog extends FDialoger implements FStatusBar.Config
{
    /**
     * Fixed at construction so that the apply in onStart and the remove in onStop always follow
     * the same branch and stay paired.
     */
    private final boolean mTransparentStatusBar;
    private SmvSelectMusicView view_select_music;

    public SmvSelectMusicDialog(Activity activity, boolean transparentStatusBar)
    {
        super(activity);
        mTransparentStatusBar = transparentStatusBar;
        setPadding(0, 0, 0, 0);
        setBackgroundDim(false);
        this.setContentView(R.layout.music_smv_dialog_select_music);
        view_select_music = (SmvSelectMusicView) this.findViewById(R.id.view_select_music);
        if (transparentStatusBar)
        {
            FStatusBarUtils.setTransparent(dialog());
            FViewUtil.setPaddingTop(getContentView(), FStatusBarUtils.getBarHeight(getContext()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Data is requested when the dialog is created, not when it is constructed.
        view_select_music.requestData();
    }

    public SmvSelectMusicView getSelectMusicView()
    {
        return view_select_music;
    }

    @Override
    public void onBackPressed()
    {
        // The view gets the first chance to handle back, and the dialog falls through to its own
        // handling only when the view returns false.
        if (view_select_music.dispatchBackPressed())
        {
            //事件被子View消费处理了
        } else
        {
            super.onBackPressed(); //对Back的默认处理（销毁Dialog）
        }
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        // This takes effect only while the config is applied, between onStart and onStop in
        // transparent mode.
        return FStatusBar.Brightness.light;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (mTransparentStatusBar)
        {
            FStatusBar.of(getOwnerActivity()).applyConfig(this);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (mTransparentStatusBar)
        {
            FStatusBar.of(getOwnerActivity()).removeConfig(this);
        }
    }
}
