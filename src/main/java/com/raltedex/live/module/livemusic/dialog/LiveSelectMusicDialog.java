/*
 * Shows the music picker as a full-screen dialog. The constructor removes padding and background
 * dimming, makes the status bar transparent, then sets and binds the dialog layout.
 * getSelectMusicView exposes the picker view inside it so callers can configure it.
 */
package com.raltedex.live.module.livemusic.dialog;

import android.app.Activity;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.appview.LiveSelectMusicView;
import com.raltedex.live.module.livemusic.databinding.LmusicDialogLiveSelectMusicBinding;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;

/**
 * 选歌界面
 */
public class LiveSelectMusicDialog extends FDialoger {
    private final LmusicDialogLiveSelectMusicBinding mBinding;

    public LiveSelectMusicDialog(Activity activity) {
        super(activity);
        setPadding(0, 0, 0, 0);
        setBackgroundDim(false);
        FStatusBarUtils.setTransparent(dialog());
        setContentView(R.layout.lmusic_dialog_live_select_music);
        // Binding must come after setContentView, since it looks up views in the content view that
        // call sets.
        mBinding = LmusicDialogLiveSelectMusicBinding.bind(getContentView());
    }

    /**
     * 返回选歌View
     */
    public LiveSelectMusicView getSelectMusicView() {
        return mBinding.viewSelectMusic;
    }
}
