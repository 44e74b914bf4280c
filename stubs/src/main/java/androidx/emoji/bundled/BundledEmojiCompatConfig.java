// Stand-in for androidx.emoji's bundled-font config (not served): the system font is used instead.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config
{
    public BundledEmojiCompatConfig(Context context)
    {
    }
}
