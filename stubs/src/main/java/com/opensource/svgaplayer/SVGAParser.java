// Stand-in for the SVGA player's file parser (the player is not served here): reads the movie
// parameters (size, fps, frames) of a 2.x file (zlib-packed protobuf) or a 1.x file (zip with
// movie.spec), off the main thread, and answers on the main thread; sounds are not extracted.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser
{
    public interface ParseCompletion
    {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback
    {
        void onPlay(List<? extends File> sourceList);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context)
    {
        mContext = context.getApplicationContext();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback, PlayCallback playCallback)
    {
        EXECUTOR.execute(() ->
        {
            try
            {
                deliver(parse(readAll(mContext.getAssets().open(name), true)), callback);
            } catch (Exception e)
            {
                deliver(null, callback);
            }
        });
    }

    /**
     * cacheKey and alias are ignored and nothing is cached. The library's parser keeps a decoded
     * movie in its cache under cacheKey.
     */
    public void decodeFromInputStream(final InputStream inputStream, String cacheKey, final ParseCompletion callback,
                                      final boolean closeInputStream, PlayCallback playCallback, String alias)
    {
        EXECUTOR.execute(() ->
        {
            try
            {
                deliver(parse(readAll(inputStream, closeInputStream)), callback);
            } catch (Exception e)
            {
                deliver(null, callback);
            }
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback)
    {
        mHandler.post(() ->
        {
            if (entity != null)
            {
                callback.onComplete(entity);
            } else
            {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in, boolean close) throws IOException
    {
        try
        {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally
        {
            if (close)
            {
                in.close();
            }
        }
    }

    private static SVGAVideoEntity parse(byte[] data) throws Exception
    {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K')
        {
            return parseZip(data);
        }
        return parseMovie(ByteBuffer.wrap(inflate(data)).order(ByteOrder.LITTLE_ENDIAN));
    }

    private static byte[] inflate(byte[] data) throws DataFormatException
    {
        final Inflater inflater = new Inflater();
        inflater.setInput(data);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        while (!inflater.finished())
        {
            final int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
            {
                throw new DataFormatException("truncated");
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    /** MovieEntity: field 2 holds the params (1 width, 2 height as floats, 3 fps, 4 frames). */
    private static SVGAVideoEntity parseMovie(ByteBuffer movie) throws IOException
    {
        while (movie.hasRemaining())
        {
            final long key = varint(movie);
            if (key >>> 3 == 2 && (key & 7) == 2)
            {
                final int length = (int) varint(movie);
                final ByteBuffer params = movie.slice().order(ByteOrder.LITTLE_ENDIAN);
                params.limit(length);
                float width = 0, height = 0;
                int fps = 20, frames = 0;
                while (params.hasRemaining())
                {
                    final long k = varint(params);
                    final int field = (int) (k >>> 3);
                    if (field == 1 && (k & 7) == 5) width = params.getFloat();
                    else if (field == 2 && (k & 7) == 5) height = params.getFloat();
                    else if (field == 3 && (k & 7) == 0) fps = (int) varint(params);
                    else if (field == 4 && (k & 7) == 0) frames = (int) varint(params);
                    else skip(params, (int) (k & 7));
                }
                return entity(width, height, fps, frames);
            }
            skip(movie, (int) (key & 7));
        }
        throw new IOException("no movie params");
    }

    private static SVGAVideoEntity parseZip(byte[] data) throws Exception
    {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data)))
        {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null)
            {
                if (entry.getName().endsWith("movie.spec"))
                {
                    final JSONObject movie = new JSONObject(new String(readAll(zip, false), "UTF-8")).getJSONObject("movie");
                    final JSONObject viewBox = movie.getJSONObject("viewBox");
                    return entity(viewBox.optDouble("width"), viewBox.optDouble("height"), movie.optInt("fps", 20), movie.optInt("frames"));
                }
            }
        }
        throw new IOException("no movie.spec");
    }

    /**
     * The entity carries only the size, fps and frame count. The library's SVGAVideoEntity also
     * holds the sprites and images needed to draw the movie.
     */
    private static SVGAVideoEntity entity(double width, double height, int fps, int frames) throws IOException
    {
        if (fps <= 0 || frames <= 0)
        {
            throw new IOException("empty movie");
        }
        return new SVGAVideoEntity(width, height, fps, frames);
    }

    private static long varint(ByteBuffer buffer)
    {
        long value = 0;
        for (int shift = 0; ; shift += 7)
        {
            final byte b = buffer.get();
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0)
            {
                return value;
            }
        }
    }

    private static void skip(ByteBuffer buffer, int wireType) throws IOException
    {
        switch (wireType)
        {
            case 0: varint(buffer); break;
            case 1: buffer.position(buffer.position() + 8); break;
            case 2: final int n = (int) varint(buffer); buffer.position(buffer.position() + n); break;
            case 5: buffer.position(buffer.position() + 4); break;
            default: throw new IOException("bad wire type " + wireType);
        }
    }
}
