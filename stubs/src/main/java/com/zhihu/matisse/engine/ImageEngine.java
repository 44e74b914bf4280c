// Stand-in for the Matisse picker's image loader hook (the picker is not served).
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine
{
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
