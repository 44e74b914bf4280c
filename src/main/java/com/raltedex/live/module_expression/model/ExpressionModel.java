/*
 * Emoticon entries that pair a bracketed text key with a drawable. getAll returns the fixed eight
 * in display order, and getPlaceholder pads a grid with empty cells. Instances are immutable and
 * can only be created by these two factories.
 */
package com.raltedex.live.module_expression.model;

import com.raltedex.live.module_expression.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情，key是插入文字中的表情文字：[drawable名]，显示时由FRegexHandler换成图片
 */
public class ExpressionModel
{
    /**
     * A null key marks a placeholder; every real entry has a non-null key.
     */
    private final String key;
    private final int resId;

    private ExpressionModel(String key, int resId)
    {
        this.key = key;
        this.resId = resId;
    }

    public String getKey()
    {
        return key;
    }

    public int getResId()
    {
        return resId;
    }

    /**
     * 占位的空格子
     */
    public boolean isPlaceholder()
    {
        return key == null;
    }

    /**
     * 所有表情
     */
    public static List<ExpressionModel> getAll()
    {
        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        final List<ExpressionModel> list = new ArrayList<>();
        list.add(new ExpressionModel("[expression_smile]", R.drawable.expression_smile));
        list.add(new ExpressionModel("[expression_laugh]", R.drawable.expression_laugh));
        list.add(new ExpressionModel("[expression_shy]", R.drawable.expression_shy));
        list.add(new ExpressionModel("[expression_cry]", R.drawable.expression_cry));
        list.add(new ExpressionModel("[expression_angry]", R.drawable.expression_angry));
        list.add(new ExpressionModel("[expression_surprise]", R.drawable.expression_surprise));
        list.add(new ExpressionModel("[expression_good]", R.drawable.expression_good));
        list.add(new ExpressionModel("[expression_heart]", R.drawable.expression_heart));
        return list;
    }

    /**
     * count个占位格子
     */
    public static List<ExpressionModel> getPlaceholder(int count)
    {
        final List<ExpressionModel> list = new ArrayList<>();
        // A count of zero or less yields an empty list.
        for (int i = 0; i < count; i++)
        {
            // A resId of 0 means the placeholder has no drawable to show.
            list.add(new ExpressionModel(null, 0));
        }
        return list;
    }
}
