// Stand-in for the VAP animation player (the real one needs a hardware video decoder): how a frame fits the view.
package com.tencent.qgame.animplayer.util;

public enum ScaleType
{
    FIT_XY, FIT_CENTER, CENTER_CROP
}
