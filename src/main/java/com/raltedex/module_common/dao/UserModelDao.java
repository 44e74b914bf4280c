/*
 * Keeps the logged-in user in FCache's disk cache, and every put goes through save. After a write,
 * save posts EUpdateUserInfo, and also EUpdateUserDiamonds with the old and new values when the
 * diamond balance changed. sCommonInfoTimestamp lives only in memory and drops out-of-order
 * common_user_info updates. It is reset when the user changes or is deleted.
 */
package com.raltedex.module_common.dao;

import android.text.TextUtils;

import com.raltedex.live.event.EUpdateUserDiamonds;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.common.CommonUserInfoModel;
import com.sd.lib.cache.FCache;
import com.sd.lib.eventbus.FEventBus;

/**
 * 登录用户信息，保存在磁盘缓存里，重启后还在，退出登录时删除
 */
public class UserModelDao
{
    /**
     * 最近一次更新钻石的common_user_info时间戳，旧的不再覆盖新的
     */
    private static long sCommonInfoTimestamp;

    private UserModelDao()
    {
    }

    /**
     * 保存用户信息，并通知用户信息更新
     */
    public static boolean insertOrUpdate(UserModel user)
    {
        if (user == null)
        {
            return false;
        }
        final UserModel old = query();
        // For a first or different user, its own diamonds are passed as the old value, so no
        // diamond event fires. For the same user, the cached balance is the old value: 50 cached
        // and 80 new posts EUpdateUserDiamonds(50, 80).
        if (old == null || !TextUtils.equals(old.getUser_id(), user.getUser_id()))
        {
            // 换了用户，之前用户的时间戳不再适用
            sCommonInfoTimestamp = 0;
            return save(user, user.getDiamonds());
        }
        return save(user, old.getDiamonds());
    }

    /**
     * 当前登录的用户，未登录返回null
     */
    public static UserModel query()
    {
        return FCache.disk().cacheObject().get(UserModel.class);
    }

    public static void delete()
    {
        FCache.disk().cacheObject().remove(UserModel.class);
        sCommonInfoTimestamp = 0;
    }

    /**
     * 当前登录用户的id，未登录返回null
     */
    public static String getUserId()
    {
        final UserModel user = query();
        return user == null ? null : user.getUser_id();
    }

    /**
     * 钻石余额是否够支付
     */
    public static boolean canDiamondsPay(long diamonds)
    {
        final UserModel user = query();
        // Returns false when nobody is logged in; an equal balance is enough, so 100 diamonds can
        // pay 100.
        return user != null && user.getDiamonds() >= diamonds;
    }

    /**
     * 更新游戏币
     */
    public static boolean updateCoins(long coins)
    {
        final UserModel user = query();
        if (user == null)
        {
            return false;
        }
        user.setCoin(coins);
        return save(user, user.getDiamonds());
    }

    /**
     * 接口返回的common_user_info：更新钻石和幸运币
     */
    public static boolean updateCommonUserInfo(CommonUserInfoModel info)
    {
        final UserModel user = query();
        // Rejects updates older than the last accepted one, but an equal timestamp still passes:
        // after accepting 1000, 999 is dropped while 1000 applies again.
        if (info == null || user == null || info.timestamp < sCommonInfoTimestamp)
        {
            return false;
        }
        sCommonInfoTimestamp = info.timestamp;

        // The old balance is read before it is overwritten, so save can tell whether diamonds
        // changed.
        final long oldDiamonds = user.getDiamonds();
        user.setDiamonds(info.diamonds);
        user.setLucky_coin(info.luck_coin);
        return save(user, oldDiamonds);
    }

    private static boolean save(UserModel user, long oldDiamonds)
    {
        // Events are posted only after the cache write succeeds; a failed put posts nothing and
        // returns false.
        if (!FCache.disk().cacheObject().put(user))
        {
            return false;
        }
        FEventBus.getDefault().post(new EUpdateUserInfo(user));
        if (oldDiamonds != user.getDiamonds())
        {
            FEventBus.getDefault().post(new EUpdateUserDiamonds(oldDiamonds, user.getDiamonds()));
        }
        return true;
    }
}
