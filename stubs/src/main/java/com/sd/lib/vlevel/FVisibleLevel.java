// Stand-in for the com.sd.lib vlevel library: a level of named items of which one is visible.
package com.sd.lib.vlevel;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One instance per subclass ({@link #get(Class)}). {@link #visibleItem(String)} hides the other
 * items and shows the named one; an item's child level is visible only while the item is.
 */
public abstract class FVisibleLevel
{
    private static final Map<Class<?>, FVisibleLevel> MAP_LEVEL = new HashMap<>();
    static boolean sIsDebug;

    private final Map<String, FVisibleLevelItem> mItems = new LinkedHashMap<>();
    private boolean mIsVisible = true;
    private FVisibleLevelItem mVisibleItem;

    public static void setDebug(boolean debug)
    {
        sIsDebug = debug;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends FVisibleLevel> T get(Class<T> clazz)
    {
        FVisibleLevel level = MAP_LEVEL.get(clazz);
        if (level == null)
        {
            try
            {
                final java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                level = constructor.newInstance();
            } catch (Exception e)
            {
                throw new RuntimeException("Can not create level " + clazz.getName(), e);
            }
            MAP_LEVEL.put(clazz, level);
            level.onCreate();
        }
        return (T) level;
    }

    protected abstract void onCreate();

    protected abstract void onCreateItem(FVisibleLevelItem item);

    protected final void initItems(String... names)
    {
        for (String name : names)
        {
            if (mItems.containsKey(name))
                continue;
            final FVisibleLevelItem item = new FVisibleLevelItem(name);
            mItems.put(name, item);
            onCreateItem(item);
        }
    }

    public FVisibleLevelItem getItem(String name)
    {
        return mItems.get(name);
    }

    public void visibleItem(String name)
    {
        final FVisibleLevelItem item = getItem(name);
        if (item == null)
            return;
        if (sIsDebug)
            Log.i("FVisibleLevel", getClass().getSimpleName() + " visibleItem " + name);
        mVisibleItem = item;
        for (FVisibleLevelItem other : mItems.values())
        {
            if (other != item)
                other.setVisible(false);
        }
        item.setVisible(mIsVisible);
    }

    void setVisible(boolean visible)
    {
        mIsVisible = visible;
        if (mVisibleItem != null)
            mVisibleItem.setVisible(visible);
    }
}
