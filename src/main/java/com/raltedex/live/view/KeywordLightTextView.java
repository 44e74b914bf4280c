/*
 * A plain AppCompatTextView subclass that adds no behaviour, only the XML inflation constructor.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class KeywordLightTextView extends AppCompatTextView
{
    public KeywordLightTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
