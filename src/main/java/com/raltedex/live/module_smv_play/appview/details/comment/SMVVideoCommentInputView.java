/*
 * A comment composer built around the input bar that adds a bottom area, @-mention spans,
 * expression insertion and sending. When the bar changes mode, mInputBarCallback swaps what the
 * bottom area holds: a keyboard placeholder, the expression grid or nothing. It also picks the
 * current foot panel. mFootPanelListener reacts to foot height: it tints the close overlay while
 * anything is raised, and when the keyboard panel is current and its height falls to zero it
 * returns the bar to normal. Touching the overlay or pressing back also returns to normal. Outer
 * events go through a proxy-held Callback. The listener runs only while the view is attached, and
 * the span handler, height keeper and expression view are built lazily.
 */
package com.raltedex.live.module_smv_play.appview.details.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltedex.live.module_expression.appview.ExpressionView;
import com.raltedex.live.module_expression.model.ExpressionModel;
import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoCommentInputBinding;
import com.sd.lib.foot_panel.FootPanelListener;
import com.sd.lib.foot_panel.ext.FKeyboardHeightKeeper;
import com.sd.lib.foot_panel.ext.FKeyboardVisibleHeightLayout;
import com.sd.lib.foot_panel.panel.IFootPanel;
import com.sd.lib.foot_panel.panel.KeyboardFootPanel;
import com.sd.lib.foot_panel.panel.ViewFootPanel;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.lib.span.FImageSpan;
import com.sd.lib.span.ext.FAtEditTextSpanHandler;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.view.FViewGroup;

public class SMVVideoCommentInputView extends FViewGroup {
    private final SmvViewVideoCommentInputBinding mBinding;
    /**
     * 键盘面板
     */
    private final IFootPanel mKeyboardPanel;
    /**
     * 底部扩展面板
     */
    private final IFootPanel mBottomPanel;

    /**
     * The outer callback is only ever reached through get() on this holder, never through a stored
     * reference.
     */
    private final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    public SMVVideoCommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_comment_input);

        mBinding = SmvViewVideoCommentInputBinding.bind(getContentView());

        // The keyboard panel tracks the activity's soft keyboard, and the bottom panel tracks the
        // frame that hosts the expression grid.
        mKeyboardPanel = new KeyboardFootPanel(getActivity());
        mBottomPanel = new ViewFootPanel(mBinding.flBottomExtend);

        // Both panels are registered, and setCurrentFootPanel decides which one the height logic
        // below treats as current.
        mFootPanelListener.addFootPanel(mKeyboardPanel);
        mFootPanelListener.addFootPanel(mBottomPanel);

        initInputBar();

        mBinding.viewClose.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes the touch only when it actually leaves keyboard or expression mode; in
                // normal mode the touch passes through to whatever is underneath.
                return mBinding.viewInputBar.setMode(SMVVideoCommentInputBar.Mode.normal);
            }
        });
    }

    private FKeyboardHeightKeeper mKeyboardHeightKeeper;

    private FKeyboardHeightKeeper getKeyboardHeightKeeper() {
        if (mKeyboardHeightKeeper == null) {
            mKeyboardHeightKeeper = new FKeyboardHeightKeeper(getActivity()) {
                @Override
                protected void updateViewHeight(View view, ViewGroup.LayoutParams params) {
                    // Only for the expression view, a WRAP_CONTENT height is first replaced by 200
                    // dp before the keeper applies its own sizing; other views pass through
                    // unchanged.
                    if (view == mExpressionView && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        params.height = FResUtil.dp2px(200);
                    }
                    super.updateViewHeight(view, params);
                }
            };
        }
        return mKeyboardHeightKeeper;
    }

    private void initInputBar() {
        mBinding.viewInputBar.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action sends the comment; any other action returns false so the
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    clickSend();
                    return true;
                }
                return false;
            }
        });

        mBinding.viewInputBar.getEditText().setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The span handler gets the first look at each key; keys it does not consume fall
                // through to the EditText.
                if (getSpanHandler().dispatchKeyEvent(keyCode, event)) {
                    return true;
                }
                return false;
            }
        });

        mBinding.viewInputBar.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v == mBinding.viewInputBar) {
                    // Fires on every layout change of the bar, including moves that leave the
                    // height the same, so receivers may get repeated equal values.
                    mCallbackHolder.get().onInputBarHeightChanged(v.getHeight());
                }
            }
        });

        // Calling getExpressionView here also creates the expression view early and registers it
        // with the height keeper.
        mBinding.viewInputBar.getEditText().addTextChangedListener(getExpressionView());
        mBinding.viewInputBar.setCallback(mInputBarCallback);
    }

    public interface Callback {
        void onSend(CharSequence content);

        void onInputBarHeightChanged(int height);

        void onClickAt();

        void onRemoveAtUser(String userName);

        void onModeChanged(SMVVideoCommentInputBar.Mode mode);
    }

    public void setCallback(Callback callback) {
        mCallbackHolder.set(callback);
    }

    public void setInputContent(String content) {
        mBinding.viewInputBar.getEditText().setText(content);
    }

    public void setInputHint(String hint) {
        mBinding.viewInputBar.getEditText().setHint(hint);
    }

    public void setInputEnable(boolean enable) {
        mBinding.viewInputBar.getEditText().setEnabled(enable);
    }

    public boolean hasContent() {
        // Whitespace-only text counts as content, just as it passes the check in clickSend.
        return !TextUtils.isEmpty(mBinding.viewInputBar.getEditText().getText().toString());
    }

    public void addAtUser(String userId, String userName) {
        getSpanHandler().addUser(userId, userName);
    }

    private FAtEditTextSpanHandler mSpanHandler;

    private FAtEditTextSpanHandler getSpanHandler() {
        if (mSpanHandler == null) {
            mSpanHandler = new FAtEditTextSpanHandler(mBinding.viewInputBar.getEditText()) {
                @Override
                protected Object createUserSpan() {
                    return new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.res_main_color));
                }
            };
            mSpanHandler.setCallback(new FAtEditTextSpanHandler.Callback() {
                @Override
                public void onInputAt() {
                    mCallbackHolder.get().onClickAt();
                }

                @Override
                public void onUserAdd(String name) {
                    // Adds a space at the end of the text, not at the cursor, after each added
                    // mention.
                    mBinding.viewInputBar.getEditText().getText().append(" ");
                }

                @Override
                public void onUserRemove(String name) {
                    mCallbackHolder.get().onRemoveAtUser(name);
                }
            });
        }
        return mSpanHandler;
    }

    private View mKeyboardView;

    private View getKeyboardView() {
        if (mKeyboardView == null) {
            mKeyboardView = new FKeyboardVisibleHeightLayout(getContext());
        }
        return mKeyboardView;
    }

    private ExpressionView mExpressionView;

    private ExpressionView getExpressionView() {
        if (mExpressionView == null) {
            mExpressionView = new ExpressionView(getContext(), null);
            mExpressionView.setCallback(mExpressionCallback);
            getKeyboardHeightKeeper().addView(mExpressionView);
        }
        return mExpressionView;
    }

    private final ExpressionView.Callback mExpressionCallback = new ExpressionView.Callback() {
        @Override
        public void onClickExpression(ExpressionModel model) {
            // Each expression is an image span 20 dp wide, handed to the span handler together
            // with the expression's key.
            FImageSpan span = new FImageSpan(getContext(), model.getResId());
            span.setWidth(FResUtil.dp2px(20));
            getSpanHandler().insertSpan(model.getKey(), span);
        }

        @Override
        public void onClickDelete() {
            // The on-screen delete goes through the same span handler as key events, so spans are
            // removed the same way.
            getSpanHandler().pressDeleteKey();
        }

        @Override
        public void onClickSend() {
            clickSend();
        }
    };

    /**
     * 分发来自window层的事件
     */
    public boolean dispatchWindowKeyEvent(KeyEvent event) {
        // Only a back key-down that takes the bar out of keyboard or expression mode is consumed;
        // in normal mode back passes on to the caller.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mBinding.viewInputBar.setMode(SMVVideoCommentInputBar.Mode.normal)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置输入栏模式
     *
     * @return true-模式改变
     */
    public boolean setMode(SMVVideoCommentInputBar.Mode mode) {
        return mBinding.viewInputBar.setMode(mode);
    }

    public void backupMode() {
        mBinding.viewInputBar.backupMode();
    }

    public void restoreMode() {
        mBinding.viewInputBar.restoreMode();
    }

    private void showBottomExtendKeyboard() {
        // Does not change the current panel; onModeChanged sets it before calling this.
        mBinding.flBottomExtend.setContentView(getKeyboardView());
    }

    private void showBottomExtendExpression() {
        // Makes the bottom panel current, so the keyboard closing while expressions are shown does
        // not reset the mode.
        mFootPanelListener.setCurrentFootPanel(mBottomPanel);
        mBinding.flBottomExtend.setContentView(getExpressionView());
    }

    private void removeBottomExtend() {
        mFootPanelListener.setCurrentFootPanel(null);
        mBinding.flBottomExtend.setContentView(null);
    }

    private void clickSend() {
        // toString drops all spans, so the mention colours and expression images are not sent.
        // Empty text only shows a toast, and the field is never cleared here.
        final String content = mBinding.viewInputBar.getEditText().getText().toString();
        if (TextUtils.isEmpty(content)) {
            FToast.show("请输入评论内容");
            return;
        }
        mCallbackHolder.get().onSend(content);
    }

    private final FootPanelListener mFootPanelListener = new FootPanelListener() {
        @Override
        protected void onFootHeightChanged(int footHeight) {
            // Example: in keyboard mode the user dismisses the keyboard, footHeight becomes 0, the
            // bottom area is cleared and the bar goes to normal. That mode change then comes back
            // through onModeChanged.
            if (getCurrentFootPanel() == mKeyboardPanel) {
                if (footHeight > 0) {
                    showBottomExtendKeyboard();
                } else {
                    removeBottomExtend();
                    mBinding.viewInputBar.setMode(SMVVideoCommentInputBar.Mode.normal);
                }
            }

            // The overlay is tinted whenever any panel has height, whichever panel is current.
            if (footHeight > 0) {
                final int color = Color.parseColor("#11000000");
                mBinding.viewClose.setBackgroundColor(color);
            } else {
                mBinding.viewClose.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    };

    private final SMVVideoCommentInputBar.Callback mInputBarCallback = new SMVVideoCommentInputBar.Callback() {
        @Override
        public void onClickAt() {
            mCallbackHolder.get().onClickAt();
        }

        @Override
        public void onModeChanged(SMVVideoCommentInputBar.Mode mode) {
            if (mode == SMVVideoCommentInputBar.Mode.normal) {
                removeBottomExtend();
            } else if (mode == SMVVideoCommentInputBar.Mode.expression) {
                showBottomExtendExpression();
            } else if (mode == SMVVideoCommentInputBar.Mode.keyboard) {
                // A keyboard not shown yet (height 0) would end keyboard mode at once; with no
                // current panel, the keyboard becomes current as soon as it grows.
                mFootPanelListener.setCurrentFootPanel(mKeyboardPanel.getPanelHeight() > 0 ? mKeyboardPanel : null);
                showBottomExtendKeyboard();
            }
            // Outer listeners hear of the mode only after the bottom area and the current panel
            // have been updated.
            mCallbackHolder.get().onModeChanged(mode);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Foot height is only watched while the view is attached to a window.
        mFootPanelListener.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFootPanelListener.stop();
    }
}
