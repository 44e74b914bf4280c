/*
 * A text view that keeps the regex handling of FRegexSpanTextView and also draws bracketed tokens
 * that match drawable resources as inline images.
 */
package com.raltedex.live.module.moments.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.sd.lib.context.FContext;
import com.sd.lib.span.utils.FRegexHandler;
import com.sd.lib.span.view.FRegexSpanTextView;

public class AppPatternTextView extends FRegexSpanTextView
{
    public AppPatternTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onCreateRegexHandler(FRegexHandler regexHandler)
    {
        // The base handlers are registered first, and the bracket image callback is added to them.
        super.onCreateRegexHandler(regexHandler);

        regexHandler.addMatchCallback(new FRegexHandler.BracketResDrawableCallback(getContext())
        {
            @Override
            protected void onMatchResDrawable(String bracket, int start, int end, int drawableId, SpannableStringBuilder builder)
            {
                // The span covers exactly start to end, so the bracket text is drawn as the image.
                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span, and the
                // span is built with the FContext.get() context rather than the view's.
                ImageSpan imageSpan = new ImageSpan(FContext.get(), drawableId);
                builder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }
}
