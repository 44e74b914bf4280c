/*
 * Common activity base that adds lazily created progress and loading dialogs, a
 * press-twice-to-exit helper, status bar setup, Umeng result forwarding and cancelling of HTTP
 * requests on destroy. It implements BSProgress and BSTipsCallback by routing the bs* calls to its
 * own dialog and toast methods, so business objects can show progress or tips through the
 * activity. When recreated from saved state it starts the app's launch intent with the task
 * cleared.
 */
package com.raltedex.live.module.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.common.dialog.LoadingProgressDialog;
import com.raltedex.live.module.common.stream.ComStreamExitApp;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.dialoger.animator.EmptyCreator;
import com.sd.lib.dialogview.DialogProgressView;
import com.sd.lib.dialogview.impl.FDialogProgressView;
import com.sd.lib.http.RequestManager;
import com.sd.lib.log.FLogger;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.extend.FContinueTrigger;
import com.sd.libcore.activity.FStreamActivity;
import com.sd.libcore.business.stream.BSProgress;
import com.sd.libcore.business.stream.BSTipsCallback;
import com.umeng.socialize.UMShareAPI;

public class BaseActivity extends FStreamActivity implements BSProgress, BSTipsCallback, FStatusBar.Config
{
    /**
     * Created on the first pressBackExitApp call and kept, so its press count carries over between
     * presses.
     */
    private FContinueTrigger mExitAppTrigger;
    private DialogProgressView mProgressView;
    private LoadingProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null)
        {
            // A non-null saved state means the system is recreating this activity; the app's
            // launch intent is then started with FLAG_ACTIVITY_CLEAR_TASK added.
            FLogger.get(AppLogger.class).info("activity recreate " + this);
            final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        // This activity is the Config, so getStatusBarBrightness below supplies the default
        // brightness.
        FStatusBar.of(this).setDefaultConfig(this);
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        // Lets the content view apply system window insets as padding so it is not drawn under the
        // status bar.
        contentView.setFitsSystemWindows(true);
    }

    //------------------------ start 加载框 start ------------------------

    protected final DialogProgressView getProgressView()
    {
        if (mProgressView == null)
        {
            mProgressView = new FDialogProgressView(this);
            mProgressView.getDialoger().setAnimatorCreator(new EmptyCreator());
        }
        return mProgressView;
    }

    protected final LoadingProgressDialog getLoadingDialog()
    {
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingProgressDialog(this);
            mLoadingDialog.setAnimatorCreator(new EmptyCreator());
        }
        return mLoadingDialog;
    }

    public void showLoadingDialog()
    {
        getLoadingDialog().show();
    }

    @Override
    public void showProgressDialog(String text)
    {
        getProgressView().setTextMsg(text);
        getProgressView().getDialoger().show();
    }

    @Override
    public void dismissProgressDialog()
    {
        // Both dialogs are dismissed because callers may have shown either; each is touched only
        // if it was ever created, so calling this before any show does nothing.
        if (mLoadingDialog != null)
        {
            mLoadingDialog.dismiss();
        }

        if (mProgressView != null)
        {
            mProgressView.getDialoger().dismiss();
        }
    }

    //------------------------ end 加载框 end ------------------------


    public final void pressBackExitApp()
    {
        if (mExitAppTrigger == null)
        {
            // Two presses are required; until trigger returns true the toast shows the presses
            // still needed, for example 1 after the first press.
            mExitAppTrigger = new FContinueTrigger(2);
        }

        if (mExitAppTrigger.trigger(2000))
        {
            ComStreamExitApp.DEFAULT.comExitApp();
        } else
        {
            FToast.show("再按" + mExitAppTrigger.getLeftTriggerCount() + "次退出!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, so share flows started from any subclass get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Only requests issued with the same tag as getHttpCancelTag are cancelled here.
        RequestManager.getInstance().cancelTag(getHttpCancelTag());
    }

    protected String getHttpCancelTag()
    {
        // Ties the tag to this instance's toString; subclasses can override to use another tag.
        return toString();
    }

    @Override
    public void bsShowProgress(String text)
    {
        showProgressDialog(text);
    }

    @Override
    public void bsHideProgress()
    {
        dismissProgressDialog();
    }

    @Override
    public void bsShowTips(String text)
    {
        FToast.show(text);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.light;
    }
}
