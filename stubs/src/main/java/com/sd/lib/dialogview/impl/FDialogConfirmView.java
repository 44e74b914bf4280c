// Stand-in for the com.sd.lib dialogview library: a confirm dialog content built in code.
package com.sd.lib.dialogview.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sd.lib.dialogview.DialogConfirmView;

public class FDialogConfirmView extends FDialogView implements DialogConfirmView, View.OnClickListener
{
    private final TextView tv_title;
    public final TextView tv_content;
    private final TextView tv_cancel;
    private final TextView tv_confirm;
    private final FrameLayout mCustomContainer;
    private Callback mCallback;

    public FDialogConfirmView(Context context)
    {
        this(context, null);
    }

    public FDialogConfirmView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(roundRect(0xFFFFFFFF, dp(8)));

        tv_title = newText(16, 0xFF333333);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setPadding(dp(15), dp(15), dp(15), 0);
        tv_title.setText("提示");
        layout.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_content = newText(14, 0xFF666666);
        tv_content.setPadding(dp(15), dp(15), dp(15), dp(15));
        layout.addView(tv_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCustomContainer = new FrameLayout(context);
        layout.addView(mCustomContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        layout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        final LinearLayout buttons = new LinearLayout(context);
        tv_cancel = newText(15, 0xFF666666);
        tv_cancel.setText("取消");
        tv_confirm = newText(15, 0xFFFF4081);
        tv_confirm.setText("确定");
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, dp(45), 1));
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, dp(45), 1));
        layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * A layout shown in place of the message.
     */
    public FDialogConfirmView setCustomView(int layoutId)
    {
        mCustomContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, mCustomContainer, true);
        tv_content.setVisibility(GONE);
        return this;
    }

    private static void setText(TextView textView, String text)
    {
        textView.setText(text);
        textView.setVisibility(text == null ? GONE : VISIBLE);
    }

    public String getTextTitle()
    {
        return tv_title.getText().toString();
    }

    @Override
    public FDialogConfirmView setTextTitle(String text)
    {
        setText(tv_title, text);
        return this;
    }

    public String getTextContent()
    {
        return tv_content.getText().toString();
    }

    @Override
    public FDialogConfirmView setTextContent(String text)
    {
        setText(tv_content, text);
        return this;
    }

    public String getTextCancel()
    {
        return tv_cancel.getText().toString();
    }

    @Override
    public FDialogConfirmView setTextCancel(String text)
    {
        setText(tv_cancel, text);
        return this;
    }

    public String getTextConfirm()
    {
        return tv_confirm.getText().toString();
    }

    @Override
    public FDialogConfirmView setTextConfirm(String text)
    {
        setText(tv_confirm, text);
        return this;
    }

    public FDialogConfirmView setTextColorTitle(int color)
    {
        tv_title.setTextColor(color);
        return this;
    }

    public FDialogConfirmView setTextColorContent(int color)
    {
        tv_content.setTextColor(color);
        return this;
    }

    public Callback getCallback()
    {
        return mCallback;
    }

    @Override
    public FDialogConfirmView setCallback(Callback callback)
    {
        mCallback = callback;
        return this;
    }

    @Override
    public void onClick(View v)
    {
        final Callback callback = mCallback != null ? mCallback : new Callback();
        if (v == tv_confirm)
        {
            callback.onClickConfirm(v, this);
        } else if (v == tv_cancel)
        {
            callback.onClickCancel(v, this);
        }
    }
}
