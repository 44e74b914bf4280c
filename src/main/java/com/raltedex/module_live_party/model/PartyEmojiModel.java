/*
 * Builds the fixed list of party emojis, named party_emoji_1 onward, and pads it to whole rows
 * with null-named placeholders that isPlaceholder reports.
 */
package com.raltedex.module_live_party.model;

import com.sd.lib.utils.context.FResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 派对表情，name是gif的drawable名称
 */
public class PartyEmojiModel
{
    private static final int COUNT = 6;
    private static final int ROW_SIZE = 6;

    private final String name;

    private PartyEmojiModel(String name)
    {
        this.name = name;
    }

    /**
     * 所有表情，最后一行不满时用占位补齐
     */
    public static List<PartyEmojiModel> getAll()
    {
        final List<PartyEmojiModel> list = new ArrayList<>();
        for (int i = 1; i <= COUNT; i++)
        {
            list.add(new PartyEmojiModel("party_emoji_" + i));
        }
        // Pads until the size is a multiple of ROW_SIZE. With COUNT and ROW_SIZE both 6, the list
        // already holds 6 items and no placeholder is added; a COUNT of 8 would add 4.
        while (list.size() % ROW_SIZE != 0)
        {
            list.add(new PartyEmojiModel(null));
        }
        return list;
    }

    public boolean isPlaceholder()
    {
        return name == null;
    }

    public String getName()
    {
        return name;
    }

    public int getResId()
    {
        // Resolves the drawable id by name on every call rather than caching it; for a placeholder
        // the name is null.
        return FResUtil.getIdentifierForDrawable(name);
    }
}
