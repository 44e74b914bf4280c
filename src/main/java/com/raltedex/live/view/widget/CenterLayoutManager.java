/*
 * A linear layout manager whose smooth scroll brings the target item's centre to the centre of the
 * list, rather than just bringing it into view at an edge.
 */
package com.raltedex.live.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition 把目标项滚动到列表中间
 */
public class CenterLayoutManager extends LinearLayoutManager
{
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
    {
        // Negative positions are ignored rather than passed to the scroller.
        if (position < 0)
        {
            return;
        }
        final LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext())
        {
            // snapPreference is ignored. Example: a box from 0 to 1000 and an item from 1200 to
            // 1400 give (0 + 500) - (1200 + 100) = -800, moving the item 800px toward the start.
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference)
            {
                // The distance that puts the item's centre on the list's centre.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
