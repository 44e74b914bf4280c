/*
 * A contract for a manager that plays video previews of rooms in home lists. setActiveTag limits
 * previews to rooms bound with the matching tag, and the other calls bind rooms, find and check
 * previews, pause, resume and release.
 */
package com.raltedex.module_main.room;

import android.view.ViewGroup;

import com.raltedex.live.model.LiveRoomModel;

/**
 * 首页列表的房间视频预览
 */
public interface IRoomVideoPreviewManager
{
    /**
     * 设置当前显示的列表的tag，只有这个tag的房间可以预览
     */
    void setActiveTag(String activeTag);

    /**
     * 列表绑定房间到预览容器
     */
    void bindData(int position, LiveRoomModel roomModel, ViewGroup container, String tag);

    /**
     * 查找可以预览的房间
     */
    void findPreview();

    void pausePreview();

    void resumePreview();

    /**
     * 列表刷新后检查预览
     */
    void checkPreview(String tag);

    void destroy();
}
