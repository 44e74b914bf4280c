// Stand-in for the com.sd.lib utils library: number parsing.
package com.sd.lib.utils;

public final class FNumberUtil
{
    private FNumberUtil()
    {
    }

    public static int getInt(String value)
    {
        return getInt(value, 0);
    }

    /**
     * The int value of the text, or the default when it is not a number.
     */
    public static int getInt(String value, int defaultValue)
    {
        if (value == null)
            return defaultValue;
        try
        {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e)
        {
            try
            {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e1)
            {
                return defaultValue;
            }
        }
    }
}
