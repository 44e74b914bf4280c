/*
 * An abstract item for one adjustable beauty setting: a type id, a selected flag and a progress
 * value. Progress runs from getMinProgress to getMaxProgress and starts at getDefaultProgress,
 * which are 0, 100 and 50 unless overridden. Subclasses supply the icon, the name resource and
 * whether the item is a reset entry. getFormatName shows the progress only when it differs from
 * the default. transformProgress hands the progress and both ranges to FMathUtil to get an
 * intensity value.
 */
package com.raltedex.live.module.bty.model;

import android.content.res.Resources;

import com.sd.lib.context.FContext;
import com.sd.lib.utils.FMathUtil;

public abstract class BeautyModel
{
    private int type;
    private boolean selected;
    private int progress;

    public BeautyModel(int type)
    {
        this.type = type;
        // getDefaultProgress is overridable and is called from the constructor, so an override
        // runs before the subclass's fields are initialised.
        setProgress(getDefaultProgress());
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * 是否重置的一个item
     *
     * @return
     */
    public abstract boolean isReset();

    /**
     * 返回图标id
     *
     * @return
     */
    public abstract int getImageResId();

    /**
     * 返回类型名称id
     *
     * @return
     */
    public abstract int getNameResId();

    /**
     * 返回类型名称
     *
     * @return
     */
    public String getName()
    {
        Resources res = FContext.get().getResources();
        // The name is looked up from resources on every call and is not stored.
        return res.getString(getNameResId());
    }

    /**
     * 返回format后的名称
     *
     * @return
     */
    public String getFormatName()
    {
        if (isReset())
        {
            return getName();
        }

        // With the default of 50, a model named "Whiten" at progress 50 gives "Whiten", and at
        // progress 70 it gives "Whiten•70". Reset items return the name before this check, so they
        // never show a number.
        if (getProgress() == getDefaultProgress())
        {
            return getName();
        } else
        {
            return getName() + "•" + getProgress();
        }
    }

    /**
     * 返回当前进度
     *
     * @return
     */
    public int getProgress()
    {
        return progress;
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress)
    {
        // The value is stored as given. It is not clamped to the min and max progress.
        this.progress = progress;
    }

    /**
     * 最小进度
     *
     * @return
     */
    public int getMinProgress()
    {
        return 0;
    }

    /**
     * 最大进度
     *
     * @return
     */
    public int getMaxProgress()
    {
        return 100;
    }

    /**
     * 默认进度
     *
     * @return
     */
    public int getDefaultProgress()
    {
        return 50;
    }

    /**
     * 根据最小值minIntensity最大值maxIntensity，把当前进度转换成对应的参数值
     *
     * @param minIntensity
     * @param maxIntensity
     * @return
     */
    public float transformProgress(float minIntensity, float maxIntensity)
    {
        // The progress is passed together with the source bounds (min and max progress) and the
        // target bounds (the intensity range), and the result is cast to float.
        return (float) FMathUtil.transformBoundsValue(getMinProgress(), getMaxProgress(), minIntensity, maxIntensity, getProgress());
    }
}
