// Stand-in for the com.sd.lib foot_panel library: follows the height of the current one of several foot panels (keyboard, views).
package com.sd.lib.foot_panel;

import com.sd.lib.foot_panel.panel.IFootPanel;

import java.util.ArrayList;
import java.util.List;

public abstract class FootPanelListener
{
    private final List<IFootPanel> mPanels = new ArrayList<>();
    private IFootPanel mCurrentPanel;
    private int mFootHeight;
    private boolean mStarted;

    public void addFootPanel(IFootPanel panel)
    {
        if (panel != null && !mPanels.contains(panel))
        {
            mPanels.add(panel);
            if (mStarted)
            {
                panel.initPanel(mHeightChangeCallback);
            }
        }
    }

    /**
     * Only this panel's height counts from now on; null for none, until a panel grows.
     */
    public void setCurrentFootPanel(IFootPanel panel)
    {
        mCurrentPanel = panel;
        updateFootHeight(panel == null ? 0 : panel.getPanelHeight());
    }

    public IFootPanel getCurrentFootPanel()
    {
        return mCurrentPanel;
    }

    public int getFootHeight()
    {
        return mFootHeight;
    }

    public void start()
    {
        if (!mStarted)
        {
            mStarted = true;
            for (IFootPanel panel : mPanels)
            {
                panel.initPanel(mHeightChangeCallback);
            }
        }
    }

    public void stop()
    {
        if (mStarted)
        {
            mStarted = false;
            for (IFootPanel panel : mPanels)
            {
                panel.releasePanel();
            }
        }
    }

    private final IFootPanel.HeightChangeCallback mHeightChangeCallback = new IFootPanel.HeightChangeCallback()
    {
        @Override
        public void onHeightChanged(int height, IFootPanel panel)
        {
            // with no current panel, the first one to grow becomes current
            if (mCurrentPanel == null && height > 0)
            {
                mCurrentPanel = panel;
            }
            if (panel == mCurrentPanel)
            {
                updateFootHeight(height);
            }
        }
    };

    private void updateFootHeight(int height)
    {
        if (mFootHeight != height)
        {
            mFootHeight = height;
            onFootHeightChanged(height);
        }
    }

    protected abstract void onFootHeightChanged(int height);
}
