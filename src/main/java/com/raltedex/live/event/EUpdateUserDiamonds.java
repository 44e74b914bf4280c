/*
 * Immutable event that pairs the previous and current diamond counts, so receivers can get the
 * change as new minus old.
 */
package com.raltedex.live.event;

/**
 * 本地保存的用户钻石数变化
 */
public class EUpdateUserDiamonds
{
    public final long oldDiamonds;
    public final long newDiamonds;

    public EUpdateUserDiamonds(long oldDiamonds, long newDiamonds)
    {
        this.oldDiamonds = oldDiamonds;
        this.newDiamonds = newDiamonds;
    }
}
