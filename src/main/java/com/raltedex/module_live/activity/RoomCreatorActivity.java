/*
 * Base activity for the room creator. onCreate reads the room id and close-back flag from the
 * intent, stores them with the creator flag in LiveInfo, and binds a stream callback whose
 * bsCloseRoomPage finishes the activity. checkNetwork guards an action on a mobile network by
 * showing tips at most once per activity, choosing a toast, nothing, or a confirm dialog from the
 * cached init model. The network receiver reruns that check with an empty action on every network
 * change and is unregistered in onDestroy.
 */
package com.raltedex.module_live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.receiver.FNetworkReceiver;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

public abstract class RoomCreatorActivity extends RoomActivity
{
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String EXTRA_IS_CLOSE_BACK = "extra_is_close_back";

    /**
     * Falls back to 0 when the intent carries no room id.
     */
    protected int mRoomId;
    protected boolean mIsCloseBack;

    /**
     * Set once the tips decision is reached and never reset, so later checks just run the action.
     */
    private boolean mHasShowNetTips;

    protected final FNetworkReceiver mNetworkReceiver = new FNetworkReceiver()
    {
        @Override
        protected void onNetworkChanged(int networkType)
        {
            // The action is empty, so on a network change only the tips themselves have any
            // effect.
            checkNetwork(new Runnable()
            {
                @Override
                public void run()
                {
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mRoomId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0);
        mIsCloseBack = getIntent().getBooleanExtra(EXTRA_IS_CLOSE_BACK, false);

        LiveInfo.get(this).setRoomId(mRoomId);
        LiveInfo.get(this).setCreator(true);
        LiveInfo.get(this).setCloseBack(mIsCloseBack);
        FStreamManager.getInstance().bindStream(mCloseRoomPageCallback, this);
    }

    /**
     * 关闭房间页面（退出直播、结算页返回或者删除回放）
     */
    private final RoomBusiness.CloseRoomPageCallback mCloseRoomPageCallback = new RoomBusiness.CloseRoomPageCallback()
    {
        @Override
        public void bsCloseRoomPage()
        {
            finish();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            // Returning the activity's stream tag means only streams built with that tag reach
            // this callback.
            return getStreamTag();
        }
    };

    public boolean hasShowNetTips()
    {
        return mHasShowNetTips;
    }

    protected void checkNetwork(final Runnable runnable)
    {
        if (mHasShowNetTips)
        {
            runnable.run();
            return;
        }

        // only a mobile network (type 0) needs the tips
        if (FNetworkReceiver.getNetworkType(this) != 0)
        {
            runnable.run();
            return;
        }

        // Without a cached init model the tips are skipped and the flag stays false, so a later
        // check can still show them.
        final InitActModel init = InitActModelDao.query();
        if (init == null)
        {
            runnable.run();
            return;
        }

        // Set before any tips appear, so pressing the dialog's cancel button still counts as
        // having shown them.
        mHasShowNetTips = true;

        // getViaWWANShowAlert picks the tips: 1 shows a toast and then runs the action, 2 runs it
        // with no tips, and any other value, such as 0, asks through a confirm dialog.
        if (init.getViaWWANShowAlert() == 1)
        {
            showNetTipsSimple(runnable);
        } else if (init.getViaWWANShowAlert() == 2)
        {
            runnable.run();
        } else
        {
            showNetTipsConfirm(runnable);
        }
    }

    protected void showNetTipsSimple(Runnable runnable)
    {
        FToast.show(getResources().getString(R.string.mobile_network_text_1));
        runnable.run();
    }

    protected void showNetTipsConfirm(final Runnable runnable)
    {
        final DialogConfirmView dialog = new FDialogConfirmView(getActivity());
        dialog.setTextContent(getResources().getString(R.string.mobile_network_text_2)).
                setTextCancel("退出").
                setTextConfirm("继续");

        dialog.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickCancel(View v, DialogConfirmView dialog)
            {
                super.onClickCancel(v, dialog);
                // Cancel quits the room through StreamQuitRoom and never runs the action.
                new RoomStreamFactory(RoomCreatorActivity.this.getActivity()).build(StreamQuitRoom.class).quitRoom(true);
            }

            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog)
            {
                super.onClickConfirm(v, dialog);
                runnable.run();
            }
        });

        dialog.getDialoger().setCancelable(false);
        dialog.getDialoger().show();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mNetworkReceiver.unregister(this);
    }
}
