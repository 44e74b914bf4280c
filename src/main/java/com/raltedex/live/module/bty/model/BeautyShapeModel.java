/*
 * Face-shape item type; only passes its type to BeautyModel.
 */
package com.raltedex.live.module.bty.model;

/**
 * 美型
 */
public abstract class BeautyShapeModel extends BeautyModel
{
    public BeautyShapeModel(int type)
    {
        super(type);
    }
}
