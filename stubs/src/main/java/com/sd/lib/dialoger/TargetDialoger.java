// Stand-in for the com.sd.lib dialoger library: shows a dialog's content next to a target view.
package com.sd.lib.dialoger;

import android.view.View;

public interface TargetDialoger
{
    TargetDialoger setMarginX(int margin);

    TargetDialoger setMarginY(int margin);

    void show(View target, Position position);

    /**
     * Where the content goes: the side of the target it is outside of, then how it lines up with that side.
     */
    enum Position
    {
        TopOutsideCenter,
        BottomOutside,
        BottomOutsideRight,
        LeftOutsideTop,
        LeftOutsideCenter,
        LeftOutsideBottom
    }
}
