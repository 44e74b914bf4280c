// Stand-in for the com.sd.lib utils library: compares the app's version code with one stored per key.
package com.sd.lib.utils.extend;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

public class FVersionCodeChecker
{
    private static final String KEY_PREFIX = "app_version_code#";
    private final Context mContext;

    public FVersionCodeChecker(Context context)
    {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The result for the key, or null when the app's version code can not be read.
     */
    public Result check(String key)
    {
        final long current;
        try
        {
            final PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            current = info.getLongVersionCode();
        } catch (Exception e)
        {
            return null;
        }
        // the app removes an entry from this file by this key to ask again (privacy consent)
        final SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName() + "_preferences_version_code", Context.MODE_PRIVATE);
        final String name = KEY_PREFIX + key;
        return new Result(preferences, name, preferences.contains(name), preferences.getLong(name, 0), current);
    }

    public static final class Result
    {
        private final SharedPreferences mPreferences;
        private final String mKey;
        private final boolean mHasOld;
        private final long mOldVersion;
        private final long mNewVersion;

        Result(SharedPreferences preferences, String key, boolean hasOld, long oldVersion, long newVersion)
        {
            mPreferences = preferences;
            mKey = key;
            mHasOld = hasOld;
            mOldVersion = oldVersion;
            mNewVersion = newVersion;
        }

        /**
         * The stored version code, 0 if none was stored.
         */
        public long getOldVersion()
        {
            return mOldVersion;
        }

        /**
         * True when no version was stored yet, or the stored one is older.
         */
        public boolean isUpgraded()
        {
            return !mHasOld || mNewVersion > mOldVersion;
        }

        /**
         * Stores the current version code for the key.
         */
        public void commit()
        {
            mPreferences.edit().putLong(mKey, mNewVersion).commit();
        }
    }
}
