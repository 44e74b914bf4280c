// Stand-in for the com.sd.lib indicator library: an indicator item that stands for one page of a ViewPager.
package com.sd.lib.indicator.item;

public interface PagerIndicatorItem extends IndicatorItem
{
}
