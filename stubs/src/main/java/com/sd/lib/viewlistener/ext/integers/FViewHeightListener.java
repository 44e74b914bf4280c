// Stand-in for the com.sd.lib viewlistener library: reports changes of a view's height.
package com.sd.lib.viewlistener.ext.integers;

import android.view.View;

import com.sd.lib.viewlistener.FViewPropertyListener;

public abstract class FViewHeightListener<V extends View> extends FViewPropertyListener<V, Integer>
{
    @Override
    protected Integer getPropertyValue(V view)
    {
        return view.getHeight();
    }
}
