// Stand-in for a FaceUnity sticker prop (device renderer SDK, not served).
package com.faceunity.core.model.prop.sticker;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.prop.Prop;

public class Sticker extends Prop
{
    public Sticker(FUBundleData bundle)
    {
        super(bundle);
    }
}
