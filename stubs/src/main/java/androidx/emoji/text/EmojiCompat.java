// Stand-in for androidx.emoji's EmojiCompat (not served): holds the config; emoji are drawn by the
// system font, which has them.
package androidx.emoji.text;

public class EmojiCompat
{
    public abstract static class Config
    {
    }

    private static volatile EmojiCompat sInstance;

    private final Config mConfig;

    private EmojiCompat(Config config)
    {
        mConfig = config;
    }

    public static EmojiCompat init(Config config)
    {
        if (sInstance == null)
        {
            synchronized (EmojiCompat.class)
            {
                if (sInstance == null)
                {
                    sInstance = new EmojiCompat(config);
                }
            }
        }
        return sInstance;
    }
}
