// Stand-in for FaceUnity's list of active props (device renderer SDK, not served): kept, not drawn.
package com.faceunity.core.model.prop;

import java.util.ArrayList;
import java.util.List;

public class PropContainer
{
    private final List<Prop> mProps = new ArrayList<>();

    /** Replaces oldProp by newProp; with no oldProp in the list, newProp is added. */
    public synchronized void replaceProp(Prop oldProp, Prop newProp)
    {
        mProps.remove(oldProp);
        if (newProp != null)
        {
            mProps.add(newProp);
        }
    }

    public synchronized void removeAllProp()
    {
        mProps.clear();
    }
}
