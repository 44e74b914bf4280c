/*
 * Checks that UserModelDao keeps the logged-in UserModel in FCache's disk object cache and that
 * updateCommonUserInfo changes the diamond balance only for a reply with a newer timestamp,
 * posting one EUpdateUserDiamonds per change. setUp installs a Gson converter into CacheConfig and
 * registers an observer that records each event. tearDown unregisters the observer and deletes the
 * stored user, so the next test starts with none.
 */
package com.raltedex.module_common.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.raltedex.live.event.EUpdateUserDiamonds;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.common.CommonUserInfoModel;
import com.sd.lib.cache.Cache;
import com.sd.lib.cache.CacheConfig;
import com.sd.lib.cache.FCache;
import com.sd.lib.eventbus.FEventObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user is kept on disk, and the balance that any reply carries in common_user_info
 * updates it, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserModelDaoTest
{
    /**
     * Each delivered event is appended in order: index 0 holds the first change, and the size
     * shows that a stale reply posts nothing.
     */
    private final List<EUpdateUserDiamonds> mDiamondEvents = new ArrayList<>();
    private final FEventObserver<EUpdateUserDiamonds> mObserver = new FEventObserver<EUpdateUserDiamonds>()
    {
        @Override
        public void onEvent(EUpdateUserDiamonds event)
        {
            mDiamondEvents.add(event);
        }
    };

    @Before
    public void setUp()
    {
        final Gson gson = new Gson();
        // The converter writes objects as UTF-8 JSON bytes and reads them back by class, so the
        // disk cache round-trips UserModel through Gson; it is installed before any test body
        // touches FCache.
        CacheConfig.init(new CacheConfig.Builder().setObjectConverter(new Cache.ObjectConverter()
        {
            @Override
            public byte[] objectToByte(Object object)
            {
                return gson.toJson(object).getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public <T> T byteToObject(byte[] bytes, Class<T> clazz)
            {
                return gson.fromJson(new String(bytes, StandardCharsets.UTF_8), clazz);
            }
        }).build(ApplicationProvider.getApplicationContext()));
        // Paired with unregister in tearDown, so an observer from a finished test does not stay
        // registered.
        mObserver.register();
    }

    @After
    public void tearDown()
    {
        mObserver.unregister();
        UserModelDao.delete();
    }

    @Test
    public void userIsStoredAndBalanceFollowsNewestCommonUserInfo()
    {
        final UserModel user = new Gson().fromJson("{\"user_id\":\"100001\",\"diamonds\":50}", UserModel.class);
        assertTrue(UserModelDao.insertOrUpdate(user));
        // Kept in the disk cache, where a new process reads it.
        assertEquals("100001", FCache.disk().cacheObject().get(UserModel.class).getUser_id());
        // The stored balance is 50: a price of 50 passes and 51 fails, so equal to the balance is
        // enough.
        assertTrue(UserModelDao.canDiamondsPay(50));
        assertFalse(UserModelDao.canDiamondsPay(51));

        // Timestamp 200 is the first one seen, so 80 replaces 50 in memory and on disk, and one
        // event carries old 50 and new 80.
        assertTrue(UserModelDao.updateCommonUserInfo(info(80, 200)));
        assertEquals(80, FCache.disk().cacheObject().get(UserModel.class).getDiamonds());
        assertEquals(1, mDiamondEvents.size());
        assertEquals(50, mDiamondEvents.get(0).oldDiamonds);
        assertEquals(80, mDiamondEvents.get(0).newDiamonds);

        // An older reply arriving late does not bring the old balance back.
        assertFalse(UserModelDao.updateCommonUserInfo(info(50, 100)));
        assertEquals(80, UserModelDao.query().getDiamonds());
        assertEquals(1, mDiamondEvents.size());

        // After delete, neither memory nor disk holds a user, and even a newer reply (timestamp
        // 300) is refused because there is no user to update.
        UserModelDao.delete();
        assertNull(UserModelDao.query());
        assertNull(FCache.disk().cacheObject().get(UserModel.class));
        assertFalse(UserModelDao.updateCommonUserInfo(info(90, 300)));
    }

    private static CommonUserInfoModel info(long diamonds, long timestamp)
    {
        final CommonUserInfoModel info = new CommonUserInfoModel();
        info.diamonds = diamonds;
        info.timestamp = timestamp;
        return info;
    }
}
