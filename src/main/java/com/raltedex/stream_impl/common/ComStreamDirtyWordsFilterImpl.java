/*
 * Dirty-words filter stream implementation that adds no behavior of its own; getTagForStream
 * returns null for any stream class.
 */
package com.raltedex.stream_impl.common;

import com.raltedex.live.module.common.stream.ComStreamDirtyWordsFilter;
import com.sd.lib.stream.FStream;

public class ComStreamDirtyWordsFilterImpl implements ComStreamDirtyWordsFilter
{
    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
