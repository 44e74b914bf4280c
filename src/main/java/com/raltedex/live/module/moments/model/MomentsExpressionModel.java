/*
 * Wraps each ExpressionModel entry's key and drawable resource id as a comment-input expression.
 * getPlaceholder builds entries with a null key and a resource id of 0, and isPlaceholder detects
 * them by the null key.
 */
package com.raltedex.live.module.moments.model;

import com.raltedex.live.module_expression.model.ExpressionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论输入的表情，与表情面板(ExpressionModel)同一套
 */
public class MomentsExpressionModel
{
    private final String key;
    private final int resId;

    private MomentsExpressionModel(String key, int resId)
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

    public boolean isPlaceholder()
    {
        return key == null;
    }

    /**
     * Builds a new list on each call, in the same order as ExpressionModel.getAll.
     */
    public static List<MomentsExpressionModel> getAll()
    {
        final List<MomentsExpressionModel> list = new ArrayList<>();
        for (ExpressionModel item : ExpressionModel.getAll())
        {
            list.add(new MomentsExpressionModel(item.getKey(), item.getResId()));
        }
        return list;
    }

    /**
     * A count of 0 or less gives an empty list. Each entry is a separate object.
     */
    public static List<MomentsExpressionModel> getPlaceholder(int count)
    {
        final List<MomentsExpressionModel> list = new ArrayList<>();
        for (int i = 0; i < count; i++)
        {
            list.add(new MomentsExpressionModel(null, 0));
        }
        return list;
    }
}
