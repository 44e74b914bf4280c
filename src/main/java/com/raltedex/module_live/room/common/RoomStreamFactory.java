/*
 * Builds FStream proxies that all share one tag. FStream streams are matched by that tag, so every
 * proxy this factory builds is tied to the same screen. The tag comes either from an Activity or
 * from a string given directly. For an FStreamActivity it is that activity's stream tag; for any
 * other activity it is toString().
 */
package com.raltedex.module_live.room.common;

import android.app.Activity;

import com.sd.lib.stream.FStream;
import com.sd.libcore.activity.FStreamActivity;

import java.util.Objects;

public class RoomStreamFactory
{
    private final String mTag;

    public RoomStreamFactory(Activity activity)
    {
        Objects.requireNonNull(activity, "activity is null");
        mTag = getActivityStreamTag(activity);
    }

    /**
     * The tag is used as given, with no null check, unlike the Activity constructor.
     */
    public RoomStreamFactory(String tag)
    {
        mTag = tag;
    }

    public <T extends FStream> T build(Class<T> clazz)
    {
        // Each call makes a new proxy for the given stream interface.
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(clazz);
    }

    private static String getActivityStreamTag(Activity activity)
    {
        if (activity instanceof FStreamActivity)
        {
            return ((FStreamActivity) activity).getStreamTag();
        } else
        {
            return activity.toString();
        }
    }
}
