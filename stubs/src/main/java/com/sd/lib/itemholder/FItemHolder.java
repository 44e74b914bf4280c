// Stand-in for the com.sd.lib itemholder library: one instance of each requested class per activity.
package com.sd.lib.itemholder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FItemHolder
{
    private static final Map<Object, FItemHolder> HOLDERS = new WeakHashMap<>();

    private final Map<Class<?>, Object> mItems = new HashMap<>();

    /**
     * The holder of the activity behind this context.
     */
    public static synchronized FItemHolder activity(Context context)
    {
        Object key = context;
        while (key instanceof ContextWrapper && !(key instanceof Activity))
        {
            key = ((ContextWrapper) key).getBaseContext();
        }
        if (!(key instanceof Activity))
        {
            key = context;
        }
        FItemHolder holder = HOLDERS.get(key);
        if (holder == null)
        {
            holder = new FItemHolder();
            HOLDERS.put(key, holder);
        }
        return holder;
    }

    /**
     * The instance of this class, created with its no-argument constructor on first use.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> clazz)
    {
        Object item = mItems.get(clazz);
        if (item == null)
        {
            try
            {
                item = clazz.getDeclaredConstructor().newInstance();
            } catch (Exception e)
            {
                throw new RuntimeException("cannot create " + clazz, e);
            }
            mItems.put(clazz, item);
        }
        return (T) item;
    }
}
