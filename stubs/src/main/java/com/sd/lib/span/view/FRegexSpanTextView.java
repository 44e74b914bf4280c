// Stand-in for the com.sd.lib span library: a TextView that runs its text through an FRegexHandler before showing it.
package com.sd.lib.span.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.lib.span.utils.FRegexHandler;

public class FRegexSpanTextView extends FClickableSpanTextView
{
    private FRegexHandler mRegexHandler;

    public FRegexSpanTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FRegexHandler getRegexHandler()
    {
        if (mRegexHandler == null)
        {
            mRegexHandler = new FRegexHandler();
            onCreateRegexHandler(mRegexHandler);
        }
        return mRegexHandler;
    }

    /**
     * Adds the callbacks every text of this view goes through.
     */
    protected void onCreateRegexHandler(FRegexHandler regexHandler)
    {
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        super.setText(text == null ? null : getRegexHandler().process(text), type);
    }
}
