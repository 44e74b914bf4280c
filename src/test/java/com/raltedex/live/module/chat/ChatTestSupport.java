package com.raltedex.live.module.chat;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMManager;

import java.util.UUID;

import stubs.server.Store;

/**
 * The app's login as the chat tests need it: the init config, then a user's session and IM login.
 */
final class ChatTestSupport
{
    private ChatTestSupport()
    {
    }

    static void requestInit()
    {
        final boolean[] init = new boolean[1];
        CommonInterface.requestInit(new AppRequestCallback<InitActModel>()
        {
            @Override
            public void onSuccess()
            {
                init[0] = true;
            }
        });
        StandInServerRule.idleUntil(() -> init[0]);
    }

    /**
     * A user whose id no earlier test used (the IM stand-in keeps its conversations for the process).
     */
    static Store.User addUser(StandInServerRule server, String name)
    {
        final Store store = server.getStore();
        final Store.User user = store.addUser(name);
        store.users.remove(user.user_id);
        user.user_id = UUID.randomUUID().toString().substring(0, 8);
        store.users.put(user.user_id, user);
        return user;
    }

    /**
     * The app's login: the user stored and its session, then IM login with the server's usersig.
     */
    static void loginApp(StandInServerRule server, Store.User user)
    {
        UserModelDao.insertOrUpdate(FJson.jsonToObject(FJson.objectToJson(user), UserModel.class));
        server.login(user);
        IMBusiness.login();
        StandInServerRule.idleUntil(() -> TIMManager.getInstance().getLoginStatus() == 1
                && user.user_id.equals(TIMManager.getInstance().getLoginUser()));
    }
}
