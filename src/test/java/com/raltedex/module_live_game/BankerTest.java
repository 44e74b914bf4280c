package com.raltedex.module_live_game;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live_game.bvc_business.banker.CreatorBankerBusiness;
import com.raltedex.module_live_game.bvc_business.banker.ViewerBankerBusiness;
import com.raltedex.module_live_game.model.BankerApplyListResponse;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.json.FJson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The room's banker: the creator opens the banking, a viewer applies with coins, the creator lists
 * the applicants and chooses one.
 */
@RunWith(RobolectricTestRunner.class)
public class BankerTest
{
    private static final String TAG = "room";

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * G2: the viewer's principal leaves its coins; the chosen applicant becomes the banker.
     */
    @Test
    public void viewerAppliesAndCreatorChooses()
    {
        final Store store = server.getStore();
        final Store.User creator = store.addUser("主播小美");
        final Store.User viewer = store.addUser("观众小明");
        viewer.coin = 500;
        final Store.Room room = store.addRoom(creator, 0, "直播");
        room.group_id = "game" + room.room_id;
        LiveInfo.get(TAG).setRoomId(room.room_id);

        server.login(creator);
        final CreatorBankerBusiness creatorBanker = new CreatorBankerBusiness(TAG);
        creatorBanker.requestOpenGameBanker();
        StandInServerRule.idleUntil(() -> bankerStatus(room) == 1);

        server.login(viewer);
        UserModelDao.insertOrUpdate(FJson.jsonToObject(FJson.objectToJson(viewer), UserModel.class));
        new ViewerBankerBusiness(TAG).requestApplyBanker(200);
        StandInServerRule.idleUntil(() -> UserModelDao.query().getCoin() == 300);

        server.login(creator);
        final List<BankerApplyListResponse> lists = new ArrayList<>();
        final CreatorBankerBusiness.RequestBankerApplyListCallback callback = new CreatorBankerBusiness.RequestBankerApplyListCallback()
        {
            @Override
            public void bsRequestBankerApplyListFinish(BankerApplyListResponse response)
            {
                lists.add(response);
            }

            @Override
            public Object getTagForStream(Class<? extends FStream> clazz)
            {
                return TAG;
            }
        };
        FStreamManager.getInstance().register(callback);
        creatorBanker.requestBankerApplyList();
        StandInServerRule.idleUntil(() -> !lists.isEmpty());
        assertEquals(1, lists.get(0).getBanker_list().size());

        final String bankerLogId;
        synchronized (store)
        {
            bankerLogId = (String) store.games.get(room.room_id).applicants.get(0).get("banker_log_id");
        }
        creatorBanker.requestChooseBanker(bankerLogId);
        StandInServerRule.idleUntil(() -> bankerStatus(room) == 2);
        synchronized (store)
        {
            assertEquals(viewer.user_id, banker(store, room).get("user_id"));
            assertFalse(store.games.get(room.room_id).applicants.contains(banker(store, room)));
        }
    }

    private int bankerStatus(Store.Room room)
    {
        synchronized (server.getStore())
        {
            return server.getStore().games.containsKey(room.room_id) ? server.getStore().games.get(room.room_id).banker_status : -1;
        }
    }

    private static Map<String, Object> banker(Store store, Store.Room room)
    {
        return store.games.get(room.room_id).banker;
    }
}
