// Stand-in for the com.sd.lib utils library: scales a size to fit a container.
package com.sd.lib.utils.extend;

public class FScaleFit
{
    public enum Type
    {
        /**
         * The largest size with the same aspect ratio that fits in the container.
         */
        FitMax
    }

    private final Type mType;
    private int mContainerWidth;
    private int mContainerHeight;
    private int mScaledWidth;
    private int mScaledHeight;

    public FScaleFit(Type type)
    {
        mType = type;
    }

    public void setContainer(int width, int height)
    {
        mContainerWidth = width;
        mContainerHeight = height;
    }

    public void scale(int width, int height)
    {
        if (width <= 0 || height <= 0 || mContainerWidth <= 0 || mContainerHeight <= 0)
        {
            mScaledWidth = 0;
            mScaledHeight = 0;
            return;
        }
        final double ratio = Math.min((double) mContainerWidth / width, (double) mContainerHeight / height);
        mScaledWidth = (int) (width * ratio);
        mScaledHeight = (int) (height * ratio);
    }

    public int getScaledWidth()
    {
        return mScaledWidth;
    }

    public int getScaledHeight()
    {
        return mScaledHeight;
    }
}
