package com.raltedex.live.module.im;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.stream_impl.common.ComStreamUserIdGetterImpl;
import com.raltedex.stream_impl.common.ComStreamUserInfoGetterImpl;
import com.raltedex.stream_impl.im.IMStreamInfoGetterImpl;
import com.raltedex.testing.StandInServerRule;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FHandlerManager;
import com.sd.lib.utils.json.FJson;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rule the room and chat jobs rest on: a CustomMsg sent to a group reaches the other members'
 * message callbacks parsed back into its own type and fields (IM login with the server's usersig,
 * the app's TIM listener, the parser by MsgData type), while the sender's own copy is not
 * handled twice.
 */
@RunWith(RobolectricTestRunner.class)
public class IMGroupMsgTest
{
    private static final String GROUP_ID = "room_group_1";

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private final List<FIMMsg> mReceived = new ArrayList<>();

    private final FIMMsgCallback mMsgCallback = new FIMMsgCallback()
    {
        @Override
        public boolean ignoreMsg(FIMMsg msg)
        {
            return !GROUP_ID.equals(msg.getConversation().getPeer());
        }

        @Override
        public void onReceiveMsg(FIMMsg msg)
        {
            mReceived.add(msg);
        }
    };

    @Before
    public void setUp()
    {
        // as App.initIM and App.registerDefaultStream do
        FIMManager.getInstance().registerMsgDataClass(CustomMsgText.class);
        ModuleIM.init(ApplicationProvider.getApplicationContext());
        FStreamManager.getInstance().registerDefaultStream(ComStreamUserIdGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(ComStreamUserInfoGetterImpl.class);
        FStreamManager.getInstance().registerDefaultStream(IMStreamInfoGetterImpl.class);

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
        FIMManager.getInstance().addMsgCallback(mMsgCallback);
    }

    @After
    public void tearDown()
    {
        FIMManager.getInstance().removeMsgCallback(mMsgCallback);
        IMBusiness.logout();
    }

    @Test
    public void groupMsgArrivesAsItsTypeAndOwnCopyOnce()
    {
        final Store.User viewer = server.getStore().addUser("观众");
        final Store.User other = server.getStore().addUser("主播");

        // another member writes to the group from its device ...
        loginApp(other);
        FIMManager.getInstance().joinGroup(GROUP_ID, null);
        final CustomMsgText sent = new CustomMsgText();
        sent.setText("大家好");
        FIMManager.getInstance().sendMsgGroup(GROUP_ID, sent, null);

        // ... and this device's user logs in, which logs the other user out of IM
        loginApp(viewer);
        StandInServerRule.idleUntil(() -> mReceived.size() == 1);

        final FIMMsg msg = mReceived.get(0);
        assertEquals(0, msg.getDataType());
        assertTrue(msg.getData() instanceof CustomMsgText);
        assertNotSame(sent, msg.getData());
        final CustomMsgText text = (CustomMsgText) msg.getData();
        assertEquals("大家好", text.getText());
        assertEquals(other.user_id, text.getSender().getUser_id());

        // the sender shows its own message itself; the copy the server sends back is dropped
        mReceived.clear();
        final CustomMsgText own = new CustomMsgText();
        own.setText("我来了");
        final boolean[] success = new boolean[1];
        FIMManager.getInstance().sendMsgGroup(GROUP_ID, own, new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg result)
            {
                result.notifyReceiveMsg();
                success[0] = true;
            }

            @Override
            public void onError(int code, String desc)
            {
            }
        });
        StandInServerRule.idleUntil(() -> success[0]);
        flushBackgroundThenMain();

        assertEquals(1, mReceived.size());
        assertSame(own, mReceived.get(0).getData());
    }

    /**
     * The app's login: the user stored and its session, then IM login with the server's usersig.
     */
    private void loginApp(Store.User user)
    {
        UserModelDao.insertOrUpdate(FJson.jsonToObject(FJson.objectToJson(user), UserModel.class));
        server.login(user);

        IMBusiness.login();
        StandInServerRule.idleUntil(() -> TIMManager.getInstance().getLoginStatus() == 1
                && user.user_id.equals(TIMManager.getInstance().getLoginUser()));
    }

    /**
     * Lets the IM listener's background work and its main-thread dispatch finish.
     */
    private static void flushBackgroundThenMain()
    {
        final CountDownLatch latch = new CountDownLatch(1);
        FHandlerManager.getBackgroundHandler().post(latch::countDown);
        try
        {
            assertTrue(latch.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
