/*
 * Fetches the HTTP AES key as a retrying job and stores it through ApkConstant.setAeskeyHttp. It
 * reads the group introduction of the IM group whose id is in the cached init model. The base
 * FNetRetryHandler is built with the app context and 10, and it drives onRetry. Each attempt
 * reports through its LoadSession: loading, then error or finish. A missing model or group id
 * cancels the job instead of counting as a failed try. When the handler stops, the shared instance
 * is dropped, so the next getInstance call builds a fresh one.
 */
package com.raltedex.live.common;

import android.text.TextUtils;

import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.constant.ApkConstant;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理加密密钥更新
 */
public class AeskeyUpdater extends FNetRetryHandler
{
    /**
     * Set lazily and reset to null when the handler stops.
     */
    private static AeskeyUpdater sInstance;

    private AeskeyUpdater()
    {
        super(FContext.get(), 10);
    }

    /**
     * Static synchronized locks on the class object, the same lock onStateChanged takes when it
     * clears the instance.
     */
    public static synchronized AeskeyUpdater getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new AeskeyUpdater();
        }
        return sInstance;
    }

    /**
     * Logs start and stop, and on stop clears the singleton so a stopped handler is never handed
     * out again.
     */
    @Override
    protected void onStateChanged(boolean isStarted)
    {
        super.onStateChanged(isStarted);
        if (isStarted)
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder().clazz(AeskeyUpdater.class).add("start").toString());
        } else
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder().clazz(AeskeyUpdater.class).add("stop").toString());
            synchronized (AeskeyUpdater.class)
            {
                sInstance = null;
            }
        }
    }

    /**
     * Logs the attempt number, then checks its inputs before making the async group query.
     */
    @Override
    protected void onRetry(final FRetryHandler.LoadSession session)
    {
        FLogger.get(AppLogger.class).info(new FLogBuilder().clazz(AeskeyUpdater.class).add("onRetry").pair("count", getRetryCount()).toString());

        InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder().clazz(AeskeyUpdater.class).add("onRetry cancelled init model is null").toString());
            cancel();
            return;
        }

        String groupId = model.getFull_group_id();
        if (TextUtils.isEmpty(groupId))
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder().clazz(AeskeyUpdater.class).add("onRetry cancelled init model's groupId is empty").toString());
            cancel();
            return;
        }

        // Marks this attempt as in progress before the async call; each path below then ends it
        // exactly once.
        session.onLoading();

        List<String> groupIds = new ArrayList<>();
        groupIds.add(groupId);

        TIMGroupManager.getInstance().getGroupInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>()
        {
            @Override
            public void onError(int code, String desc)
            {
                FLogger.get(AppLogger.class).severe(new FLogBuilder().clazz(AeskeyUpdater.class).add("onRetry onError")
                        .pair("code", code).pair("desc", desc).toString());
                // Reports the failure to the base class, which handles any further attempts.
                session.onLoadError();
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> data)
            {
                if (data != null && !data.isEmpty())
                {
                    // Only one group id was requested, so only the first result is read.
                    TIMGroupDetailInfo info = data.get(0);
                    String aeskey = info.getGroupIntroduction();
                    if (!TextUtils.isEmpty(aeskey))
                    {
                        ApkConstant.setAeskeyHttp(aeskey);
                        FLogger.get(AppLogger.class).info(new FLogBuilder().clazz(AeskeyUpdater.class).add("onRetry onSuccess success").toString());
                    } else
                    {
                        FLogger.get(AppLogger.class).severe(new FLogBuilder().clazz(AeskeyUpdater.class).add("onRetry onSuccess but GroupIntroduction is empty").toString());
                    }
                } else
                {
                    FLogger.get(AppLogger.class).severe(new FLogBuilder().clazz(AeskeyUpdater.class).add("onRetry onSuccess but TIMGroupDetailInfo is empty").toString());
                }
                // Called even when no key was found, so an empty introduction ends the attempt as
                // finished rather than as an error.
                session.onLoadFinish();
            }
        });
    }

    /**
     * Reached when the base class stops retrying after repeated errors; only a severe log is added
     * here.
     */
    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();
        FLogger.get(AppLogger.class).severe(new FLogBuilder().clazz(AeskeyUpdater.class).add("onRetryMaxCount").toString());
    }
}
