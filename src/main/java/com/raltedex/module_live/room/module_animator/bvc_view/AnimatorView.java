/*
 * Contract for an animation driven by AnimatorViewBusiness: it is prepared, started once prepare
 * succeeds or fails, and ends in Complete. State lists these stages.
 */
package com.raltedex.module_live.room.module_animator.bvc_view;

/**
 * 动画view：准备好之后开始播放，播放完成后状态为Complete
 */
public interface AnimatorView
{
    State getState();

    /**
     * 准备播放
     */
    void prepare();

    /**
     * 开始播放
     */
    void startPlay();

    enum State
    {
        Idle,
        Preparing,
        PrepareSuccess,
        PrepareFailed,
        Playing,
        Complete
    }
}
