/*
 * Skin item type; only passes its type to BeautyModel.
 */
package com.raltedex.live.module.bty.model;

/**
 * 美肤
 */
public abstract class BeautyTypeModel extends BeautyModel
{
    public BeautyTypeModel(int type)
    {
        super(type);
    }
}
