/*
 * Plain event holder: the constructor stores the given AppNavigationTabModel.TabId in a public,
 * mutable field.
 */
package com.raltedex.live.event;

import com.raltedex.live.module_model.common.AppNavigationTabModel;

public class EMainSelectTab
{
    public AppNavigationTabModel.TabId tabId;

    public EMainSelectTab(AppNavigationTabModel.TabId tabId)
    {
        this.tabId = tabId;
    }
}
