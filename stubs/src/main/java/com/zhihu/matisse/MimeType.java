// Stand-in for the Matisse picker's media types (the picker is not served): image kinds by file
// extension.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType
{
    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    BMP("bmp"),
    WEBP("webp");

    private final String[] mExtensions;

    MimeType(String... extensions)
    {
        mExtensions = extensions;
    }

    public static Set<MimeType> ofImage()
    {
        return EnumSet.allOf(MimeType.class);
    }

    /** Whether a file name ends in one of this type's extensions. */
    public boolean matches(String fileName)
    {
        final String name = fileName.toLowerCase();
        for (String extension : mExtensions)
        {
            if (name.endsWith("." + extension))
            {
                return true;
            }
        }
        return false;
    }
}
