// Stand-in for the com.sd.lib utils library: decimal arithmetic.
package com.sd.lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FMathUtil
{
    private FMathUtil()
    {
    }

    /**
     * value / divisor rounded half-up to the given scale; 0 when the divisor is 0.
     */
    public static double divide(double value, double divisor, int scale)
    {
        if (divisor == 0)
            return 0;
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiply(double value, double multiplier)
    {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier)).doubleValue();
    }

    public static double scaleHalfUp(double value, int scale)
    {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Maps the value from [minValue, maxValue] onto [minTarget, maxTarget] linearly.
     */
    public static double transformBoundsValue(double minValue, double maxValue, double minTarget, double maxTarget, double value)
    {
        if (maxValue == minValue)
            return minTarget;
        return minTarget + (value - minValue) * (maxTarget - minTarget) / (maxValue - minValue);
    }
}
