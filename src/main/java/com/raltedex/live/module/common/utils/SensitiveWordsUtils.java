/*
 * Replaces every occurrence of each word in a fixed set with the given text.
 */
package com.raltedex.live.module.common.utils;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 敏感词替换
 */
public class SensitiveWordsUtils
{
    /**
     * 敏感词库
     */
    private static final Set<String> WORDS = new LinkedHashSet<>();

    /**
     * 把内容中的敏感词替换为replacement
     */
    public static String replaceSensitiveWord(String content, String replacement)
    {
        // Null or empty content is returned unchanged.
        if (TextUtils.isEmpty(content))
        {
            return content;
        }
        // Words are applied in insertion order to the already-replaced text, so if a replacement
        // contains a later word, that word gets replaced too.
        for (String word : WORDS)
        {
            content = content.replace(word, replacement);
        }
        return content;
    }
}
