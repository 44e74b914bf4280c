/*
 * Shows a vertical volume bar while the volume keys change the volume, and schedules a hide one
 * second after each change. While attached, and while shown, an ActivityKeyEventObserver is
 * registered on the activity. It passes the key events it receives to an FVolumeInterceptor built
 * on first use. The interceptor's volume-change callback fills the bar, shows it and schedules the
 * hide. Only the bar child is hidden, so this view stays shown and its observer stays registered.
 */
package com.raltedex.live.module_smv_play.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewMusicVolumeBinding;
import com.sd.lib.eventact.observer.ActivityKeyEventObserver;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.utils.extend.FVolumeInterceptor;
import com.sd.libcore.view.FViewGroup;

/**
 * volume ctrl
 */
public class SMVMusicVolumeView extends FViewGroup {
    private final SmvViewMusicVolumeBinding mBinding;
    private FVolumeInterceptor mVolumeInterceptor;

    /**
     * Hides only the bar, not this view.
     */
    private final FDelayTask mDismissTask = new FDelayTask() {
        @Override
        protected void onRun() {
            setVisible(false);
        }
    };

    public SMVMusicVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_music_volume);

        mBinding = SmvViewMusicVolumeBinding.bind(getContentView());
        init();
        // Starts hidden; the bar first appears on a volume change.
        setVisible(false);
    }

    private void init() {
        mBinding.viewPgbVolume.setOrientation(FProgressBar.Orientation.Vertical);
        mBinding.viewPgbVolume.setBackgroundColor(Color.parseColor("#99000000"));
        mBinding.viewPgbVolume.setProgressColor(Color.WHITE);
    }

    private FVolumeInterceptor getVolumeInterceptor() {
        if (mVolumeInterceptor == null) {
            mVolumeInterceptor = new FVolumeInterceptor(getContext());
            mVolumeInterceptor.setCallback(new FVolumeInterceptor.Callback() {
                @Override
                public void onVolumeChanged(int max, int current) {
                    // The bar shows current out of max, so 7 of 15 fills just under half.
                    mBinding.viewPgbVolume.setMax(max);
                    mBinding.viewPgbVolume.setProgress(current);

                    setVisible(true);
                    // Each change schedules the hide 1000 ms later.
                    mDismissTask.runDelay(1000);
                }
            });
        }
        return mVolumeInterceptor;
    }

    private void setVisible(boolean visible) {
        mBinding.viewPgbVolume.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks ancestors, so hiding a parent unregisters the observer.
        // Re-registering on becoming shown is skipped while detached; onAttachedToWindow registers
        // then.
        if (!isShown()) {
            mKeyEventObserver.unregister();
        } else {
            if (FViewUtil.isAttached(this)) {
                mKeyEventObserver.register(getActivity());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mKeyEventObserver.register(getActivity());
        // A hide left pending from an earlier attachment is dropped and scheduled again if the bar is shown.
        mDismissTask.removeDelay();
        if (mBinding.viewPgbVolume.getVisibility() == VISIBLE) {
            mDismissTask.runDelay(1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here stops the activity from sending key events to a detached view.
        mKeyEventObserver.unregister();
    }

    private final ActivityKeyEventObserver mKeyEventObserver = new ActivityKeyEventObserver() {

        @Override
        public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event) {
            // Key events go through the interceptor, and a true result from it is passed back to
            // the activity's dispatch as handled.
            if (getVolumeInterceptor().dispatchKeyEvent(event)) {
                return true;
            }
            return false;
        }
    };
}
