package com.sd.lib.holder.page;

public final class R
{
    private R()
    {
    }

}
