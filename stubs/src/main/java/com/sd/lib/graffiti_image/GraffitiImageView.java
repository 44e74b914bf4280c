// Stand-in for the com.sd.lib graffiti_image library: draws groups of items, each item a copy of its group's bitmap at a point.
package com.sd.lib.graffiti_image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GraffitiImageView extends View
{
    private final List<Group> mGroups = new ArrayList<>();
    private GroupCountCallback mGroupCountCallback;

    public GraffitiImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setGroupCountCallback(GroupCountCallback callback)
    {
        mGroupCountCallback = callback;
    }

    public List<Group> getGroups()
    {
        return new ArrayList<>(mGroups);
    }

    /**
     * The number of items in all groups.
     */
    public int getItemCount()
    {
        int count = 0;
        for (Group group : mGroups)
        {
            count += group.itemCount();
        }
        return count;
    }

    public void addGroup(Group group)
    {
        final int old = mGroups.size();
        mGroups.add(group);
        notifyGroupCount(old);
    }

    public void removeLastGroup()
    {
        if (!mGroups.isEmpty())
        {
            final int old = mGroups.size();
            mGroups.remove(old - 1);
            notifyGroupCount(old);
        }
    }

    public void clearGroups()
    {
        if (!mGroups.isEmpty())
        {
            final int old = mGroups.size();
            mGroups.clear();
            notifyGroupCount(old);
        }
    }

    private void notifyGroupCount(int oldCount)
    {
        if (mGroupCountCallback != null)
        {
            mGroupCountCallback.onGroupCountChanged(oldCount, mGroups.size());
        }
    }

    /**
     * Draws the groups as they are now.
     */
    public void showGraffiti()
    {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for (Group group : mGroups)
        {
            final Bitmap bitmap = group.mBitmap;
            for (Item item : group.mItems)
            {
                canvas.drawBitmap(bitmap, item.mX - bitmap.getWidth() / 2f, item.mY - bitmap.getHeight() / 2f, null);
            }
        }
    }

    public static class Group
    {
        private final Bitmap mBitmap;
        private final List<Item> mItems = new ArrayList<>();
        private int mItemSpacing;
        private Object mExtra;

        public Group(Bitmap bitmap)
        {
            mBitmap = bitmap;
        }

        public Bitmap getBitmap()
        {
            return mBitmap;
        }

        /**
         * The gap between two items next to each other.
         */
        public void setItemSpacing(int spacing)
        {
            mItemSpacing = spacing;
        }

        public int getItemSpacing()
        {
            return mItemSpacing;
        }

        public Object getExtra()
        {
            return mExtra;
        }

        public void setExtra(Object extra)
        {
            mExtra = extra;
        }

        public List<Item> getItems()
        {
            return new ArrayList<>(mItems);
        }

        public int itemCount()
        {
            return mItems.size();
        }

        public Item getLastItem()
        {
            return mItems.isEmpty() ? null : mItems.get(mItems.size() - 1);
        }

        public Item addItem(float x, float y)
        {
            final Item item = new Item(this, x, y);
            mItems.add(item);
            return item;
        }
    }

    public static class Item
    {
        private final Group mGroup;
        private final float mX;
        private final float mY;

        Item(Group group, float x, float y)
        {
            mGroup = group;
            mX = x;
            mY = y;
        }

        public Group getGroup()
        {
            return mGroup;
        }

        public float getX()
        {
            return mX;
        }

        public float getY()
        {
            return mY;
        }
    }

    public interface GroupCountCallback
    {
        void onGroupCountChanged(int oldCount, int newCount);
    }
}
