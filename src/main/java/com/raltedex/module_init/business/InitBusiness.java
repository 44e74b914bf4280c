/*
 * Runs app startup as an ordered FChain of nodes: a delay, the init request, the privacy policy,
 * SDK setup and the upgrade check, followed by a final node that sets the crash-report user id and
 * chooses the next screen. On a first open with adverts enabled, it opens the advert list with the
 * configured images. Otherwise it opens AdImgActivity when the cached config has a start image, or
 * else main or login depending on the stored user. Opening main may wait, behind a blocking
 * dialog, for the AES key update. The static start helpers are shared with AdImgActivity.
 */
package com.raltedex.module_init.business;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.live.R;
import com.raltedex.live.module.common.dialog.LoadingProgressDialog;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module.login.dao.GetCountryListDao;
import com.raltedex.live.module.underage.common.ModuleUnderage;
import com.raltedex.live.module_model.common.TeenModel;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.module_stream.AppStreamTeenMode;
import com.raltedex.module_common.constant.ApkConstant;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.launch_task.MainActivityLaunchTask;
import com.raltedex.module_init.activity.AdImgActivity;
import com.raltedex.module_init.activity.InitAdvListActivity;
import com.raltedex.module_init.node.AppUpgradeNode;
import com.raltedex.module_init.node.InitDelayNode;
import com.raltedex.module_init.node.InitNode;
import com.raltedex.module_init.node.InitSDKNode;
import com.raltedex.module_init.node.RequestInitNode;
import com.raltedex.module_init.node.ShowPrivacyPolicyNode;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_underage.main.UnderageMainActivity;
import com.sd.lib.cache.FCache;
import com.sd.lib.chain.FChain;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.utils.FActivityStack;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class InitBusiness extends FBusiness
{
    /**
     * Holds the startup nodes. It is built once and reused across init calls.
     */
    private final FChain mChain = new FChain();

    public InitBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();
        GetCountryListDao.init(FContext.get());
        // Only the first init call adds nodes, so calling init again starts the same chain without
        // adding duplicate nodes.
        if (mChain.size() == 0)
        {
            mChain.add(new InitDelayNode());
            mChain.add(new RequestInitNode());
            mChain.add(new ShowPrivacyPolicyNode());
            mChain.add(new InitSDKNode());
            mChain.add(new AppUpgradeNode());
            mChain.add(new InitNode()
            {
                @Override
                protected void onRun()
                {
                    super.onRun();
                    final UserModel user = UserModelDao.query();
                    if (user != null)
                    {
                        CrashReport.setUserId(user.getUser_id()); //设置userId
                    }
                    dealInitLaunchBusiness();
                    // Hands control back to the chain after routing has been started.
                    nextNode();
                }
            });
        }
        mChain.start();
    }

    /**
     * 处理sdk加载逻辑完后的启动
     */
    private static void dealInitLaunchBusiness()
    {
        // Routes from whichever activity is on top of the stack, not from a held reference. With
        // no activity, nothing is started.
        Activity activity = FActivityStack.getInstance().getLastActivity();
        if (activity == null)
        {
            return;
        }

        // The default of true means a missing entry counts as a first open.
        boolean is_first_open = FCache.disk().cacheBoolean().get("is_first_open_app", true);//true表示第一次打开
        boolean is_open_adv = activity.getResources().getBoolean(R.bool.is_open_adv);//判断是否开启广告页面
        if (is_first_open && is_open_adv)
        {
            ArrayList<String> array = new ArrayList<>();
            String[] advs_array = activity.getResources().getStringArray(R.array.adv_img_array);
            // Copied into an ArrayList because putStringArrayListExtra takes that type.
            for (int i = 0; i < advs_array.length; i++)
            {
                array.add(advs_array[i]);
            }
            startInitAdvList(activity, array);
        } else
        {
            startAdImgActivityOrLiveMainActivity(activity);
        }
    }

    private static void startAdImgActivityOrLiveMainActivity(Activity activity)
    {
        String img_url = "";
        try
        {
            InitActModel ini_modell = InitActModelDao.query();
            // A missing config or list throws here and is caught, leaving img_url empty. A first
            // entry with no image also leads to main or login. Because this is the same
            // first-entry check AdImgActivity makes, that screen only opens when it has an image
            // to show.
            if (ini_modell.getStart_diagram().size() != 0)
            {
                img_url = ini_modell.getStart_diagram().get(0).getImage();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(img_url))
        {
            startAdImgActivity(activity);
        } else
        {
            startMainOrLogin(activity);
        }
    }

    /**
     * Shared with the skip path of AdImgActivity. Whether a user is stored decides between main
     * and login.
     */
    public static void startMainOrLogin(Activity activity)
    {
        UserModel user = UserModelDao.query();
        if (user != null)
        {
            InitBusiness.startMainActivity(activity);
        } else
        {
            InitBusiness.startLoginActivity(activity);
        }
    }

    public static void startMainActivity(Activity activity)
    {
        // Main opens at once only after the AES key update has happened. Otherwise a
        // non-cancelable dialog blocks the screen while a looper polls the flag.
        if (ApkConstant.hasUpdateAeskeyHttp())
        {
            startMainActivityInternal(activity);
        } else
        {
            IMBusiness.login();
            final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();

            FLogger.get(AppLogger.class).info("InitBusiness wait aes update");
            final FSimpleLooper looper = new FSimpleLooper();
            looper.start(new Runnable()
            {
                @Override
                public void run()
                {
                    // Each poll first stops the looper if the calling activity was destroyed, so
                    // nothing is started from a dead activity.
                    if (activity.isDestroyed())
                    {
                        looper.stop();
                        return;
                    }
                    if (ApkConstant.hasUpdateAeskeyHttp())
                    {
                        FLogger.get(AppLogger.class).info("InitBusiness aes update success");
                        looper.stop();
                        loadingDialog.dismiss();
                        startMainActivityInternal(activity);
                    }
                }
            });
        }
    }

    private static void startMainActivityInternal(Activity activity)
    {
        // With no stored user this returns without navigating, leaving the calling activity open.
        UserModel user = UserModelDao.query();
        if (user == null)
        {
            return;
        }
        IMBusiness.login();
        // A user flag of 1 opens the underage main screen. Any other value opens LiveMainActivity
        // and finishes the caller.
        if (user.getUser_open_teen_mode() == 1)
        {
            UnderageMainActivity.start(activity);
        } else
        {
            activity.startActivity(new Intent(activity, LiveMainActivity.class));
            activity.finish();
            // 后台开启了青少年模式而用户没有开启：主页面打开后提醒
            final TeenModel teen = AppStreamTeenMode.getDefault().getConfig();
            // The reminder depends on the server teen-mode config, not on the user's own flag
            // checked above. It is submitted as a main-activity launch task rather than shown on
            // the finishing caller.
            if (teen != null && teen.getOpen_teen_mode() == 1)
            {
                new MainActivityLaunchTask()
                {
                    @Override
                    protected void execute()
                    {
                        ModuleUnderage.showUnderageRemindDialog();
                    }
                }.submit();
            }
        }
    }

    public static void startLoginActivity(Activity activity)
    {
        // Like the other start helpers, this finishes the caller so the startup screens do not
        // stay on the back stack.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    private static void startInitAdvList(Activity activity, ArrayList<String> array)
    {
        Intent intent = new Intent(activity, InitAdvListActivity.class);
        intent.putStringArrayListExtra("extra_array", array);
        activity.startActivity(intent);
        activity.finish();
    }

    private static void startAdImgActivity(Activity activity)
    {
        Intent intent = new Intent(activity, AdImgActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancelling keeps pending nodes from running, and from routing, after the owner is
        // destroyed.
        mChain.cancel();
    }
}
