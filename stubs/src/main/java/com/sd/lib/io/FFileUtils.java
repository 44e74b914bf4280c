// Stand-in for the com.sd.lib io library: file helpers.
package com.sd.lib.io;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FFileUtils
{
    private FFileUtils()
    {
    }

    /**
     * The named directory under the app's (external, else internal) cache dir, created if needed.
     */
    public static File getCacheDir(String name, Context context)
    {
        final File parent = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File dir = new File(parent, name);
        return checkDir(dir) ? dir : null;
    }

    /**
     * The named directory under the app's (external, else internal) files dir, created if needed.
     */
    public static File getFilesDir(String name, Context context)
    {
        File dir = context.getExternalFilesDir(name);
        if (dir == null)
            dir = new File(context.getFilesDir(), name);
        return checkDir(dir) ? dir : null;
    }

    /**
     * Makes sure the directory exists.
     */
    public static boolean checkDir(File dir)
    {
        if (dir == null)
            return false;
        if (dir.exists())
            return dir.isDirectory();
        return dir.mkdirs();
    }

    /**
     * Deletes a file or a directory with its content.
     */
    public static boolean delete(File file)
    {
        if (file == null || !file.exists())
            return true;
        final File[] files = file.listFiles();
        if (files != null)
        {
            for (File item : files)
                delete(item);
        }
        return file.delete();
    }

    public static boolean copyFile(File source, File target)
    {
        if (source == null || target == null || !source.isFile())
            return false;
        final File dir = target.getParentFile();
        if (dir != null && !checkDir(dir))
            return false;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target))
        {
            final byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1)
                out.write(buffer, 0, len);
            return true;
        } catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Copies a file, or a directory's content, into the directory.
     */
    public static boolean copyToDir(File source, File dir)
    {
        if (source == null || !source.exists() || !checkDir(dir))
            return false;
        if (source.isFile())
            return copyFile(source, new File(dir, source.getName()));
        final File target = new File(dir, source.getName());
        final File[] files = source.listFiles();
        if (!checkDir(target) || files == null)
            return false;
        for (File item : files)
        {
            if (!copyToDir(item, target))
                return false;
        }
        return true;
    }

    /**
     * Size in bytes of a file or of a directory's content.
     */
    public static long getSize(File file)
    {
        if (file == null || !file.exists())
            return 0;
        if (file.isFile())
            return file.length();
        long size = 0;
        final File[] files = file.listFiles();
        if (files != null)
        {
            for (File item : files)
                size += getSize(item);
        }
        return size;
    }
}
