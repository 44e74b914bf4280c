// Stand-in for the com.sd.lib io library: zip and unzip over java.util.zip.
package com.sd.lib.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class FZipUtils
{
    private FZipUtils()
    {
    }

    /**
     * Zips a file, or a directory with its name as the root entry, into the zip file.
     */
    public static boolean zip(File source, File zipFile)
    {
        if (source == null || !source.exists() || zipFile == null)
            return false;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile)))
        {
            add(out, source, source.getName());
            return true;
        } catch (Exception e)
        {
            return false;
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws Exception
    {
        if (file.isDirectory())
        {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            final File[] files = file.listFiles();
            if (files != null)
            {
                for (File item : files)
                    add(out, item, name + "/" + item.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file))
        {
            copy(in, out);
        }
        out.closeEntry();
    }

    /**
     * Extracts the zip file into the directory.
     */
    public static boolean unzip(File zipFile, File dir)
    {
        if (zipFile == null || !zipFile.isFile() || !FFileUtils.checkDir(dir))
            return false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile)))
        {
            final String root = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null)
            {
                final File file = new File(dir, entry.getName());
                if (!file.getCanonicalPath().startsWith(root))
                    return false;
                if (entry.isDirectory())
                {
                    FFileUtils.checkDir(file);
                    continue;
                }
                FFileUtils.checkDir(file.getParentFile());
                try (OutputStream out = new FileOutputStream(file))
                {
                    copy(in, out);
                }
            }
            return true;
        } catch (Exception e)
        {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception
    {
        final byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1)
            out.write(buffer, 0, len);
    }
}
