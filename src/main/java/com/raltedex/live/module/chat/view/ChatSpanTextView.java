/*
 * Shows chat text in which bracketed tokens found by the inherited regex handler are drawn as
 * drawable images. The parent's handler setup runs first, then a bracket-to-drawable callback is
 * added, so each match becomes an image span 20 dp wide laid over the matched characters.
 */
package com.raltedex.live.module.chat.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.raltedex.live.module.common.view.AppSpanTextView;
import com.sd.lib.span.FImageSpan;
import com.sd.lib.span.utils.FRegexHandler;
import com.sd.lib.utils.context.FResUtil;

public class ChatSpanTextView extends AppSpanTextView
{
    public ChatSpanTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onCreateRegexHandler(FRegexHandler regexHandler)
    {
        super.onCreateRegexHandler(regexHandler);

        regexHandler.addMatchCallback(new FRegexHandler.BracketResDrawableCallback(getContext())
        {
            @Override
            protected void onMatchResDrawable(String item, int start, int end, @DrawableRes int resId, SpannableStringBuilder spannable)
            {
                final FImageSpan span = new FImageSpan(ChatSpanTextView.this.getContext(), resId);
                span.setWidth(FResUtil.dp2px(20.0F));
                // Exclusive-exclusive flags keep text inserted right before or after the token
                // outside the image span.
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }
}
