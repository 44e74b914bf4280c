// Stand-in for the Matisse picker's capture hook (the picker is not served): gets the capture to
// run, e.g. once the camera permission is granted.
package com.zhihu.matisse.sunday.callback;

public interface OnCaptureClickCallback
{
    void onCaptureClick(Runnable capture);
}
