// Stand-in for the com.sd.lib adapter library: a holder that FSuperRecyclerAdapter picks by the class of the item.
package com.sd.lib.adapter.viewholder;

import android.view.View;

public class FSuperRecyclerViewHolder<T> extends FRecyclerViewHolder<T>
{
    public FSuperRecyclerViewHolder(View itemView)
    {
        super(itemView);
    }

    /**
     * An item that wraps a source object.
     */
    public static class Model<S>
    {
        private S source;

        public S getSource()
        {
            return source;
        }

        public void setSource(S source)
        {
            this.source = source;
        }
    }
}
