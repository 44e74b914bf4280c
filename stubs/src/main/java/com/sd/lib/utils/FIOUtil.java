// Stand-in for the com.sd.lib utils library: file writing.
package com.sd.lib.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FIOUtil
{
    private FIOUtil()
    {
    }

    /**
     * Writes the text (UTF-8) to the file, creating its directory; false on failure.
     */
    public static boolean writeStringToFile(String content, File file)
    {
        if (content == null || file == null)
            return false;
        final File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs())
            return false;
        try (OutputStream out = new FileOutputStream(file))
        {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e)
        {
            return false;
        }
    }
}
