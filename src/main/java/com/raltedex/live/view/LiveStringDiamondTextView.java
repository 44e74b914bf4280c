/*
 * Replaces every $ in text set on this view with the diamond name from AppRuntimeWorker before it
 * is displayed.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltedex.live.common.AppRuntimeWorker;

/**
 * 文字里的 $ 显示为钻石的名称
 */
public class LiveStringDiamondTextView extends AppCompatTextView
{
    public LiveStringDiamondTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        // setText(CharSequence) goes through this overload as well. When a $ is found the text
        // becomes a plain String, so any spans are dropped; "10$" becomes "10" followed by the
        // name.
        if (!TextUtils.isEmpty(text) && TextUtils.indexOf(text, '$') >= 0)
        {
            text = text.toString().replace("$", AppRuntimeWorker.getDiamondName());
        }
        super.setText(text, type);
    }
}
