/*
 * Home banner model whose click is handed to the shared banner action handler, which opens any
 * page itself.
 */
package com.raltedex.live.model;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module_model.common.BannerModel;
import com.raltedex.live.module_stream.AppStreamBannerAction;

/**
 * 首页的轮播图
 */
public class LiveBannerModel extends BannerModel
{
    private static final long serialVersionUID = 1L;

    /**
     * 点击轮播图：按type交给AppStreamBannerAction处理，那里自己打开页面，所以不返回Intent
     */
    public Intent parseType(Activity activity)
    {
        // Dispatch by type; the handler receives this model and the calling activity.
        AppStreamBannerAction.getDefault().doAction(this, activity);
        // Always null, so callers must not expect an Intent to start.
        return null;
    }
}
