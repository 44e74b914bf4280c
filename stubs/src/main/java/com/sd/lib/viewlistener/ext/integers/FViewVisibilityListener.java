// Stand-in for the com.sd.lib viewlistener library: reports changes of a view's visibility.
package com.sd.lib.viewlistener.ext.integers;

import android.view.View;

import com.sd.lib.viewlistener.FViewPropertyListener;

public abstract class FViewVisibilityListener<V extends View> extends FViewPropertyListener<V, Integer>
{
    @Override
    protected Integer getPropertyValue(V view)
    {
        return view.getVisibility();
    }
}
