// Stand-in for the TiSDK file helper (device renderer SDK, not served): unzips a downloaded sticker.
package cn.tillusory.sdk.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class TiUtils
{
    /** Unzips zipFile into dir; returns false when the archive can't be read or written out. */
    public static boolean unzip(File zipFile, File dir)
    {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile)))
        {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null)
            {
                final File out = new File(dir, entry.getName());
                if (entry.isDirectory())
                {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out))
                {
                    copy(in, os);
                }
            }
            return true;
        } catch (IOException e)
        {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException
    {
        final byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0)
        {
            out.write(buffer, 0, n);
        }
    }
}
