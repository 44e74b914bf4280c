/*
 * Filter item type; only passes its type to BeautyModel.
 */
package com.raltedex.live.module.bty.model;

/**
 * 美颜滤镜
 */
public abstract class BeautyFilterModel extends BeautyModel
{
    public BeautyFilterModel(int type)
    {
        super(type);
    }
}
