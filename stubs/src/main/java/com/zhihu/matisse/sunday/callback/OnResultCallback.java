// Stand-in for the Matisse picker's result callback (the picker is not served).
package com.zhihu.matisse.sunday.callback;

import android.net.Uri;

import java.util.List;

public interface OnResultCallback
{
    void onResult(List<Uri> list);

    void onCancel();
}
