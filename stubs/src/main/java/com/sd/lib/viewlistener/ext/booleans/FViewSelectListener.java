// Stand-in for the com.sd.lib viewlistener library: reports changes of a view's selected state.
package com.sd.lib.viewlistener.ext.booleans;

import android.view.View;

import com.sd.lib.viewlistener.FViewPropertyListener;

public abstract class FViewSelectListener<V extends View> extends FViewPropertyListener<V, Boolean>
{
    @Override
    protected Boolean getPropertyValue(V view)
    {
        return view.isSelected();
    }
}
