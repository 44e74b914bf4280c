// Stand-in for the com.sd.lib indicator library: one item of an indicator; implementations are views.
package com.sd.lib.indicator.item;

public interface IndicatorItem
{
    void onSelectChanged(boolean selected);
}
