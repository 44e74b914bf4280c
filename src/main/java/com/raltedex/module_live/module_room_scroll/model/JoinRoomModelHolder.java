/*
 * A serializable holder for a list of JoinRoomModel entries plus an integer index. Entries are
 * added through add, which silently skips null. The list is created lazily by getList, so a new or
 * deserialized holder never returns a null list.
 */
package com.raltedex.module_live.module_room_scroll.model;

import com.raltedex.live.module_model.common.JoinRoomModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JoinRoomModelHolder implements Serializable
{
    private static final long serialVersionUID = 0L;

    private List<JoinRoomModel> list;
    private int index;

    /**
     * If model is null, the holder comes back empty, because add ignores null.
     */
    public static JoinRoomModelHolder fromRoom(JoinRoomModel model)
    {
        final JoinRoomModelHolder holder = new JoinRoomModelHolder();
        holder.add(model);
        return holder;
    }

    public void add(JoinRoomModel model)
    {
        if (model == null)
        {
            return;
        }

        getList().add(model);
    }

    public List<JoinRoomModel> getList()
    {
        if (list == null)
        {
            list = new ArrayList<>();
        }
        return list;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * The index is stored as given and is not checked against the list size.
     */
    public void setIndex(int index)
    {
        this.index = index;
    }
}
