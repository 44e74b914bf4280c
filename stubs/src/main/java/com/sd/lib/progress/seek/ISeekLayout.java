// Stand-in for the com.sd.lib progress library: a seek layout.
package com.sd.lib.progress.seek;

public interface ISeekLayout
{
    int getMax();

    int getProgress();

    interface OnProgressChangeCallback
    {
        void onProgressChanged(ISeekLayout seekLayout, int progress, boolean fromUser);
    }

    interface OnTrackingTouchCallback
    {
        void onStartTrackingTouch(ISeekLayout seekLayout);

        void onStopTrackingTouch(ISeekLayout seekLayout, boolean fromUser);
    }
}
