/*
 * An LruCache of bitmaps keyed by string. sizeOf is not overridden, so maxSize counts entries, not
 * bytes.
 */
package com.raltedex.live.module_smv_play.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class SMVPlayBitmapCache extends LruCache<String, Bitmap> {
    public SMVPlayBitmapCache(int maxSize) {
        super(maxSize);
    }
}
