/*
 * Queue that plays animations one after another, driven only by repeated calls to process. Each
 * call either starts a prepared view, waits while the current view has not completed, or takes the
 * next data item and then creates, attaches and prepares its view. Subclasses supply view
 * creation, attaching and the idle hook.
 */
package com.raltedex.module_live.room.module_animator.bvc_business;

import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView;

import java.util.LinkedList;
import java.util.List;

/**
 * 按顺序播放一组数据的动画：每次{@link #process()}推进一步，一个播放完成后再播放下一个
 */
public abstract class AnimatorViewBusiness<T>
{
    private final LinkedList<T> mListData = new LinkedList<>();
    private AnimatorView mView;

    /**
     * 设置要播放的数据
     */
    public void setData(List<T> list)
    {
        // Replaces only the pending items; a view that is already playing is left to finish.
        mListData.clear();
        if (list != null)
        {
            mListData.addAll(list);
        }
    }

    /**
     * 没有正在播放的view，也没有待播放的数据
     */
    public boolean isIdle()
    {
        return mView == null && mListData.isEmpty();
    }

    /**
     * 推进播放：准备好的开始播放，完成的换下一个
     */
    public void process()
    {
        if (mView != null)
        {
            final AnimatorView.State state = mView.getState();
            // A failed prepare is started too, so the queue waits only for Complete and not for a
            // successful prepare.
            if (state == AnimatorView.State.PrepareSuccess || state == AnimatorView.State.PrepareFailed)
            {
                mView.startPlay();
            }
            if (mView.getState() != AnimatorView.State.Complete)
            {
                return;
            }
            // Clearing the finished view lets this same call go on to the next item.
            mView = null;
        }

        final T data = mListData.poll();
        if (data == null)
        {
            // onIdle runs on every process call made while nothing is queued or playing, not just
            // once.
            onIdle();
            return;
        }

        final AnimatorView view = createView(data);
        if (view == null)
        {
            // Data with no view is skipped by recursing straight to the next item.
            process();
            return;
        }
        mView = view;
        attachToWindow(view);
        view.prepare();
    }

    protected abstract AnimatorView createView(T data);

    protected abstract void attachToWindow(AnimatorView view);

    protected abstract void onIdle();
}
