/*
 * Lets a subclass supply only a layout resource id: onCreateVHolder asks onCreateItemView for a
 * view, which inflates the id from getLayoutId, then wraps it in a holder whose onCreate and
 * onBindData do nothing, so these holders bind no data themselves.
 */
package com.sd.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public abstract class FSimpleRecyclerAdapter<T> extends FRecyclerAdapter<T> {
    public FSimpleRecyclerAdapter() {
    }

    public FSimpleRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public FRecyclerViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType) {
        final View itemView = onCreateItemView(parent, viewType);
        // An anonymous holder with empty callbacks, built around the inflated view.
        return new FRecyclerViewHolder<T>(itemView) {
            @Override
            public void onCreate() {
            }

            @Override
            public void onBindData(int position, T t) {
            }
        };
    }

    /**
     * 返回一个View
     */
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        final int layoutId = getLayoutId(parent, viewType);
        // With attachToRoot false, the parent's layout params are applied but the view is not
        // added to parent.
        return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    /**
     * 返回布局资源id
     */
    public abstract int getLayoutId(ViewGroup parent, int viewType);
}
