/*
 * Plays a one-shot SVGA "VS" animation from assets and then removes this view. The first showVS
 * call creates the parser and decodes the asset. On success the video is set and playback starts
 * 1000 ms later. When the single loop finishes, the view waits 500 ms and is then cleared and
 * detached. A decode failure detaches at once. hideVS cancels both pending tasks, and it also runs
 * when the view leaves the window, so no delayed start or removal fires afterwards.
 */
package com.raltedex.module_live_pk.bvc_view;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.libcore.view.FViewGroup;

/**
 * PK VS图片动画展示
 */
public class PKVSAnimatorView extends FViewGroup {
    private SVGAImageView iv_image;

    private SVGAParser mSVGAParser;

    /**
     * Posted by the parse callback so playback begins 1000 ms after the video item is set.
     */
    private final FDelayTask mShowTask = new FDelayTask() {
        @Override
        protected void onRun() {
            iv_image.startAnimation();
        }
    };

    /**
     * Posted when playback finishes. It is cancelled by hideVS if the view is hidden first.
     */
    private final FDelayTask mHideTask = new FDelayTask() {
        @Override
        protected void onRun() {
            removeVS();
        }
    };

    public PKVSAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.pk_view_vs_animator);

        iv_image = (SVGAImageView) findViewById(R.id.iv_image);
        // A single loop makes onFinished fire after one play, which is what schedules removal.
        iv_image.setLoops(1);
        iv_image.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Leaves the last frame on screen for 500 ms before clearing and detaching.
                mHideTask.runDelay(500);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    /**
     * 显示VS
     */
    public void showVS() {
        iv_image.startAnimation();
        // A non-null parser means the asset was already requested, so later calls do not decode it
        // again.
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
            mSVGAParser.decodeFromAssets("pk/vs.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // Decoding completes asynchronously. If the view was detached in the meantime,
                    // nothing is set or scheduled on it.
                    if (!FViewUtil.isAttached(PKVSAnimatorView.this)) return;

                    iv_image.setVideoItem(videoItem);
                    mShowTask.runDelay(1000);
                }

                @Override
                public void onError() {
                    // A failed decode clears and detaches the view without playing anything.
                    removeVS();
                }
            }, null);
        }
    }

    /**
     * 隐藏VS控件
     */
    public void hideVS() {
        iv_image.stopAnimation();
        iv_image.clear();
        // Both tasks are cancelled so a queued start or removal cannot run after hiding.
        mShowTask.removeDelay();
        mHideTask.removeDelay();
    }

    private void removeVS() {
        hideVS();
        detach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops playback and drops any pending delayed task.
        hideVS();
    }
}
