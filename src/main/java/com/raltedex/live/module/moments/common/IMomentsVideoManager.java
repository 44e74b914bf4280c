/*
 * Declares the contract for a component that tracks video items bound at list positions, searches
 * for one to preview, pauses and resumes that preview, and is destroyed when the screen no longer
 * needs it.
 */
package com.raltedex.live.module.moments.common;

import android.view.ViewGroup;

import com.raltedex.live.module.moments.appview.MomentsVideoView;
import com.raltedex.live.module.moments.model.MomentsVideoModel;

public interface IMomentsVideoManager {

    /**
     * 绑定数据
     *
     * @param position
     * @param momentsVideoView
     * @param roomModel
     * @param container
     */
    void bindData(int position, MomentsVideoView momentsVideoView, MomentsVideoModel roomModel, ViewGroup container);

    /**
     * 开始查找预览
     */
    void findPreview();

    /**
     * 暂停预览
     */
    void pausePreview();

    /**
     * 恢复预览
     */
    void resumePreview();

    /**
     * 关闭
     */
    void destroy();
}
