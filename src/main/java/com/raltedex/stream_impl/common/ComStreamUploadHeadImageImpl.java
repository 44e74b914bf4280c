/*
 * Head-image upload stream implementation with no behavior of its own; getTagForStream returns
 * null for any stream class.
 */
package com.raltedex.stream_impl.common;

import com.raltedex.live.module.common.stream.ComStreamUploadHeadImage;
import com.sd.lib.stream.FStream;

public class ComStreamUploadHeadImageImpl implements ComStreamUploadHeadImage
{
    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
