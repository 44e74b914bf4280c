package com.sd.lib.itemholder;

public final class R
{
    private R()
    {
    }
}
