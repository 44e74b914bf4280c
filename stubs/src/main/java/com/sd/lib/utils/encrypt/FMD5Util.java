// Stand-in for the com.sd.lib utils library: MD5 hex digests.
package com.sd.lib.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class FMD5Util
{
    private FMD5Util()
    {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, or null for null.
     */
    public static String MD5(String value)
    {
        if (value == null)
            return null;
        try
        {
            final byte[] bytes = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            final StringBuilder builder = new StringBuilder();
            for (byte item : bytes)
                builder.append(String.format("%02x", item & 0xff));
            return builder.toString();
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
}
