// Stand-in for the com.sd.lib utils library: AES/ECB/PKCS5 with Base64 text, over javax.crypto.
package com.sd.lib.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class FAESUtil
{
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private FAESUtil()
    {
    }

    /**
     * Encrypts the UTF-8 bytes of the content with the key's bytes; returns Base64 (DEFAULT flags),
     * or null on failure.
     */
    public static String encrypt(String content, String key)
    {
        if (content == null || key == null)
            return null;
        try
        {
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Decrypts Base64 text made by {@link #encrypt(String, String)}; returns null on failure.
     */
    public static String decrypt(String content, String key)
    {
        if (content == null || key == null)
            return null;
        try
        {
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            return null;
        }
    }
}
