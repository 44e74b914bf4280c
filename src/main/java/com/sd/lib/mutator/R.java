package com.sd.lib.mutator;

public final class R
{
    private R()
    {
    }
}
