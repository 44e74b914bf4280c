/*
 * An input bar that keeps one of three modes (normal, keyboard, expression) and drives the soft
 * keyboard from it. Touching the text field asks for keyboard mode, the emoji button switches
 * between expression and keyboard, and the @ button is passed straight to the callback. Every mode
 * change goes through setMode, which first shows or hides the keyboard and then reports the new
 * mode. backupMode and restoreMode drop keyboard mode to normal and later bring it back after a
 * delay; a pending delayed restore is cancelled when the view is detached.
 */
package com.raltedex.live.module_smv_play.appview.details.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoCommentInputBarBinding;
import com.sd.lib.utils.FKeyboardUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FViewGroup;

public class SMVVideoCommentInputBar extends FViewGroup {
    /**
     * Starts as normal, so an early setMode(normal) reports nothing.
     */
    private Mode mMode = Mode.normal;
    private Callback mCallback;

    private final SmvViewVideoCommentInputBarBinding mBinding;

    public enum Mode {
        normal,
        keyboard,
        expression
    }

    public interface Callback {
        /**
         * @ 按钮点击
         */
        void onClickAt();

        /**
         * 模式改变
         */
        void onModeChanged(Mode mode);
    }

    public SMVVideoCommentInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_comment_input_bar);
        mBinding = SmvViewVideoCommentInputBarBinding.bind(getContentView());

        mBinding.ivAt.setOnClickListener(this);
        mBinding.ivEmoji.setOnClickListener(this);

        mBinding.etContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement work as usual.
                setMode(Mode.keyboard);
                return false;
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public EditText getEditText() {
        return mBinding.etContent;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.ivAt) {
            mCallback.onClickAt();
        } else if (v == mBinding.ivEmoji) {
            // From expression the button goes back to keyboard; from normal or keyboard it opens
            // expression.
            if (mMode == Mode.expression) {
                setMode(Mode.keyboard);
            } else {
                setMode(Mode.expression);
            }
        }
    }

    /**
     * 设置模式
     *
     * @return true-模式改变
     */
    public boolean setMode(Mode mode) {
        // Returns false and fires no callback for null or an unchanged mode; callers rely on this
        // boolean, for example to decide whether a back press or touch was consumed.
        if (mode == null) {
            return false;
        }

        if (mMode == mode) {
            return false;
        }

        mMode = mode;
        LogUtil.i("setMode:" + mode);
        // The keyboard is shown or hidden before listeners hear of the change.
        updateUIByMode();
        mCallback.onModeChanged(mode);
        return true;
    }

    /**
     * Only ever holds keyboard or null: backupMode sets it and restoreMode clears it.
     */
    private Mode mModeBackup;

    /**
     * 备份模式
     */
    public void backupMode() {
        Mode mode = mMode;
        // Only keyboard mode is saved; in any other mode nothing changes and an earlier unrestored
        // backup stays in place.
        if (mode == Mode.keyboard) {
            setMode(Mode.normal);
            mModeBackup = mode;
        }
    }

    /**
     * 还原模式
     */
    public void restoreMode() {
        if (mModeBackup == Mode.keyboard) {
            mModeBackup = null;
            // The backup is cleared before scheduling, so a second restoreMode call does nothing;
            // keyboard mode comes back 300 ms later through the delayed task.
            mKeyboardModeTask.runDelay(300);
        }
    }

    private final FDelayTask mKeyboardModeTask = new FDelayTask() {
        @Override
        protected void onRun() {
            setMode(Mode.keyboard);
        }
    };

    private void updateUIByMode() {
        switch (mMode) {
            case normal:
                showNormalMode();
                break;
            case keyboard:
                showKeyboardMode();
                break;
            case expression:
                showExpressionMode();
                break;
            default:
                break;
        }
    }

    /**
     * Normal and expression modes both only hide the keyboard here; they differ only in the mode
     * reported to the callback.
     */
    private void showNormalMode() {
        hideKeyboard();
    }

    private void showKeyboardMode() {
        showKeyboard();
    }

    private void showExpressionMode() {
        hideKeyboard();
    }

    private void showKeyboard() {
        FKeyboardUtil.show(mBinding.etContent);
    }

    private void hideKeyboard() {
        FKeyboardUtil.hide(mBinding.etContent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending restore so setMode is not run after the view has left the window.
        mKeyboardModeTask.removeDelay();
    }
}
