// Stand-in for the com.sd.lib chain library: runs nodes one after another.
package com.sd.lib.chain;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link #start()} runs the first node; a node calls {@link Node#nextNode()} when it is done, which
 * finishes it and runs the next one. {@link #cancel()} cancels and finishes the running node.
 */
public class FChain
{
    private final List<Node> mNodes = new ArrayList<>();
    private int mIndex = -1;

    public synchronized void add(Node node)
    {
        if (node == null)
            return;
        if (node.mChain != null)
            throw new IllegalArgumentException("node already belongs to a chain");
        node.mChain = this;
        mNodes.add(node);
    }

    public synchronized int size()
    {
        return mNodes.size();
    }

    /**
     * Runs the chain from its first node; false when it is already running or empty.
     */
    public boolean start()
    {
        final Node node;
        synchronized (this)
        {
            if (mIndex >= 0 || mNodes.isEmpty())
                return false;
            mIndex = 0;
            node = mNodes.get(0);
        }
        node.onRun();
        return true;
    }

    public void cancel()
    {
        final Node node;
        synchronized (this)
        {
            if (mIndex < 0)
                return;
            node = mIndex < mNodes.size() ? mNodes.get(mIndex) : null;
            mIndex = -1;
        }
        if (node != null)
        {
            node.onCancel();
            node.onFinish();
        }
    }

    private void next(Node current)
    {
        final Node next;
        synchronized (this)
        {
            if (mIndex < 0 || mNodes.get(mIndex) != current)
                return;
            mIndex++;
            next = mIndex < mNodes.size() ? mNodes.get(mIndex) : null;
            if (next == null)
                mIndex = -1;
        }
        current.onFinish();
        if (next != null)
            next.onRun();
    }

    public abstract static class Node
    {
        private FChain mChain;

        /**
         * Ends this node and runs the next one (ignored unless this node is running).
         */
        public final void nextNode()
        {
            if (mChain != null)
                mChain.next(this);
        }

        protected abstract void onRun();

        protected void onCancel()
        {
        }

        protected void onFinish()
        {
        }
    }
}
