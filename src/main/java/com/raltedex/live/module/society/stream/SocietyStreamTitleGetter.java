/*
 * Supplies the society label that the details screen puts before its title string, through
 * DEFAULT.
 */
package com.raltedex.live.module.society.stream;

import com.sd.lib.stream.FStream;

/**
 * 社团的称呼（如"公会"）
 */
public interface SocietyStreamTitleGetter extends FStream
{
    SocietyStreamTitleGetter DEFAULT = new ProxyBuilder().build(SocietyStreamTitleGetter.class);

    String getSocietyTitle();
}
