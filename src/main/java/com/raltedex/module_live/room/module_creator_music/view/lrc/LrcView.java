/*
 * Parses LRC text into time-sorted lines and shows the line for a playback position. loadLrc
 * rebuilds and sorts the list, and updateTime depends on that order.
 */
package com.raltedex.module_live.room.module_creator_music.view.lrc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词：解析lrc（[mm:ss.xx]歌词），显示播放位置对应的那一句
 */
public class LrcView extends AppCompatTextView
{
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?]");

    private final List<Line> mLines = new ArrayList<>();

    public LrcView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 加载歌词，没有歌词时显示“暂无歌词”
     */
    public void loadLrc(String content)
    {
        mLines.clear();
        if (content != null)
        {
            for (String row : content.split("\\r?\\n"))
            {
                final Matcher matcher = TIME_TAG.matcher(row);
                int end = 0;
                final List<Long> times = new ArrayList<>();
                // Only tags packed at the very start of a row count. For example, [00:01][00:05]Hi
                // adds two lines, both Hi, at 1000 and 5000 ms. A tag later in the text ends the
                // loop, and a row with no leading tag adds nothing.
                while (matcher.find() && matcher.start() == end)
                {
                    // The fraction is padded or cut to three digits and read as milliseconds: .5
                    // gives 500 and .05 gives 50, so [01:02.5] is 60000 + 2000 + 500 = 62500.
                    final String fraction = matcher.group(3) == null ? "0" : (matcher.group(3) + "00").substring(0, 3);
                    times.add(Long.parseLong(matcher.group(1)) * 60_000 + Long.parseLong(matcher.group(2)) * 1000 + Long.parseLong(fraction));
                    end = matcher.end();
                }
                for (Long time : times)
                {
                    mLines.add(new Line(time, row.substring(end).trim()));
                }
            }
        }
        // The sort is stable, so lines with equal times keep file order and updateTime shows the
        // later one.
        Collections.sort(mLines);
        setText(mLines.isEmpty() ? "暂无歌词" : "");
    }

    /**
     * 播放到time(毫秒)时显示的那一句
     */
    public void updateTime(long time)
    {
        // Keeps the text of the last line at or before time. With lines at 1000 and 5000, time
        // 3000 shows the first. Before the first line the text is blank, and with no lines the
        // placeholder stays.
        String text = null;
        for (Line line : mLines)
        {
            if (line.time > time)
            {
                break;
            }
            text = line.text;
        }
        if (!mLines.isEmpty())
        {
            setText(text == null ? "" : text);
        }
    }

    private static final class Line implements Comparable<Line>
    {
        final long time;
        final String text;

        Line(long time, String text)
        {
            this.time = time;
            this.text = text;
        }

        @Override
        public int compareTo(Line other)
        {
            return Long.compare(time, other.time);
        }
    }
}
