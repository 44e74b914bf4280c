// Stand-in for the VAP animation player (the real one needs a hardware video decoder): an animation's settings.
package com.tencent.qgame.animplayer;

public class AnimConfig
{
    public int width;
    public int height;
    /**
     * Milliseconds of one play.
     */
    public long duration;
}
