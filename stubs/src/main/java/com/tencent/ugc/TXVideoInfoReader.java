// Stand-in for Tencent's UGC SDK (the real one needs Android-only native code): reads a local video's duration and
// size from its MP4 header (mvhd and the video track's tkhd); no frames are decoded.
package com.tencent.ugc;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class TXVideoInfoReader
{
    private static final TXVideoInfoReader sInstance = new TXVideoInfoReader();

    public static TXVideoInfoReader getInstance(Context context)
    {
        return sInstance;
    }

    /**
     * @return null when the file is missing or is not an MP4 with a movie header
     */
    public TXVideoEditConstants.TXVideoInfo getVideoFileInfo(String path)
    {
        if (path == null || !new File(path).isFile())
            return null;
        try (RandomAccessFile file = new RandomAccessFile(path, "r"))
        {
            final TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
            info.fileSize = file.length();
            info.duration = -1;
            readBoxes(file, 0, file.length(), info);
            return info.duration < 0 ? null : info;
        } catch (IOException | RuntimeException e)
        {
            return null;
        }
    }

    private static void readBoxes(RandomAccessFile file, long start, long end, TXVideoEditConstants.TXVideoInfo info) throws IOException
    {
        long pos = start;
        while (pos + 8 <= end)
        {
            file.seek(pos);
            long size = file.readInt() & 0xFFFFFFFFL;
            final int type = file.readInt();
            int header = 8;
            if (size == 1)
            {
                size = file.readLong();
                header = 16;
            } else if (size == 0)
            {
                size = end - pos;
            }
            if (size < header)
                return;
            final String name = new String(new byte[]{(byte) (type >> 24), (byte) (type >> 16), (byte) (type >> 8), (byte) type}, "ISO-8859-1");
            if (name.equals("moov") || name.equals("trak"))
            {
                readBoxes(file, pos + header, pos + size, info);
            } else if (name.equals("mvhd"))
            {
                final int version = file.readInt() >>> 24;
                file.skipBytes(version == 1 ? 16 : 8);
                final long timescale = file.readInt() & 0xFFFFFFFFL;
                final long duration = version == 1 ? file.readLong() : file.readInt() & 0xFFFFFFFFL;
                info.duration = timescale == 0 ? 0 : duration * 1000 / timescale;
            } else if (name.equals("tkhd"))
            {
                final int version = file.readInt() >>> 24;
                // times, track id, reserved, duration, reserved, layer, group, volume, reserved, matrix
                file.skipBytes((version == 1 ? 32 : 20) + 8 + 8 + 36);
                final int width = file.readInt() >>> 16;
                final int height = file.readInt() >>> 16;
                if (width > 0 && height > 0 && info.width == 0)
                {
                    info.width = width;
                    info.height = height;
                }
            }
            pos += size;
        }
    }
}
