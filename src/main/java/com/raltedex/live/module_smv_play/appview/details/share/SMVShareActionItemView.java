/*
 * A do-nothing subclass of the platform item view that keeps its inherited icon and label setters.
 */
package com.raltedex.live.module_smv_play.appview.details.share;

import android.content.Context;
import android.util.AttributeSet;

public class SMVShareActionItemView extends SMVSharePlatformItemView
{
    public SMVShareActionItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
