// Stand-in for the TiSDK beauty SDK's entry (device renderer SDK, not served): where its stickers live.
package cn.tillusory.sdk;

import android.content.Context;

import java.io.File;

public class TiSDK
{
    public static String getStickerPath(Context context)
    {
        return new File(context.getFilesDir(), "ti_sticker").getAbsolutePath();
    }
}
