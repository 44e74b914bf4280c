// Stand-in for the SVGA player's rectangle (the player is not served here).
package com.opensource.svgaplayer.utils;

public class SVGARect
{
    private final double mWidth;
    private final double mHeight;

    public SVGARect(double width, double height)
    {
        mWidth = width;
        mHeight = height;
    }

    public double getWidth()
    {
        return mWidth;
    }

    public double getHeight()
    {
        return mHeight;
    }
}
