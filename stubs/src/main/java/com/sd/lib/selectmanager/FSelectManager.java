// Stand-in for the com.sd.lib selectmanager library: the selection state of a list of items.
package com.sd.lib.selectmanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FSelectManager<T> implements SelectManager<T>
{
    private Mode mMode = Mode.SINGLE;
    private final List<T> mItems = new ArrayList<>();
    private final List<T> mSelected = new ArrayList<>();
    private final List<Callback<T>> mCallbacks = new ArrayList<>();
    private final List<SingleSelectCallback<T>> mSingleCallbacks = new ArrayList<>();
    private final List<StateInterceptor<T>> mInterceptors = new ArrayList<>();
    private SelectedInterceptor<T> mSelectedInterceptor;
    private OnItemInitCallback<T> mOnItemInitCallback;

    @Override
    public void setMode(Mode mode)
    {
        if (mode != null && mode != mMode)
        {
            mMode = mode;
            clearSelected();
        }
    }

    @Override
    public void setItems(List<T> items)
    {
        mItems.clear();
        if (items != null)
        {
            mItems.addAll(items);
        }
        // selections of items no longer present are dropped silently
        mSelected.retainAll(mItems);
        if (mOnItemInitCallback != null)
        {
            for (T item : new ArrayList<>(mItems))
            {
                mOnItemInitCallback.onInitItem(item);
            }
        }
    }

    @SafeVarargs
    @Override
    public final void setItems(T... items)
    {
        setItems(items == null ? null : Arrays.asList(items));
    }

    protected List<T> getItems()
    {
        return mItems;
    }

    @Override
    public boolean isSelected(T item)
    {
        return item != null && mSelected.contains(item);
    }

    @Override
    public T getSelectedItem()
    {
        return mSelected.isEmpty() ? null : mSelected.get(mSelected.size() - 1);
    }

    @Override
    public List<T> getSelectedItems()
    {
        return new ArrayList<>(mSelected);
    }

    @Override
    public int getSelectedIndex()
    {
        return mItems.indexOf(getSelectedItem());
    }

    @Override
    public void setSelected(int index, boolean selected)
    {
        if (index >= 0 && index < mItems.size())
        {
            setSelected(mItems.get(index), selected);
        }
    }

    @Override
    public void setSelected(T item, boolean selected)
    {
        if (item == null || !mItems.contains(item) || isSelected(item) == selected)
        {
            return;
        }
        if (!selected && isMustOne() && mSelected.size() == 1)
        {
            return;
        }
        if (isIntercepted(item, selected))
        {
            return;
        }

        if (selected)
        {
            if (mMode == Mode.SINGLE || mMode == Mode.SINGLE_MUST_ONE_SELECTED)
            {
                final T old = getSelectedItem();
                if (old != null)
                {
                    mSelected.remove(old);
                    onSelectedChanged(false, old);
                }
            }
            mSelected.add(item);
            onSelectedChanged(true, item);
            if (mMode == Mode.SINGLE || mMode == Mode.SINGLE_MUST_ONE_SELECTED)
            {
                for (SingleSelectCallback<T> callback : new ArrayList<>(mSingleCallbacks))
                {
                    callback.onSelectedChanged(item);
                }
            }
        } else
        {
            mSelected.remove(item);
            onSelectedChanged(false, item);
        }
    }

    @Override
    public void performClick(int index)
    {
        if (index >= 0 && index < mItems.size())
        {
            performClick(mItems.get(index));
        }
    }

    @Override
    public void performClick(T item)
    {
        if (item == null)
        {
            return;
        }
        if (isSelected(item))
        {
            // a second click on the selected item deselects it, except where one must stay selected
            if (mMode != Mode.SINGLE_MUST_ONE_SELECTED)
            {
                setSelected(item, false);
            }
        } else
        {
            setSelected(item, true);
        }
    }

    @Override
    public void clearSelected()
    {
        for (T item : new ArrayList<>(mSelected))
        {
            mSelected.remove(item);
            onSelectedChanged(false, item);
        }
    }

    @Override
    public void addCallback(Callback<T> callback)
    {
        if (callback != null && !mCallbacks.contains(callback))
        {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void addSingleSelectCallback(SingleSelectCallback<T> callback)
    {
        if (callback != null && !mSingleCallbacks.contains(callback))
        {
            mSingleCallbacks.add(callback);
        }
    }

    @Override
    public void setOnItemInitCallback(OnItemInitCallback<T> callback)
    {
        mOnItemInitCallback = callback;
    }

    @Override
    public void addStateInterceptor(StateInterceptor<T> interceptor)
    {
        if (interceptor != null && !mInterceptors.contains(interceptor))
        {
            mInterceptors.add(interceptor);
        }
    }

    @Override
    public void setSelectedInterceptor(SelectedInterceptor<T> interceptor)
    {
        mSelectedInterceptor = interceptor;
    }

    private boolean isMustOne()
    {
        return mMode == Mode.SINGLE_MUST_ONE_SELECTED || mMode == Mode.MULTI_MUST_ONE_SELECTED;
    }

    private boolean isIntercepted(T item, boolean selected)
    {
        for (StateInterceptor<T> interceptor : new ArrayList<>(mInterceptors))
        {
            if (interceptor.interceptItem(item, selected))
            {
                return true;
            }
        }
        return mSelectedInterceptor != null && mSelectedInterceptor.interceptItem(item, selected);
    }

    /**
     * Called after each change of one item's state.
     */
    protected void onSelectedChanged(boolean selected, T item)
    {
        for (Callback<T> callback : new ArrayList<>(mCallbacks))
        {
            callback.onSelectedChanged(selected, item);
        }
    }
}
