/*
 * A music badge: an image turns once every 15 seconds while two note views float up, the second
 * 1.5 seconds after the first. The isPlaying flag makes repeated start or stop calls do nothing.
 * On API 19 and up, stopping pauses the spin so a later start resumes from the same angle.
 * Detaching from the window stops everything, including the pending delayed start.
 */
package com.raltedex.live.module_smv_play.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltedex.live.module_smv_play.R;
import com.sd.lib.utils.FHandlerManager;
import com.sd.libcore.view.FViewGroup;

/**
 * logo in play plugins
 */
public class SMVMusicBoxView extends FViewGroup {

    private ImageView mIvAudio;
    private RelativeLayout mRlMusicNote;
    private SMVMusicNoteView mIvMusicNote1;
    private SMVMusicNoteView mIvMusicNote2;
    private ObjectAnimator mRotateAnimator;
    private boolean isPlaying;

    public SMVMusicBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_music_box);

        initView();
        initAnimation();
    }

    private void initView() {
        mIvAudio = findViewById(R.id.smv_iv_audio);
        mRlMusicNote = findViewById(R.id.rl_music_note);
        mIvMusicNote1 = findViewById(R.id.smv_iv_music_note_1);
        mIvMusicNote2 = findViewById(R.id.smv_iv_music_note_2);

        // Only the second note changes image; the first keeps the note view's default resource.
        mIvMusicNote2.setBitmap(R.drawable.smv_sidebar_music_note_2);
    }

    /**
     * logo anim
     */
    private void initAnimation() {
        mRotateAnimator = ObjectAnimator.ofFloat(mIvAudio, "rotation", 0f, 360f);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        // One full turn per 15000 ms, repeated forever, each time from 0 degrees.
        mRotateAnimator.setDuration(15 * 1000);
        mRotateAnimator.setRepeatCount(Animation.INFINITE);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * start anim
     */
    public void startAnimation() {
        if (isPlaying) {
            return;
        }

        // 启动铭牌背景图旋转动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // pause and isPaused are available only from API 19. Below that, stop ends the
            // animator and start begins again from 0 degrees.
            if (mRotateAnimator.isPaused()) {
                mRotateAnimator.resume();
            } else {
                mRotateAnimator.start();
            }
        } else {
            mRotateAnimator.start();
        }

        // 启动音符动画
        mIvMusicNote1.init();
        mIvMusicNote2.init();
        mIvMusicNote1.startAnimation();
        // The 1500 ms delay is half the notes' 3-second cycle, so the two notes run half a cycle
        // apart.
        FHandlerManager.getMainHandler().postDelayed(mAnimationDelayRunnable, 1500);
        isPlaying = true;
    }

    /**
     * stop anim
     */
    public void stopAnimation() {
        if (!isPlaying) {
            return;
        }

        // 关闭铭牌背景图旋转动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRotateAnimator.pause();
        } else {
            mRotateAnimator.end();
        }

        // 关闭音符动画
        mIvMusicNote1.stopAnimation();
        mIvMusicNote2.stopAnimation();

        isPlaying = false;
        // Removing the runnable keeps the second note from starting if stop comes within 1.5
        // seconds of start.
        FHandlerManager.getMainHandler().removeCallbacks(mAnimationDelayRunnable);
    }

    private Runnable mAnimationDelayRunnable = new Runnable() {
        @Override
        public void run() {
            mIvMusicNote2.startAnimation();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here also clears the delayed runnable from the main handler, so it does not
        // fire after detachment.
        stopAnimation();
    }
}
