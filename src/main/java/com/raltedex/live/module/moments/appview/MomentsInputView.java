/*
 * Builds the comment input bar for one moment: a text field, an emoji toggle, and an area below
 * them that holds either a keyboard-height placeholder or the expression panel. A
 * FootPanelListener tracks two foot panels, the soft keyboard and a view panel over
 * fl_bottom_extend. It reports every foot height change to the callback and decides what the
 * extension area shows. setData must supply a non-empty item id before sending does anything. The
 * listener runs only while the view is attached to a window, and a touch outside the view
 * collapses any open panel.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.common.MomentsInterface;
import com.raltedex.live.module.moments.model.MomentsCommentModel;
import com.raltedex.live.module.moments.model.MomentsExpressionModel;
import com.raltedex.live.module.moments.model.MomentsTriggerModel;
import com.sd.lib.foot_panel.FootPanelListener;
import com.sd.lib.foot_panel.ext.FKeyboardHeightKeeper;
import com.sd.lib.foot_panel.ext.FKeyboardVisibleHeightLayout;
import com.sd.lib.foot_panel.panel.IFootPanel;
import com.sd.lib.foot_panel.panel.KeyboardFootPanel;
import com.sd.lib.foot_panel.panel.ViewFootPanel;
import com.sd.lib.span.FImageSpan;
import com.sd.lib.span.utils.FEditTextSpanHandler;
import com.sd.lib.utils.FKeyboardUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FObservableLayout;
import com.sd.libcore.view.FControlView;

public class MomentsInputView extends FControlView
{
    /**
     * This cap is enforced twice: the LengthFilter limits typing, and onClickExpression rejects an
     * expression key whose text would push the field past it.
     */
    private static final int MAX_INPUT_LENGTH = 255;

    public MomentsInputView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.moments_view_input);
        et_input = findViewById(R.id.et_input);
        ll_emoji = findViewById(R.id.ll_emoji);
        fl_bottom_extend = findViewById(R.id.fl_bottom_extend);

        mKeyboardPanel = new KeyboardFootPanel(getActivity());
        mBottomPanel = new ViewFootPanel(fl_bottom_extend);

        // Both panels are registered so the listener can tell which one is current when the foot
        // height changes.
        mFootPanelListener.addFootPanel(mKeyboardPanel);
        mFootPanelListener.addFootPanel(mBottomPanel);

        ll_emoji.setOnClickListener(this);
        et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH)});
        // Calling getExpressionView here creates the expression view and its height keeper at
        // construction, and registers the view as a watcher of the field's text.
        et_input.addTextChangedListener(getExpressionView());

        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // The IME send action posts the comment, and returning true consumes it; any other
                // action returns false so default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEND)
                {
                    onClickSendComment();
                    return true;
                }
                return false;
            }
        });
        et_input.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Touching the field resets the emoji toggle and brings the keyboard back. It
                // returns false so the EditText still receives the touch for focus and cursor
                // placement.
                isExpandEmoji = false;
                hideEmojiView();
                return false;
            }
        });

        // Turns on the activity touch listening that onActivityTouch relies on to collapse panels
        // on outside touches.
        setListenActivityTouchEvent(true);
    }

    /**
     * True while the emoji panel is toggled open; onClickEmoji flips it, and a field touch, an
     * outside touch or a collapse resets it to false.
     */
    private boolean isExpandEmoji = false;

    /**
     * 评论对象Id
     */
    private String mWeiboId;
    /**
     * 回复评论对象
     */
    private MomentsCommentModel mComment;
    //---------- view start ----------

    private EditText et_input;
    private LinearLayout ll_emoji;
    private FObservableLayout fl_bottom_extend;
    /**
     * A placeholder created once by getKeyboardView and reused each time the keyboard opens.
     */
    private View mKeyboardView;

    /**
     * 键盘板块
     */
    private IFootPanel mKeyboardPanel;
    /**
     * 底部板块
     */
    private IFootPanel mBottomPanel;

    /**
     * 底部键盘监听
     */
    private final FootPanelListener mFootPanelListener = new FootPanelListener()
    {
        @Override
        protected void onFootHeightChanged(int height)
        {
            // The height goes to the callback before any layout change, including 0 when every
            // panel is closed.
            mCallback.onFootHeightChanged(height);
            IFootPanel currentFootPanel = getCurrentFootPanel();
            // Only the keyboard panel drives the extension area here: a positive height fills it
            // with the keyboard-height placeholder, and 0 clears it. Height changes while the
            // expression panel is current are only forwarded.
            if (currentFootPanel == mKeyboardPanel)
            {
                if (height > 0)
                {
                    showBottomExtendKeyboard();
                } else
                {
                    removeBottomExtend();
                }
            }
        }
    };

    private FObservableLayout getBottomExtend()
    {
        return fl_bottom_extend;
    }

    /**
     * 显示底部扩展键盘
     */
    private void showBottomExtendKeyboard()
    {
        FObservableLayout bottomExtend = getBottomExtend();
        bottomExtend.setContentView(getKeyboardView());
    }

    /**
     * 显示底部扩展界面
     */
    private void showBottomExtendExpression()
    {
        // The bottom panel is made current before the keyboard is hidden in showEmojiView. When
        // the keyboard then closes, the check above no longer matches the keyboard panel and the
        // expression view is not removed.
        mFootPanelListener.setCurrentFootPanel(mBottomPanel);

        FObservableLayout bottomExtend = getBottomExtend();
        bottomExtend.setContentView(getExpressionView());
    }

    /**
     * 删除底部扩展
     */
    private void removeBottomExtend()
    {
        // Clearing the current panel first means the next height change is not treated as coming
        // from either panel.
        mFootPanelListener.setCurrentFootPanel(null);
        fl_bottom_extend.setContentView(null);
    }

    private View getKeyboardView()
    {
        if (mKeyboardView == null)
        {
            mKeyboardView = new FKeyboardVisibleHeightLayout(getContext());
        }
        return mKeyboardView;
    }

    private MomentsInputExpressionView mExpressionView;

    private MomentsInputExpressionView getExpressionView()
    {
        if (mExpressionView == null)
        {
            // Created once with its send button shown; its callbacks edit the same field through
            // the shared span handler.
            mExpressionView = new MomentsInputExpressionView(getContext(), null);
            mExpressionView.showButtonSend(true);
            mExpressionView.setCallback(new MomentsInputExpressionView.Callback()
            {
                @Override
                public void onClickExpression(MomentsExpressionModel model)
                {
                    String key = model.getKey();
                    // Expressions without a key have no text to insert and are ignored.
                    if (TextUtils.isEmpty(key))
                    {
                        return;
                    }

                    // The whole key text counts toward the cap. For example, with 250 characters
                    // typed, a 6-character key gives 256 > 255, so nothing is inserted.
                    if ((et_input.getText().length()) + key.length() > MAX_INPUT_LENGTH)
                    {
                        return;
                    }

                    FImageSpan imageSpan = new FImageSpan(getContext(), model.getResId());
                    imageSpan.setWidth(FResUtil.dp2px(20));

                    // Inserts the key text with a 20dp image span over it through the same handler
                    // the delete button uses.
                    getEditTextSpanHandler().insertSpan(key, imageSpan);
                }

                @Override
                public void onClickDelete()
                {
                    getEditTextSpanHandler().pressDeleteKey();
                }

                @Override
                public void onClickSend()
                {
                    onClickSendComment();
                }
            });

            // The panel starts at a fixed 200dp height and is placed inside the keyboard height
            // keeper.
            FViewUtil.setSize(mExpressionView, ViewGroup.LayoutParams.MATCH_PARENT, FResUtil.dp2px(200));
            getKeyboardHeightKeeper().addView(mExpressionView);
        }

        return mExpressionView;
    }

    private FKeyboardHeightKeeper mKeyboardHeightKeeper;

    private FKeyboardHeightKeeper getKeyboardHeightKeeper()
    {
        if (mKeyboardHeightKeeper == null)
        {
            mKeyboardHeightKeeper = new FKeyboardHeightKeeper(getActivity())
            {
                @Override
                protected void updateViewHeight(View v, ViewGroup.LayoutParams p)
                {
                    // If the keeper would leave the expression view at WRAP_CONTENT, it gets the
                    // same 200dp used at creation; every other view and height passes through
                    // unchanged.
                    if (v == mExpressionView && p.height == ViewGroup.LayoutParams.WRAP_CONTENT)
                    {
                        p.height = FResUtil.dp2px(200);
                    }
                    super.updateViewHeight(v, p);
                }
            };
        }
        return mKeyboardHeightKeeper;
    }

    //---------- view end ----------

    @Override
    public boolean onActivityTouch(boolean inView)
    {
        // A touch outside this view while any foot panel is open hides the keyboard, drops focus,
        // resets the toggle and clears the extension. It returns true to consume the touch; all
        // other touches go to the superclass.
        if (!inView)
        {
            if (mFootPanelListener.getFootHeight() > 0)
            {
                FKeyboardUtil.hide(et_input);
                et_input.clearFocus();

                isExpandEmoji = false;

                removeBottomExtend();
                return true;
            }
        }

        return super.onActivityTouch(inView);
    }

    public void request()
    {
        // Opens the soft keyboard on the field, for example when a caller wants the user to start
        // typing.
        FKeyboardUtil.show(et_input);
    }

    public FEditTextSpanHandler getEditTextSpanHandler()
    {
        if (mEditTextSpanHandler == null)
        {
            // Created lazily and bound to et_input for the lifetime of this view.
            mEditTextSpanHandler = new FEditTextSpanHandler(et_input);
        }
        return mEditTextSpanHandler;
    }

    private FEditTextSpanHandler mEditTextSpanHandler;

    public void setData(String item_id, MomentsCommentModel comment)
    {
        // An empty item id is ignored, so the previous target and hint stay in place.
        if (TextUtils.isEmpty(item_id))
        {
            return;
        }

        mWeiboId = item_id;
        mComment = comment;
        // A non-null comment makes this a reply, and the hint is formatted with that comment's
        // nickname; null means a top-level comment with the plain hint.
        if (comment != null)
        {
            String format = String.format(getResources().getString(R.string.moments_comment_to_comment), mComment.getNickname());
            et_input.setHint(format);
        } else
        {
            et_input.setHint(getResources().getString(R.string.moments_operate_item_comment));
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // The emoji button toggles between the expression panel and the keyboard.
        if (v == ll_emoji)
        {
            onClickEmoji();
        } else if (v == et_input)
        {
            hideEmojiView();
        }
    }

    /**
     * 底部按钮发送评论
     */
    private void onClickSendComment()
    {
        // Without a target id from setData nothing is sent.
        if (TextUtils.isEmpty(mWeiboId))
        {
            return;
        }

        String content = et_input.getText().toString();
        // A reply sends the replied-to comment's id in the to_user_id slot; a top-level comment
        // sends an empty string.
        String to_user_id = mComment == null ? "" : mComment.getComment_id();
        MomentsInterface.requestMomentsComment(mWeiboId, to_user_id, content, new AppRequestCallback<MomentsTriggerModel>()
        {
            @Override
            public void onSuccess()
            {
                // Only an OK response clears the text, hides the keyboard, collapses the extension
                // and then notifies the callback with the response data.
                if (getActModel().isOk())
                {
                    MomentsTriggerModel.Data data = getActModel().getData();

                    et_input.setText("");
                    FKeyboardUtil.hide(et_input);
                    removeBottomExtend();

                    if (mCallback != null)
                    {
                        mCallback.onSend(data);
                    }
                }
            }
        });
    }

    private void onClickEmoji()
    {
        // The flag flips on each tap: the first tap opens the expression panel and the second
        // brings back the keyboard.
        isExpandEmoji = !isExpandEmoji;
        if (isExpandEmoji)
        {
            showEmojiView();
        } else
        {
            hideEmojiView();
        }
    }

    /**
     * 显示键盘
     */
    private void hideEmojiView()
    {
        // Brings back the soft keyboard in place of the expression panel.
        FKeyboardUtil.show(et_input);
    }

    /**
     * 显示表情板
     */
    private void showEmojiView()
    {
        // The expression panel is installed and made current before the keyboard is hidden, for
        // the reason given in showBottomExtendExpression.
        showBottomExtendExpression();
        FKeyboardUtil.hide(et_input);
    }

    //---------- life cycle start ----------

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Height tracking runs only while attached; stop on detach is the matching step.
        mFootPanelListener.start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mFootPanelListener.stop();
    }

    //---------- life cycle end ----------

    //---------- callback start ----------

    public interface Callback
    {

        /**
         * 底部高度改变回调
         *
         * @param footHeight 0即是底部没有面板显示
         */
        void onFootHeightChanged(int footHeight);

        /**
         * 发送成功
         */
        void onSend(MomentsTriggerModel.Data data);
    }

    /**
     * Optional listener; onSend is guarded by a null check before it is called.
     */
    private Callback mCallback;

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    //---------- callback end ----------
}
