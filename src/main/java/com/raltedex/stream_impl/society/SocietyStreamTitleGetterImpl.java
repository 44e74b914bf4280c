/*
 * Supplies the society feature's display title as a fixed literal and returns no tag for any
 * stream class.
 */
package com.raltedex.stream_impl.society;

import com.raltedex.live.module.society.stream.SocietyStreamTitleGetter;
import com.sd.lib.stream.FStream;

public class SocietyStreamTitleGetterImpl implements SocietyStreamTitleGetter
{
    @Override
    public String getSocietyTitle()
    {
        return "公会";
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
