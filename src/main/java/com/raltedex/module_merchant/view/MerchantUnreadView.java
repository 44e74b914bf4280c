/*
 * A text view that shows a count as centred white text on a red background.
 */
package com.raltedex.module_merchant.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 购物车里的商品数量
 */
public class MerchantUnreadView extends TextView
{
    public MerchantUnreadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.RED);
    }

    public void setUnreadCount(int count)
    {
        // Any int is shown as is, including 0 and negative values. The view does not hide itself
        // for any count.
        setText(String.valueOf(count));
    }
}
