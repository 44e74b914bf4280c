/*
 * Text view built on FRegexSpanTextView that can be inflated from XML through the
 * context-and-attributes constructor; it adds no handling of its own.
 */
package com.raltedex.live.module.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.lib.span.view.FRegexSpanTextView;

/**
 * 文字经过正则处理后显示（表情等），子类在 onCreateRegexHandler 里添加处理
 */
public class AppSpanTextView extends FRegexSpanTextView
{
    public AppSpanTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
