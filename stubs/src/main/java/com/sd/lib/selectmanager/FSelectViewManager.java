// Stand-in for the com.sd.lib selectmanager library: selection over views, each view's selected state follows.
package com.sd.lib.selectmanager;

import android.view.View;

import java.util.List;

public class FSelectViewManager<T extends View> extends FSelectManager<T>
{
    @Override
    public void setItems(List<T> items)
    {
        super.setItems(items);
        for (final T item : getItems())
        {
            item.setSelected(isSelected(item));
            // a tap on an item selects it
            item.setOnClickListener(v -> performClick(item));
        }
    }

    @Override
    protected void onSelectedChanged(boolean selected, T item)
    {
        item.setSelected(selected);
        super.onSelectedChanged(selected, item);
    }
}
