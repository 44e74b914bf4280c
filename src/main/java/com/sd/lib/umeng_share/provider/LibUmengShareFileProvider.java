/*
 * Subclasses FileProvider for shared files and builds its authority string from the app's package
 * name.
 */
package com.sd.lib.umeng_share.provider;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * 友盟分享文件提供者<br>
 * 使用 {@link #getAuthority(Context)} 来配置文件提供者的Authority
 */
public class LibUmengShareFileProvider extends FileProvider {

    public static String getAuthority(Context context) {
        // The authority is the package name plus a fixed suffix, so each installed app gets its
        // own authority.
        return context.getPackageName() + ".LibUmengShareFileProvider";
    }
}
