// Stand-in for the TiSDK beauty SDK's entry (device renderer SDK, not served): its licence check, which always
// refuses (no licence server here), and where its stickers live.
package cn.tillusory.sdk;

import android.content.Context;

import java.io.File;

public class TiSDK
{
    /**
     * The licence check of the key: always refused.
     */
    public static boolean init(String key, Context context)
    {
        return false;
    }

    public static String getStickerPath(Context context)
    {
        return new File(context.getFilesDir(), "ti_sticker").getAbsolutePath();
    }
}
