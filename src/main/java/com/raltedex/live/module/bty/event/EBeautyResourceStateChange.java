/*
 * Posted on the event bus to carry a beauty resource whose download state changed.
 */
package com.raltedex.live.module.bty.event;

import com.raltedex.live.module.bty.model.BeautyResourceModel;

public class EBeautyResourceStateChange
{
    public BeautyResourceModel mModel;
}
