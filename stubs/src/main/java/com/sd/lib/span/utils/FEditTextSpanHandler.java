// Stand-in for the com.sd.lib span library: inserts text covered by a span into an EditText and deletes such text whole.
package com.sd.lib.span.utils;

import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;

public class FEditTextSpanHandler
{
    private final EditText mEditText;

    public FEditTextSpanHandler(EditText editText)
    {
        mEditText = editText;
    }

    public EditText getEditText()
    {
        return mEditText;
    }

    /**
     * Inserts the text at the cursor, covered by the span.
     */
    public void insertSpan(String text, Object span)
    {
        final Editable editable = mEditText.getText();
        final int start = Math.max(0, mEditText.getSelectionStart());
        editable.insert(start, text);
        editable.setSpan(span, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEditText.setSelection(start + text.length());
    }

    /**
     * Like the delete key: removes a whole span's text ending at the cursor, or one character.
     */
    public void pressDeleteKey()
    {
        final Editable editable = mEditText.getText();
        final int end = mEditText.getSelectionStart();
        if (end <= 0)
        {
            return;
        }
        final Object span = findSpanEndingAt(end);
        if (span != null)
        {
            final int start = editable.getSpanStart(span);
            editable.removeSpan(span);
            editable.delete(start, end);
            onSpanRemoved(span);
        } else
        {
            editable.delete(end - 1, end);
        }
    }

    /**
     * A span this handler inserted whose text ends at the position, or null.
     */
    protected Object findSpanEndingAt(int position)
    {
        final Editable editable = mEditText.getText();
        for (Object span : editable.getSpans(position, position, Object.class))
        {
            if (isHandledSpan(span) && editable.getSpanEnd(span) == position)
            {
                return span;
            }
        }
        return null;
    }

    /**
     * Spans the handler inserts; the EditText's own (selection, composing ...) are not.
     */
    protected boolean isHandledSpan(Object span)
    {
        return span instanceof android.text.style.ImageSpan || span instanceof android.text.style.DynamicDrawableSpan;
    }

    protected void onSpanRemoved(Object span)
    {
    }
}
