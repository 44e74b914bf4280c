// Stand-in for the com.sd.lib dialogview library: a menu dialog content built in code, items above a cancel button.
package com.sd.lib.dialogview.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sd.lib.dialogview.DialogMenuView;

public class FDialogMenuView extends FDialogView implements DialogMenuView
{
    private final LinearLayout mItemsLayout;
    private final TextView mCancelView;
    private Callback mCallback;

    public FDialogMenuView(Context context)
    {
        this(context, null);
    }

    public FDialogMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        final ScrollView scrollView = new ScrollView(context);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mItemsLayout.setBackground(roundRect(0xFFFFFFFF, dp(8)));
        scrollView.addView(mItemsLayout);
        layout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCancelView = newText(16, 0xFF666666);
        mCancelView.setText("取消");
        mCancelView.setBackground(roundRect(0xFFFFFFFF, dp(8)));
        final LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = dp(10);
        cancelParams.bottomMargin = dp(10);
        layout.addView(mCancelView, cancelParams);
        mCancelView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackOrDefault().onClickCancel(v, FDialogMenuView.this);
            }
        });

        addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private Callback getCallbackOrDefault()
    {
        return mCallback != null ? mCallback : new Callback();
    }

    @Override
    public FDialogMenuView setItems(Object... items)
    {
        mItemsLayout.removeAllViews();
        if (items == null)
        {
            return this;
        }
        for (int i = 0; i < items.length; i++)
        {
            if (i > 0)
            {
                final View divider = new View(getContext());
                divider.setBackgroundColor(0xFFE5E5E5);
                mItemsLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final TextView itemView = newText(16, 0xFF333333);
            itemView.setText(String.valueOf(items[i]));
            final int index = i;
            itemView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getCallbackOrDefault().onClickItem(v, index, FDialogMenuView.this);
                }
            });
            mItemsLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        return this;
    }

    @Override
    public FDialogMenuView setCallback(Callback callback)
    {
        mCallback = callback;
        return this;
    }
}
