// Stand-in for the com.sd.lib vtrack library: tracks where a source view must be to sit at a position of a target view.
package com.sd.lib.vtrack.tracker;

import android.view.View;

public interface ViewTracker
{
    void setSource(View source);

    void setTarget(View target);

    void setPosition(Position position);

    void setCallback(Callback callback);

    enum Position
    {
        /**
         * The source's top-left corner on the target's.
         */
        TopLeft
    }

    interface Callback
    {
        /**
         * @param x where the source's left must be, in its parent
         * @param y where the source's top must be, in its parent
         */
        void onUpdate(int x, int y, View source, View target);
    }
}
