// Stand-in for android-gif-drawable's GifDrawable (the served library decodes in Android-only
// native code, which can't load here): reads the GIF's size, frame delays and loop count from its
// blocks, shows its first frame, and runs the loops on the main thread with their timing, telling
// the listeners as each loop ends.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable
{
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> mListeners = new CopyOnWriteArrayList<>();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final byte[] mData;
    private final int mWidth;
    private final int mHeight;
    /** Length of one loop, in ms. */
    private final long mDuration;
    /** 0 = endless. */
    private int mLoopCount;
    private int mLoopsDone;
    private boolean mRunning;
    private Bitmap mFirstFrame;

    private final Runnable mLoopEnd = new Runnable()
    {
        @Override
        public void run()
        {
            final int loop = mLoopsDone++;
            final boolean last = mLoopCount != 0 && mLoopsDone >= mLoopCount;
            if (last)
            {
                mRunning = false;
            } else
            {
                mHandler.postDelayed(this, mDuration);
            }
            for (AnimationListener listener : mListeners)
            {
                listener.onAnimationCompleted(loop);
            }
        }
    };

    public GifDrawable(File file) throws IOException
    {
        this(readAll(new FileInputStream(file)));
    }

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException
    {
        this(readAll(res.openRawResource(id)));
    }

    private GifDrawable(byte[] data) throws IOException
    {
        mData = data;
        if (data.length < 13 || !new String(data, 0, 6, "US-ASCII").matches("GIF8[79]a"))
        {
            throw new IOException("not a GIF");
        }
        mWidth = u16(data, 6);
        mHeight = u16(data, 8);

        int pos = 13;
        if ((data[10] & 0x80) != 0)
        {
            pos += 3 << ((data[10] & 7) + 1);
        }
        long duration = 0;
        int delay = 0;
        int loopCount = 1;
        int frames = 0;
        try
        {
            while (data[pos] != 0x3B)
            {
                final int kind = data[pos++] & 0xFF;
                if (kind == 0x21)
                {
                    final int label = data[pos++] & 0xFF;
                    if (label == 0xF9)
                    {
                        delay = u16(data, pos + 2) * 10;
                    } else if (label == 0xFF && new String(data, pos + 1, 11, "US-ASCII").equals("NETSCAPE2.0"))
                    {
                        loopCount = u16(data, pos + 14);
                    }
                    pos = skipBlocks(data, pos);
                } else if (kind == 0x2C)
                {
                    final int packed = data[pos + 8] & 0xFF;
                    pos += 9;
                    if ((packed & 0x80) != 0)
                    {
                        pos += 3 << ((packed & 7) + 1);
                    }
                    pos = skipBlocks(data, pos + 1);
                    frames++;
                    // Like browsers, a frame without a delay shows for 100 ms.
                    duration += delay > 0 ? delay : 100;
                    delay = 0;
                } else
                {
                    throw new IOException("bad GIF block " + kind);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IOException("truncated GIF", e);
        }
        if (frames == 0)
        {
            throw new IOException("GIF without frames");
        }
        mDuration = duration;
        mLoopCount = loopCount;
    }

    private static int u16(byte[] data, int pos)
    {
        return (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8;
    }

    /** Skips a chain of data sub-blocks up to and past its 0 terminator. */
    private static int skipBlocks(byte[] data, int pos)
    {
        int size;
        while ((size = data[pos] & 0xFF) != 0)
        {
            pos += size + 1;
        }
        return pos + 1;
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        try (InputStream input = in)
        {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0)
            {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public void addAnimationListener(AnimationListener listener)
    {
        mListeners.add(listener);
    }

    public void setLoopCount(int loopCount)
    {
        mLoopCount = loopCount;
    }

    @Override
    public void start()
    {
        if (mRunning)
        {
            return;
        }
        if (mLoopCount != 0 && mLoopsDone >= mLoopCount)
        {
            mLoopsDone = 0;
        }
        mRunning = true;
        mHandler.postDelayed(mLoopEnd, mDuration);
    }

    @Override
    public void stop()
    {
        mRunning = false;
        mHandler.removeCallbacks(mLoopEnd);
    }

    @Override
    public boolean isRunning()
    {
        return mRunning;
    }

    public void recycle()
    {
        stop();
        if (mFirstFrame != null)
        {
            mFirstFrame.recycle();
            mFirstFrame = null;
        }
    }

    @Override
    public int getIntrinsicWidth()
    {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight()
    {
        return mHeight;
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Only the first frame is ever drawn, decoded once on the first draw. The library's
        // GifDrawable instead draws whatever frame the animation has reached. So here start(),
        // stop() and the loops change only the timing of listener calls, never the picture.
        if (mFirstFrame == null)
        {
            mFirstFrame = BitmapFactory.decodeByteArray(mData, 0, mData.length);
        }
        if (mFirstFrame != null)
        {
            canvas.drawBitmap(mFirstFrame, null, getBounds(), mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha)
    {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }
}
