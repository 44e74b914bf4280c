/*
 * Text view for chat messages that turns bracketed words in the text into small inline images. It
 * reuses the regex handling of its parent and adds one more match callback. Each match is
 * replaced, in the same spannable text, by an image span 15 dp wide.
 */
package com.raltedex.live.module.msg.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import com.raltedex.live.module.common.view.AppSpanTextView;
import com.sd.lib.span.FImageSpan;
import com.sd.lib.span.utils.FRegexHandler;
import com.sd.lib.utils.context.FResUtil;

/**
 * 聊天界面的表情
 */
public class ConversationSpanTextView extends AppSpanTextView
{

    public ConversationSpanTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onCreateRegexHandler(FRegexHandler regexHandler)
    {
        // The parent's callbacks are registered first, so the emoticon callback is added after
        // them rather than replacing them.
        super.onCreateRegexHandler(regexHandler);

        regexHandler.addMatchCallback(new FRegexHandler.BracketResDrawableCallback(getContext())
        {
            @Override
            protected void onMatchResDrawable(String word, int start, int end, int resId, SpannableStringBuilder str)
            {
                // The span covers exactly the matched range, so the bracketed word is drawn as the
                // image instead of as text; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
                // out of the span.
                final FImageSpan span = new FImageSpan(ConversationSpanTextView.this.getContext(), resId);
                span.setWidth(FResUtil.dp2px(15));
                str.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }
}
