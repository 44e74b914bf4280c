// Stand-in for the com.sd.lib selectmanager library: single or multiple selection over a list of items.
package com.sd.lib.selectmanager;

import java.util.List;

public interface SelectManager<T>
{
    void setMode(Mode mode);

    void setItems(List<T> items);

    void setItems(T... items);

    boolean isSelected(T item);

    T getSelectedItem();

    List<T> getSelectedItems();

    int getSelectedIndex();

    void setSelected(T item, boolean selected);

    void setSelected(int index, boolean selected);

    void performClick(T item);

    void performClick(int index);

    void clearSelected();

    void addCallback(Callback<T> callback);

    void addSingleSelectCallback(SingleSelectCallback<T> callback);

    void setOnItemInitCallback(OnItemInitCallback<T> callback);

    void addStateInterceptor(StateInterceptor<T> interceptor);

    void setSelectedInterceptor(SelectedInterceptor<T> interceptor);

    enum Mode
    {
        SINGLE,
        SINGLE_MUST_ONE_SELECTED,
        MULTI,
        MULTI_MUST_ONE_SELECTED
    }

    interface Callback<T>
    {
        void onSelectedChanged(boolean selected, T item);
    }

    /**
     * Told of the newly selected item in the single modes.
     */
    interface SingleSelectCallback<T>
    {
        void onSelectedChanged(T item);
    }

    /**
     * Called once for every item handed to setItems.
     */
    interface OnItemInitCallback<T>
    {
        void onInitItem(T item);
    }

    /**
     * Returning true blocks the change.
     */
    interface StateInterceptor<T>
    {
        boolean interceptItem(T item, boolean willSelected);
    }

    /**
     * Returning true blocks the change.
     */
    interface SelectedInterceptor<T>
    {
        boolean interceptItem(T item, boolean selected);
    }
}
