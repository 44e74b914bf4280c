/*
 * Defines a panel that reports its height, takes a callback for height changes when initialized,
 * and can release its resources.
 */
package com.sd.lib.foot_panel.panel;

public interface IFootPanel
{
    /**
     * 高度变化回调
     */
    interface HeightChangeCallback
    {
        /**
         * Passes the panel along with its new height, so one callback can tell several panels
         * apart.
         */
        void onHeightChanged(int height, IFootPanel panel);
    }

    /**
     * 返回面板的高度
     */
    int getPanelHeight();

    /**
     * 初始化
     */
    void initPanel(HeightChangeCallback callback);

    /**
     * 释放资源
     */
    void releasePanel();
}
