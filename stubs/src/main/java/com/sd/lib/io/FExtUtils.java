// Stand-in for the com.sd.lib io library: file name extensions.
package com.sd.lib.io;

public final class FExtUtils
{
    private FExtUtils()
    {
    }

    public static String getExt(String path)
    {
        return getExt(path, "");
    }

    /**
     * The extension (without the dot) of a path or url, or the default value.
     */
    public static String getExt(String path, String defaultExt)
    {
        if (path == null)
            return defaultExt;
        String name = path;
        final int query = name.indexOf('?');
        if (query >= 0)
            name = name.substring(0, query);
        name = name.substring(name.lastIndexOf('/') + 1);
        final int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1)
            return defaultExt;
        return name.substring(dot + 1);
    }
}
